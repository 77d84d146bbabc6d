/*
 * Gives typed access to R.layout.gift_card_holder through five views and cardBarcodeInclude, a
 * nested GiftCardHeaderHolderBinding. Its static factories inflate the layout or bind an existing
 * tree. Overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with the layout id fixed.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.widget.RoundedImageView;

public abstract class GiftCardHolderBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView cardImageView;

    @NonNull
    public final LinearLayoutCompat cardTitleLayout;

    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references at once.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView balanceTextView;

    /**
     * This is a binding object, not a view, and its own fields lead to the views it holds.
     */
    @NonNull
    public final GiftCardHeaderHolderBinding cardBarcodeInclude;

    /**
     * The parameter order differs from the declaration order: contentGroup comes after the two
     * TextViews, and the nested binding comes last. nameTextView and balanceTextView share a type,
     * so swapping them in a subclass compiles but wires the wrong views.
     */
    protected GiftCardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView cardImageView
        , LinearLayoutCompat cardTitleLayout
        , TextView nameTextView
        , TextView balanceTextView
        , Group contentGroup
        , GiftCardHeaderHolderBinding cardBarcodeInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImageView = cardImageView;
        this.cardTitleLayout = cardTitleLayout;
        this.nameTextView = nameTextView;
        this.balanceTextView = balanceTextView;
        this.contentGroup = contentGroup;
        this.cardBarcodeInclude = cardBarcodeInclude;
    }

    @NonNull
    public static GiftCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.gift_card_holder, null, false, bindingComponent);
    }

    public static GiftCardHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftCardHolderBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the library's result, so the view is expected to be the root of
        // gift_card_holder.
        return (GiftCardHolderBinding)bind(bindingComponent, view, R.layout.gift_card_holder);
    }

    @NonNull
    public static GiftCardHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the overload above, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies LayoutParams, and the tree is added to it only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.gift_card_holder, root, attachToRoot, bindingComponent);
    }
}
