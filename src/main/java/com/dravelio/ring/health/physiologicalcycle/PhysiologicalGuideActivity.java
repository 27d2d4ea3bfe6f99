/*
 * Hosts the cycle guide: a start button and a title bar around a fragment container whose content
 * is chosen by a CycleGuideState model. initBinding sets up the views, then subscribes to the
 * model's fragment, flag and completion LiveData and to the app-wide settingFinishLive, and then
 * asks the model for the first guide fragment. Pressing start hands canStart to the model. When
 * the model reports completion, the activity posts toCalendarLive, opens the calendar screen and
 * finishes. canStart is the shared state, rewritten both by the model's flag and by
 * settings-finish events from the hosted fragments.
 */
package com.dravelio.ring.health.physiologicalcycle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityPhysiologicalGuideBinding;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalSettingFinishEvent;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalToCalenderEvent;

import app.calendar.GuideStatus;

import cycle.CycleGuideState;

import statusbar.StatusBarHelper;

public class PhysiologicalGuideActivity extends BaseVbActivity<ActivityPhysiologicalGuideBinding> {
    private CycleGuideState cycleModel=new CycleGuideState();
    /**
     * Passed to checkGuideState on each start press; starts true and holds whichever of
     * setStartEnabled or applySettingFinish wrote it last.
     */
    private boolean canStart=true;
    public static Intent getCallingIntent(Context context){
        return new Intent(context, PhysiologicalGuideActivity.class);

    }
    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }
    private void initToolbar() {
        StatusBarHelper.setStatusBarColor(this, getStatusBarColor());
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.appLayout.appbar);
        actionBarHelper.bindTitleViews(binding.appLayout.tvTitle, binding.appLayout.tvExpandedTitle);
        setSupportActionBar(binding.appLayout.toolbar);
        binding.appLayout.appbar.setBackgroundResource(R.color.white);
        binding.appLayout.toolbarLayout.setBackgroundResource(R.color.white);
        binding.appLayout.toolbar.setBackgroundResource(R.color.white);
    }
    @Override
    protected void loadData() {

    }

    public void closeGuide(){
        finish();
    }
    public void confirmStart(){
        cycleModel.checkGuideState(canStart);
    }
    private void initView(){
        // The label is picked once, from whether the guide was completed before; later flag or
        // settings-finish events may change it.
        if (GuideStatus.isGuideComplete()){
            binding.btnPhysiologicalStart.setText(R.string.text_conformtext);
        }else {
            binding.btnPhysiologicalStart.setText(R.string.text_physiological);
        }
        bindClickListeners();
    }
    private void bindClickListeners() {
        // This runs after setTitle, and setOnClickListener replaces the earlier onBackPressed
        // listener, so the title back arrow finishes the activity through closeGuide.
        binding.appLayout.ivTitleBack.setOnClickListener(this::onBackClicked);
        binding.btnPhysiologicalStart.setOnClickListener(this::onStartClicked);
    }
    private void onFragmentLoaded(BaseVbFragment fragment) {
        replaceFragment(fragment);
    }

    private void onStartEnabledChanged(Boolean enabled) {
        setStartEnabled(enabled);
    }

    private void onNavigateToCalendar(Boolean ready) {
        navigateToCalendar();
    }

    private void onSettingFinished(PhysiologicalSettingFinishEvent finishEvent) {
        applySettingFinish(finishEvent);
    }
    private void onBackClicked(View v) {
        closeGuide();
    }
    private void onStartClicked(View v) {
        confirmStart();
    }
    @Override
    protected void initBinding() {
        initToolbar();
        setTitle();
        initView();
        // All observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        cycleModel.getFragmentLive().observe(this, this::onFragmentLoaded);
        cycleModel.getFlagLive().observe(this, this::onStartEnabledChanged);
        cycleModel.getCompletedLive().observe(this, this::onNavigateToCalendar);
        RingApplication.eventViewModel.settingFinishLive.observe(this, this::onSettingFinished);
        cycleModel.showGuideFragment();

    }
    private void setTitle(){
            binding.appLayout.tvTitle.setText(R.string.physiological_title);
            binding.appLayout.tvExpandedTitle.setText(R.string.physiological_title);
            binding.appLayout.ivTitleBack.setImageResource(R.drawable.bg_return_general);
            binding.appLayout.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Swaps whatever is in fragment_container for the given fragment without a back stack entry;
     * commit is asynchronous, so the new fragment attaches on a later main-thread pass.
     */
    public void replaceFragment(BaseVbFragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, null)
                .setReorderingAllowed(true)
                .commit();
    }

    /**
     * The button is re-enabled in both cases. A true event keeps the label and sets canStart
     * false. A false event, which the first fragment posts on resume, sets canStart true and
     * restores the start label.
     */
    public void applySettingFinish(PhysiologicalSettingFinishEvent finishEvent) {
        binding.btnPhysiologicalStart.setEnabled(true);
        if (finishEvent.isFinish()) {
            canStart = false;
        } else {
            canStart = true;
            binding.btnPhysiologicalStart.setText(R.string.text_physiological);
        }
    }

    /**
     * False relabels the button with the expired tip and disables it. True enables it but leaves
     * the current label.
     */
    public void setStartEnabled(boolean enabled) {
        canStart=enabled;
        if (!enabled){
            binding.btnPhysiologicalStart.setText(R.string.tip_physiological_expired);
        }
        binding.btnPhysiologicalStart.setEnabled(canStart);
    }

    public void navigateToCalendar() {
        // Posted before leaving, for PhysiologicalGuideSettingFragment, which observes
        // toCalendarLive and saves its inputs; postValue delivers on a later main-thread pass.
        RingApplication.eventViewModel.toCalendarLive.postValue(new PhysiologicalToCalenderEvent());
        startActivity(new Intent(this, PhysiologicalCalendarActivity.class));
        finish();
    }
}
