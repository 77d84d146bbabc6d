/*
 * Holds direct references to the views of the content_auth_guide layout, so callers can reach the
 * four permission rows and the icon images without searching the tree again. Both inflate
 * overloads create the view tree and pass it to bind. Bind finds every required child by id and
 * builds the instance only when all of them exist. If any is absent, it throws an exception that
 * names the first missing id, so a half-filled instance is never returned.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

public final class AuthGuideBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alarmPermissionLayout;

  @NonNull
  public final RelativeLayout cameraPermissionLayout;

  @NonNull
  public final RelativeLayout contactPermissionLayout;

  @NonNull
  public final ImageView icon1View;

  @NonNull
  public final ImageView icon2View;

  @NonNull
  public final ImageView icon4View;

  @NonNull
  public final ImageView icon5View;

  @NonNull
  public final ImageView icon6View;

  @NonNull
  public final RelativeLayout storagePermissionLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the public view fields
   * is ever null.
   */
  private AuthGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alarmPermissionLayout,
      @NonNull RelativeLayout cameraPermissionLayout,
      @NonNull RelativeLayout contactPermissionLayout, @NonNull ImageView icon1View,
      @NonNull ImageView icon2View, @NonNull ImageView icon4View, @NonNull ImageView icon5View,
      @NonNull ImageView icon6View, @NonNull RelativeLayout storagePermissionLayout) {
    this.rootView = rootView;
    this.alarmPermissionLayout = alarmPermissionLayout;
    this.cameraPermissionLayout = cameraPermissionLayout;
    this.contactPermissionLayout = contactPermissionLayout;
    this.icon1View = icon1View;
    this.icon2View = icon2View;
    this.icon4View = icon4View;
    this.icon5View = icon5View;
    this.icon6View = icon6View;
    this.storagePermissionLayout = storagePermissionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false creates the tree detached, without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, because LayoutInflater returns the
    // parent when it attaches, while bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.content_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single throw site with id still holding
    // the view that was missing. For example, if icon4 is absent, the break leaves id equal to
    // R.id.icon4 and the message names that view.
    missingId: {
      // Each id is assigned before its lookup; if the assignment came after the call, a failure
      // would report the previous view's id instead.
      id = R.id.alarmPermission;
      RelativeLayout alarmPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmPermissionLayout == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      RelativeLayout cameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionLayout == null) {
        break missingId;
      }

      id = R.id.contactPermission;
      RelativeLayout contactPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPermissionLayout == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1View = ViewBindings.findChildViewById(rootView, id);
      if (icon1View == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2View = ViewBindings.findChildViewById(rootView, id);
      if (icon2View == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4View = ViewBindings.findChildViewById(rootView, id);
      if (icon4View == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5View = ViewBindings.findChildViewById(rootView, id);
      if (icon5View == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6View = ViewBindings.findChildViewById(rootView, id);
      if (icon6View == null) {
        break missingId;
      }

      id = R.id.storagePermission;
      RelativeLayout storagePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new AuthGuideBinding((LinearLayout) rootView, alarmPermissionLayout,
          cameraPermissionLayout, contactPermissionLayout, icon1View, icon2View, icon4View,
          icon5View, icon6View, storagePermissionLayout);
    }
    // getResourceName turns the integer id into its package:type/name text, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
