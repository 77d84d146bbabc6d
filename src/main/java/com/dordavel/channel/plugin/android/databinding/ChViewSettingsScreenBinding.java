/*
 * Wraps the ch_view_settings_screen layout, whose root is a ChFrameLayout, and exposes 22 of its
 * descendants as typed final fields. Control runs from either inflate overload into bind, which
 * looks up every id in turn and then calls the private constructor with the results in the same
 * order. All 22 views are required: the first one bind cannot find ends the call with a
 * NullPointerException naming its resource, so a returned binding always holds non-null
 * references. Nothing else is stored, and a binding can be built again from the same root by
 * calling bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView;

import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.CancelButton;

public final class ChViewSettingsScreenBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the view it receives to ChFrameLayout, so
   * that root type is required.
   */
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a successful lookup, so it
   * stays non-null for the life of the binding.
   */
  @NonNull
  public final CancelButton chButtonSettingsErrorClose;

  @NonNull
  public final ChLinearLayout chContainerSubscribeSettings;

  /**
   * The type comes from the plugin's own navigation package. Only the implicit cast when bind
   * assigns the lookup result checks that the view under ch_gnbSettings really has this class.
   */
  @NonNull
  public final GlobalNavigation chGnbSettings;

  @NonNull
  public final ChImageView chImageLanguage;

  @NonNull
  public final ChImageView chImageNotification;

  @NonNull
  public final ChImageView chImageSettingsOption;

  @NonNull
  public final ChImageView chImageTranslate;

  @NonNull
  public final ChLinearLayout chLayoutSettingsEmailSubscribe;

  @NonNull
  public final ChLinearLayout chLayoutSettingsTextingSubscribe;

  /**
   * Like the other fields, this is filled only from the view with its own id,
   * ch_loadingBoxSettings. A second view of this type elsewhere in the tree is not picked up.
   */
  @NonNull
  public final ChLoadingBox chLoadingBoxSettings;

  @NonNull
  public final ChConstraintLayout chOptionSettingsLanguage;

  @NonNull
  public final ChConstraintLayout chOptionSettingsNotification;

  @NonNull
  public final ChConstraintLayout chOptionSettingsTranslate;

  /**
   * The four ChToggleView fields are distinct views under distinct ids. bind checks them in the
   * order email, sound-vibrate, texting, translation, so a tree missing two of them reports the
   * earlier one.
   */
  @NonNull
  public final ChToggleView chSwitchSettingsEmailSubscribe;

  @NonNull
  public final ChToggleView chSwitchSettingsSoundVibrate;

  @NonNull
  public final ChToggleView chSwitchSettingsTextingSubscribe;

  @NonNull
  public final ChToggleView chSwitchSettingsTranslation;

  @NonNull
  public final ChTextView chTextLanguage;

  @NonNull
  public final ChTextView chTextSettingsLanguage;

  @NonNull
  public final ChTextView chTextSettingsSubscribeTitle;

  @NonNull
  public final ChTextView chTextSettingsVersion;

  /**
   * SettingsHeaderView is the last view bind checks. A missing header is therefore reported only
   * if all 21 views before it were found.
   */
  @NonNull
  public final SettingsHeaderView chViewSettingsHeader;

  /**
   * The constructor is private, so instances come only from bind, where every argument has already
   * passed a null check. Parameters map one to one onto the fields, in the same order bind looks
   * them up.
   */
  private ChViewSettingsScreenBinding(@NonNull ChFrameLayout rootView,
      @NonNull CancelButton chButtonSettingsErrorClose,
      @NonNull ChLinearLayout chContainerSubscribeSettings, @NonNull GlobalNavigation chGnbSettings,
      @NonNull ChImageView chImageLanguage, @NonNull ChImageView chImageNotification,
      @NonNull ChImageView chImageSettingsOption, @NonNull ChImageView chImageTranslate,
      @NonNull ChLinearLayout chLayoutSettingsEmailSubscribe,
      @NonNull ChLinearLayout chLayoutSettingsTextingSubscribe,
      @NonNull ChLoadingBox chLoadingBoxSettings,
      @NonNull ChConstraintLayout chOptionSettingsLanguage,
      @NonNull ChConstraintLayout chOptionSettingsNotification,
      @NonNull ChConstraintLayout chOptionSettingsTranslate,
      @NonNull ChToggleView chSwitchSettingsEmailSubscribe,
      @NonNull ChToggleView chSwitchSettingsSoundVibrate,
      @NonNull ChToggleView chSwitchSettingsTextingSubscribe,
      @NonNull ChToggleView chSwitchSettingsTranslation, @NonNull ChTextView chTextLanguage,
      @NonNull ChTextView chTextSettingsLanguage, @NonNull ChTextView chTextSettingsSubscribeTitle,
      @NonNull ChTextView chTextSettingsVersion, @NonNull SettingsHeaderView chViewSettingsHeader) {
    this.rootView = rootView;
    this.chButtonSettingsErrorClose = chButtonSettingsErrorClose;
    this.chContainerSubscribeSettings = chContainerSubscribeSettings;
    this.chGnbSettings = chGnbSettings;
    this.chImageLanguage = chImageLanguage;
    this.chImageNotification = chImageNotification;
    this.chImageSettingsOption = chImageSettingsOption;
    this.chImageTranslate = chImageTranslate;
    this.chLayoutSettingsEmailSubscribe = chLayoutSettingsEmailSubscribe;
    this.chLayoutSettingsTextingSubscribe = chLayoutSettingsTextingSubscribe;
    this.chLoadingBoxSettings = chLoadingBoxSettings;
    this.chOptionSettingsLanguage = chOptionSettingsLanguage;
    this.chOptionSettingsNotification = chOptionSettingsNotification;
    this.chOptionSettingsTranslate = chOptionSettingsTranslate;
    this.chSwitchSettingsEmailSubscribe = chSwitchSettingsEmailSubscribe;
    this.chSwitchSettingsSoundVibrate = chSwitchSettingsSoundVibrate;
    this.chSwitchSettingsTextingSubscribe = chSwitchSettingsTextingSubscribe;
    this.chSwitchSettingsTranslation = chSwitchSettingsTranslation;
    this.chTextLanguage = chTextLanguage;
    this.chTextSettingsLanguage = chTextSettingsLanguage;
    this.chTextSettingsSubscribeTitle = chTextSettingsSubscribeTitle;
    this.chTextSettingsVersion = chTextSettingsVersion;
    this.chViewSettingsHeader = chViewSettingsHeader;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as inflate(inflater, null, false). The result is detached, and the
    // root's layout attributes get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is this layout's ChFrameLayout root,
    // which bind requires. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.ch_view_settings_screen, parent, false);
    // Attaching is done by hand after inflation. A null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewSettingsScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before the lookup, so when a null breaks out, id names exactly the view
    // that was missing.
    missingId: {
      id = R.id.ch_buttonSettingsErrorClose;
      // findChildViewById is generic, so the result is cast to CancelButton on assignment. A view
      // of another class under this id throws ClassCastException rather than breaking out of the
      // block.
      CancelButton chButtonSettingsErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonSettingsErrorClose == null) {
        break missingId;
      }

      id = R.id.ch_containerSubscribeSettings;
      ChLinearLayout chContainerSubscribeSettings = ViewBindings.findChildViewById(rootView, id);
      if (chContainerSubscribeSettings == null) {
        break missingId;
      }

      id = R.id.ch_gnbSettings;
      GlobalNavigation chGnbSettings = ViewBindings.findChildViewById(rootView, id);
      if (chGnbSettings == null) {
        break missingId;
      }

      id = R.id.ch_imageLanguage;
      ChImageView chImageLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chImageLanguage == null) {
        break missingId;
      }

      id = R.id.ch_imageNotification;
      ChImageView chImageNotification = ViewBindings.findChildViewById(rootView, id);
      if (chImageNotification == null) {
        break missingId;
      }

      id = R.id.ch_imageSettingsOption;
      ChImageView chImageSettingsOption = ViewBindings.findChildViewById(rootView, id);
      if (chImageSettingsOption == null) {
        break missingId;
      }

      id = R.id.ch_imageTranslate;
      ChImageView chImageTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chImageTranslate == null) {
        break missingId;
      }

      id = R.id.ch_layoutSettingsEmailSubscribe;
      ChLinearLayout chLayoutSettingsEmailSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutSettingsEmailSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_layoutSettingsTextingSubscribe;
      ChLinearLayout chLayoutSettingsTextingSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutSettingsTextingSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_loadingBoxSettings;
      ChLoadingBox chLoadingBoxSettings = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxSettings == null) {
        break missingId;
      }

      id = R.id.ch_optionSettingsLanguage;
      ChConstraintLayout chOptionSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chOptionSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_optionSettingsNotification;
      ChConstraintLayout chOptionSettingsNotification = ViewBindings.findChildViewById(rootView, id);
      if (chOptionSettingsNotification == null) {
        break missingId;
      }

      id = R.id.ch_optionSettingsTranslate;
      ChConstraintLayout chOptionSettingsTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chOptionSettingsTranslate == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsEmailSubscribe;
      ChToggleView chSwitchSettingsEmailSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsEmailSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsSoundVibrate;
      ChToggleView chSwitchSettingsSoundVibrate = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsSoundVibrate == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTextingSubscribe;
      ChToggleView chSwitchSettingsTextingSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsTextingSubscribe == null) {
        break missingId;
      }

      id = R.id.ch_switchSettingsTranslation;
      ChToggleView chSwitchSettingsTranslation = ViewBindings.findChildViewById(rootView, id);
      if (chSwitchSettingsTranslation == null) {
        break missingId;
      }

      id = R.id.ch_textLanguage;
      ChTextView chTextLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chTextLanguage == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsLanguage;
      ChTextView chTextSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsSubscribeTitle;
      ChTextView chTextSettingsSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsVersion;
      ChTextView chTextSettingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsVersion == null) {
        break missingId;
      }

      // This is the last of 22 checks. Passing it means every field is available for the
      // constructor call below.
      id = R.id.ch_viewSettingsHeader;
      SettingsHeaderView chViewSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (chViewSettingsHeader == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several adjacent
      // parameters share a type and a swap would still compile.
      return new ChViewSettingsScreenBinding((ChFrameLayout) rootView, chButtonSettingsErrorClose,
          chContainerSubscribeSettings, chGnbSettings, chImageLanguage, chImageNotification,
          chImageSettingsOption, chImageTranslate, chLayoutSettingsEmailSubscribe,
          chLayoutSettingsTextingSubscribe, chLoadingBoxSettings, chOptionSettingsLanguage,
          chOptionSettingsNotification, chOptionSettingsTranslate, chSwitchSettingsEmailSubscribe,
          chSwitchSettingsSoundVibrate, chSwitchSettingsTextingSubscribe,
          chSwitchSettingsTranslation, chTextLanguage, chTextSettingsLanguage,
          chTextSettingsSubscribeTitle, chTextSettingsVersion, chViewSettingsHeader);
    }
    // The numeric id is resolved to its resource name so the message names the missing view. The
    // failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
