package com.dravelio.frame.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog base: the binding from getViewBinding is the content and initBinding has run when the
 * constructor returns.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {

    protected VB binding;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView; requesting a window feature after content has been
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs inside the superclass constructor, so subclass fields set in their declarations or
        // constructors are not yet assigned in getViewBinding or initBinding.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        initBinding();
    }

    protected abstract VB getViewBinding();

    protected abstract void initBinding();

    /**
     * Full width, centred, on a transparent window background.
     */
    protected void setShow() {
        setWindow(Gravity.CENTER);
    }

    /**
     * Full width, anchored to the bottom of the screen.
     */
    protected void setShowBottom() {
        setWindow(Gravity.BOTTOM);
    }

    /**
     * Does nothing when the dialog has no window. The transparent drawable replaces the theme's
     * framed background, so only the layout's own background shows.
     */
    private void setWindow(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
    }
}
