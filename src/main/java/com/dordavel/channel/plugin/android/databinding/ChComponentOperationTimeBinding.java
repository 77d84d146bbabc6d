/*
 * Binds the operation-time component: a frame root with a card background, a state image, an arrow
 * image and a state text. bind looks up the four children in a fixed order and stops at the first
 * one that is absent; only then does it cast the root and call the private constructor, which sets
 * every final field once. inflate only creates the layout and may attach it before handing it to
 * bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChComponentOperationTimeBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChCardView chButtonOperationBackground;

  @NonNull
  public final ChImageView chImageOperationState;

  @NonNull
  public final ChImageView chImageRightArrow;

  @NonNull
  public final ChTextView chTextOperationState;

  private ChComponentOperationTimeBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChCardView chButtonOperationBackground,
      @NonNull ChImageView chImageOperationState, @NonNull ChImageView chImageRightArrow,
      @NonNull ChTextView chTextOperationState) {
    this.rootView = rootView;
    this.chButtonOperationBackground = chButtonOperationBackground;
    this.chImageOperationState = chImageOperationState;
    this.chImageRightArrow = chImageRightArrow;
    this.chTextOperationState = chTextOperationState;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentOperationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentOperationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape the layout params while keeping attachment
    // under attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_component_operation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentOperationTimeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the failed
    // view. If the background and state image are found but the arrow is not, id is
    // R.id.ch_imageRightArrow, and ch_textOperationState is never looked up.
    missingId: {
      id = R.id.ch_buttonOperationBackground;
      ChCardView chButtonOperationBackground = ViewBindings.findChildViewById(rootView, id);
      if (chButtonOperationBackground == null) {
        break missingId;
      }

      id = R.id.ch_imageOperationState;
      ChImageView chImageOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chImageOperationState == null) {
        break missingId;
      }

      // The two image fields share a type and differ only by the ID used here, so swapping IDs
      // would compile but bind the wrong views.
      id = R.id.ch_imageRightArrow;
      ChImageView chImageRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (chImageRightArrow == null) {
        break missingId;
      }

      id = R.id.ch_textOperationState;
      ChTextView chTextOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chTextOperationState == null) {
        break missingId;
      }

      // The cast of the root runs last; a root that is not a ChFrameLayout throws a
      // ClassCastException rather than the missing-view error.
      return new ChComponentOperationTimeBinding((ChFrameLayout) rootView,
          chButtonOperationBackground, chImageOperationState, chImageRightArrow,
          chTextOperationState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
