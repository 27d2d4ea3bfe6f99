/*
 * First guide page with no view logic of its own: each time it resumes, it rewrites the host's
 * title texts, found by id in the activity. It also posts a false settings-finish event, which the
 * activity's applySettingFinish turns into an enabled start button with canStart true and the
 * start label.
 */
package com.dravelio.ring.health.physiologicalcycle;

import android.widget.TextView;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPhysiologicalGuideFirstBinding;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalSettingFinishEvent;

public class PhysiologicalGuideFirstFragment extends BaseVbFragment<FragmentPhysiologicalGuideFirstBinding> {
    public static PhysiologicalGuideFirstFragment newInstance(){
        return new PhysiologicalGuideFirstFragment();
    }

    private void updateTitleViews() {
        // requireActivity throws if the fragment is detached, and the lookups assume the host
        // layout contains both title ids.
        TextView tvTitle = requireActivity().findViewById(R.id.tv_title);
        TextView tvExpandedTitle = requireActivity().findViewById(R.id.tv_expanded_title);
        tvTitle.setText(R.string.physiological_title);
        tvExpandedTitle.setText(R.string.physiological_title);
    }
    @Override
    protected void loadData() {}

    @Override
    protected void initBinding() {
    }
    @Override
    public void onResume() {
        super.onResume();
        updateTitleViews();
        // Runs on every resume, so the start button is reset each time this page is shown.
        RingApplication.eventViewModel.settingFinishLive.postValue(new PhysiologicalSettingFinishEvent(false));
    }
}
