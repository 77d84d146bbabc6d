/*
 * Holds typed references to the error_disconnect layout: an error image, title and message text,
 * and a button row with retry and cancel buttons. Like the other data binding classes in this
 * package it is abstract; a concrete subclass finds the views and the protected constructor only
 * stores them. The inflate and bind overloads forward to the data binding library with
 * R.layout.error_disconnect, using the default binding component when none is given.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class ErrorDisconnectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorMessage;

  /**
   * Receives views already found by the subclass; _localFieldCount is the number of observable
   * fields, passed to the base class.
   */
  protected ErrorDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton, AppCompatButton cancelButton, RelativeLayout errorLayout,
      ImageView errorImage, LinearLayout buttonLayout, RelativeLayout containerLayout,
      TextView errorTitle, TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.errorLayout = errorLayout;
    this.errorImage = errorImage;
    this.buttonLayout = buttonLayout;
    this.containerLayout = containerLayout;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public static ErrorDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout with root as parent, attaching it only when attachToRoot is
    // true, and builds the binding from the result.
    return ViewDataBinding.<ErrorDisconnectBinding>inflateInternal(inflater, R.layout.error_disconnect, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates on its own, with no parent and no attachment.
    return ViewDataBinding.<ErrorDisconnectBinding>inflateInternal(inflater, R.layout.error_disconnect, null, false, component);
  }

  public static ErrorDisconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorDisconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so view should come from
    // R.layout.error_disconnect.
    return (ErrorDisconnectBinding)bind(component, view, R.layout.error_disconnect);
  }
}
