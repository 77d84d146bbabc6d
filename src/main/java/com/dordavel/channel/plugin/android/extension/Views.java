package com.dordavel.channel.plugin.android.extension;

import android.view.View;

import androidx.annotation.Nullable;

public final class Views {
    private Views() {
    }

    /**
     * Shows the view when true, removes it from the layout (GONE) when false.
     */
    public static void setVisibility(@Nullable View view, boolean visible) {
        // A null view is ignored, so callers need no null check.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
