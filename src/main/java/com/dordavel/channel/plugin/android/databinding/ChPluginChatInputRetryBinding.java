/*
 * Binds R.layout.ch_plugin_chat_input_retry, a ChLinearLayout root with a single required
 * ChTextView. Both inflate overloads delegate to bind, which finds that view by id and either
 * builds the binding or throws NullPointerException naming the id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_plugin_chat_input_retry.
 */
public final class ChPluginChatInputRetryBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chButtonChatInputRetry;

  private ChPluginChatInputRetryBinding(@NonNull ChLinearLayout rootView, @NonNull ChTextView chButtonChatInputRetry) {
    this.rootView = rootView;
    this.chButtonChatInputRetry = chButtonChatInputRetry;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginChatInputRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginChatInputRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root that bind
    // expects. attachToParent true leads to addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ch_plugin_chat_input_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginChatInputRetryBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means ch_buttonChatInputRetry was not found under
    // rootView.
    missingId: {
      id = R.id.ch_buttonChatInputRetry;
      ChTextView chButtonChatInputRetry = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatInputRetry == null) {
        break missingId;
      }
      // The cast to ChLinearLayout assumes the inflated root's type and throws ClassCastException
      // otherwise.
      return new ChPluginChatInputRetryBinding((ChLinearLayout) rootView, chButtonChatInputRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
