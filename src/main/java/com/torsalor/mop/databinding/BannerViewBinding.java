/*
 * Declares typed view fields for the banner_view data-binding layout: title, subtitle and
 * page-count texts, indicator and button rows, and a ViewPager2 for banner pages. Every static
 * inflate and bind overload passes R.layout.banner_view to the data binding library, which builds
 * the concrete subclass registered for that layout and fills these fields. The overloads without a
 * component argument pass DataBindingUtil's default component, so the component-taking versions
 * matter only when a caller supplies its own.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torsalor.mop.R;

public abstract class BannerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView pageCountTextView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views arrive already resolved, so each field is set once here and never changes.
   */
  protected BannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, ConstraintLayout contentLayout, TextView subtitleTextView,
      TextView pageCountTextView, LinearLayout indicatorLayout, LinearLayout buttonLayout,
      ViewPager2 bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.contentLayout = contentLayout;
    this.subtitleTextView = subtitleTextView;
    this.pageCountTextView = pageCountTextView;
    this.indicatorLayout = indicatorLayout;
    this.buttonLayout = buttonLayout;
    this.bannerPager = bannerPager;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies LayoutParams. With true,
    // the inflated tree is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_view, null, false, component);
  }

  /**
   * Binds a view already inflated from banner_view, using the default component.
   */
  public static BannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id given here, and the cast exposes the
    // typed fields.
    return (BannerViewBinding)ViewDataBinding.bind(component, view, R.layout.banner_view);
  }
}
