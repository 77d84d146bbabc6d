/*
 * Gives typed, final references to the views of the activity_main layout, so callers do not need
 * repeated findViewById lookups. The class is abstract: a concrete subclass finds the views and
 * passes them to the protected constructor, which only stores them. Every static inflate and bind
 * overload goes to the data binding library with R.layout.activity_main, filling in the default
 * binding component when the caller gives none, and the library returns the concrete subclass. The
 * included banner screen is exposed as its own nested binding rather than as a plain view.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torsalor.mop.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Nested binding for the included banner screen; its views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final BannerScreenBinding bannerScreenBinding;

  @NonNull
  public final LinearLayout bookingLayout;

  @NonNull
  public final ImageView bottomDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView homeIconView;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ConstraintLayout mainScreen;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView splashImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Only stores the references, with no lookup or null check here, so the subclass decides what
   * each argument holds.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout, BannerScreenBinding bannerScreenBinding, LinearLayout bookingLayout,
      ImageView bottomDivider, ConstraintLayout bottomLayout, DrawerLayout drawerLayout,
      FrameLayout fragmentContainer, RelativeLayout headerContainer, LinearLayout homeLayout,
      ImageView homeIconView, TextView homeText, ConstraintLayout mainScreen,
      NavigationView navigationView, LinearLayout orderLayout, ImageView orderIcon,
      TextView orderText, ConstraintLayout rootLayout, ImageView splashImageView,
      ConstraintLayout contentLayout) {
    // The base class keeps the binding component, the root view and the number of observable
    // fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.bannerScreenBinding = bannerScreenBinding;
    this.bookingLayout = bookingLayout;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.headerContainer = headerContainer;
    this.homeLayout = homeLayout;
    this.homeIconView = homeIconView;
    this.homeText = homeText;
    this.mainScreen = mainScreen;
    this.navigationView = navigationView;
    this.orderLayout = orderLayout;
    this.orderIcon = orderIcon;
    this.orderText = orderText;
    this.rootLayout = rootLayout;
    this.splashImageView = splashImageView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the library default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.activity_main and builds the binding from the resulting view;
    // root also supplies layout parameters for the inflated view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the layout root is inflated on its own, so its layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for an already inflated view, and the result is cast to this
    // type, so the view should come from R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
