/*
 * Each screen gets a binding inflated by reflection from its own type argument, a status bar
 * coloured before any content exists, one ViewModelProvider created on first use, and a loading
 * dialog that is not cancelable. Subclasses fill in the hooks that onCreate calls after
 * setContentView, so binding is already set in every one of them. The loading dialog is shared by
 * showLoading and hideLoading, and onDestroy dismisses it.
 */
package com.dravelio.frame.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Screen base: inflates the binding given as type argument, then runs initViewModel,
 * setActionBar, initBinding and loadData in that order.
 */
public abstract class BaseVbActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;
    private ViewModelProvider viewModelProvider;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When translucent, the layout flags let the content draw under the status bar and its
        // colour is cleared; otherwise getStatusBarColor is applied, which by default writes back
        // the window's current colour and so changes nothing.
        if (isStatueBarTranslucent()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        // This must come first because createContentView assigns binding, which the hooks below
        // read.
        setContentView(createContentView());
        initViewModel();
        setActionBar();
        initBinding();
        loadData();
    }

    protected View createContentView() {
        // The binding class is resolved from the runtime class, so a subclass that names no
        // ViewBinding type argument throws IllegalStateException here.
        binding = ViewBindingFactory.inflate(getClass(), getLayoutInflater(), null);
        return binding.getRoot();
    }

    protected void initViewModel() {
    }

    protected void setActionBar() {
    }

    protected abstract void initBinding();

    protected abstract void loadData();

    /**
     * Whether the content draws under a transparent status bar.
     */
    protected boolean isStatueBarTranslucent() {
        return false;
    }

    /**
     * The status bar's colour when it is not translucent; the theme's by default.
     */
    protected int getStatusBarColor() {
        return getWindow().getStatusBarColor();
    }

    /**
     * The provider is built once and cached, so every caller shares one provider scoped to this
     * activity.
     */
    protected ViewModelProvider getViewModelProvider() {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider;
    }

    /**
     * The dialog is created on first use and then reused; because it is not cancelable, only
     * hideLoading or onDestroy closes it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing before the first showLoading or while the dialog is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it is not left showing over a
        // window that is going away.
        hideLoading();
        super.onDestroy();
    }
}
