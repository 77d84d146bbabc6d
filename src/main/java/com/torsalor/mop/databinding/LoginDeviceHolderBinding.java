/*
 * Exposes the title and description text views of the login_device_holder layout, plus two
 * bindable variables: a LoginDeviceData item and a SettingViewModel. The setters are abstract, so
 * a subclass decides how a new value reaches the views, while the getters only return the stored
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this fixed layout,
 * and the bind overloads wrap a view that is already inflated. Overloads taking no component fall
 * back to DataBindingUtil's default component.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.data.model.LoginDeviceData;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel;

public abstract class LoginDeviceHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Returned by getLoginDevice; it stays null until a value is assigned.
   */
  @Bindable
  protected LoginDeviceData loginDevice;

  @Bindable
  protected SettingViewModel viewModel;

  protected LoginDeviceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setLoginDevice(@Nullable LoginDeviceData loginDevice);

  @Nullable
  public LoginDeviceData getLoginDevice() {
    return loginDevice;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LoginDeviceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginDeviceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDeviceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null and is passed to inflateInternal unchanged.
    return ViewDataBinding.<LoginDeviceHolderBinding>inflateInternal(inflater, R.layout.login_device_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginDeviceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginDeviceHolderBinding>inflateInternal(inflater, R.layout.login_device_holder, null, false, component);
  }

  public static LoginDeviceHolderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDeviceHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type for the given layout id, and the cast
    // narrows it to this class.
    return (LoginDeviceHolderBinding)bind(component, view, R.layout.login_device_holder);
  }
}
