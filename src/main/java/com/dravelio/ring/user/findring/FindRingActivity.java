/*
 * Runs the find-my-ring screen, which shows one of three panels depending on an integer find state
 * held in FindRingViewModel. The activity observes that state to redraw its views. It also
 * observes the app-wide connection state and turns each change into a new find state. The
 * start/stop button chooses its action by comparing its current label, which updateViewState sets,
 * so the label and the state must stay in step.
 */
package com.dravelio.ring.user.findring;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.databinding.ActivityFindRingBinding;

import account.AccountManager;

import logging.Logger;

public class FindRingActivity extends BaseGrayStatusBarVbActivity<ActivityFindRingBinding> {

    /**
     * Assigned in initViewModel; initBinding, loadData, onRemoteStateChanged and onBackPressed all
     * dereference it, so initViewModel has to have run before any of them.
     */
    private FindRingViewModel viewModel;

    private void onFindStateChanged(Integer integer) {
        Logger.debug("getFindStateData findState = " + integer);
        updateViewState(integer);
    }

    /**
     * Maps a connection event to a find state: remote 2 becomes 0 (idle panel) and remote 0
     * becomes 2 (not-connected panel). Any other remote value leaves the find state as it is, so a
     * running search stays on screen.
     */
    private void onRemoteStateChanged(Integer remoteState) {
        if (remoteState == 2) {
            viewModel.setFindState(0);
        } else if (remoteState == 0) {
            viewModel.setFindState(2);
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(FindRingViewModel.class);
    }

    @Override
    protected void initBinding() {
        setTitle();
        setClickListeners();
        // Every find state change comes back through this observer, whether it came from the
        // button, the connection observer or loadData, so updateViewState is the only place the
        // views change.
        viewModel.getFindState().observe(this, (Observer<Integer>) FindRingActivity.this::onFindStateChanged);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onStartStopClicked(View view) {
        // In state 0 the label is the begin text, which starts a search, and in state 1 it is the
        // stop text, which stops it. State 2 does not change the label, so a tap then acts on
        // whatever text was last set.
        if (binding.btnStartOrStop.getText().equals(getString(R.string.device_info_text_begin))) {
            viewModel.startFinding();
        } else if (binding.btnStartOrStop.getText().equals(getString(R.string.device_info_text_stop))) {
            viewModel.stopFinding();
        }
    }

    private void setClickListeners() {
        binding.btnStartOrStop.setOnClickListener(view -> onStartStopClicked(view));
    }

    // 0: idle, 1: finding, 2: ring not connected
    private void updateViewState(int state) {
        // Only state 1 starts the animation. States 0 and 2 hide its container but never stop it.
        // Any value other than 0, 1 or 2 leaves every view unchanged.
        if (state == 0) {
            binding.clContainerFinding.setVisibility(View.GONE);
            binding.clContainerUnconnected.setVisibility(View.GONE);
            binding.clContainerUnfind.setVisibility(View.VISIBLE);
            binding.shadowBtn.setVisibility(View.VISIBLE);
            binding.btnStartOrStop.setText(R.string.device_info_text_begin);
        } else if (state == 1) {
            binding.clContainerFinding.setVisibility(View.VISIBLE);
            binding.clContainerUnconnected.setVisibility(View.GONE);
            binding.clContainerUnfind.setVisibility(View.GONE);
            binding.shadowBtn.setVisibility(View.VISIBLE);
            binding.btnStartOrStop.setText(R.string.device_info_text_stop);
            // The animation resource is set again on each entry to state 1, then played and set to
            // loop.
            binding.animFinding.setAnimation(R.raw.finding_ring_lottie);
            binding.animFinding.playAnimation();
            binding.animFinding.loop(true);
        } else if (state == 2) {
            binding.clContainerFinding.setVisibility(View.GONE);
            binding.clContainerUnconnected.setVisibility(View.VISIBLE);
            binding.clContainerUnfind.setVisibility(View.GONE);
            binding.shadowBtn.setVisibility(View.GONE);
        }
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.device_info_find_my_ring);
        binding.bar.tvExpandedTitle.setText(R.string.device_info_find_my_ring);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_finish);
    }

    @Override
    protected void setActionBar() {
        ActionBarHelper actionBarHelper = new ActionBarHelper(binding.bar.appbar);
        actionBarHelper.bindTitleViews(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        // The back icon goes through onBackPressed, so it also runs the stopFinding call there.
        binding.bar.ivTitleBack.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    protected void loadData() {
        // Shows the not-connected panel right away when the account is already disconnected,
        // instead of waiting for a connection event.
        if (!AccountManager.getInstance().isConnected()) {
            viewModel.setFindState(2);
        }
        RingApplication.eventViewModel.connectionState.observe(this, (Observer<Integer>) FindRingActivity.this::onRemoteStateChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen always sends a cancel command and resets the state to 0, even if no
        // search was running.
        viewModel.stopFinding();
    }
}
