/*
 * Abstract binding for the order_coupon_holder layout, exposing twelve views of a coupon row as
 * public final fields: checkbox, date, item, price, option and sold-out parts. Static factories
 * either bind an existing view or inflate the layout, all through ViewDataBinding with
 * R.layout.order_coupon_holder. The library hands back a concrete subclass, whose constructor
 * fills the fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.widget.MeasuredConstraintLayout;

public abstract class OrderCouponHolderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView checkboxImageView;

    @NonNull
    public final TextView couponDateTextView;

    @NonNull
    public final ImageView dividerImageView;

    @NonNull
    public final TextView itemTextView;

    @NonNull
    public final TextView optionChangeTextView;

    @NonNull
    public final LinearLayoutCompat optionDetailLayout;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView priceTitleTextView;

    /**
     * The row's root is a MeasuredConstraintLayout rather than a plain ConstraintLayout, so
     * subclasses must cast slot 0 to that type.
     */
    @NonNull
    public final MeasuredConstraintLayout rootLayout;

    @NonNull
    public final ImageView soldOutArrowImageView;

    @NonNull
    public final LinearLayoutCompat soldOutLayout;

    @NonNull
    public final TextView soldOutTextView;

    /**
     * The twelve views arrive in alphabetical field order, not layout order. Several arguments
     * share a type (three ImageViews, six TextViews, two LinearLayoutCompats), so a misplaced
     * argument still compiles and wires the wrong view.
     */
    protected OrderCouponHolderBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, LinearLayoutCompat linearLayoutCompat, TextView textView4, TextView textView5, MeasuredConstraintLayout measuredConstraintLayout, ImageView imageView3, LinearLayoutCompat linearLayoutCompat2, TextView textView6) {
        super(obj, view, localFieldCount);
        this.checkboxImageView = imageView;
        this.couponDateTextView = textView;
        this.dividerImageView = imageView2;
        this.itemTextView = textView2;
        this.optionChangeTextView = textView3;
        this.optionDetailLayout = linearLayoutCompat;
        this.priceTextView = textView4;
        this.priceTitleTextView = textView5;
        this.rootLayout = measuredConstraintLayout;
        this.soldOutArrowImageView = imageView3;
        this.soldOutLayout = linearLayoutCompat2;
        this.soldOutTextView = textView6;
    }

    /**
     * Wraps a view already inflated from order_coupon_holder without inflating it again, using the
     * default component.
     */
    public static OrderCouponHolderBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCouponHolderBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (OrderCouponHolderBinding) ViewDataBinding.bind(obj, view, R.layout.order_coupon_holder);
    }

    @NonNull
    public static OrderCouponHolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderCouponHolderBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, the returned root has no parent-derived layout params until it is added
        // somewhere.
        return (OrderCouponHolderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_coupon_holder, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static OrderCouponHolderBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // When viewGroup is given with attachToParent false, the parent only supplies layout
        // params and the caller adds the root itself; this is the usual combination for list rows.
        return (OrderCouponHolderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_coupon_holder, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static OrderCouponHolderBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
