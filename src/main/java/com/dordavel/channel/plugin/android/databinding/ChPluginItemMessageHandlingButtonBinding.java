/*
 * Wraps R.layout.ch_plugin_item_message_handling_button and binds no children, keeping only the
 * ChLinearLayout root. inflate creates the view, and bind checks it for null and casts it, so the
 * class holds the typed root alone.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.R;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_plugin_item_message_handling_button.
 */
public final class ChPluginItemMessageHandlingButtonBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  private ChPluginItemMessageHandlingButtonBinding(@NonNull ChLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemMessageHandlingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemMessageHandlingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root itself, which bind casts; attaching
    // happens in addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_item_message_handling_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemMessageHandlingButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast, and a null value
    // passes through a cast silently. This check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a ChLinearLayout.
    return new ChPluginItemMessageHandlingButtonBinding((ChLinearLayout) rootView);
  }
}
