package com.dravelio.frame.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Fragment base for data-binding layouts: the layout comes from getLayoutId, the binding's
 * LiveData follow the view's lifecycle, and setActionBar runs before initBinding.
 */
public abstract class BaseDbFragment<DB extends ViewDataBinding> extends BaseVbFragment<DB> {

    protected abstract int getLayoutId();

    @Override
    void beforeInitBinding() {
        setActionBar();
    }

    protected void setActionBar() {
    }

    @Override
    protected DB createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment's view is added to the container by the
        // fragment manager, not by the inflater.
        DB db = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Bound LiveData stop updating when the view is destroyed, even while the fragment itself
        // is kept.
        db.setLifecycleOwner(getViewLifecycleOwner());
        return db;
    }
}
