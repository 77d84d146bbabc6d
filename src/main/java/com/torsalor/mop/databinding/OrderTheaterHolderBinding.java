/*
 * Declares the typed view holder for the layout order_thearer_holder: nine views, namely seven
 * text views, a logo image and a LinearLayoutCompat container, each set once in the constructor.
 * The static factories mirror one another. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Only those name the layout id
 * and call ViewDataBinding.inflateInternal or ViewDataBinding.bind, narrowing the result with a
 * cast.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

/**
 * Abstract: the views are filled by a subclass calling the protected constructor, and callers
 * reach instances only through the static factories.
 */
public abstract class OrderTheaterHolderBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView distanceText;

    /**
     * Parameters follow the declared order (nameText, addressText, logoImage, and so on), not
     * alphabetical order. A subclass must keep this order: most are TextView, so a swapped pair
     * compiles and binds the wrong text.
     */
    protected OrderTheaterHolderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView nameText, TextView addressText, ImageView logoImage,
            TextView countText, TextView priceText, TextView dateText,
            LinearLayoutCompat container, TextView statusText, TextView distanceText) {
        // _localFieldCount goes to the base class as the number of observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.logoImage = logoImage;
        this.countText = countText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.container = container;
        this.statusText = statusText;
        this.distanceText = distanceText;
    }

    /**
     * Binds an existing view from order_thearer_holder with the default component, which may be
     * null.
     */
    public static OrderTheaterHolderBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderTheaterHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot unchanged to the component overload, adding only the default
     * component.
     */
    @NonNull
    public static OrderTheaterHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderTheaterHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflation path that names the layout; the cast narrows the library's result to this
        // type.
        return (OrderTheaterHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_thearer_holder, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OrderTheaterHolderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same layout with a null parent and no attachment, as the one-argument inflate needs.
        return (OrderTheaterHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_thearer_holder, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static OrderTheaterHolderBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Creates the binding for an existing view under this layout id; the cast assumes the view
        // came from order_thearer_holder.
        return (OrderTheaterHolderBinding)bind(component, view, R.layout.order_thearer_holder);
    }
}
