/*
 * Exposes the fragment_home_page_view layout's ViewPager2 and four title TextViews as public final
 * fields, and supplies static factories that inflate that layout or wrap a tree that is already
 * inflated. Every factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_home_page_view, and fills in DataBindingUtil.getDefaultComponent() when
 * no component is given. The class declares no binding variables, and each field is set once in
 * the protected constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torsalor.mop.R;

public abstract class FragmentHomePageViewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView thirdTitleText;

  @NonNull
  public final TextView fourthTitleText;

  /**
   * Subclasses pass views already located in the inflated tree. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentHomePageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager, TextView firstTitleText, TextView secondTitleText,
      TextView thirdTitleText, TextView fourthTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.firstTitleText = firstTitleText;
    this.secondTitleText = secondTitleText;
    this.thirdTitleText = thirdTitleText;
    this.fourthTitleText = fourthTitleText;
  }

  @NonNull
  public static FragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageViewBinding>inflateInternal(inflater, R.layout.fragment_home_page_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageViewBinding>inflateInternal(inflater, R.layout.fragment_home_page_view, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home_page_view layout so the library's mapper can
   * match it to this binding.
   */
  public static FragmentHomePageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomePageViewBinding)bind(component, view, R.layout.fragment_home_page_view);
  }
}
