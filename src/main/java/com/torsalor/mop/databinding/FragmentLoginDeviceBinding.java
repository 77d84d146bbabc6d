/*
 * Typed view holder for the fragment_login_device layout. It exposes the device RecyclerView and
 * the log-out-all TextView, plus a SettingViewModel slot. Every inflate overload and bind ends in
 * ViewDataBinding with that layout id, and overloads without a component use the default one.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel;

public abstract class FragmentLoginDeviceBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so these references stay valid while the binding lives.
   */
  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final TextView logoutAllTextView;

  /**
   * Read by getViewModel; assigned only by the subclass's setViewModel.
   */
  @Bindable
  protected SettingViewModel viewModel;

  protected FragmentLoginDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceRecyclerView, TextView logoutAllTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRecyclerView = deviceRecyclerView;
    this.logoutAllTextView = logoutAllTextView;
  }

  /**
   * Left to the concrete binding, which decides whether a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new view is added to root, which may be null.
    return ViewDataBinding.<FragmentLoginDeviceBinding>inflateInternal(inflater, R.layout.fragment_login_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; adding the view to a parent is up to the
    // caller.
    return ViewDataBinding.<FragmentLoginDeviceBinding>inflateInternal(inflater, R.layout.fragment_login_device, null, false, component);
  }

  public static FragmentLoginDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy that is already inflated; the cast assumes it came from
    // fragment_login_device.
    return (FragmentLoginDeviceBinding)bind(component, view, R.layout.fragment_login_device);
  }
}
