/*
 * Binds the app widget card layout, exposing its two icons, an inner icon card and two text views
 * under a card root. inflate loads the layout and passes the root to bind, which checks every
 * child in turn. A binding exists only if all five are found.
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

public final class ChViewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChImageView chIconAppWidget;

  @NonNull
  public final ChImageView chIconAppWidgetChevron;

  @NonNull
  public final ChCardView chLayoutAppWidgetIcon;

  @NonNull
  public final ChTextView chTextAppWidgetDescription;

  @NonNull
  public final ChTextView chTextAppWidgetTitle;

  private ChViewAppWidgetBinding(@NonNull ChCardView rootView,
      @NonNull ChImageView chIconAppWidget, @NonNull ChImageView chIconAppWidgetChevron,
      @NonNull ChCardView chLayoutAppWidgetIcon, @NonNull ChTextView chTextAppWidgetDescription,
      @NonNull ChTextView chTextAppWidgetTitle) {
    this.rootView = rootView;
    this.chIconAppWidget = chIconAppWidget;
    this.chIconAppWidgetChevron = chIconAppWidgetChevron;
    this.chLayoutAppWidgetIcon = chLayoutAppWidgetIcon;
    this.chTextAppWidgetDescription = chTextAppWidgetDescription;
    this.chTextAppWidgetTitle = chTextAppWidgetTitle;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below so that the returned view is the root, not parent.
    View root = inflater.inflate(R.layout.ch_view_app_widget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewAppWidgetBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the view id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent;
    // for example, if both text views are missing, ch_textAppWidgetDescription is reported because
    // it is checked first.
    missingId: {
      id = R.id.ch_IconAppWidget;
      ChImageView chIconAppWidget = ViewBindings.findChildViewById(rootView, id);
      if (chIconAppWidget == null) {
        break missingId;
      }

      id = R.id.ch_iconAppWidgetChevron;
      ChImageView chIconAppWidgetChevron = ViewBindings.findChildViewById(rootView, id);
      if (chIconAppWidgetChevron == null) {
        break missingId;
      }

      id = R.id.ch_layoutAppWidgetIcon;
      // This is a card found among the descendants, distinct from the card that is the layout
      // root.
      ChCardView chLayoutAppWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutAppWidgetIcon == null) {
        break missingId;
      }

      id = R.id.ch_textAppWidgetDescription;
      ChTextView chTextAppWidgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextAppWidgetDescription == null) {
        break missingId;
      }

      id = R.id.ch_textAppWidgetTitle;
      ChTextView chTextAppWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextAppWidgetTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a ChCardView.
      return new ChViewAppWidgetBinding((ChCardView) rootView, chIconAppWidget,
          chIconAppWidgetChevron, chLayoutAppWidgetIcon, chTextAppWidgetDescription, chTextAppWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, so a failing layout can be
    // traced without decoding the int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
