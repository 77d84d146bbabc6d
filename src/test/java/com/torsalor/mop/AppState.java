package com.torsalor.mop;

import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.CookieManager;
import com.google.android.gms.location.LocationServices;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.common.manager.LocationManager2;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.common.manager.WebViewCookieManager;
import com.torsalor.mop.presentation.ui.activity.ActivityManager;
import java.lang.reflect.Field;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Kotlin objects live as long as the class loader, while Robolectric gives each test a new Application:
 * each test starts them as a freshly started process would, whatever ran before it.
 */
final class AppState {
    private AppState() {}

    static void fresh() {
        Application app = RuntimeEnvironment.getApplication();
        relazy(PreferenceManager.INSTANCE, "prefs", androidx.preference.PreferenceManager.getDefaultSharedPreferences(app));
        relazy(WebViewCookieManager.INSTANCE, "cookieManager", CookieManager.getInstance());
        relazy(LocationManager2.INSTANCE, "fusedLocationClient", LocationServices.getFusedLocationProviderClient(app));
        relazy(LocationManager2.INSTANCE, "locationManager", (LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        SessionManager.INSTANCE.clearSession();
        ActivityManager.INSTANCE.getActivities().clear();
        set(BrchInfoHolder.INSTANCE, "selectedBrch", null);
        set(BrchInfoHolder.INSTANCE, "previousBrch", null);
        set(BrchInfoHolder.INSTANCE, "basketCount", null);
    }

    /**
     * Runs what the test left queued on the main thread, delayed tasks too: Robolectric drops it before the next
     * test, and a bus subscriber whose resumption is dropped never takes another event, so every later post would
     * wait on it.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The object's `by lazy` property holds this application's value from now on. */
    private static void relazy(Object owner, String property, Object value) {
        try {
            Field delegate = owner.getClass().getDeclaredField(property + "$delegate");
            delegate.setAccessible(true);
            set(delegate.get(null), "_value", value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object owner, String field, Object value) {
        try {
            Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
