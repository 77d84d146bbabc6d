/*
 * Binds the views of the dialog_quavifen layout (a close button, header, divider, two info rows, a
 * progress bar and several text views) to typed final fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order and fails fast with
 * the resource name of the first one not found. The root view also serves as contentLayout, so the
 * layout root must be a RelativeLayout.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

/**
 * 넷퍼넬
 */
public final class DialogQuavifenBinding implements ViewBinding {
  /**
   * The same object as contentLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView waitTitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoLayout1;

  @NonNull
  public final LinearLayout infoLayout2;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView waitCountText;

  private DialogQuavifenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView waitTitleText,
      @NonNull RelativeLayout headerLayout, @NonNull View divider,
      @NonNull LinearLayout infoLayout1, @NonNull LinearLayout infoLayout2,
      @NonNull RelativeLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView waitCountText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.waitTitleText = waitTitleText;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.infoLayout1 = infoLayout1;
    this.infoLayout2 = infoLayout2;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.waitCountText = waitCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuavifenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuavifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for it, but never attaches here;
    // attaching is done below so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_quavifen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuavifenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can report exactly which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception below.
    missingId: {
      id = R.id.btnClose;
      // Searches the children of rootView and returns null if none has this id.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_quavifen_wait_title_tv;
      TextView waitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (waitTitleText == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_info_1;
      LinearLayout infoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_info_2;
      LinearLayout infoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout2 == null) {
        break missingId;
      }

      // No lookup is made: the root is used directly, and a root of another type throws
      // ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtWaitCount;
      TextView waitCountText = ViewBindings.findChildViewById(rootView, id);
      if (waitCountText == null) {
        break missingId;
      }

      return new DialogQuavifenBinding((RelativeLayout) rootView, closeButton, waitTitleText,
          headerLayout, divider, infoLayout1, infoLayout2, contentLayout, progressBar, titleText,
          waitCountText);
    }
    // Example: if the progress bar were absent, id holds R.id.progressBar at this point, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
