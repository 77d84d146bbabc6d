/*
 * Wraps the full-screen error layout, whose root view is the only bound view. inflate builds the
 * layout and may attach it, then passes the new view to bind. bind checks that the view is
 * non-null and casts it, so rootView and chFullScreenErrorView hold the same object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.error.ChFullScreenErrorView;

import androidx.viewbinding.ViewBinding;

public final class ChActivityUnsupportedVersionBinding implements ViewBinding {
  @NonNull
  private final ChFullScreenErrorView rootView;

  @NonNull
  public final ChFullScreenErrorView chFullScreenErrorView;

  private ChActivityUnsupportedVersionBinding(@NonNull ChFullScreenErrorView rootView,
      @NonNull ChFullScreenErrorView chFullScreenErrorView) {
    this.rootView = rootView;
    this.chFullScreenErrorView = chFullScreenErrorView;
  }

  @Override
  @NonNull
  public ChFullScreenErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChActivityUnsupportedVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the new root no container layout params, and the view
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChActivityUnsupportedVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ch_activity_unsupported_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChActivityUnsupportedVersionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    ChFullScreenErrorView chFullScreenErrorView = (ChFullScreenErrorView) rootView;

    return new ChActivityUnsupportedVersionBinding((ChFullScreenErrorView) rootView, chFullScreenErrorView);
  }
}
