/*
 * Exposes typed references to the views of gift_card_header_holder: a header layout with a rounded
 * image, badge, icon and several text views, an info row, an arrow and an action text with its
 * icon. As an abstract data binding class it only stores views that a concrete subclass found. The
 * static inflate and bind overloads go to the data binding library with
 * R.layout.gift_card_header_holder, using the default binding component unless one is passed.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.widget.RoundedImageView;

public abstract class GiftCardHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftCardBadge;

  @NonNull
  public final TextView giftCardTitle;

  @NonNull
  public final TextView giftCardSubtitle;

  @NonNull
  public final TextView giftCardPrice;

  @NonNull
  public final ImageView giftCardIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Declared as the app's RoundedImageView, so the matching view in the layout must be of that
   * type for the subclass cast to succeed.
   */
  @NonNull
  public final RoundedImageView giftCardImage;

  @NonNull
  public final TextView giftCardValidity;

  @NonNull
  public final TextView giftCardExpiry;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView actionIcon;

  /**
   * Stores each view as given; the component, root and count of observable fields go to the base
   * class.
   */
  protected GiftCardHeaderHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftCardBadge, TextView giftCardTitle, TextView giftCardSubtitle,
      TextView giftCardPrice, ImageView giftCardIcon, ConstraintLayout headerLayout,
      RoundedImageView giftCardImage, TextView giftCardValidity, TextView giftCardExpiry,
      LinearLayoutCompat infoLayout, ImageView arrowIcon, TextView actionText,
      ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCardBadge = giftCardBadge;
    this.giftCardTitle = giftCardTitle;
    this.giftCardSubtitle = giftCardSubtitle;
    this.giftCardPrice = giftCardPrice;
    this.giftCardIcon = giftCardIcon;
    this.headerLayout = headerLayout;
    this.giftCardImage = giftCardImage;
    this.giftCardValidity = giftCardValidity;
    this.giftCardExpiry = giftCardExpiry;
    this.infoLayout = infoLayout;
    this.arrowIcon = arrowIcon;
    this.actionText = actionText;
    this.actionIcon = actionIcon;
  }

  @NonNull
  public static GiftCardHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCardHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.gift_card_header_holder with root as parent and creates the
    // concrete binding; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<GiftCardHeaderHolderBinding>inflateInternal(inflater, R.layout.gift_card_header_holder, root, attachToRoot, component);
  }

  @NonNull
  public static GiftCardHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCardHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<GiftCardHeaderHolderBinding>inflateInternal(inflater, R.layout.gift_card_header_holder, null, false, component);
  }

  public static GiftCardHeaderHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftCardHeaderHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for an already inflated view, and the result is cast to this
    // type.
    return (GiftCardHeaderHolderBinding)bind(component, view, R.layout.gift_card_header_holder);
  }
}
