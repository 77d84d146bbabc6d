/*
 * Gives typed, final access to ten views of the header_type_home layout and offers static
 * factories that inflate that layout or bind to an existing instance of it. The overloads without
 * a component argument fetch the data binding library's default component and forward to
 * deprecated overloads. Those overloads pass the header_type_home id to ViewDataBinding and cast
 * the result to this type. A subclass supplies the concrete views through the protected
 * constructor, and the position of each argument, not its name, decides which field it fills.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTypeHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout basket;

    /**
     * basketBadge and ticketBadge are TextViews while rnbBadge is an ImageView, so code that
     * updates all three badges has to treat them differently.
     */
    @NonNull
    public final TextView basketBadge;

    @NonNull
    public final ConstraintLayout basketBadgeBackground;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * logo is typed AppCompatImageView rather than plain ImageView, so a subclass must supply that
     * class or one derived from it.
     */
    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final ConstraintLayout rnb;

    @NonNull
    public final ImageView rnbBadge;

    @NonNull
    public final ConstraintLayout ticket;

    @NonNull
    public final TextView ticketBadge;

    @NonNull
    public final ConstraintLayout ticketBadgeBackground;

    /**
     * Unlike the field names, the order is not sorted: rootLayout sits between
     * basketBadgeBackground and logo. Four parameters are ConstraintLayout, so swapping two of
     * them compiles and quietly binds the wrong views.
     */
    protected HeaderTypeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout basket, TextView basketBadge, ConstraintLayout basketBadgeBackground,
            ConstraintLayout rootLayout, AppCompatImageView logo, ConstraintLayout rnb,
            ImageView rnbBadge, ConstraintLayout ticket, TextView ticketBadge,
            ConstraintLayout ticketBadgeBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basket = basket;
        this.basketBadge = basketBadge;
        this.basketBadgeBackground = basketBadgeBackground;
        this.rootLayout = rootLayout;
        this.logo = logo;
        this.rnb = rnb;
        this.rnbBadge = rnbBadge;
        this.ticket = ticket;
        this.ticketBadge = ticketBadge;
        this.ticketBadgeBackground = ticketBadgeBackground;
    }

    @NonNull
    public static HeaderTypeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderTypeHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderTypeHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Both inflate paths end here, and the cast assumes the library maps header_type_home to a
        // subclass of this type.
        return (HeaderTypeHomeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torsalor.mop.R.layout.header_type_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HeaderTypeHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (HeaderTypeHomeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torsalor.mop.R.layout.header_type_home, null, false, component);
    }

    public static HeaderTypeHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderTypeHomeBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view that is already inflated; no new hierarchy is created.
        return (HeaderTypeHomeBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.torsalor.mop.R.layout.header_type_home);
    }
}
