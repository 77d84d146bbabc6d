/*
 * Wraps one inflated full-screen popup layout and holds direct references to its root and three
 * child views, so callers skip repeated id lookups. Both inflate overloads inflate the layout and
 * hand its root to bind, which can also be called on a view inflated elsewhere. bind resolves each
 * child by id and builds the instance through the private constructor. A missing child makes bind
 * throw, so a returned binding always has all fields set.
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
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * View binding of ch_plugin_view_push_full_screen.
 */
public final class ChPluginViewPushFullScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Typed as ChFrameLayout because bind casts the root
   * to that class, which fails with ClassCastException for any other root type.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final FullScreenPopupContentView chViewFullScreenPopupContent;

  @NonNull
  public final ChTextView chTextFullScreenPopupOpenChat;

  @NonNull
  public final ChImageView chButtonFullScreenPopupClose;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private ChPluginViewPushFullScreenBinding(@NonNull ChFrameLayout rootView, @NonNull FullScreenPopupContentView chViewFullScreenPopupContent, @NonNull ChTextView chTextFullScreenPopupOpenChat, @NonNull ChImageView chButtonFullScreenPopupClose) {
    this.rootView = rootView;
    this.chViewFullScreenPopupContent = chViewFullScreenPopupContent;
    this.chTextFullScreenPopupOpenChat = chTextFullScreenPopupOpenChat;
    this.chButtonFullScreenPopupClose = chButtonFullScreenPopupClose;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still supplies layout
    // params, and attaching is done separately below. This way bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_full_screen, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups sit in a labeled block, and the first null result breaks out with id still
    // naming that view. For example, if only the open-chat text is missing, id is
    // R.id.ch_textFullScreenPopupOpenChat when the break runs.
    missingId: {
      id = R.id.ch_viewFullScreenPopupContent;
      FullScreenPopupContentView chViewFullScreenPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (chViewFullScreenPopupContent == null) {
        break missingId;
      }
      id = R.id.ch_textFullScreenPopupOpenChat;
      ChTextView chTextFullScreenPopupOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupOpenChat == null) {
        break missingId;
      }
      id = R.id.ch_buttonFullScreenPopupClose;
      ChImageView chButtonFullScreenPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonFullScreenPopupClose == null) {
        break missingId;
      }
      return new ChPluginViewPushFullScreenBinding((ChFrameLayout) rootView, chViewFullScreenPopupContent, chTextFullScreenPopupOpenChat, chButtonFullScreenPopupClose);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
