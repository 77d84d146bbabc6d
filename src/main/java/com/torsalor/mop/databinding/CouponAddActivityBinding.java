/*
 * Abstract binding for the activity_coupon_add layout that exposes four of its views as public
 * final fields and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal
 * with R.layout.activity_coupon_add. The concrete binding the library returns fills the fields
 * through the protected constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class CouponAddActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView addCouponButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are assigned by position, so a subclass must pass the text view, edit text, header
     * container and root layout in exactly this order; swapping the two ConstraintLayout arguments
     * would still compile but put the header where rootLayout is expected.
     */
    protected CouponAddActivityBinding(Object obj, View view, int localFieldCount, TextView textView, EditText editText, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        super(obj, view, localFieldCount);
        this.addCouponButton = textView;
        this.editText = editText;
        this.headerContainer = constraintLayout;
        this.rootLayout = constraintLayout2;
    }

    /**
     * Takes a view already inflated from activity_coupon_add and uses the default component
     * registered on DataBindingUtil.
     */
    public static CouponAddActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponAddActivityBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The library returns the base ViewDataBinding type, so the result is cast to this class.
        return (CouponAddActivityBinding) ViewDataBinding.bind(obj, view, R.layout.activity_coupon_add);
    }

    @NonNull
    public static CouponAddActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CouponAddActivityBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false gives a detached root view, which the caller
        // must add to a container or pass to setContentView itself.
        return (CouponAddActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_coupon_add, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static CouponAddActivityBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (CouponAddActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_coupon_add, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static CouponAddActivityBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
