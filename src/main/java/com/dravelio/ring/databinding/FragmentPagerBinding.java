/*
 * Holds fragment_pager's root and its one paging child as final fields. inflate reads the layout
 * without letting the inflater attach it, adds it to the parent only when asked, and passes it to
 * bind. bind looks up the child by id and throws a NullPointerException naming the id if the child
 * is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.ring.R;

/**
 * View binding for fragment_pager, a single ViewPager2 that pages statistics by date.
 */
public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpStatisticsContent;

  private FragmentPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 vpStatisticsContent) {
    this.rootView = rootView;
    this.vpStatisticsContent = vpStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; attaching
    // is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      id = R.id.vp_statistics_content;
      // Searches the root's descendants for the id and returns null when none matches.
      ViewPager2 vpStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpStatisticsContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPagerBinding((LinearLayout) rootView, vpStatisticsContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
