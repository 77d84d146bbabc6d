/*
 * Holds typed references to three views of the activity_push_agree layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Each factory
 * without a component argument fetches the library's default binding component and forwards to a
 * deprecated overload. That overload passes the activity_push_agree id to ViewDataBinding and
 * casts the result to this abstract type. The library's lookup for that layout id decides which
 * concrete subclass comes back, and that subclass fills the three final fields through the
 * protected constructor.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPushAgreeBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final ConstraintLayout fragmentContainer;

    /**
     * Subclasses pass the views they found in this order; the fields are final, so a binding keeps
     * the same views for its whole life.
     */
    protected ActivityPushAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, RelativeLayout headerContainer, ConstraintLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.headerContainer = headerContainer;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityPushAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the two-argument deprecated
        // overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushAgreeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPushAgreeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // If the library maps activity_push_agree to a class that is not a subclass of this type,
        // this cast throws ClassCastException.
        return (ActivityPushAgreeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torsalor.mop.R.layout.activity_push_agree, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPushAgreeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ActivityPushAgreeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torsalor.mop.R.layout.activity_push_agree, null, false, component);
    }

    public static ActivityPushAgreeBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating, so the view has to be the root of
        // an activity_push_agree hierarchy.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushAgreeBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ActivityPushAgreeBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.torsalor.mop.R.layout.activity_push_agree);
    }
}
