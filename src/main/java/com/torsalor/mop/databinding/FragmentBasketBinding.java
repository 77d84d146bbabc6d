/*
 * Abstract binding for the fragment_basket layout that exposes twelve final view references and
 * static inflate and bind factories. A concrete subclass such as BasketFragmentBinding resolves
 * the views and passes them to the constructor in its declared order, and the constructor only
 * stores them. The overloads without a component fall through to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those inflate or bind R.layout.fragment_basket through
 * ViewDataBinding and cast the result.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class FragmentBasketBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView basketRecyclerView;
    @NonNull
    public final android.widget.LinearLayout selectLayout;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.Button orderButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout orderButtonLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendRecyclerView;
    @NonNull
    public final android.widget.ImageView selectAllImageView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat selectAllLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat selectAllLayoutCompat;
    @NonNull
    public final android.widget.TextView selectedDelete;
    @NonNull
    public final TextView favoriteEmptyText;

    /**
     * Arguments are matched by position, not by name: the parameter selectedImageView fills the
     * field selectAllImageView. A subclass must keep this order, or views of matching type land in
     * the wrong fields without any error.
     */
    protected FragmentBasketBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView basketRecyclerView
        , android.widget.LinearLayout selectLayout
        , android.widget.TextView titleTextView
        , android.widget.Button orderButton
        , androidx.constraintlayout.widget.ConstraintLayout orderButtonLayout
        , androidx.recyclerview.widget.RecyclerView recommendRecyclerView
        , android.widget.ImageView selectedImageView
        , androidx.appcompat.widget.LinearLayoutCompat selectAllLayout
        , androidx.appcompat.widget.LinearLayoutCompat selectAllLayoutCompat
        , android.widget.TextView selectedDelete
        , TextView favoriteEmptyText
    ) {
        // localFieldCount sizes the base class's table of observed fields, and
        // BasketFragmentBinding passes 0.
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.basketRecyclerView = basketRecyclerView;
        this.selectLayout = selectLayout;
        this.titleTextView = titleTextView;
        this.orderButton = orderButton;
        this.orderButtonLayout = orderButtonLayout;
        this.recommendRecyclerView = recommendRecyclerView;
        this.selectAllImageView = selectedImageView;
        this.selectAllLayout = selectAllLayout;
        this.selectAllLayoutCompat = selectAllLayoutCompat;
        this.selectedDelete = selectedDelete;
        this.favoriteEmptyText = favoriteEmptyText;
    }

    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters to the inflated view and, when attachToRoot is true,
        // also receives it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
	@NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding registered for fragment_basket, and the cast
        // presumes it is a FragmentBasketBinding subclass.
        return (FragmentBasketBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root gets no layout parameters from a container
        // until the caller adds it to one.
        return (FragmentBasketBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_basket, null, false, bindingComponent);
    }
    public static FragmentBasketBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from fragment_basket instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasketBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentBasketBinding)bind(bindingComponent, view, R.layout.fragment_basket);
    }
}
