// Stand-in for the anti-tamper SDK's native libraries as AppIronClient reaches them (not served):
// every inspection is refused as "8000"; no certificate or session key is issued.
package com.eltenor.appiron.android;

import android.content.Context;

public final class AppIronClientNative {
    private AppIronClientNative() {
    }

    public static void loadLibrary(String name) {
        com.ixvivia.appiron.android.AppIronNative.loadLibrary(name);
    }

    static String inspect(Context context, String packageName, String version, HttpClient client) {
        return com.ixvivia.appiron.android.AppIronNative.REFUSED;
    }

    static String certificate() {
        return null;
    }

    static String sessionKey() {
        return null;
    }
}
