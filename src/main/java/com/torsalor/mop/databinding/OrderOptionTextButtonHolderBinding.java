/*
 * Declares, as an abstract data binding for order_option_text_button_holder, eight TextView
 * buttons, a divider ImageView and a title TextView. A subclass such as DividerTitleButtonsBinding
 * supplies these views through the protected constructor. Callers get instances through the static
 * inflate and bind methods, which go through DataBindingUtil with either the default component or
 * an explicit one.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class OrderOptionTextButtonHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final ImageView dividerImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The eight buttons come first, then the divider, then the title. Every parameter except
   * dividerImageView is a TextView, so mixing up two buttons still compiles.
   * DividerTitleButtonsBinding relies on this order when it passes array slots 3 to 10, then 1,
   * then 2.
   */
  protected OrderOptionTextButtonHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button1, TextView button2, TextView button3, TextView button4, TextView button5,
      TextView button6, TextView button7, TextView button8, ImageView dividerImageView,
      TextView titleTextView) {
    // ViewDataBinding must be constructed before the fields are set. _localFieldCount sets how
    // many observed fields it can track, and DividerTitleButtonsBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.dividerImageView = dividerImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static OrderOptionTextButtonHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderOptionTextButtonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderOptionTextButtonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the concrete binding class
    // registered for this layout id. Even when attachToRoot is true, the returned binding wraps
    // the inflated layout, not root.
    return ViewDataBinding.<OrderOptionTextButtonHolderBinding>inflateInternal(inflater, R.layout.order_option_text_button_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderOptionTextButtonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate: no parent is given and nothing is attached.
    return ViewDataBinding.<OrderOptionTextButtonHolderBinding>inflateInternal(inflater, R.layout.order_option_text_button_holder, null, false, component);
  }

  public static OrderOptionTextButtonHolderBinding bind(@NonNull View view) {
    // Binds a view already inflated from order_option_text_button_holder, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderOptionTextButtonHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns. The layout id selects
    // which concrete binding class is built for view.
    return (OrderOptionTextButtonHolderBinding)bind(component, view, R.layout.order_option_text_button_holder);
  }
}
