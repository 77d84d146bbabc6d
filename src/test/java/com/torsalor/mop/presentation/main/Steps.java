package com.torsalor.mop.presentation.main;

import android.app.Dialog;
import com.google.gson.JsonObject;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the main-screen tests share: the launch, dialogs, the server's data. */
final class Steps {
    private Steps() {}

    /** Starts MainActivity as the launcher. */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dialog on top, if one shows. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The stand-in server's data, for the cases that need an answer the shipped data does not give. */
    static JsonObject serverData(StandInServer rule) {
        try {
            Object server = field(rule, "server");
            Object state = field(server, "state");
            return (JsonObject) field(state, "data");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
