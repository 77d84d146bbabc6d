/*
 * Declares the views of the order_option_item_title_holder layout as final fields: left and right
 * images, title, subtitle and badge texts, and the LinearLayoutCompat around the title. The
 * inflate overloads, with or without a parent, and the bind overloads all hand
 * R.layout.order_option_item_title_holder to the data binding library. The library builds the
 * concrete subclass and supplies the views to the protected constructor. Overloads without a
 * component argument fill in DataBindingUtil's default component before delegating.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class OrderOptionItemTitleHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final TextView badgeTextView;

  /**
   * Each view parameter is stored into the field of the same name. A subclass must pass the views
   * in this exact order, or the two ImageViews or the three TextViews would swap without any
   * error.
   */
  protected OrderOptionItemTitleHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImage, ImageView rightImage, TextView titleTextView,
      TextView subtitleTextView, LinearLayoutCompat titleLayout, TextView badgeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleLayout = titleLayout;
    this.badgeTextView = badgeTextView;
  }

  @NonNull
  public static OrderOptionItemTitleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderOptionItemTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderOptionItemTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False with a non-null root uses root only
    // for LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.order_option_item_title_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderOptionItemTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no LayoutParams from a container until someone adds
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.order_option_item_title_holder, null, false, component);
  }

  public static OrderOptionItemTitleHolderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderOptionItemTitleHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // exposes the typed fields.
    return (OrderOptionItemTitleHolderBinding)ViewDataBinding.bind(component, view, R.layout.order_option_item_title_holder);
  }
}
