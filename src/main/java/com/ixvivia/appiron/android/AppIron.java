/*
 * Process-wide entry point to a native app authentication library, built once from the application
 * context by getInstance. Default calls send the package name and version worked out in the
 * constructor to the native side. inspect turns the four-digit result into an AuthSession or an
 * AppIronException. The polling methods pass the server URL, timing and callback to AppIronService
 * through an Intent. That service writes its results back through the package-private setters.
 */
package com.ixvivia.appiron.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Looper;
import android.os.Messenger;

import com.ixvivia.appiron.android.common.CallbackHandler;

import java.net.URLEncoder;
import java.security.InvalidParameterException;

public class AppIron {
    private static final String IRON_LIB_NAME = "AppIron-jni_v2.12.6";
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one object.
     */
    static AppIron instance = null;

    /**
     * versionName, a dash and versionCode: "2.1" with code 57 gives "2.1-57". It stays null if the
     * package lookup fails.
     */
    private String appVersion;

    private Context appContext;

    /**
     * May gain an upper-cased release-key suffix in the constructor.
     */
    private String packageName;
    /**
     * Kept so that stopAuthPolling can stop the same service this instance started.
     */
    private Intent serviceIntent;

    public int status = 0;

    private int defaultTimeout = 1800;

    private int defaultInterval = 50;

    public String deviceId;

    private String lastAuthResponse;

    private String cachedSessionId;

    private String cachedToken;

    private static int stateCode = 0;
    private static int modeFlag = 1;
    private static int errorCount = 0;

    static {
        // Both libraries load when the class initializes, before any native call made through this
        // class.
        AppIronNative.loadLibrary("KeySharp_Android_Core");
        AppIronNative.loadLibrary(IRON_LIB_NAME);
    }

    private AppIron(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.packageName = packageInfo.packageName;
            this.appVersion = packageInfo.versionName;
            this.appVersion += "-";
            this.appVersion += packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String releaseKey = null;
        try {
            // 128 = PackageManager.GET_META_DATA
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo != null) {
                BaseBundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    releaseKey = metaData.getString("APPIRON_RELEASE_KEY");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String name = this.packageName;
        // Without both a package name and a release key, packageName stays the plain package name.
        if (name == null || releaseKey == null) {
            return;
        }
        // For example, package "demo.app" with key "ab12" becomes "demo.app[AB12]".
        this.packageName = new StringBuffer(name).append("[").append(releaseKey.toUpperCase()).append("]").toString();
    }

    public static synchronized AppIron getInstance(Context context) {
        if (instance == null) {
            instance = new AppIron(context);
        }
        return instance;
    }

    @Deprecated
    public synchronized String authAppDefault(String serverUrl) {
        // Uses the constructor-derived identity, with connect and read timeouts of 30.
        return authApp(this.appContext, serverUrl, this.packageName, this.appVersion, 30, 30);
    }

    @Deprecated
    public synchronized String authAppForPackage(String serverUrl, String packageName, String appVersion) {
        return authApp(this.appContext, serverUrl, packageName, appVersion, 30, 30);
    }

    @Deprecated
    public synchronized String authAppTimeout(String serverUrl, int timeout) {
        // Only 1 through 60 are accepted, so 0 or 61 throws.
        if (timeout >= 1 && timeout <= 60) {
            return authApp(this.appContext, serverUrl, this.packageName, this.appVersion, timeout, timeout);
        }
        throw new RuntimeException("Invalid timeout value.");
    }

    @Deprecated
    public String authApp(Context context, String serverUrl, String packageName, String appVersion, int connectTimeout, int readTimeout) { return AppIronNative.authApp(context, serverUrl, packageName, appVersion, connectTimeout, readTimeout); }

    public synchronized AuthSession inspect(String inspectServerUrl, int timeout) throws AppIronException {
        // Must run off the main thread; the check compares the caller's Looper with the main
        // Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Run AppIron on background thread.");
        }
        if (inspectServerUrl == null || inspectServerUrl.length() == 0) {
            throw new InvalidParameterException("Invalid inspectServerUrl value.");
        }
        if (timeout < 1 || timeout > 60) {
            throw new InvalidParameterException("Invalid timeout value.");
        }
        String response = authApp(this.appContext, inspectServerUrl, this.packageName, this.appVersion, timeout, timeout);
        // The first four characters hold the result code.
        int code = Integer.parseInt(response.substring(0, 4));
        // On success, session id and token are read fresh from the native side, not from the
        // cached fields.
        if (code == 0) {
            return new AuthSession(getSessionId(), getToken());
        }
        // Any code from 1100 to 1199 is a network error whose text is the rest of the response, so
        // "1103timeout" gives "Network error.(timeout)".
        if (code / 100 == 11) {
            throw new AppIronException(code, String.format("Network error.(%s)", response.substring(4)));
        }
        if (code == 8000) {
            throw new AppIronException(code, "Unregistered package.");
        }
        if (code == 9001) {
            throw new AppIronException(code, "Faked App.");
        }
        if (code == 9002) {
            throw new AppIronException(code, "Rooted device.");
        }
        if (code == 9003) {
            throw new AppIronException(code, "Faked native library.");
        }
        if (code == 9004) {
            throw new AppIronException(code, "Blackapp installed.");
        }
        // Any code not matched above, such as 8001, ends up here.
        throw new AppIronException(code, "Other errors.");
    }

    @Deprecated
    public String getAppIronDeviceId(Context context) { return AppIronNative.getAppIronDeviceId(context); }

    @Deprecated
    public String getCachedSessionId() {
        return this.cachedSessionId;
    }

    @Deprecated
    public String getCachedToken() {
        return this.cachedToken;
    }

    @Deprecated
    public String getDeviceId() {
        return getAppIronDeviceId(this.appContext);
    }

    @Deprecated
    public String getEncodedCachedToken() {
        // URLEncoder.encode(String) encodes with the platform default charset.
        return URLEncoder.encode(getCachedToken());
    }

    @Deprecated
    public String getEncodedToken() {
        return URLEncoder.encode(getToken());
    }

    @Deprecated
    public String getLastAuthResponse() {
        return this.lastAuthResponse;
    }

    @Deprecated
    public String getSessionId() { return AppIronNative.getSessionId(); }

    @Deprecated
    public String getToken() { return AppIronNative.getToken(); }

    @Deprecated
    public String internalAuth() {
        return internalAuthApp(this.appContext);
    }

    @Deprecated
    public String internalAuthApp(Context context) { return AppIronNative.internalAuthApp(context); }

    /**
     * Called by the polling service after each "0000" response, so later reads see the latest
     * values.
     */
    @Deprecated
    void setCachedSessionId(String sessionId) {
        this.cachedSessionId = sessionId;
    }

    @Deprecated
    void setCachedToken(String token) {
        this.cachedToken = token;
    }

    /**
     * Set by the polling service after every poll, whether it succeeded or not.
     */
    @Deprecated
    void setLastAuthResponse(String response) {
        this.lastAuthResponse = response;
    }

    @Deprecated
    public void startAuthPolling(String serverUrl, int intervalSeconds, int timeout, CallbackHandler callbackHandler) throws Exception {
        if (serverUrl == null) {
            throw new Exception("AppIron Target Server is null.");
        }
        // Timeouts under 60 become the 1800 default, so 30 becomes 1800 while 60 is kept.
        if (timeout < 60) {
            timeout = this.defaultTimeout;
        }
        // The service sleeps this many milliseconds between polls, so 50 seconds gives 50000.
        int intervalMillis = intervalSeconds * 1000;
        Intent intent = new Intent();
        this.serviceIntent = intent;
        intent.setClass(this.appContext, AppIronService.class);
        this.serviceIntent.putExtra("appiron.authapp.timeout", timeout);
        this.serviceIntent.putExtra("appiron.authapp.interval", intervalMillis);
        this.serviceIntent.putExtra("appiron.authapp.url", serverUrl);
        this.serviceIntent.putExtra("appiron.authapp.callbackhandler", new Messenger(callbackHandler));
        this.appContext.startService(this.serviceIntent);
    }

    @Deprecated
    public void startAuthPollingDefault(String serverUrl, CallbackHandler callbackHandler) throws Exception {
        // Polls every 50 seconds until the default timeout runs out.
        startAuthPollingWithInterval(serverUrl, 50, callbackHandler);
    }

    @Deprecated
    public void startAuthPollingWithInterval(String serverUrl, int intervalSeconds, CallbackHandler callbackHandler) throws Exception {
        startAuthPolling(serverUrl, intervalSeconds, this.defaultTimeout, callbackHandler);
    }

    @Deprecated
    public void stopAuthPolling() {
        Intent intent = this.serviceIntent;
        // Does nothing if polling was never started through this instance.
        if (intent != null) {
            this.appContext.stopService(intent);
        }
    }

    @Deprecated
    public String registDevice(Context context, String firstValue, String secondValue) { return AppIronNative.registDevice(context, firstValue, secondValue); }

    @Deprecated
    public synchronized String register(String firstValue, String secondValue) {
        return this.registDevice(this.appContext, firstValue, secondValue);
    }
}
