/*
 * Holds only the root of fragment_physiological_guide_first. inflate reads the layout without
 * attaching it inside the inflater, adds it to the parent when asked, and then calls bind. bind
 * checks the root and casts it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.R;

/**
 * View binding for fragment_physiological_guide_first, a static guide page with no views reached
 * from code.
 */
public final class FragmentPhysiologicalGuideFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPhysiologicalGuideFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysiologicalGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysiologicalGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_physiological_guide_first, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysiologicalGuideFirstBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new FragmentPhysiologicalGuideFirstBinding((LinearLayout) rootView);
  }
}
