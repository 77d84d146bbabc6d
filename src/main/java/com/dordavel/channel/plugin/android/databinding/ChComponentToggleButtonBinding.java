/*
 * Binds the toggle button layout, where the frame root doubles as the container field and one
 * image child is looked up by ID. inflate creates the layout, may attach it, and calls bind. bind
 * casts the root first and then finds the image, throwing a NullPointerException with the resource
 * name if the image is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChComponentToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChFrameLayout chContainerToggleButton;

  @NonNull
  public final ChImageView chImageToggleButton;

  private ChComponentToggleButtonBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChFrameLayout chContainerToggleButton, @NonNull ChImageView chImageToggleButton) {
    this.rootView = rootView;
    this.chContainerToggleButton = chContainerToggleButton;
    this.chImageToggleButton = chImageToggleButton;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.ch_component_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentToggleButtonBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with a ClassCastException
    // even when the image exists. The container and the root are the same object.
    ChFrameLayout chContainerToggleButton = (ChFrameLayout) rootView;

    int id;
    // With a single lookup, reaching the throw always means id is R.id.ch_imageToggleButton.
    missingId: {
      id = R.id.ch_imageToggleButton;
      ChImageView chImageToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (chImageToggleButton == null) {
        break missingId;
      }

      return new ChComponentToggleButtonBinding((ChFrameLayout) rootView, chContainerToggleButton,
          chImageToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
