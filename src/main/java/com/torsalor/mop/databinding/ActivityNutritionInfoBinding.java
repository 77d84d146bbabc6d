/*
 * Gives typed access to the views of R.layout.activity_nutrition_info: a ConstraintLayout and an
 * AppCompatImageView, held in final fields. The static factories either inflate that layout or
 * attach to a view tree that already exists. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated sibling, which calls
 * ViewDataBinding.inflateInternal or bind with the layout id fixed.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class ActivityNutritionInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Subclasses pass the views in this order, and each one is stored in the field with the same
     * name.
     */
    protected ActivityNutritionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout headerContainer
        , AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.imageView = imageView;
    }

    @NonNull
    public static ActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Callers that have no custom binding component need only the inflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // detached and gets no parent LayoutParams until someone adds it to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_nutrition_info, null, false, bindingComponent);
    }

    public static ActivityNutritionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNutritionInfoBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the library's ViewDataBinding result to this type, so the view is
        // expected to be the root of activity_nutrition_info.
        return (ActivityNutritionInfoBinding)bind(bindingComponent, view, R.layout.activity_nutrition_info);
    }

    @NonNull
    public static ActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with attachToRoot false, root
        // only supplies LayoutParams.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_nutrition_info, root, attachToRoot, bindingComponent);
    }
}
