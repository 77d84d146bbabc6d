/*
 * Binds ch_view_chats_screen_loading, whose ChLinearLayout root must contain a GlobalNavigation
 * child. bind performs the one lookup and throws a NullPointerException naming the id when it
 * fails, and both inflate overloads end in bind.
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
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_view_chats_screen_loading.
 */
public final class ChViewChatsScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final GlobalNavigation chGnbChatsScreenLoading;

  private ChViewChatsScreenLoadingBinding(@NonNull ChLinearLayout rootView, @NonNull GlobalNavigation chGnbChatsScreenLoading) {
    this.rootView = rootView;
    this.chGnbChatsScreenLoading = chGnbChatsScreenLoading;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent with false only lets it create layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.ch_view_chats_screen_loading, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChatsScreenLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the shared error path name this view if it is missing.
      id = R.id.ch_gnbChatsScreenLoading;
      GlobalNavigation chGnbChatsScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (chGnbChatsScreenLoading == null) {
        break missingId;
      }
      // The cast means the root view must be a ChLinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ChViewChatsScreenLoadingBinding((ChLinearLayout) rootView, chGnbChatsScreenLoading);
    }
    // getResourceName converts the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
