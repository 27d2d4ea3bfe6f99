package com.dravelio.ring;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravelio.frame.base.BaseVbActivity;

/**
 * Settings screen base whose status bar takes the gray page background.
 */
public abstract class BaseGrayStatusBarVbActivity<VB extends ViewBinding> extends BaseVbActivity<VB> {

    /**
     * Used only while isStatueBarTranslucent is false, and read once in onCreate.
     */
    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.statusbar_grey_100);
    }
}
