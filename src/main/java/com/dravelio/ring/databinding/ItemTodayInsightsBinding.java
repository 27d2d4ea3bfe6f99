/*
 * Wraps the item_today_insights layout, whose root is a ConstraintLayout, exposing its images,
 * text views, a LinearLayout, a plain View and the root itself as typed final fields. inflate
 * creates the tree and passes its root to bind. bind resolves ten child ids in a fixed order and
 * throws NullPointerException naming the first one absent. One field, todayCardRecovery, is not
 * looked up at all but taken from the root, so it always refers to the same object as getRoot().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.TopMagnificationImageView;

public final class ItemTodayInsightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopMagnificationImageView InsightCardBg;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without casting.
   */
  @NonNull
  public final View insightView1;

  @NonNull
  public final ImageView ivInsightClose;

  @NonNull
  public final ImageView ivInsightSrc;

  @NonNull
  public final LinearLayout llInsightLearnMore;

  /**
   * Same object as rootView; assigned in bind from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout todayCardRecovery;

  @NonNull
  public final TextView tvInsightBottomTip;

  @NonNull
  public final TextView tvInsightLearnMore;

  @NonNull
  public final TextView tvInsightReContent;

  @NonNull
  public final TextView tvInsightReTitle;

  @NonNull
  public final TextView tvInsightTitle;

  /**
   * Private; eleven view arguments follow the root, in the same order bind passes them.
   */
  private ItemTodayInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopMagnificationImageView InsightCardBg, @NonNull View insightView1,
      @NonNull ImageView ivInsightClose, @NonNull ImageView ivInsightSrc,
      @NonNull LinearLayout llInsightLearnMore, @NonNull ConstraintLayout todayCardRecovery,
      @NonNull TextView tvInsightBottomTip, @NonNull TextView tvInsightLearnMore,
      @NonNull TextView tvInsightReContent, @NonNull TextView tvInsightReTitle,
      @NonNull TextView tvInsightTitle) {
    this.rootView = rootView;
    this.InsightCardBg = InsightCardBg;
    this.insightView1 = insightView1;
    this.ivInsightClose = ivInsightClose;
    this.ivInsightSrc = ivInsightSrc;
    this.llInsightLearnMore = llInsightLearnMore;
    this.todayCardRecovery = todayCardRecovery;
    this.tvInsightBottomTip = tvInsightBottomTip;
    this.tvInsightLearnMore = tvInsightLearnMore;
    this.tvInsightReContent = tvInsightReContent;
    this.tvInsightReTitle = tvInsightReTitle;
    this.tvInsightTitle = tvInsightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides the layout params of root here; root is attached below
    // if asked, so the binding is always over root itself.
    View root = inflater.inflate(R.layout.item_today_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayInsightsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.InsightCardBg;
      // The lookup result is assigned without a cast; findChildViewById's generic return lets the
      // compiler infer TopMagnificationImageView, so a view of another class under this id would
      // fail with ClassCastException at this assignment.
      TopMagnificationImageView InsightCardBg = ViewBindings.findChildViewById(rootView, id);
      if (InsightCardBg == null) {
        break missingId;
      }

      id = R.id.insightView1;
      View insightView1 = ViewBindings.findChildViewById(rootView, id);
      if (insightView1 == null) {
        break missingId;
      }

      id = R.id.iv_insight_close;
      ImageView ivInsightClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInsightClose == null) {
        break missingId;
      }

      id = R.id.iv_insight_src;
      ImageView ivInsightSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivInsightSrc == null) {
        break missingId;
      }

      id = R.id.ll_insight_learn_more;
      LinearLayout llInsightLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (llInsightLearnMore == null) {
        break missingId;
      }

      // Taking the root directly means todayCardRecovery cannot be reported missing, and a root
      // that is not a ConstraintLayout fails here with ClassCastException before the remaining
      // text views are checked.
      ConstraintLayout todayCardRecovery = (ConstraintLayout) rootView;

      id = R.id.tv_insight_bottom_tip;
      TextView tvInsightBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_insight_learn_more;
      TextView tvInsightLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_insight_re_content;
      TextView tvInsightReContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightReContent == null) {
        break missingId;
      }

      id = R.id.tv_insight_re_title;
      TextView tvInsightReTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightReTitle == null) {
        break missingId;
      }

      id = R.id.tv_insight_title;
      TextView tvInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightTitle == null) {
        break missingId;
      }

      // rootView is cast again here; the earlier cast has already succeeded, so this one cannot
      // fail.
      return new ItemTodayInsightsBinding((ConstraintLayout) rootView, InsightCardBg, insightView1,
          ivInsightClose, ivInsightSrc, llInsightLearnMore, todayCardRecovery, tvInsightBottomTip,
          tvInsightLearnMore, tvInsightReContent, tvInsightReTitle, tvInsightTitle);
    }
    // Reached only via break; the ids before the failing one were all found, so the message names
    // exactly one id even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
