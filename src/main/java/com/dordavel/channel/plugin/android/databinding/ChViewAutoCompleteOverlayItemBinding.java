/*
 * Binds the autocomplete overlay item layout, giving typed access to its title and description
 * text views under a card root. inflate loads the layout and calls bind, which finds both text
 * views before building the binding. A missing one ends in a NullPointerException that names it.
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

import io.channel.plugin.android.view.base.ChCardView;

public final class ChViewAutoCompleteOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChTextView chTextAutoCompleteOverlayItemDescription;

  @NonNull
  public final ChTextView chTextAutoCompleteOverlayItemTitle;

  private ChViewAutoCompleteOverlayItemBinding(@NonNull ChCardView rootView,
      @NonNull ChTextView chTextAutoCompleteOverlayItemDescription,
      @NonNull ChTextView chTextAutoCompleteOverlayItemTitle) {
    this.rootView = rootView;
    this.chTextAutoCompleteOverlayItemDescription = chTextAutoCompleteOverlayItemDescription;
    this.chTextAutoCompleteOverlayItemTitle = chTextAutoCompleteOverlayItemTitle;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; passing false keeps the returned view as the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the view id that was not found.
    int id;
    // The description is checked before the title, so if both are absent the exception names
    // ch_textAutoCompleteOverlayItemDescription.
    missingId: {
      id = R.id.ch_textAutoCompleteOverlayItemDescription;
      ChTextView chTextAutoCompleteOverlayItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextAutoCompleteOverlayItemDescription == null) {
        break missingId;
      }

      id = R.id.ch_textAutoCompleteOverlayItemTitle;
      ChTextView chTextAutoCompleteOverlayItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextAutoCompleteOverlayItemTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a ChCardView.
      return new ChViewAutoCompleteOverlayItemBinding((ChCardView) rootView,
          chTextAutoCompleteOverlayItemDescription, chTextAutoCompleteOverlayItemTitle);
    }
    // getResourceName maps the id left by the failed step to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
