/*
 * Binds fragment_physiological_guide_setting's root and six child views as final fields. inflate
 * reads the layout without attaching it inside the inflater, adds it to the parent when asked, and
 * passes it to bind. bind looks up each child by id in a fixed order. The first lookup that
 * returns null leaves the labeled block, and its resource name goes into a NullPointerException.
 * Otherwise every found view goes to the private constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;

/**
 * View binding for fragment_physiological_guide_setting: the cycle, menstrual and last period rows
 * with their day values.
 */
public final class FragmentPhysiologicalGuideSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhysiologicalCycle;

  @NonNull
  public final LinearLayout llPhysiologicalLast;

  @NonNull
  public final LinearLayout llPhysiologicalMenstrual;

  @NonNull
  public final TextView tvPhysiologicalCycleDays;

  @NonNull
  public final TextView tvPhysiologicalLastDays;

  @NonNull
  public final TextView tvPhysiologicalMenstrualDays;

  private FragmentPhysiologicalGuideSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhysiologicalCycle, @NonNull LinearLayout llPhysiologicalLast,
      @NonNull LinearLayout llPhysiologicalMenstrual, @NonNull TextView tvPhysiologicalCycleDays,
      @NonNull TextView tvPhysiologicalLastDays, @NonNull TextView tvPhysiologicalMenstrualDays) {
    this.rootView = rootView;
    this.llPhysiologicalCycle = llPhysiologicalCycle;
    this.llPhysiologicalLast = llPhysiologicalLast;
    this.llPhysiologicalMenstrual = llPhysiologicalMenstrual;
    this.tvPhysiologicalCycleDays = tvPhysiologicalCycleDays;
    this.tvPhysiologicalLastDays = tvPhysiologicalLastDays;
    this.tvPhysiologicalMenstrualDays = tvPhysiologicalMenstrualDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysiologicalGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysiologicalGuideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout root itself; attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_physiological_guide_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysiologicalGuideSettingBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first miss. For example, if
      // ll_physiological_cycle is found but ll_physiological_last is not, id still holds
      // ll_physiological_last when the block is left, and that name is reported.
      id = R.id.ll_physiological_cycle;
      LinearLayout llPhysiologicalCycle = ViewBindings.findChildViewById(rootView, id);
      // Leaves the block with id still set, skipping the remaining lookups.
      if (llPhysiologicalCycle == null) {
        break missingId;
      }

      id = R.id.ll_physiological_last;
      LinearLayout llPhysiologicalLast = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalLast == null) {
        break missingId;
      }

      id = R.id.ll_physiological_menstrual;
      LinearLayout llPhysiologicalMenstrual = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalMenstrual == null) {
        break missingId;
      }

      id = R.id.tv_physiological_cycle_days;
      TextView tvPhysiologicalCycleDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalCycleDays == null) {
        break missingId;
      }

      id = R.id.tv_physiological_last_days;
      TextView tvPhysiologicalLastDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalLastDays == null) {
        break missingId;
      }

      id = R.id.tv_physiological_menstrual_days;
      TextView tvPhysiologicalMenstrualDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalMenstrualDays == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast requires a LinearLayout root.
      return new FragmentPhysiologicalGuideSettingBinding((LinearLayout) rootView,
          llPhysiologicalCycle, llPhysiologicalLast, llPhysiologicalMenstrual,
          tvPhysiologicalCycleDays, tvPhysiologicalLastDays, tvPhysiologicalMenstrualDays);
    }
    // getResourceName turns the failing numeric id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
