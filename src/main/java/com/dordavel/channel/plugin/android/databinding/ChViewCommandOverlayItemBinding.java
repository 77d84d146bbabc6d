/*
 * Binds ch_view_command_overlay_item: a ChImageView and two ChTextViews, one for the name and one
 * for the description, under a ChLinearLayout root. Both inflate overloads hand the root to bind,
 * which resolves the three children in order and throws on the first missing one, so a successful
 * binding has every field set.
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

/**
 * View binding of ch_view_command_overlay_item.
 */
public final class ChViewCommandOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChImageView chImageCommandOverlayItemApp;

  @NonNull
  public final ChTextView chTextCommandOverlayItemName;

  @NonNull
  public final ChTextView chTextCommandOverlayItemDescription;

  /**
   * Private, so instances only come from bind after all three lookups succeed.
   */
  private ChViewCommandOverlayItemBinding(@NonNull ChLinearLayout rootView, @NonNull ChImageView chImageCommandOverlayItemApp, @NonNull ChTextView chTextCommandOverlayItemName, @NonNull ChTextView chTextCommandOverlayItemDescription) {
    this.rootView = rootView;
    this.chImageCommandOverlayItemApp = chImageCommandOverlayItemApp;
    this.chTextCommandOverlayItemName = chTextCommandOverlayItemName;
    this.chTextCommandOverlayItemDescription = chTextCommandOverlayItemDescription;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewCommandOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewCommandOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.ch_view_command_overlay_item, parent, false);
    // If this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewCommandOverlayItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path below with id holding the
    // failing view's id. Lookups run image, name, description, and the first absent view is the
    // one named.
    missingId: {
      id = R.id.ch_imageCommandOverlayItemApp;
      // A view that exists under this id but is not a ChImageView throws ClassCastException on
      // this assignment instead of being reported as missing.
      ChImageView chImageCommandOverlayItemApp = ViewBindings.findChildViewById(rootView, id);
      if (chImageCommandOverlayItemApp == null) {
        break missingId;
      }
      id = R.id.ch_textCommandOverlayItemName;
      ChTextView chTextCommandOverlayItemName = ViewBindings.findChildViewById(rootView, id);
      if (chTextCommandOverlayItemName == null) {
        break missingId;
      }
      id = R.id.ch_textCommandOverlayItemDescription;
      ChTextView chTextCommandOverlayItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextCommandOverlayItemDescription == null) {
        break missingId;
      }
      // The root must be a ChLinearLayout, or this cast throws ClassCastException.
      return new ChViewCommandOverlayItemBinding((ChLinearLayout) rootView, chImageCommandOverlayItemApp, chTextCommandOverlayItemName, chTextCommandOverlayItemDescription);
    }
    // Maps the failed numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
