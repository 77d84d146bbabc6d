/*
 * Runs an app-integrity inspection through a native library and turns its reply into a result or
 * an exception. inspectWithOptions checks its arguments on a background thread, reads this app's
 * package name and version, and passes them with a new HttpClient to native code, which returns a
 * four-digit status string. Status zero yields an AppIronResult whose certificate and session key
 * are then fetched from native code; any other status becomes an AppIronException. One shared
 * instance comes from getInstance, and both inspect methods are synchronized on it, so calls on it
 * run one at a time.
 */
package com.eltenor.appiron.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;
import java.security.InvalidParameterException;

import javax.net.ssl.TrustManager;

public class AppIronClient {

    static {
        // Both native libraries load once, at class initialization, so they are in place before
        // getInstance can return the instance.
        AppIronClientNative.loadLibrary("KeySharp_Android_Core");
        AppIronClientNative.loadLibrary(new StringBuilder().append("AppIron-jni_v").append("2.12.6").toString());
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and the JVM's
     * class-initialization rules make that creation thread-safe.
     */
    private static class InstanceHolder {
        static final AppIronClient INSTANCE = new AppIronClient();
    }

    private AppIronClient() {
    }

    public synchronized AppIronResult inspect(Context context, String inspectServerUrl) throws IOException, AppIronException {
        // Defaults are 5000 ms for both timeouts and null trust managers, which leaves the
        // platform's default TLS setup in HttpClient.post.
        return inspectWithOptions(context, inspectServerUrl, 5 * 1000, 5 * 1000, null);
    }

    public synchronized AppIronResult inspectWithOptions(Context context, String inspectServerUrl,
                                                         int connectTimeout, int readTimeout, TrustManager[] trustManagers)
            throws IOException, AppIronException {
        // Do not run on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Run AppIron on background thread.");
        }

        // Check method args
        if(context == null){
            throw new InvalidParameterException("Invalid context value.");
        }
        if(inspectServerUrl == null || inspectServerUrl.length() == 0){
            throw new InvalidParameterException("Invalid inpectServerUrl value.");
        }
        // Timeouts are in milliseconds and must lie in 0..60000 inclusive; 0 passes, and
        // HttpURLConnection treats 0 as no timeout.
        if(connectTimeout < 0 || connectTimeout > 60 *1000){
            throw new InvalidParameterException("Invalid connectTimeout value.");
        }
        if(readTimeout < 0 || readTimeout > 60 * 1000){
            throw new InvalidParameterException("Invalid readTimeout value.");
        }

        // Get the package name and version
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new InvalidParameterException("Invalid context value.");
        }

        // Inspect
        String packageName = packageInfo.packageName;
        // For example, versionName "1.4" with versionCode 12 gives "1.4-12"; a null versionName
        // gives "null-12".
        String version = packageInfo.versionName + "-" + packageInfo.versionCode;
        HttpClient httpClient = HttpClient.create(inspectServerUrl, connectTimeout, readTimeout, trustManagers);
        // The native call receives the HttpClient together with the app context and identity, and
        // returns the status string parsed below.
        String nativeResponseString = IiiiiIIiiI(appContext, packageName, version, httpClient);

        // Parse native response: the first four characters hold the status code
        int errorCode = Integer.parseInt(nativeResponseString.substring(0, 4));
        StringBuilder errorDescription = new StringBuilder();
        switch (errorCode) {
            case 0:
                // Pass
                break;
            case 8000:
                errorDescription.append("Unregistered package.");
                break;
            case 9001:
                errorDescription.append("Faked apk.");
                break;
            case 9003:
                errorDescription.append("Faked native library.");
                break;
            case 9002:
                errorDescription.append("Rooted device.");
                break;
            case 9004:
                errorDescription.append("Blackapp installed.");
                break;
            // Unlisted codes still keep their own number in the thrown exception; only the
            // description falls back to this text.
            default:
                errorDescription.append("Other errors.");
                break;
        }
        // Trailing text is appended in parentheses, so "9001abc" gives "Faked apk.(abc)"; on
        // success this text is built but not used.
        if (nativeResponseString.length() > 4) {
            errorDescription.append("(").append(nativeResponseString.substring(4)).append(")");
        }

        // Create Result or throw exception
        if (errorCode == 0) {
            AppIronResult result = new AppIronResult();
            // The certificate and session key are read from native code only after a zero status,
            // in this order.
            result.setCertificate(iiIIiiIIIi());
            result.setSessionKey(IiiiIiiIII());
            return result;
        } else {
            throw new AppIronException(errorCode, errorDescription.toString());
        }
    }

    public static AppIronClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * These private wrappers only forward to the static methods of AppIronClientNative.
     */
    private String IiiiiIIiiI(Context context, String PackageName, String Version, HttpClient client) { return AppIronClientNative.inspect(context, PackageName, Version, client); }
    private String iiIIiiIIIi() { return AppIronClientNative.certificate(); }
    private String IiiiIiiIII() { return AppIronClientNative.sessionKey(); }
}
