/*
 * Gives typed access to the views of R.layout.error_timeout through ten final fields, covering its
 * buttons, containers, image and text views. The static inflate and bind factories create a
 * binding for that layout or attach one to an existing tree. Overloads without a component use
 * DataBindingUtil's default one and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id fixed. Subclasses find the views and
 * hand them to the protected constructor, which stores each one in a single field.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class ErrorTimeoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnPrevPage;

    @NonNull
    public final AppCompatButton btnRetry;

    @NonNull
    public final LinearLayout btnSupport;

    @NonNull
    public final ConstraintLayout containerError;

    @NonNull
    public final TextView errorViewUrl;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final LinearLayout layoutErrorButton;

    @NonNull
    public final RelativeLayout layoutErrorContent;

    @NonNull
    public final TextView txtErrorCn;

    @NonNull
    public final TextView txtErrorTitle;

    /**
     * Parameters come in the same order as the fields are declared. Several share a type, such as
     * the three TextViews or the two LinearLayouts, so a subclass that swaps two of them still
     * compiles but wires the wrong views.
     */
    protected ErrorTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnPrevPage
        , AppCompatButton btnRetry
        , LinearLayout btnSupport
        , ConstraintLayout containerError
        , TextView errorViewUrl
        , ImageView imgError
        , LinearLayout layoutErrorButton
        , RelativeLayout layoutErrorContent
        , TextView txtErrorCn
        , TextView txtErrorTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrevPage = btnPrevPage;
        this.btnRetry = btnRetry;
        this.btnSupport = btnSupport;
        this.containerError = containerError;
        this.errorViewUrl = errorViewUrl;
        this.imgError = imgError;
        this.layoutErrorButton = layoutErrorButton;
        this.layoutErrorContent = layoutErrorContent;
        this.txtErrorCn = txtErrorCn;
        this.txtErrorTitle = txtErrorTitle;
    }

    @NonNull
    public static ErrorTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so callers need only the inflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorTimeoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false, so the root comes back
        // detached and has no parent LayoutParams.
        return ViewDataBinding.inflateInternal(inflater, R.layout.error_timeout, null, false, bindingComponent);
    }

    public static ErrorTimeoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorTimeoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the library's result, so the view is expected to be the root of
        // error_timeout.
        return (ErrorTimeoutBinding)bind(bindingComponent, view, R.layout.error_timeout);
    }

    @NonNull
    public static ErrorTimeoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the overload above, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorTimeoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies LayoutParams, and when attachToRoot is true the inflated tree is also
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.error_timeout, root, attachToRoot, bindingComponent);
    }
}
