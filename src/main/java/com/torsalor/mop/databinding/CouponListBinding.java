/*
 * Declares typed view handles for the activity_coupon_list layout in the data binding style: a
 * concrete subclass supplies the views, and the library manages rebinding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id and an optional binding component.
 * Both bind overloads wrap an already inflated view through the library's bind. Overloads without
 * a component use DataBindingUtil.getDefaultComponent, so callers get the same typed object
 * whichever path created the views.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;

/**
 * Abstract because instances come from inflateInternal or bind, which choose the concrete class
 * registered for the layout.
 */
public abstract class CouponListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCouponView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView buyingCouponView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayoutCompat locationLayout;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final TextView priceTextView;

  /**
   * Receives the root of the tree (slot 0 in the concrete class), unlike the other fields, which
   * come from id lookups.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectAllImageView;

  @NonNull
  public final LinearLayoutCompat selectAllLayout;

  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final TextView theaterChangeTextView;

  @NonNull
  public final TextView theaterTitleTextView;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final TextView totalCouponCountView;

  /**
   * _localFieldCount tells the base class how many observable fields to track and is passed
   * through unchanged; the views are stored in parameter order, which is not the layout's id
   * order.
   */
  protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCouponView, ConstraintLayout bottomLayout, TextView buyingCouponView,
      TextView countTextView, RecyclerView couponRecyclerView, LinearLayout emptyLayout,
      ConstraintLayout headerContainer, LinearLayoutCompat locationLayout, TextView orderButton,
      TextView priceTextView, ConstraintLayout rootLayout, ImageView selectAllImageView,
      LinearLayoutCompat selectAllLayout, LinearLayoutCompat selectLayout,
      TextView theaterChangeTextView, TextView theaterTitleTextView, ImageView topShadow,
      TextView totalCouponCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCouponView = addCouponView;
    this.bottomLayout = bottomLayout;
    this.buyingCouponView = buyingCouponView;
    this.countTextView = countTextView;
    this.couponRecyclerView = couponRecyclerView;
    this.emptyLayout = emptyLayout;
    this.headerContainer = headerContainer;
    this.locationLayout = locationLayout;
    this.orderButton = orderButton;
    this.priceTextView = priceTextView;
    this.rootLayout = rootLayout;
    this.selectAllImageView = selectAllImageView;
    this.selectAllLayout = selectAllLayout;
    this.selectLayout = selectLayout;
    this.theaterChangeTextView = theaterChangeTextView;
    this.theaterTitleTextView = theaterTitleTextView;
    this.topShadow = topShadow;
    this.totalCouponCountView = totalCouponCountView;
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so the view is created with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_coupon_list and returns the binding typed as this
    // class; when attachToRoot is true the new view is added to root.
    return ViewDataBinding.<CouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attaching, with the caller's component.
    return ViewDataBinding.<CouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, null, false, component);
  }

  public static CouponListBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the view should come from
    // activity_coupon_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id passed here, so the cast matches that
    // layout.
    return (CouponListBinding)bind(component, view, R.layout.activity_coupon_list);
  }
}
