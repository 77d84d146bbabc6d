/*
 * Binds the chat loading layout, whose root is a ShimmerFrameLayout from the shimmer library and
 * which exposes no child fields. Inflating passes the root to bind, which null-checks it and casts
 * it.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ChPluginActivityChatLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ChPluginActivityChatLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // Returned as ShimmerFrameLayout, so callers can use its own methods without casting.
    return rootView;
  }

  @NonNull
  public static ChPluginActivityChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_activity_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityChatLoadingBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ChPluginActivityChatLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
