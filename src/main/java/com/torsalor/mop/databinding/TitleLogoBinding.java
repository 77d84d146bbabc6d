/*
 * Wraps the title_type_logo layout, whose root view is itself the logo ImageView. inflate always
 * inflates detached, adds the view to the parent itself when asked, and then hands the root to
 * bind, which wraps it without any child lookup.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.torsalor.mop.R;

public final class TitleLogoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView logoImage;

    private TitleLogoBinding(@NonNull ImageView rootView, @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLogoBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets it supply layout parameters; the optional add
        // below does the attaching.
        View root = inflater.inflate(R.layout.title_type_logo, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleLogoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root fills both fields; a root that is not an ImageView makes this cast throw
        // ClassCastException.
        ImageView logoImage = (ImageView) rootView;
        return new TitleLogoBinding((ImageView) rootView, logoImage);
    }
}
