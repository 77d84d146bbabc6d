/*
 * Binds the unread-notifications content layout, a ChLinearLayout holding a BubbleView and a
 * FormView, both required. inflate builds the tree and passes it to bind. bind looks up each child
 * by id in a fixed order and constructs the binding only when both are found, so the fields are
 * never null afterwards.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.presentation.common.message.view.BubbleView;
import io.channel.plugin.android.presentation.common.message.view.FormView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewUnreadNotificationsContentBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final BubbleView chViewUnreadNotificationsContent;

  @NonNull
  public final FormView chViewUnreadNotificationsFormContent;

  /**
   * Private, so instances only come from bind, which makes sure every argument was found under the
   * same root.
   */
  private ChViewUnreadNotificationsContentBinding(@NonNull ChLinearLayout rootView,
      @NonNull BubbleView chViewUnreadNotificationsContent,
      @NonNull FormView chViewUnreadNotificationsFormContent) {
    this.rootView = rootView;
    this.chViewUnreadNotificationsContent = chViewUnreadNotificationsContent;
    this.chViewUnreadNotificationsFormContent = chViewUnreadNotificationsFormContent;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewUnreadNotificationsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewUnreadNotificationsContentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_unread_notifications_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewUnreadNotificationsContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported when that view is missing.
    int id;
    // Lookups run bubble first, then form. If both are absent the error names the bubble's id,
    // because the first failure breaks out before id is reassigned.
    missingId: {
      id = R.id.ch_viewUnreadNotificationsContent;
      BubbleView chViewUnreadNotificationsContent = ViewBindings.findChildViewById(rootView, id);
      if (chViewUnreadNotificationsContent == null) {
        break missingId;
      }

      id = R.id.ch_viewUnreadNotificationsFormContent;
      FormView chViewUnreadNotificationsFormContent = ViewBindings.findChildViewById(rootView, id);
      if (chViewUnreadNotificationsFormContent == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ChLinearLayout
      // throws ClassCastException once both children are found.
      return new ChViewUnreadNotificationsContentBinding((ChLinearLayout) rootView, chViewUnreadNotificationsContent, chViewUnreadNotificationsFormContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
