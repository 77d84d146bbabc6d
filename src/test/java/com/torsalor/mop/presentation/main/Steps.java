package com.torsalor.mop.presentation.main;

import android.app.Dialog;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the main-screen tests share: the launch and dialogs. */
final class Steps {
    private Steps() {}

    /** Starts MainActivity as the launcher. */
    static MainActivity launch() {
        // setup() runs create, start, resume and visible, so the screen is fully shown on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dialog on top, if one shows. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog reads as null, the same as no dialog at all.
        return d != null && d.isShowing() ? d : null;
    }
}
