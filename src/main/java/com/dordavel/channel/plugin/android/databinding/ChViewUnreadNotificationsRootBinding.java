/*
 * Binds the unread-notifications root layout: a ChLinearLayout holding a read-all ChTextView, a
 * circular progress indicator and an UnreadNotificationContentView. The inflate overloads create
 * the tree from the layout resource and pass it to bind. bind resolves the three children by id
 * and wraps them with the root. Any absent child ends the bind with a NullPointerException naming
 * that id, so a partial binding is never returned.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationContentView;
import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewUnreadNotificationsRootBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chButtonUnreadNotificationsRootReadAll;

  @NonNull
  public final ChCircularProgressIndicator chProgressUnreadNotificationsReadChats;

  @NonNull
  public final UnreadNotificationContentView chViewUnreadNotificationsRootContent;

  private ChViewUnreadNotificationsRootBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChTextView chButtonUnreadNotificationsRootReadAll,
      @NonNull ChCircularProgressIndicator chProgressUnreadNotificationsReadChats,
      @NonNull UnreadNotificationContentView chViewUnreadNotificationsRootContent) {
    this.rootView = rootView;
    this.chButtonUnreadNotificationsRootReadAll = chButtonUnreadNotificationsRootReadAll;
    this.chProgressUnreadNotificationsReadChats = chProgressUnreadNotificationsReadChats;
    this.chViewUnreadNotificationsRootContent = chViewUnreadNotificationsRootContent;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's own layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ChViewUnreadNotificationsRootBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewUnreadNotificationsRootBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_unread_notifications_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewUnreadNotificationsRootBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported when that view is missing.
    int id;
    // Lookups run button, progress, content, and whichever is missing first is the one reported.
    // For example, with both the progress indicator and the content view absent, the message names
    // ch_progressUnreadNotificationsReadChats.
    missingId: {
      id = R.id.ch_buttonUnreadNotificationsRootReadAll;
      ChTextView chButtonUnreadNotificationsRootReadAll = ViewBindings.findChildViewById(rootView, id);
      if (chButtonUnreadNotificationsRootReadAll == null) {
        break missingId;
      }

      id = R.id.ch_progressUnreadNotificationsReadChats;
      ChCircularProgressIndicator chProgressUnreadNotificationsReadChats = ViewBindings.findChildViewById(rootView, id);
      if (chProgressUnreadNotificationsReadChats == null) {
        break missingId;
      }

      id = R.id.ch_viewUnreadNotificationsRootContent;
      UnreadNotificationContentView chViewUnreadNotificationsRootContent = ViewBindings.findChildViewById(rootView, id);
      if (chViewUnreadNotificationsRootContent == null) {
        break missingId;
      }

      // Reaching this return means all three lookups succeeded, so each @NonNull field holds a
      // real view. The root itself must be a ChLinearLayout or the cast throws.
      return new ChViewUnreadNotificationsRootBinding((ChLinearLayout) rootView, chButtonUnreadNotificationsRootReadAll, chProgressUnreadNotificationsReadChats, chViewUnreadNotificationsRootContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
