/*
 * Types the radio button and its two text views from order_option_radio_holder for the data
 * binding library. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads wrap a view that has already been inflated. When no component is given,
 * DataBindingUtil.getDefaultComponent is used, and the concrete class the library picks for the
 * layout fills the fields.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class OrderOptionRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final AppCompatTextView radioOptionPrice;

  @NonNull
  public final AppCompatTextView radioOptionTitle;

  /**
   * The price view comes before the title view in this parameter list; the concrete class must
   * pass its slots in this order.
   */
  protected OrderOptionRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, AppCompatTextView radioOptionPrice,
      AppCompatTextView radioOptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.radioOptionPrice = radioOptionPrice;
    this.radioOptionTitle = radioOptionTitle;
  }

  @NonNull
  public static OrderOptionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderOptionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderOptionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<OrderOptionRadioBinding>inflateInternal(inflater, R.layout.order_option_radio_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderOptionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderOptionRadioBinding>inflateInternal(inflater, R.layout.order_option_radio_holder, null, false, component);
  }

  public static OrderOptionRadioBinding bind(@NonNull View view) {
    // The view should come from order_option_radio_holder; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderOptionRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the class from this layout id, which is what makes the cast match.
    return (OrderOptionRadioBinding)bind(component, view, R.layout.order_option_radio_holder);
  }
}
