/*
 * Gives typed access to twenty views of the fragment_personal_option_bottom_sheet layout. These
 * include title, description, count and amount texts, minus, plus and favorite images, basket and
 * order text views, a RecyclerView with its header layout, and the layouts that group them. All
 * static inflate and bind overloads pass R.layout.fragment_personal_option_bottom_sheet to the
 * data binding library, which constructs the concrete subclass and gives the protected constructor
 * all twenty views. The class keeps no other state, so whoever holds the binding configures how
 * these views behave.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;

public abstract class PersonalOptionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView basketButton;

  @NonNull
  public final LinearLayoutCompat bottomButtonLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView bottomSheetHandle;

  @NonNull
  public final LinearLayoutCompat countLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout recyclerViewHeaderLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat textLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayoutCompat toolTipLayout;

  @NonNull
  public final ImageView topShadow;

  /**
   * Parameters come in alphabetical order of field name, not screen order. A subclass must pass
   * each view in exactly this position, or views of the same type, such as the seven ImageViews,
   * would silently land in the wrong fields.
   */
  protected PersonalOptionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTextView, TextView basketButton,
      LinearLayoutCompat bottomButtonLayout, ConstraintLayout bottomLayout,
      ImageView bottomSheetHandle, LinearLayoutCompat countLayout, TextView countTextView,
      TextView descriptionTextView, ImageView divider, ImageView favoriteImageView,
      ImageView minusButton, TextView orderButton, ImageView plusButton, RecyclerView recyclerView,
      ConstraintLayout recyclerViewHeaderLayout, ConstraintLayout rootLayout,
      LinearLayoutCompat textLayout, TextView titleTextView, LinearLayoutCompat toolTipLayout,
      ImageView topShadow) {
    // ViewDataBinding is set up first, and each view is then stored once; the fields never change
    // afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.basketButton = basketButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomLayout = bottomLayout;
    this.bottomSheetHandle = bottomSheetHandle;
    this.countLayout = countLayout;
    this.countTextView = countTextView;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
    this.favoriteImageView = favoriteImageView;
    this.minusButton = minusButton;
    this.orderButton = orderButton;
    this.plusButton = plusButton;
    this.recyclerView = recyclerView;
    this.recyclerViewHeaderLayout = recyclerViewHeaderLayout;
    this.rootLayout = rootLayout;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
    this.toolTipLayout = toolTipLayout;
    this.topShadow = topShadow;
  }

  @NonNull
  public static PersonalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, using DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and passes parent and attachment through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, a non-null root only shapes
    // the inflated view's LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_option_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view carries no container LayoutParams until it is
    // added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_option_bottom_sheet, null, false, component);
  }

  public static PersonalOptionBottomSheetBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalOptionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library selects the concrete binding class by this layout id, and the cast then exposes
    // the typed fields.
    return (PersonalOptionBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.fragment_personal_option_bottom_sheet);
  }
}
