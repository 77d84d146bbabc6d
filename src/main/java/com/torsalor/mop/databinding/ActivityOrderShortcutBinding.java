/*
 * Abstract binding for the activity_order_shortcut layout that holds four final view references
 * and supplies static factories to create or attach it. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart. A subclass such as HeaderLayoutBinding decides which views fill the
 * fields.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class ActivityOrderShortcutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView subtitleTextView;

    /**
     * Subclasses pass the views already found and cast, and the final fields fix them for the
     * binding's lifetime. localFieldCount sizes the base class's table of observed fields.
     */
    protected ActivityOrderShortcutBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , android.widget.TextView titleTextView
        , android.widget.TextView subtitleTextView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @NonNull
    public static ActivityOrderShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated view its layout parameters and, when attachToRoot is true, also
        // becomes its parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
	@NonNull
    public static ActivityOrderShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOrderShortcutBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_order_shortcut, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityOrderShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return (ActivityOrderShortcutBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_order_shortcut, null, false, bindingComponent);
    }
    public static ActivityOrderShortcutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderShortcutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding created for activity_order_shortcut, and the cast
        // presumes that binding is an ActivityOrderShortcutBinding subclass.
        return (ActivityOrderShortcutBinding)bind(bindingComponent, view, R.layout.activity_order_shortcut);
    }
}
