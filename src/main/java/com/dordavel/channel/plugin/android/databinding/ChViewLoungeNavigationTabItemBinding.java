/*
 * Binds the ch_view_lounge_navigation_tab_item layout, rooted in a ChFrameLayout, to four required
 * children: two ChImageView and two ChTextView. inflate hands the new root to bind. bind looks the
 * ids up in field order and returns a binding only if all four are found. Otherwise it throws and
 * names the first one missing.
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
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * View binding of ch_view_lounge_navigation_tab_item.
 */
public final class ChViewLoungeNavigationTabItemBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * This and chImageUnread share a class but are separate ids with separate lookups, so the layout
   * must contain both image views.
   */
  @NonNull
  public final ChImageView chImageTabItem;

  @NonNull
  public final ChTextView chTextTabItem;

  @NonNull
  public final ChImageView chImageUnread;

  @NonNull
  public final ChTextView chTextAlert;

  /**
   * Private, and called only from bind after every lookup has succeeded, so all four view fields
   * are non-null.
   */
  private ChViewLoungeNavigationTabItemBinding(@NonNull ChFrameLayout rootView, @NonNull ChImageView chImageTabItem, @NonNull ChTextView chTextTabItem, @NonNull ChImageView chImageUnread, @NonNull ChTextView chTextAlert) {
    this.rootView = rootView;
    this.chImageTabItem = chImageTabItem;
    this.chTextTabItem = chTextTabItem;
    this.chImageUnread = chImageUnread;
    this.chTextAlert = chTextAlert;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is invoked on it.
   */
  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. Parent only supplies layout params, and the
    // explicit addView below attaches it.
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_imageTabItem;
      ChImageView chImageTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chImageTabItem == null) {
        break missingId;
      }
      id = R.id.ch_textTabItem;
      ChTextView chTextTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chTextTabItem == null) {
        break missingId;
      }
      // Order matters only for the error message. If the unread image and the alert text were both
      // missing, ch_imageUnread would be the id reported.
      id = R.id.ch_imageUnread;
      ChImageView chImageUnread = ViewBindings.findChildViewById(rootView, id);
      if (chImageUnread == null) {
        break missingId;
      }
      id = R.id.ch_textAlert;
      ChTextView chTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (chTextAlert == null) {
        break missingId;
      }
      // Every lookup returned a view to get here. A root that is not a ChFrameLayout still fails
      // on this cast.
      return new ChViewLoungeNavigationTabItemBinding((ChFrameLayout) rootView, chImageTabItem, chTextTabItem, chImageUnread, chTextAlert);
    }
    // Converts the failing id to its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
