/*
 * Shows the scan help screen, opened from the empty-scan view's Help button, with a titled toolbar
 * whose navigation icon goes back.
 */
package com.dravelio.ring.user.device;

import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityScanHelpBinding;

public class ScanHelpActivity extends BaseVbActivity<ActivityScanHelpBinding> {
    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_toolbar_navigation);
        binding.bar.tvToolbarTitle.setText(R.string.scan_help_title);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void loadData() {
    }
}
