/*
 * Binds the toast layout, exposing its icon and title under a card root. inflate loads the layout
 * and hands the root to bind, which finds the icon and then the title. The binding is built only
 * if both lookups succeed.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

public final class ChViewBezierToastBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChImageView chIconBezierToast;

  @NonNull
  public final ChTextView chTextBezierToastTitle;

  private ChViewBezierToastBinding(@NonNull ChCardView rootView,
      @NonNull ChImageView chIconBezierToast, @NonNull ChTextView chTextBezierToastTitle) {
    this.rootView = rootView;
    this.chIconBezierToast = chIconBezierToast;
    this.chTextBezierToastTitle = chTextBezierToastTitle;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewBezierToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewBezierToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent, and the inflater
    // returns the root itself.
    View root = inflater.inflate(R.layout.ch_view_bezier_toast, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewBezierToastBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the view id that was not found.
    int id;
    // The icon is checked first; if it is missing, the title lookup never runs and the icon's id
    // is reported.
    missingId: {
      id = R.id.ch_iconBezierToast;
      ChImageView chIconBezierToast = ViewBindings.findChildViewById(rootView, id);
      if (chIconBezierToast == null) {
        break missingId;
      }

      id = R.id.ch_textBezierToastTitle;
      ChTextView chTextBezierToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextBezierToastTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ChCardView.
      return new ChViewBezierToastBinding((ChCardView) rootView, chIconBezierToast,
          chTextBezierToastTitle);
    }
    // Uses the id left by the failing step to build a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
