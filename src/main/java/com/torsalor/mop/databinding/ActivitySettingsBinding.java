/*
 * Exposes the views of the activity_settings layout as public final fields, together with the
 * bound SettingViewModel, and supplies static factories that inflate that layout or wrap a tree
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_settings. The library returns a concrete subclass
 * such as ActivitySettingsBindingImpl, which fills these fields and implements setViewModel and
 * the binding logic. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the short and deprecated forms build the same kind of
 * object.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cellularEnableSubText;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final TextView cellularEnableTitleText;

  @NonNull
  public final TextView dataAndGpsManagedText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Group group;

  @NonNull
  public final RelativeLayout headerContentContainer;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView locationEnableSubText;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final TextView locationEnableTitleText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final ImageView manageLoginDeviceImage;

  @NonNull
  public final TextView manageLoginDeviceText;

  @NonNull
  public final Group nonLoginGroup;

  @NonNull
  public final TextView notiInfoTitleText;

  @NonNull
  public final ImageView notiReceiveAgreeSubImage;

  @NonNull
  public final TextView notiReceiveAgreeText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView settingScroll;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final TextView shakeEnableTitleText;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView versionTitleText;

  @Bindable
  protected SettingViewModel viewModel;

  /**
   * Only subclasses call this, after the library has located each view. _localFieldCount is the
   * number of observable fields the subclass watches, and it goes to ViewDataBinding along with
   * the component and root.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cellularEnableSubText, SwitchCompat switchOne, TextView cellularEnableTitleText,
      TextView dataAndGpsManagedText, View divider1, View divider3, View divider4,
      FrameLayout fragmentContainer, Group group, RelativeLayout headerContentContainer,
      TextView idText, TextView locationEnableSubText, SwitchCompat switchTwo,
      TextView locationEnableTitleText, TextView logoutText, ImageView manageLoginDeviceImage,
      TextView manageLoginDeviceText, Group nonLoginGroup, TextView notiInfoTitleText,
      ImageView notiReceiveAgreeSubImage, TextView notiReceiveAgreeText, ConstraintLayout rootLayout,
      ScrollView settingScroll, SwitchCompat switchThree, TextView shakeEnableTitleText, View space1,
      View space2, View space3, TextView accountText, TextView versionTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellularEnableSubText = cellularEnableSubText;
    this.switchOne = switchOne;
    this.cellularEnableTitleText = cellularEnableTitleText;
    this.dataAndGpsManagedText = dataAndGpsManagedText;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.fragmentContainer = fragmentContainer;
    this.group = group;
    this.headerContentContainer = headerContentContainer;
    this.idText = idText;
    this.locationEnableSubText = locationEnableSubText;
    this.switchTwo = switchTwo;
    this.locationEnableTitleText = locationEnableTitleText;
    this.logoutText = logoutText;
    this.manageLoginDeviceImage = manageLoginDeviceImage;
    this.manageLoginDeviceText = manageLoginDeviceText;
    this.nonLoginGroup = nonLoginGroup;
    this.notiInfoTitleText = notiInfoTitleText;
    this.notiReceiveAgreeSubImage = notiReceiveAgreeSubImage;
    this.notiReceiveAgreeText = notiReceiveAgreeText;
    this.rootLayout = rootLayout;
    this.settingScroll = settingScroll;
    this.switchThree = switchThree;
    this.shakeEnableTitleText = shakeEnableTitleText;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.accountText = accountText;
    this.versionTitleText = versionTitleText;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. Null is accepted and
   * clears the bound data on the next pass.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  /**
   * Returns null until setViewModel is given a non-null value, and again after it is given null.
   */
  @Nullable
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root is used only to build layout params for the inflated root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is the DataBindingComponent that supplies instance binding adapters, or null when
    // none is used.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * The view must be the root of an activity_settings layout so the library's mapper can recognise
   * which binding to build.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns the subclass generated for
    // R.layout.activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
