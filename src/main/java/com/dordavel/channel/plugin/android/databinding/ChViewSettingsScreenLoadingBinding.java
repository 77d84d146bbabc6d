/*
 * Binds the ch_view_settings_screen_loading layout, whose ChLinearLayout root holds one required
 * GlobalNavigation child. Both inflate overloads end in bind, which looks up that child and throws
 * a NullPointerException naming its id if it is absent.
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

public final class ChViewSettingsScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final GlobalNavigation chGnbSettingsScreenLoading;

  private ChViewSettingsScreenLoadingBinding(@NonNull ChLinearLayout rootView,
      @NonNull GlobalNavigation chGnbSettingsScreenLoading) {
    this.rootView = rootView;
    this.chGnbSettingsScreenLoading = chGnbSettingsScreenLoading;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewSettingsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewSettingsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment waits for the explicit addView so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.ch_view_settings_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewSettingsScreenLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With one lookup, a failure here can only ever report ch_gnbSettingsScreenLoading.
    missingId: {
      id = R.id.ch_gnbSettingsScreenLoading;
      GlobalNavigation chGnbSettingsScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (chGnbSettingsScreenLoading == null) {
        break missingId;
      }

      // The root must be a ChLinearLayout, or this cast throws ClassCastException.
      return new ChViewSettingsScreenLoadingBinding((ChLinearLayout) rootView, chGnbSettingsScreenLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
