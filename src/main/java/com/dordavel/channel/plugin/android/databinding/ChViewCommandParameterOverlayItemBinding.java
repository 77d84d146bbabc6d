/*
 * Binds ch_view_command_parameter_overlay_item, whose ChLinearLayout root holds a ChTextView and a
 * ChImageView. Inflating or binding an existing view both end in bind. bind looks up the text
 * first and the image second, and throws a NullPointerException naming the first id it cannot
 * find.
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
 * View binding of ch_view_command_parameter_overlay_item.
 */
public final class ChViewCommandParameterOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  /**
   * This field holds a ChTextView even though its name starts with chImage; code using it needs
   * the text-view type.
   */
  @NonNull
  public final ChTextView chImageCommandParameterOverlayItemName;

  /**
   * The ChImageView bound from the second id, required like the text view.
   */
  @NonNull
  public final ChImageView chImageCommandParameterOverlayItemRequirement;

  private ChViewCommandParameterOverlayItemBinding(@NonNull ChLinearLayout rootView, @NonNull ChTextView chImageCommandParameterOverlayItemName, @NonNull ChImageView chImageCommandParameterOverlayItemRequirement) {
    this.rootView = rootView;
    this.chImageCommandParameterOverlayItemName = chImageCommandParameterOverlayItemName;
    this.chImageCommandParameterOverlayItemRequirement = chImageCommandParameterOverlayItemRequirement;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewCommandParameterOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewCommandParameterOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater's attaching is disabled; parent still lets it build layout params, and
    // addView below performs any attach.
    View root = inflater.inflate(R.layout.ch_view_command_parameter_overlay_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewCommandParameterOverlayItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, the error path reports the view
    // that was actually missing.
    missingId: {
      id = R.id.ch_imageCommandParameterOverlayItemName;
      // The lookup result is assigned to a ChTextView, so a view of another class under this id
      // throws ClassCastException.
      ChTextView chImageCommandParameterOverlayItemName = ViewBindings.findChildViewById(rootView, id);
      if (chImageCommandParameterOverlayItemName == null) {
        break missingId;
      }
      id = R.id.ch_imageCommandParameterOverlayItemRequirement;
      ChImageView chImageCommandParameterOverlayItemRequirement = ViewBindings.findChildViewById(rootView, id);
      if (chImageCommandParameterOverlayItemRequirement == null) {
        break missingId;
      }
      // Reached only with both children found; a root that is not a ChLinearLayout fails this
      // cast.
      return new ChViewCommandParameterOverlayItemBinding((ChLinearLayout) rootView, chImageCommandParameterOverlayItemName, chImageCommandParameterOverlayItemRequirement);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
