/*
 * Binds the views of the activity_make_photo_card layout to typed final fields so that callers can
 * reach them without looking up ids. inflate builds the layout and hands its root to bind. bind
 * finds every required view by id and either returns a binding holding all of them or throws,
 * naming the first view it could not find. getRoot returns the ConstraintLayout that the whole
 * layout hangs from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kr.co.belsanex.android.torsalor.R;
import kr.co.belsanex.android.torsalor.ui.view.indicator.ScrollingPagerIndicator;

/**
 * Instances are built only through bind, which passes a non-null view for every field, so no field
 * of an instance is null.
 */
public final class MakePhotoCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout albumTextLayout;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RelativeLayout cameraTextLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final View divView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView imageCloseImageView;

  @NonNull
  public final TextView loadPictureTextView;

  @NonNull
  public final TextView nextButton;

  /**
   * Its type comes from this app's ui.view.indicator package rather than from the platform or
   * androidx.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicatorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView promotionImageView;

  @NonNull
  public final ViewPager promotionViewPager;

  @NonNull
  public final RelativeLayout selectImageLayout;

  @NonNull
  public final RelativeLayout selectedImageLayout;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final TextView stepTwoTextView;

  @NonNull
  public final TextView takePictureTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView twoStepTextView;

  /**
   * Only stores references; all checking of the views happens in bind before this is called.
   */
  private MakePhotoCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout albumTextLayout, @NonNull ImageView arrowImageView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout buttonLayout,
      @NonNull RelativeLayout cameraTextLayout, @NonNull CardView cardView,
      @NonNull TextView descTextView, @NonNull View divView, @NonNull Button editButton,
      @NonNull ImageView imageCloseImageView, @NonNull TextView loadPictureTextView,
      @NonNull TextView nextButton, @NonNull ScrollingPagerIndicator pageIndicatorView,
      @NonNull ProgressBar progressBar, @NonNull ImageView promotionImageView,
      @NonNull ViewPager promotionViewPager, @NonNull RelativeLayout selectImageLayout,
      @NonNull RelativeLayout selectedImageLayout, @NonNull ImageView selectedImageView,
      @NonNull TextView stepTwoTextView, @NonNull TextView takePictureTextView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView twoStepTextView) {
    this.rootLayout = rootLayout;
    this.albumTextLayout = albumTextLayout;
    this.arrowImageView = arrowImageView;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.cameraTextLayout = cameraTextLayout;
    this.cardView = cardView;
    this.descTextView = descTextView;
    this.divView = divView;
    this.editButton = editButton;
    this.imageCloseImageView = imageCloseImageView;
    this.loadPictureTextView = loadPictureTextView;
    this.nextButton = nextButton;
    this.pageIndicatorView = pageIndicatorView;
    this.progressBar = progressBar;
    this.promotionImageView = promotionImageView;
    this.promotionViewPager = promotionViewPager;
    this.selectImageLayout = selectImageLayout;
    this.selectedImageLayout = selectedImageLayout;
    this.selectedImageView = selectedImageView;
    this.stepTwoTextView = stepTwoTextView;
    this.takePictureTextView = takePictureTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.twoStepTextView = twoStepTextView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MakePhotoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakePhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params. Attaching is done
    // separately below with addView, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_make_photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static MakePhotoCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path at its end; reaching
    // the return means every lookup succeeded.
    missingId: {
      // Lookups follow field order, so only the first missing view is reported: with editButton
      // and toolbar both absent, the message names editButton.
      id = R.id.albumTextLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has this id.
      RelativeLayout albumTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumTextLayout == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      // A view that has this id but the wrong type is not treated as missing: the assignment
      // throws ClassCastException instead of reaching the error path.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cameraTextLayout;
      RelativeLayout cameraTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any type with this id is accepted.
      id = R.id.divView;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.imageCloseImageView;
      ImageView imageCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseImageView == null) {
        break missingId;
      }

      id = R.id.loadPictureTextView;
      TextView loadPictureTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadPictureTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      ScrollingPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotionImageView;
      ImageView promotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageView == null) {
        break missingId;
      }

      id = R.id.promotionViewPager;
      ViewPager promotionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (promotionViewPager == null) {
        break missingId;
      }

      id = R.id.selectImageLayout;
      RelativeLayout selectImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectImageLayout == null) {
        break missingId;
      }

      id = R.id.selectedImageLayout;
      RelativeLayout selectedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageLayout == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.stepTwoTextView;
      TextView stepTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTextView == null) {
        break missingId;
      }

      id = R.id.takePictureTextView;
      TextView takePictureTextView = ViewBindings.findChildViewById(rootView, id);
      if (takePictureTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the appcompat Toolbar, not android.widget.Toolbar, so the view with this id must
      // be that class or a subclass of it.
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

      // rootView is cast here, so the layout's root must be a ConstraintLayout; any other root
      // throws ClassCastException at this point, after all lookups have passed.
      return new MakePhotoCardBinding((ConstraintLayout) rootView, albumTextLayout, arrowImageView,
          bottomLayout, buttonLayout, cameraTextLayout, cardView, descTextView, divView, editButton,
          imageCloseImageView, loadPictureTextView, nextButton, pageIndicatorView, progressBar,
          promotionImageView, promotionViewPager, selectImageLayout, selectedImageLayout,
          selectedImageView, stepTwoTextView, takePictureTextView, titleTextView, toolbar,
          toolbarLayout, twoStepTextView);
    }
    // Turns the remembered id back into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
