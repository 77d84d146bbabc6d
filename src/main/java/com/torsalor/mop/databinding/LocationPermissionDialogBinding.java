/*
 * Holds direct references to the six required child views of the location permission dialog layout
 * and its ConstraintLayout root. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up every required child by id and then constructs the instance. If any child is
 * missing, construction stops with an exception naming that id, and the object keeps no state
 * beyond these views.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

public final class LocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textView;

  private LocationPermissionDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView bottomTextView, @NonNull final LinearLayoutCompat buttonLayout,
      @NonNull final TextView leftButton, @NonNull final TextView rightButton,
      @NonNull final Space spacer, @NonNull final TextView textView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.buttonLayout = buttonLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.spacer = spacer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is told never to attach, but parent is still passed so the root gets layout
    // params from it. When attachToParent is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.fragment_location_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionDialogBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // at the first child not found. Only a run that finds all six children returns.
    missingId: {
      id = R.id.bottom_text_view;
      final TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      final LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.leftButton;
      final TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      final TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The view with id space fills the spacer field.
      id = R.id.space;
      final Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child exists.
      return new LocationPermissionDialogBinding((ConstraintLayout) rootView, bottomTextView,
          buttonLayout, leftButton, rightButton, space, textView);
    }
    // getResourceName turns the numeric id into its full name, so a missing leftButton reports
    // com.torsalor.mop:id/leftButton.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
