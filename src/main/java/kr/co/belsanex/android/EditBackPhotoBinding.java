/*
 * Holds typed references to the views of the activity_edit_back_photo layout, so callers use
 * fields instead of repeated lookups. A binding comes either from one of the inflate methods,
 * which build the view tree and pass it to bind, or from calling bind on a tree that already
 * exists. bind resolves each of the 21 child views by id. It builds the binding through the
 * private constructor only when all of them are found; otherwise it throws, naming the first id
 * that was missing. Every field is final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belsanex.android.torsalor.R;

public final class EditBackPhotoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; typed as ConstraintLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Declared as ImageView even though it is named a button: the declared type must match the view
   * class in the layout, because the lookup result is cast to it on assignment.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView completedButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divView;

  @NonNull
  public final ImageView frontImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout selectMovieListLayout;

  @NonNull
  public final RelativeLayout selectRandomLayout;

  @NonNull
  public final RelativeLayout selectedImageLayout;

  @NonNull
  public final TextView stepTwoTextView;

  @NonNull
  public final LinearLayout ticketBackRandomDescLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toggleButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView twoStepTextView;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private EditBackPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull ImageView backImageView, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout cardLayout, @NonNull CardView cardView, @NonNull ImageView closeButton,
      @NonNull TextView completedButton, @NonNull RelativeLayout contentLayout,
      @NonNull View divView, @NonNull ImageView frontImageView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout selectMovieListLayout, @NonNull RelativeLayout selectRandomLayout,
      @NonNull RelativeLayout selectedImageLayout, @NonNull TextView stepTwoTextView,
      @NonNull LinearLayout ticketBackRandomDescLayout, @NonNull TextView titleTextView,
      @NonNull ImageButton toggleButton, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView twoStepTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.backImageView = backImageView;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.completedButton = completedButton;
    this.contentLayout = contentLayout;
    this.divView = divView;
    this.frontImageView = frontImageView;
    this.progressBar = progressBar;
    this.selectMovieListLayout = selectMovieListLayout;
    this.selectRandomLayout = selectRandomLayout;
    this.selectedImageLayout = selectedImageLayout;
    this.stepTwoTextView = stepTwoTextView;
    this.ticketBackRandomDescLayout = ticketBackRandomDescLayout;
    this.titleTextView = titleTextView;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.twoStepTextView = twoStepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view the children were looked up under, so adding it to a hierarchy shows
    // all the bound views.
    return rootView;
  }

  @NonNull
  public static EditBackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, because with true it would return the
    // parent instead of the layout's own root. Attaching is done by hand below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_back_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so they search the freshly inflated tree either way.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry these ids, but rootView itself must be a
   * ConstraintLayout or the cast at construction throws ClassCastException. findChildViewById
   * returns null for an id that is not found, which is what each check below tests.
   */
  @NonNull
  public static EditBackPhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only one id is reported even when several views are absent. If both arrowImageView and
    // toolbar were missing, id would still hold R.id.arrowImageView when the block is left,
    // because the lookups stop at the first failure.
    missingId: {
      id = R.id.arrowImageView;
      // The generic return is cast to the declared local type, so a layout that uses a different
      // view class for this id fails with ClassCastException rather than returning null.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completedButton;
      TextView completedButton = ViewBindings.findChildViewById(rootView, id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divView;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.frontImageView;
      ImageView frontImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectMovieListLayout;
      RelativeLayout selectMovieListLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMovieListLayout == null) {
        break missingId;
      }

      id = R.id.selectRandomLayout;
      RelativeLayout selectRandomLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectRandomLayout == null) {
        break missingId;
      }

      id = R.id.selectedImageLayout;
      RelativeLayout selectedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageLayout == null) {
        break missingId;
      }

      id = R.id.stepTwoTextView;
      TextView stepTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTextView == null) {
        break missingId;
      }

      id = R.id.ticketBackRandomDescLayout;
      LinearLayout ticketBackRandomDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketBackRandomDescLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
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

      id = R.id.twoStepTextView;
      TextView twoStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoStepTextView == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new EditBackPhotoBinding((ConstraintLayout) rootView, arrowImageView, backImageView,
          bottomLayout, cardLayout, cardView, closeButton, completedButton, contentLayout, divView,
          frontImageView, progressBar, selectMovieListLayout, selectRandomLayout,
          selectedImageLayout, stepTwoTextView, ticketBackRandomDescLayout, titleTextView,
          toggleButton, toolbar, toolbarLayout, twoStepTextView);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the layout
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching what callers would otherwise
    // hit on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
