/*
 * Screen for sleep heart-rate patterns that only sets up its title bar. initBinding sets the
 * title, makes back call finish, hides the expanded title, and gives the app bar, collapsing
 * layout, toolbar and status bar one dark colour. loadData does nothing.
 */
package com.dravelio.ring.health.sleep;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivitySleepHeartRatePatternsBinding;

import statusbar.StatusBarHelper;

public class SleepHRPatternsActivity extends BaseVbActivity<ActivitySleepHeartRatePatternsBinding> {

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        binding.barTitle.tvTitle.setText(R.string.sleep_HR_patterns);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> finish());
        binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
        // The same colour is applied to all three bar layers and to the status bar so that they
        // match.
        int color = ContextCompat.getColor(this, R.color.color_090909);
        binding.barTitle.appbar.setBackgroundColor(color);
        binding.barTitle.toolbarLayout.setBackgroundColor(color);
        binding.barTitle.toolbar.setBackgroundColor(color);
        // The shared bar's title is black; on this dark bar it is drawn white.
        binding.barTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_090909));
    }
}
