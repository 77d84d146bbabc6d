/*
 * Binds the floating button layout: a card-view root with one ChImageView icon. bind looks up the
 * icon by id and wraps the root and icon together. When the icon is absent it throws a
 * NullPointerException naming the id.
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

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

public final class ChLayoutFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  /**
   * Final and set once in the constructor, so the binding points at the same icon view for its
   * whole lifetime.
   */
  @NonNull
  public final ChImageView chIconFloatingButton;

  private ChLayoutFloatingButtonBinding(@NonNull ChCardView rootView,
      @NonNull ChImageView chIconFloatingButton) {
    this.rootView = rootView;
    this.chIconFloatingButton = chIconFloatingButton;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_layout_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Only one id can fail here, so a thrown message always names this one.
      id = R.id.ch_iconFloatingButton;
      ChImageView chIconFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (chIconFloatingButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ChCardView.
      return new ChLayoutFloatingButtonBinding((ChCardView) rootView, chIconFloatingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
