/*
 * Exposes the header container and a root ConstraintLayout of the activity_coupon_info layout
 * through final fields. The static inflate and bind overloads differ only in their parent,
 * attachment and component arguments. All of them pass R.layout.activity_coupon_info to the data
 * binding library, which constructs the concrete subclass and hands the views to the protected
 * constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class CouponInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses pass views already found by id, and this constructor only stores them after
   * ViewDataBinding is set up.
   */
  protected CouponInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerContainer, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, using DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the overload below, differing only in whether a parent is
    // given and whether the tree is attached to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_info, null, false, component);
  }

  public static CouponInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here. The non-deprecated one supplies the default component first.
    return (CouponInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_coupon_info);
  }
}
