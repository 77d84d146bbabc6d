/*
 * Holds typed references to the views of the activity_my_photocard layout, so callers reach them
 * without doing their own lookups. inflate builds the layout and hands its root to bind. bind
 * finds each required child by ID in a fixed order and either builds the binding through the
 * private constructor or throws an exception naming the first ID it could not find. Once a binding
 * is built, every field is final and non-null, and getRoot returns the ConstraintLayout that was
 * passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;

import kr.co.belsanex.android.torsalor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyPhotoCardBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyContentImageView;

  @NonNull
  public final TextView emptyContentTextView;

  /**
   * Typed as TextView although named as a button. bind assigns the found view to this type, so a
   * view of another class fails there with ClassCastException.
   */
  @NonNull
  public final TextView makePhotoCardButton;

  @NonNull
  public final TextView photoCardDescTextView;

  @NonNull
  public final TextView photoCardDescTextView2;

  @NonNull
  public final TextView photoCardDescTextView3;

  @NonNull
  public final TextView photoCardDescTextView4;

  @NonNull
  public final TextView photoCardDescTextView5;

  @NonNull
  public final TextView photoCardDescTextView6;

  @NonNull
  public final TextView printPlacePhotoCardButton;

  @NonNull
  public final TextView printPlaceTextView;

  /**
   * Declared as Button, as readyPhotoCardButton is; the other button-named views in this binding
   * are TextViews.
   */
  @NonNull
  public final Button printedPhotoCardButton;

  @NonNull
  public final RecyclerView printedRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button readyPhotoCardButton;

  @NonNull
  public final RecyclerView readyRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so bind is the only way to create a binding, and every view has passed its null check
   * before it gets here.
   */
  private MyPhotoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyContentImageView,
      @NonNull TextView emptyContentTextView, @NonNull TextView makePhotoCardButton,
      @NonNull TextView photoCardDescTextView, @NonNull TextView photoCardDescTextView2,
      @NonNull TextView photoCardDescTextView3, @NonNull TextView photoCardDescTextView4,
      @NonNull TextView photoCardDescTextView5, @NonNull TextView photoCardDescTextView6,
      @NonNull TextView printPlacePhotoCardButton, @NonNull TextView printPlaceTextView,
      @NonNull Button printedPhotoCardButton, @NonNull RecyclerView printedRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull Button readyPhotoCardButton,
      @NonNull RecyclerView readyRecyclerView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.emptyContentImageView = emptyContentImageView;
    this.emptyContentTextView = emptyContentTextView;
    this.makePhotoCardButton = makePhotoCardButton;
    this.photoCardDescTextView = photoCardDescTextView;
    this.photoCardDescTextView2 = photoCardDescTextView2;
    this.photoCardDescTextView3 = photoCardDescTextView3;
    this.photoCardDescTextView4 = photoCardDescTextView4;
    this.photoCardDescTextView5 = photoCardDescTextView5;
    this.photoCardDescTextView6 = photoCardDescTextView6;
    this.printPlacePhotoCardButton = printPlacePhotoCardButton;
    this.printPlaceTextView = printPlaceTextView;
    this.printedPhotoCardButton = printedPhotoCardButton;
    this.printedRecyclerView = printedRecyclerView;
    this.progressBar = progressBar;
    this.readyPhotoCardButton = readyPhotoCardButton;
    this.readyRecyclerView = readyRecyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root receives no layout params from a parent.
   */
  @NonNull
  public static MyPhotoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching. With true, inflate would return the
    // parent instead of the root, so the root is added separately below and bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_my_photocard, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPhotoCardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure path after the block can name it.
    int id;
    // Labeled block: any lookup that finds nothing breaks out, skipping the return, and control
    // falls through to the exception below.
    missingId: {
      id = R.id.emptyContentImageView;
      // Searches among the descendants of rootView. The first missing view in this order is the
      // one reported, so reordering the lookups changes which ID an error names.
      ImageView emptyContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentImageView == null) {
        break missingId;
      }

      id = R.id.emptyContentTextView;
      TextView emptyContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTextView == null) {
        break missingId;
      }

      id = R.id.makePhotoCardButton;
      TextView makePhotoCardButton = ViewBindings.findChildViewById(rootView, id);
      if (makePhotoCardButton == null) {
        break missingId;
      }

      id = R.id.photoCardDescTextView;
      TextView photoCardDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCardDescTextView == null) {
        break missingId;
      }

      id = R.id.photoCardDescTextView2;
      TextView photoCardDescTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (photoCardDescTextView2 == null) {
        break missingId;
      }

      id = R.id.photoCardDescTextView3;
      TextView photoCardDescTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (photoCardDescTextView3 == null) {
        break missingId;
      }

      id = R.id.photoCardDescTextView4;
      TextView photoCardDescTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (photoCardDescTextView4 == null) {
        break missingId;
      }

      id = R.id.photoCardDescTextView5;
      TextView photoCardDescTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (photoCardDescTextView5 == null) {
        break missingId;
      }

      id = R.id.photoCardDescTextView6;
      TextView photoCardDescTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (photoCardDescTextView6 == null) {
        break missingId;
      }

      id = R.id.printPlacePhotoCardButton;
      TextView printPlacePhotoCardButton = ViewBindings.findChildViewById(rootView, id);
      if (printPlacePhotoCardButton == null) {
        break missingId;
      }

      id = R.id.printPlaceTextView;
      TextView printPlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (printPlaceTextView == null) {
        break missingId;
      }

      id = R.id.printedPhotoCardButton;
      // Looked up as Button. A layout view of another class fails with ClassCastException at this
      // assignment, not through the null check.
      Button printedPhotoCardButton = ViewBindings.findChildViewById(rootView, id);
      if (printedPhotoCardButton == null) {
        break missingId;
      }

      id = R.id.printedRecyclerView;
      RecyclerView printedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (printedRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readyPhotoCardButton;
      Button readyPhotoCardButton = ViewBindings.findChildViewById(rootView, id);
      if (readyPhotoCardButton == null) {
        break missingId;
      }

      id = R.id.readyRecyclerView;
      RecyclerView readyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readyRecyclerView == null) {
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

      // Reached only when all nineteen lookups have succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new MyPhotoCardBinding((ConstraintLayout) rootView, emptyContentImageView,
          emptyContentTextView, makePhotoCardButton, photoCardDescTextView, photoCardDescTextView2,
          photoCardDescTextView3, photoCardDescTextView4, photoCardDescTextView5,
          photoCardDescTextView6, printPlacePhotoCardButton, printPlaceTextView,
          printedPhotoCardButton, printedRecyclerView, progressBar, readyPhotoCardButton,
          readyRecyclerView, titleTextView, toolbar, toolbarLayout);
    }
    // Example: if progressBar is absent, id still holds R.id.progressBar, and the message ends
    // with its full resource name in package:id/progressBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
