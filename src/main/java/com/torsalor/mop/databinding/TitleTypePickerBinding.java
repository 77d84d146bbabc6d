/*
 * Wraps the title_type_picker layout, holding its RelativeLayout root and one required TextView
 * child. inflate inflates detached, adds the root to the parent when asked, and then defers to
 * bind. bind looks the child up by id and fails with the id's resource name when that child is
 * absent.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsalor.mop.R;

public final class TitleTypePickerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView headerSelectText;

    @NonNull
    public final RelativeLayout container;

    private TitleTypePickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerSelectText,
            @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.headerSelectText = headerSelectText;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTypePickerBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters here, and attaching is done separately below.
        View root = inflater.inflate(R.layout.title_type_picker, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTypePickerBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view is missing.
        int id;
        missingId: {
            id = R.id.headerSelectText;
            // Searches the views below rootView for headerSelectText; a null result breaks out of
            // the labeled block to the error path.
            TextView headerSelectText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerSelectText == null) {
                break missingId;
            }

            // container is the root itself, not a child, so the root must be a RelativeLayout or
            // this cast throws ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            return new TitleTypePickerBinding((RelativeLayout) rootView, headerSelectText, container);
        }
        // id still holds the id that failed, so the exception message names the exact view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
