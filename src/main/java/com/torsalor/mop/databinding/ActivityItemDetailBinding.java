/*
 * Declares the typed view holder for the layout activity_item_detail: thirty-seven view
 * references, each handed in once through the constructor and never reassigned. Callers get an
 * instance only through the static factories. All of them fold into two library entry points, both
 * keyed by R.layout.activity_item_detail: inflation through ViewDataBinding.inflateInternal, or
 * binding an existing view through ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), so the layout id and the cast appear only
 * in the component-taking overloads. ActivityItemDetailBindingImpl extends this type and fills
 * every field from the inflated view tree.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;

/**
 * Abstract so that view lookup and the rebinding cycle stay in the subclass; this type holds only
 * the references and the factories.
 */
public abstract class ActivityItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @NonNull
    public final TextView cancelPurchaseContents;
    @NonNull
    public final TextView cancelPurchaseSubContents;
    @NonNull
    public final TextView cancelPurchaseTitle;
    @NonNull
    public final LinearLayoutCompat cookInfoLayout;
    @NonNull
    public final TextView currentItemPrice;
    /**
     * divider1, divider2 and divider3 are filled from the ids divider_1, divider_2 and divider_3
     * (slots 10, 24 and 29 in the subclass), so these field names differ from the layout ids.
     */
    @NonNull
    public final ImageView divider1;
    @NonNull
    public final ImageView divider2;
    @NonNull
    public final ImageView divider3;
    @NonNull
    public final TextView expiryDateContents;
    @NonNull
    public final TextView expiryDateSubContents;
    @NonNull
    public final TextView expiryDateTitle;
    @NonNull
    public final AppCompatImageView giftImageView;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final TextView itemCompositionDetail;
    @NonNull
    public final TextView itemCompositionTitle;
    @NonNull
    public final LinearLayoutCompat itemDescLayout;
    @NonNull
    public final TextView itemDescTextView;
    @NonNull
    public final ImageView itemImageView;
    @NonNull
    public final LinearLayoutCompat itemInfoLayout;
    @NonNull
    public final TextView itemTitleTextView;
    @NonNull
    public final TextView normalItemPrice;
    @NonNull
    public final LinearLayoutCompat noticeLayout;
    @NonNull
    public final TextView nutritionInfoTextView;
    @NonNull
    public final TextView orderButton;
    @NonNull
    public final TextView recommendTextView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The layout's root view: the subclass takes it from slot 0 of the mapped array, which has no
     * entry in its id table.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView salesQuantityContents;
    @NonNull
    public final TextView salesQuantitySubContents;
    @NonNull
    public final TextView salesQuantityTitle;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView theaterInUseButton;
    @NonNull
    public final TextView theaterInUseContents;
    @NonNull
    public final TextView theaterInUseTitle;
    @NonNull
    public final LinearLayoutCompat toolTipLayout;
    @NonNull
    public final ImageView topButton;

    /**
     * Views arrive in alphabetical order of the field names. A subclass must pass them in exactly
     * this order: neighbouring parameters often share a type, so a swapped pair still compiles and
     * would silently wire, say, cancelPurchaseTitle to the contents view.
     */
    protected ActivityItemDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayoutCompat bottomLayout,
            TextView cancelPurchaseContents, TextView cancelPurchaseSubContents,
            TextView cancelPurchaseTitle, LinearLayoutCompat cookInfoLayout,
            TextView currentItemPrice, ImageView divider1, ImageView divider2,
            ImageView divider3, TextView expiryDateContents,
            TextView expiryDateSubContents, TextView expiryDateTitle,
            AppCompatImageView giftImageView, ConstraintLayout headerContainer,
            TextView itemCompositionDetail, TextView itemCompositionTitle,
            LinearLayoutCompat itemDescLayout, TextView itemDescTextView,
            ImageView itemImageView, LinearLayoutCompat itemInfoLayout,
            TextView itemTitleTextView, TextView normalItemPrice,
            LinearLayoutCompat noticeLayout, TextView nutritionInfoTextView,
            TextView orderButton, TextView recommendTextView,
            RecyclerView recyclerView, ConstraintLayout rootLayout,
            TextView salesQuantityContents, TextView salesQuantitySubContents,
            TextView salesQuantityTitle, ScrollView scrollView,
            TextView theaterInUseButton, TextView theaterInUseContents,
            TextView theaterInUseTitle, LinearLayoutCompat toolTipLayout,
            ImageView topButton) {
        // The base class keeps the component, the root view and the count of observed local
        // fields; ActivityItemDetailBindingImpl passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.cancelPurchaseContents = cancelPurchaseContents;
        this.cancelPurchaseSubContents = cancelPurchaseSubContents;
        this.cancelPurchaseTitle = cancelPurchaseTitle;
        this.cookInfoLayout = cookInfoLayout;
        this.currentItemPrice = currentItemPrice;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.expiryDateContents = expiryDateContents;
        this.expiryDateSubContents = expiryDateSubContents;
        this.expiryDateTitle = expiryDateTitle;
        this.giftImageView = giftImageView;
        this.headerContainer = headerContainer;
        this.itemCompositionDetail = itemCompositionDetail;
        this.itemCompositionTitle = itemCompositionTitle;
        this.itemDescLayout = itemDescLayout;
        this.itemDescTextView = itemDescTextView;
        this.itemImageView = itemImageView;
        this.itemInfoLayout = itemInfoLayout;
        this.itemTitleTextView = itemTitleTextView;
        this.normalItemPrice = normalItemPrice;
        this.noticeLayout = noticeLayout;
        this.nutritionInfoTextView = nutritionInfoTextView;
        this.orderButton = orderButton;
        this.recommendTextView = recommendTextView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.salesQuantityContents = salesQuantityContents;
        this.salesQuantitySubContents = salesQuantitySubContents;
        this.salesQuantityTitle = salesQuantityTitle;
        this.scrollView = scrollView;
        this.theaterInUseButton = theaterInUseButton;
        this.theaterInUseContents = theaterInUseContents;
        this.theaterInUseTitle = theaterInUseTitle;
        this.toolTipLayout = toolTipLayout;
        this.topButton = topButton;
    }

    /**
     * Delegates to bindWithComponent with DataBindingUtil.getDefaultComponent(), which may be null
     * when no default component has been set.
     */
    public static ActivityItemDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot unchanged; a non-null root supplies the layout params for the
     * inflated view.
     */
    @NonNull
    public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends here: inflateInternal inflates R.layout.activity_item_detail and
        // returns the binding the library creates for it, and the cast narrows that result to this
        // type.
        return (ActivityItemDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityItemDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, matching the one-argument inflate: the result is
        // detached and has no container layout params.
        return (ActivityItemDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_detail, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static ActivityItemDetailBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Creates the binding for an existing view under this layout id through the library; the
        // cast assumes the view really came from activity_item_detail.
        return (ActivityItemDetailBinding)bind(component, view, R.layout.activity_item_detail);
    }
}
