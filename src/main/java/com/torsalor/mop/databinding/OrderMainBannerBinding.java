/*
 * Abstract binding for the order_main_banner layout, exposing its single ImageView as
 * bannerImageView. Static factories bind an existing view or inflate the layout through
 * ViewDataBinding with R.layout.order_main_banner. The concrete subclass created by the library
 * passes the image view to the protected constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class OrderMainBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImageView;

    protected OrderMainBannerBinding(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.bannerImageView = imageView;
    }

    /**
     * Returns the binding for a view inflated from order_main_banner, using DataBindingUtil's
     * default component.
     */
    public static OrderMainBannerBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderMainBannerBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // obj is handed to the library as the binding component and may be null; the result is
        // cast because the library returns the base type.
        return (OrderMainBannerBinding) ViewDataBinding.bind(obj, view, R.layout.order_main_banner);
    }

    @NonNull
    public static OrderMainBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent; the caller must attach getRoot() to a container.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderMainBannerBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (OrderMainBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_main_banner, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static OrderMainBannerBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the root to viewGroup during inflation; false only uses
        // viewGroup for layout params and leaves adding the root to the caller.
        return (OrderMainBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_main_banner, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static OrderMainBannerBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
