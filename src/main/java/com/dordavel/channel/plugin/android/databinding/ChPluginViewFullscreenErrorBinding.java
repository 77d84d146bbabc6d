/*
 * Binds the fullscreen error layout, giving typed access to its close button and error view under
 * a frame root. Inflating loads the layout and defers to bind, which must find both children
 * before the binding is built.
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

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.error.ChannelErrorView;

public final class ChPluginViewFullscreenErrorBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final CancelButton chButtonErrorFullScreenClose;

  @NonNull
  public final ChannelErrorView chErrorFullScreen;

  private ChPluginViewFullscreenErrorBinding(@NonNull ChFrameLayout rootView,
      @NonNull CancelButton chButtonErrorFullScreenClose,
      @NonNull ChannelErrorView chErrorFullScreen) {
    this.rootView = rootView;
    this.chButtonErrorFullScreenClose = chButtonErrorFullScreenClose;
    this.chErrorFullScreen = chErrorFullScreen;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but is not attached here, so the inflater returns the root
    // itself and attaching happens only through the addView step.
    View root = inflater.inflate(R.layout.ch_plugin_view_fullscreen_error, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the view id that was not found.
    int id;
    // The close button is looked up before the error view; if both are missing, only the close
    // button's id is named in the exception.
    missingId: {
      id = R.id.ch_buttonErrorFullScreenClose;
      CancelButton chButtonErrorFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonErrorFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ch_errorFullScreen;
      ChannelErrorView chErrorFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (chErrorFullScreen == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ChFrameLayout and throws ClassCastException
      // otherwise.
      return new ChPluginViewFullscreenErrorBinding((ChFrameLayout) rootView,
          chButtonErrorFullScreenClose, chErrorFullScreen);
    }
    // id still holds whichever lookup broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
