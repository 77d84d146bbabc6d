/*
 * Holds the inflated R.layout.ch_plugin_item_message_language_change, whose root is itself a
 * ChTextView and which exposes no other views. inflate passes the new view to bind, which rejects
 * null and casts it to that type.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

/**
 * View binding of ch_plugin_item_message_language_change.
 */
public final class ChPluginItemMessageLanguageChangeBinding implements ViewBinding {
  /**
   * The root is the only view held, so getRoot gives callers the text view directly without any
   * search.
   */
  @NonNull
  private final ChTextView rootView;

  private ChPluginItemMessageLanguageChangeBinding(@NonNull ChTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemMessageLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemMessageLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind's cast; parent only lends layout
    // params unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.ch_plugin_item_message_language_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemMessageLanguageChangeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new ChPluginItemMessageLanguageChangeBinding((ChTextView) rootView);
  }
}
