/*
 * Exposes the webview_container layout's error FrameLayout, root FrameLayout and
 * SwipeRefreshLayout as public final fields, and offers static factories for that layout. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.webview_container. When no component is passed, it uses
 * DataBindingUtil.getDefaultComponent(). The library returns a concrete subclass that fills the
 * fields through the protected constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsalor.mop.R;

public abstract class WebviewContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SwipeRefreshLayout webViewSwipe;

  /**
   * Subclasses pass the three views already found in the inflated tree. They are stored once and
   * never reassigned.
   */
  protected WebviewContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout errorView, FrameLayout rootFrame, SwipeRefreshLayout webViewSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.rootFrame = rootFrame;
    this.webViewSwipe = webViewSwipe;
  }

  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the inflated root.
   */
  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewContainerBinding>inflateInternal(inflater, R.layout.webview_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebviewContainerBinding>inflateInternal(inflater, R.layout.webview_container, null, false, component);
  }

  /**
   * The view must be the root of a webview_container layout for the mapper to build this binding.
   */
  public static WebviewContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebviewContainerBinding)bind(component, view, R.layout.webview_container);
  }
}
