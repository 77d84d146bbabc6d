/*
 * Binds R.layout.ch_plugin_view_integration_app_button to a ChLinearLayout root, a
 * ChRoundCornerLayout, three ChImageView views and a ChTextView. Both inflate overloads reach
 * bind, which searches for the five ids in a fixed sequence and builds the binding only if none is
 * missing. The first missing id ends the search and is reported by name in a NullPointerException.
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
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

/**
 * View binding of ch_plugin_view_integration_app_button.
 */
public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
  /**
   * The root must be a ChLinearLayout, because bind casts the given view to that type.
   */
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChRoundCornerLayout chLayoutIntegrationApp;

  /**
   * The three image fields share the ChImageView type and are told apart only by id, so the field
   * each view lands in depends solely on the ids in the layout.
   */
  @NonNull
  public final ChImageView chImageIntegrationMessengerApp;

  @NonNull
  public final ChImageView chImageIntegrationMediumLink;

  @NonNull
  public final ChImageView chImageIntegrationPhone;

  @NonNull
  public final ChTextView chTextIntegrationAppName;

  private ChPluginViewIntegrationAppButtonBinding(@NonNull ChLinearLayout rootView, @NonNull ChRoundCornerLayout chLayoutIntegrationApp, @NonNull ChImageView chImageIntegrationMessengerApp, @NonNull ChImageView chImageIntegrationMediumLink, @NonNull ChImageView chImageIntegrationPhone, @NonNull ChTextView chTextIntegrationAppName) {
    this.rootView = rootView;
    this.chLayoutIntegrationApp = chLayoutIntegrationApp;
    this.chImageIntegrationMessengerApp = chImageIntegrationMessengerApp;
    this.chImageIntegrationMediumLink = chImageIntegrationMediumLink;
    this.chImageIntegrationPhone = chImageIntegrationPhone;
    this.chTextIntegrationAppName = chTextIntegrationAppName;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root rather than parent, which bind
    // needs to search and cast. addView then attaches it if requested, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup. For example, if the layout lacked ch_imageIntegrationPhone,
    // the search stops after three found views, the message names that id, and
    // ch_textIntegrationAppName is never checked.
    missingId: {
      id = R.id.ch_layoutIntegrationApp;
      ChRoundCornerLayout chLayoutIntegrationApp = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutIntegrationApp == null) {
        break missingId;
      }
      id = R.id.ch_imageIntegrationMessengerApp;
      ChImageView chImageIntegrationMessengerApp = ViewBindings.findChildViewById(rootView, id);
      if (chImageIntegrationMessengerApp == null) {
        break missingId;
      }
      id = R.id.ch_imageIntegrationMediumLink;
      ChImageView chImageIntegrationMediumLink = ViewBindings.findChildViewById(rootView, id);
      if (chImageIntegrationMediumLink == null) {
        break missingId;
      }
      id = R.id.ch_imageIntegrationPhone;
      ChImageView chImageIntegrationPhone = ViewBindings.findChildViewById(rootView, id);
      if (chImageIntegrationPhone == null) {
        break missingId;
      }
      id = R.id.ch_textIntegrationAppName;
      ChTextView chTextIntegrationAppName = ViewBindings.findChildViewById(rootView, id);
      if (chTextIntegrationAppName == null) {
        break missingId;
      }
      // All five children are non-null here; the root must be a ChLinearLayout or the cast throws.
      return new ChPluginViewIntegrationAppButtonBinding((ChLinearLayout) rootView, chLayoutIntegrationApp, chImageIntegrationMessengerApp, chImageIntegrationMediumLink, chImageIntegrationPhone, chTextIntegrationAppName);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
