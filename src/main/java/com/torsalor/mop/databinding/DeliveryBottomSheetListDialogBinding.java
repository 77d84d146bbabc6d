/*
 * View binding for the delivery bottom sheet list layout: a ConstraintLayout root holding a top
 * layout, a close ImageView and three pairs of a LinearLayoutCompat with its order TextView.
 * inflate always inflates without attaching and then adds the root to the parent only on request.
 * bind looks up every child by id and fails fast, naming the first id it cannot find. Apart from
 * the view references the object keeps no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

public final class DeliveryBottomSheetListDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat baeminLayout;

    @NonNull
    public final TextView baeminOrderTextView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayoutCompat coupangLayout;

    @NonNull
    public final TextView coupangOrderTextView;

    @NonNull
    public final LinearLayoutCompat topLayout;

    @NonNull
    public final LinearLayoutCompat yogiyoLayout;

    @NonNull
    public final TextView yogiyoOrderTextView;

    private DeliveryBottomSheetListDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat baeminLayout,
            @NonNull TextView baeminOrderTextView,
            @NonNull ImageView closeButton,
            @NonNull LinearLayoutCompat coupangLayout,
            @NonNull TextView coupangOrderTextView,
            @NonNull LinearLayoutCompat topLayout,
            @NonNull LinearLayoutCompat yogiyoLayout,
            @NonNull TextView yogiyoOrderTextView) {
        this.rootView = rootView;
        this.baeminLayout = baeminLayout;
        this.baeminOrderTextView = baeminOrderTextView;
        this.closeButton = closeButton;
        this.coupangLayout = coupangLayout;
        this.coupangOrderTextView = coupangOrderTextView;
        this.topLayout = topLayout;
        this.yogiyoLayout = yogiyoLayout;
        this.yogiyoOrderTextView = yogiyoOrderTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryBottomSheetListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and no attach, so no container's layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryBottomSheetListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the inflated view rather than
        // the parent; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_delivery_bottom_sheet_list_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryBottomSheetListDialogBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id;
        // The labelled block works as an early exit: any missing child breaks out to the error
        // path below, and the constructor runs only when all eight lookups succeed.
        missingId: {
            id = R.id.baeminLayout;
            // Yields null when no view under the root has this id. Because the assignment is
            // typed, a view with this id but a different class throws ClassCastException.
            LinearLayoutCompat baeminLayout = ViewBindings.findChildViewById(rootView, id);
            if (baeminLayout == null) {
                break missingId;
            }

            id = R.id.baeminOrderTextView;
            TextView baeminOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (baeminOrderTextView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            // closeButton is an ImageView, unlike the LinearLayoutCompat and TextView lookups
            // around it; the layout must keep that type.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.coupangLayout;
            LinearLayoutCompat coupangLayout = ViewBindings.findChildViewById(rootView, id);
            if (coupangLayout == null) {
                break missingId;
            }

            id = R.id.coupangOrderTextView;
            TextView coupangOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (coupangOrderTextView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.yogiyoLayout;
            LinearLayoutCompat yogiyoLayout = ViewBindings.findChildViewById(rootView, id);
            if (yogiyoLayout == null) {
                break missingId;
            }

            id = R.id.yogiyoOrderTextView;
            TextView yogiyoOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (yogiyoOrderTextView == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DeliveryBottomSheetListDialogBinding((ConstraintLayout) rootView, baeminLayout,
                    baeminOrderTextView, closeButton, coupangLayout, coupangOrderTextView, topLayout,
                    yogiyoLayout, yogiyoOrderTextView);
        }
        // Turns the id into its full resource name, for example "com.torsalor.mop:id/closeButton",
        // so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
