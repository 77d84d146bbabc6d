/*
 * View binding for the delivery list item layout, whose root is a single TextView exposed both by
 * getRoot and as textView.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalor.mop.R;

public final class DeliveryBottomSheetListDialogItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private DeliveryBottomSheetListDialogItemBinding(@NonNull TextView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryBottomSheetListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryBottomSheetListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; when attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_delivery_bottom_sheet_list_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryBottomSheetListDialogItemBinding bind(@NonNull View rootView) {
        // This explicit check throws NullPointerException with the message "rootView" instead of
        // failing at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens: the root itself must be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) rootView;

        // Both fields refer to the same view object.
        return new DeliveryBottomSheetListDialogItemBinding((TextView) rootView, textView);
    }
}
