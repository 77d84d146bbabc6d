/*
 * Holds typed references to the seven views of the activity_select layout. inflate creates the
 * layout and passes its root to bind. bind finds each required view by ID in a fixed order and
 * either calls the private constructor or throws an exception naming the first missing ID.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.belsanex.android.torsalor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView torsalorAdImageView;

  @NonNull
  public final Button myPhotoCardButton;

  @NonNull
  public final Button photoCameraButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so only bind constructs a binding, and only after every lookup has returned non-null.
   */
  private SelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView torsalorAdImageView,
      @NonNull Button myPhotoCardButton, @NonNull Button photoCameraButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.torsalorAdImageView = torsalorAdImageView;
    this.myPhotoCardButton = myPhotoCardButton;
    this.photoCameraButton = photoCameraButton;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, because attaching there would make inflate return the parent.
    // The root is added below instead and is what bind receives.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return, and id then still holds the
    // ID that failed.
    missingId: {
      id = R.id.torsalorAdImageView;
      ImageView torsalorAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (torsalorAdImageView == null) {
        break missingId;
      }

      id = R.id.myPhotoCardButton;
      // Typed as Button, so a view of another class fails with ClassCastException here, not
      // through the null check.
      Button myPhotoCardButton = ViewBindings.findChildViewById(rootView, id);
      if (myPhotoCardButton == null) {
        break missingId;
      }

      id = R.id.photoCameraButton;
      Button photoCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (photoCameraButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new SelectBinding((ConstraintLayout) rootView, torsalorAdImageView, myPhotoCardButton,
          photoCameraButton, progressBar, titleTextView, toolbar, toolbarLayout);
    }
    // Example: with no toolbarLayout in the layout, the message names R.id.toolbarLayout by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
