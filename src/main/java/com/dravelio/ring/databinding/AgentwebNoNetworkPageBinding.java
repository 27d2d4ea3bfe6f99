/*
 * Wraps the agentweb_no_network_page layout, whose LinearLayout root is the only view it keeps,
 * since the layout declares no child views with ids. Both inflate overloads end in bind, which
 * only checks for a null root and casts it.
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

@SuppressWarnings("unused")
public final class AgentwebNoNetworkPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AgentwebNoNetworkPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentwebNoNetworkPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentwebNoNetworkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agentweb_no_network_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentwebNoNetworkPageBinding bind(@NonNull View rootView) {
    // Without any child lookups, this null check is the only validation bind does, and it names
    // the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new AgentwebNoNetworkPageBinding((LinearLayout) rootView);
  }
}
