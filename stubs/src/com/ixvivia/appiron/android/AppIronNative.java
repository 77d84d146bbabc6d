// Stand-in for the anti-tamper SDK's native libraries (libKeySharp_Android_Core.so and
// libAppIron-jni_v2.12.6.so, not served). The integrity check stays in force: every inspection is
// refused as "8000" (package not registered with the integrity service), so AppIron.inspect always
// ends in AppIronException. No session, token or device id is ever issued.
package com.ixvivia.appiron.android;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AppIronNative {
    /** Code the stand-in answers every inspection with. */
    public static final String REFUSED = "8000";

    private static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<>());

    private AppIronNative() {
    }

    /** Takes the place of System.loadLibrary for the two SDK libraries. */
    public static void loadLibrary(String name) {
        LOADED.add(name);
    }

    public static boolean isLoaded(String name) {
        return LOADED.contains(name);
    }

    public static String authApp(Context context, String serverUrl, String packageName, String appVersion,
                                 int connectTimeout, int readTimeout) {
        return REFUSED;
    }

    public static String internalAuthApp(Context context) {
        return REFUSED;
    }

    public static String registDevice(Context context, String firstValue, String secondValue) {
        return REFUSED;
    }

    public static String getAppIronDeviceId(Context context) {
        return null;
    }

    public static String getSessionId() {
        return null;
    }

    public static String getToken() {
        return null;
    }
}
