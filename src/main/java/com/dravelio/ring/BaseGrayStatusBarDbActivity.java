package com.dravelio.ring;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.dravelio.frame.base.BaseDbActivity;

/**
 * Settings screen base whose status bar takes the gray page background.
 */
public abstract class BaseGrayStatusBarDbActivity<VB extends ViewDataBinding> extends BaseDbActivity<VB> {

    /**
     * Resolved with this activity's resources, so resource qualifiers such as night mode pick the
     * colour.
     */
    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.statusbar_grey_100);
    }
}
