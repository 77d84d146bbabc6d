/*
 * Abstract binding for fragment_order_item_list that exposes only its RecyclerView and provides
 * static factories to bind or inflate that layout. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_order_item_list. The concrete binding returned by the
 * library sets recyclerView through the protected constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;

public abstract class OrderItemListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is the number of observed fields the base class tracks; the subclass passes
     * 0.
     */
    protected OrderItemListFragmentBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static OrderItemListFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemListFragmentBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (OrderItemListFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_order_item_list);
    }

    @NonNull
    public static OrderItemListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root lacks parent-derived layout params until it is
        // added. Inside a fragment's view creation, inflateWithParent with the container and false
        // keeps those params.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderItemListFragmentBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (OrderItemListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_order_item_list, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static OrderItemListFragmentBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (OrderItemListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_order_item_list, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static OrderItemListFragmentBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Same as the deprecated variant, but with the default component filled in.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
