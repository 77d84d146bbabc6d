/*
 * Binds the ch_view_unread_notifications layout to a ChLinearLayout root and two required
 * children: a SeeAllButtonView and a CardStackView. inflate builds the tree detached, attaches it
 * only when asked, and passes it to bind, which checks the button first and then the container. A
 * missing view stops bind with a NullPointerException naming that id, so no binding is returned
 * with a null field.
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

import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.SeeAllButtonView;
import io.channel.plugin.android.feature.lounge.screens.home.view.stack.CardStackView;
import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChViewUnreadNotificationsBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final SeeAllButtonView chButtonUnreadNotificationsSeeAll;

  @NonNull
  public final CardStackView chViewUnreadNotificationsContainer;

  private ChViewUnreadNotificationsBinding(@NonNull ChLinearLayout rootView,
      @NonNull SeeAllButtonView chButtonUnreadNotificationsSeeAll,
      @NonNull CardStackView chViewUnreadNotificationsContainer) {
    this.rootView = rootView;
    this.chButtonUnreadNotificationsSeeAll = chButtonUnreadNotificationsSeeAll;
    this.chViewUnreadNotificationsContainer = chViewUnreadNotificationsContainer;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewUnreadNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewUnreadNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // casts to ChLinearLayout.
    View root = inflater.inflate(R.layout.ch_view_unread_notifications, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewUnreadNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both views are missing, only ch_buttonUnreadNotificationsSeeAll is reported, because the
    // block exits at the first null.
    missingId: {
      id = R.id.ch_buttonUnreadNotificationsSeeAll;
      SeeAllButtonView chButtonUnreadNotificationsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (chButtonUnreadNotificationsSeeAll == null) {
        break missingId;
      }

      id = R.id.ch_viewUnreadNotificationsContainer;
      CardStackView chViewUnreadNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chViewUnreadNotificationsContainer == null) {
        break missingId;
      }

      // This runs only after both lookups succeed.
      return new ChViewUnreadNotificationsBinding((ChLinearLayout) rootView,
          chButtonUnreadNotificationsSeeAll, chViewUnreadNotificationsContainer);
    }
    // Resolving the id to its resource name lets the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
