package com.dravelio.ring.user.firstguide;

import android.content.Intent;
import android.widget.ImageView;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityFunctionGuideBinding;

import app.temperature.PreferenceStore;

/**
 * Last step of the first run, after the profile: walks through what the app measures, one
 * feature per page with its icon lit in the row of six. "Next" moves on and becomes "Get started"
 * on the last page; that or "Skip" ends the first run and opens the main screen.
 */
public class FunctionGuideActivity extends BaseVbActivity<ActivityFunctionGuideBinding> {

    /**
     * One icon per tab view; it needs at least as many entries as tabs, since the loop below
     * indexes it by tab.
     */
    private static final int[] TAB_ICONS = {
            R.drawable.ic_today_activity,
            R.drawable.icon_sleep,
            R.drawable.menu_ic_heart_rate,
            R.drawable.ic_today_blood_oxygen,
            R.drawable.ic_today_hrv,
            R.drawable.ic_stress_tab_meansuring,
    };

    private ImageView[] tabs;
    private String[] titles;
    private String[] contents;
    /**
     * Ranges over 0 to tabs.length - 1 (0 to 5); it indexes titles, contents and tabs alike.
     */
    private int page = 0;

    @Override
    protected void initBinding() {
        tabs = new ImageView[]{
                binding.txtFunctionGuideTab1, binding.txtFunctionGuideTab2, binding.txtFunctionGuideTab3,
                binding.txtFunctionGuideTab4, binding.txtFunctionGuideTab5, binding.txtFunctionGuideTab6,
        };
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setImageResource(TAB_ICONS[i]);
        }
        titles = getResources().getStringArray(R.array.function_guide_titles);
        contents = getResources().getStringArray(R.array.function_guide_contents);
        binding.btnFunctionGuideSkip.setText(R.string.function_guide_skip);
        binding.btnFunctionGuideSkip.setOnClickListener(v -> finishGuide());
        binding.btnFunctionGuideStart.setOnClickListener(v -> onNextClicked());
        showPage();
    }

    @Override
    protected void loadData() {
    }

    private void onNextClicked() {
        // The last page is tabs.length - 1; "Next" there ends the guide instead of moving on.
        if (page < tabs.length - 1) {
            page++;
            showPage();
        } else {
            finishGuide();
        }
    }

    private void showPage() {
        // The function_guide_titles and function_guide_contents arrays need at least six entries
        // each, or this index runs past their end.
        binding.txtFunctionGuideTitle.setText(titles[page]);
        binding.txtFunctionGuideContent.setText(contents[page]);
        for (int i = 0; i < tabs.length; i++) {
            // The current feature's icon is fully opaque and the others are at 30%.
            tabs[i].setAlpha(i == page ? 1f : 0.3f);
        }
        binding.btnFunctionGuideStart.setText(page == tabs.length - 1
                ? R.string.function_guide_start : R.string.function_guide_next);
    }

    /**
     * Clearing first_open_app makes the splash open the main screen from now on.
     */
    private void finishGuide() {
        PreferenceStore.getInstance().putBoolean("first_open_app", false);
        Intent intent = MainActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK removes the guide and the earlier first-run screens, so Back
        // from the main screen leaves the app instead of coming back here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page; on the first page it returns to the profile.
        if (page > 0) {
            page--;
            showPage();
        } else {
            super.onBackPressed();
        }
    }
}
