/*
 * Gives typed access to R.layout.reservation_holder through eight final fields: four TextViews,
 * two ImageViews and two ConstraintLayouts. The static inflate and bind factories create a binding
 * for that layout or attach one to an existing tree. Each overload without a component uses
 * DataBindingUtil's default one and delegates to its deprecated sibling, which calls
 * ViewDataBinding.inflateInternal or bind with the layout id fixed. Subclasses supply the views
 * through the protected constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class ReservationHolderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView timeTextView;

    /**
     * The order here differs from the declared field order, with nameTextView first and
     * containerLayout last. Because four TextViews, two ImageViews and two ConstraintLayouts share
     * types, a subclass that passes them out of order compiles but wires the wrong views.
     */
    protected ReservationHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameTextView
        , ConstraintLayout itemLayout
        , ImageView iconImageView
        , TextView dateTextView
        , TextView timeTextView
        , TextView statusTextView
        , ImageView arrowImageView
        , ConstraintLayout containerLayout
    ) {
        // The base class must be set up first, and each view is then stored exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.itemLayout = itemLayout;
        this.iconImageView = iconImageView;
        this.dateTextView = dateTextView;
        this.timeTextView = timeTextView;
        this.statusTextView = statusTextView;
        this.arrowImageView = arrowImageView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static ReservationHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Callers without a custom component need only the inflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReservationHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached
        // without parent LayoutParams.
        return ViewDataBinding.inflateInternal(inflater, R.layout.reservation_holder, null, false, bindingComponent);
    }

    public static ReservationHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReservationHolderBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the library's result, so the view is expected to be the root of
        // reservation_holder.
        return (ReservationHolderBinding)bind(bindingComponent, view, R.layout.reservation_holder);
    }

    @NonNull
    public static ReservationHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the overload above, with the default component supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReservationHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies LayoutParams, and the tree is attached to it only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.reservation_holder, root, attachToRoot, bindingComponent);
    }
}
