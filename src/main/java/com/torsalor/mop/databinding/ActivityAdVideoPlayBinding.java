/*
 * Typed view holder for the activity_ad_video_play layout. Every inflate overload and bind ends in
 * ViewDataBinding with that one layout id. The result exposes the ad image, two text views, the
 * container and the video view, plus a BaseViewModel slot. Overloads that take no component
 * argument pass DataBindingUtil's default component.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.viewmodel.BaseViewModel;

public abstract class ActivityAdVideoPlayBinding extends ViewDataBinding {
  /**
   * Each view reference is final and set once in the constructor, so it points at the same view
   * for the life of the binding.
   */
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final VideoView adVideo;

  /**
   * getViewModel reads this field; only a subclass assigns it, through its setViewModel.
   */
  @Bindable
  protected BaseViewModel viewModel;

  protected ActivityAdVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, TextView titleText, TextView subtitleText, RelativeLayout adContainer,
      VideoView adVideo) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.adContainer = adContainer;
    this.adVideo = adVideo;
  }

  /**
   * Abstract because whether setting the model marks anything dirty depends on which expressions
   * the concrete binding evaluates.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAdVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ActivityAdVideoPlayBinding>inflateInternal(inflater, R.layout.activity_ad_video_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<ActivityAdVideoPlayBinding>inflateInternal(inflater, R.layout.activity_ad_video_play, null, false, component);
  }

  public static ActivityAdVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // For a hierarchy that already exists; the cast holds only if the view was inflated from
    // activity_ad_video_play.
    return (ActivityAdVideoPlayBinding)bind(component, view, R.layout.activity_ad_video_play);
  }
}
