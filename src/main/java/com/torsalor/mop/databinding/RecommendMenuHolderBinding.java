/*
 * Gives typed references to the views of recommend_menu_holder: two RoundedImageView images,
 * title, subtitle and price text, and a container layout. The class is abstract, so a concrete
 * subclass finds the views and passes them to the protected constructor, which stores them
 * unchanged. Every inflate and bind overload ends in the data binding library with
 * R.layout.recommend_menu_holder, using the default component when the caller supplies none.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.widget.RoundedImageView;

public abstract class RecommendMenuHolderBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView menuImage;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView menuSubtitle;

  @NonNull
  public final RoundedImageView menuIcon;

  @NonNull
  public final TextView menuPrice;

  /**
   * Only stores the references; menuImage and menuIcon are both RoundedImageView, so the layout
   * must declare that type for both.
   */
  protected RecommendMenuHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView menuImage, LinearLayout menuLayout, TextView menuTitle,
      TextView menuSubtitle, RoundedImageView menuIcon, TextView menuPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuImage = menuImage;
    this.menuLayout = menuLayout;
    this.menuTitle = menuTitle;
    this.menuSubtitle = menuSubtitle;
    this.menuIcon = menuIcon;
    this.menuPrice = menuPrice;
  }

  @NonNull
  public static RecommendMenuHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendMenuHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the library, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<RecommendMenuHolderBinding>inflateInternal(inflater, R.layout.recommend_menu_holder, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendMenuHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendMenuHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation with no parent, so no container layout parameters apply.
    return ViewDataBinding.<RecommendMenuHolderBinding>inflateInternal(inflater, R.layout.recommend_menu_holder, null, false, component);
  }

  public static RecommendMenuHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendMenuHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the library's result to this type.
    return (RecommendMenuHolderBinding)bind(component, view, R.layout.recommend_menu_holder);
  }
}
