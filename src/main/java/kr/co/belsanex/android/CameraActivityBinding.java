/*
 * Binds the views of the activity_camera layout to typed public fields, so callers need no
 * findViewById calls. A binding comes either from inflate, which inflates the layout and may
 * attach it to a parent, or from bind on a root that is already inflated; both paths end in bind.
 * bind looks up each required child in a fixed order and either returns an instance whose
 * looked-up fields are all set or throws. The root is exposed twice: through getRoot and as
 * contentLayout.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belsanex.android.torsalor.R;

public final class CameraActivityBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View divView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView noneSelectImageView;

  @NonNull
  public final RelativeLayout poseLayout;

  @NonNull
  public final RecyclerView poseRecyclerView;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SurfaceView sfvVideo;

  @NonNull
  public final ImageView takePictureButton;

  @NonNull
  public final ImageView templateButton;

  @NonNull
  public final RelativeLayout templateLayout;

  /**
   * Private, so instances are only made by bind after each view has been found.
   */
  private CameraActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull TextView adTextView, @NonNull ImageView backButton,
      @NonNull RelativeLayout categoryLayout, @NonNull RecyclerView categoryRecyclerView,
      @NonNull ImageButton closeButton, @NonNull View divView, @NonNull Guideline guideline2,
      @NonNull ImageView imageView2, @NonNull ImageView noneSelectImageView,
      @NonNull RelativeLayout poseLayout, @NonNull RecyclerView poseRecyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull SurfaceView sfvVideo,
      @NonNull ImageView takePictureButton, @NonNull ImageView templateButton,
      @NonNull RelativeLayout templateLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.backButton = backButton;
    this.categoryLayout = categoryLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.closeButton = closeButton;
    this.divView = divView;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.noneSelectImageView = noneSelectImageView;
    this.poseLayout = poseLayout;
    this.poseRecyclerView = poseRecyclerView;
    this.contentLayout = contentLayout;
    this.sfvVideo = sfvVideo;
    this.takePictureButton = takePictureButton;
    this.templateButton = templateButton;
    this.templateLayout = templateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attaching is
    // always left to the step below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step; after a break it still names the view that was
    // missing, which is what the error message reports.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the constructor
    // call; only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById searches inside the root's children, so an ID set on the root view
      // itself would not be found here.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divView;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.noneSelectImageView;
      ImageView noneSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (noneSelectImageView == null) {
        break missingId;
      }

      id = R.id.poseLayout;
      RelativeLayout poseLayout = ViewBindings.findChildViewById(rootView, id);
      if (poseLayout == null) {
        break missingId;
      }

      id = R.id.poseRecyclerView;
      RecyclerView poseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (poseRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException here, before sfv_video is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.sfv_video;
      SurfaceView sfvVideo = ViewBindings.findChildViewById(rootView, id);
      if (sfvVideo == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      ImageView takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.templateButton;
      ImageView templateButton = ViewBindings.findChildViewById(rootView, id);
      if (templateButton == null) {
        break missingId;
      }

      id = R.id.templateLayout;
      RelativeLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the first argument and contentLayout
      // are the same root object.
      return new CameraActivityBinding((ConstraintLayout) rootView, adLayout, adTextView,
          backButton, categoryLayout, categoryRecyclerView, closeButton, divView, guideline2,
          imageView2, noneSelectImageView, poseLayout, poseRecyclerView, contentLayout, sfvVideo,
          takePictureButton, templateButton, templateLayout);
    }
    // Example: if adLayout and adTextView are found but backButton is not, id is R.id.backButton,
    // and getResourceName gives its full name in package:id/backButton form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
