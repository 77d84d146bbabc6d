/*
 * Wraps the banner_screen layout, whose root is a MotionLayout holding a background ImageView and
 * a front ImageView. Every inflate path funnels into bind, which looks up the two images by id and
 * throws an error naming the missing id if either is absent. The motionLayout field and getRoot
 * return the same root object, so code using either reaches the same view.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

public final class BannerScreenBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootLayout;

  @NonNull
  public final ImageView bannerBackground;

  @NonNull
  public final ImageView bannerFront;

  @NonNull
  public final MotionLayout motionLayout;

  private BannerScreenBinding(@NonNull MotionLayout rootLayout,
      @NonNull ImageView bannerBackground, @NonNull ImageView bannerFront,
      @NonNull MotionLayout motionLayout) {
    this.rootLayout = rootLayout;
    this.bannerBackground = bannerBackground;
    this.bannerFront = bannerFront;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.banner_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerScreenBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path after a break reports the right view.
    int id;
    missingId: {
      id = R.id.bannerBackground;
      ImageView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.bannerFront;
      ImageView bannerFront = ViewBindings.findChildViewById(rootView, id);
      if (bannerFront == null) {
        break missingId;
      }

      // The root is not searched by id but cast directly. A root that is not a MotionLayout throws
      // ClassCastException, both here and in the constructor call below.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new BannerScreenBinding((MotionLayout) rootView, bannerBackground, bannerFront,
          motionLayout);
    }
    // The numeric id becomes its package:id/name form, for example ending in id/bannerFront, so
    // the exception says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
