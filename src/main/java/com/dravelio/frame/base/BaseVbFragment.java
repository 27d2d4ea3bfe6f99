/*
 * createBinding makes the binding in onCreateView, and the hooks run afterwards from
 * onViewCreated, so binding is non-null in all of them. Subclasses may override createBinding.
 * beforeInitBinding is package-private, so only classes in this package can add a step between
 * initViewModel and initBinding.
 */
package com.dravelio.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: inflates the binding given as type argument, then runs initViewModel,
 * initBinding and loadData once the view exists.
 */
public abstract class BaseVbFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    private ViewModelProvider viewModelProvider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    protected VB createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container is passed for layout parameters only, with attachToParent false, because
        // the fragment attaches the returned root itself.
        return ViewBindingFactory.inflate(getClass(), inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        beforeInitBinding();
        initBinding();
        loadData();
    }

    protected void initViewModel() {
    }

    /**
     * Package-private on purpose: subclasses outside this package cannot override it and cannot
     * see it.
     */
    void beforeInitBinding() {
    }

    protected abstract void initBinding();

    protected abstract void loadData();

    protected ViewModelProvider getViewModelProvider() {
        // The provider is created lazily and cached, so it is scoped to this fragment rather than
        // to its view.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider;
    }
}
