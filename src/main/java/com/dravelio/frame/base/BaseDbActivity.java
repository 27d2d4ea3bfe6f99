package com.dravelio.frame.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Screen base for data-binding layouts: the layout comes from getLayoutId and the binding's
 * LiveData follow this screen's lifecycle.
 */
public abstract class BaseDbActivity<DB extends ViewDataBinding> extends BaseVbActivity<DB> {

    protected abstract int getLayoutId();

    @Override
    protected View createContentView() {
        // Inflated without a parent. The root is handed back for the base screen to use as its
        // content.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        // Without an owner, LiveData in the layout are not observed and bound views do not update.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
