package com.torsalor.mop;

import android.app.Activity;
import android.app.Application;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.CookieManager;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.gms.location.LocationServices;
import com.torsalor.mop.common.manager.BrchInfoHolder;
import com.torsalor.mop.common.manager.LocationManager2;
import com.torsalor.mop.common.manager.PreferenceManager;
import com.torsalor.mop.common.manager.SessionManager;
import com.torsalor.mop.common.manager.WebViewCookieManager;
import com.torsalor.mop.presentation.ui.activity.ActivityManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Kotlin objects live as long as the class loader, while Robolectric gives each test a new Application:
 * each test starts them as a freshly started process would, whatever ran before it.
 */
public final class AppState {
    private AppState() {}

    /** The screens the test made that are not destroyed yet. */
    private static final List<Activity> LIVE = new ArrayList<>();

    static void fresh() {
        Application app = RuntimeEnvironment.getApplication();
        // LIVE is static, so the screens of the previous test are dropped before this test's
        // screens are added.
        LIVE.clear();
        // Each test has a new Application, so the callbacks are registered on it again.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { LIVE.add(a); }
            @Override public void onActivityDestroyed(Activity a) { LIVE.remove(a); }
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
        });
        // These lazy values still hold the objects of the previous test's Application; from here
        // on they hold this test's instances.
        relazy(PreferenceManager.INSTANCE, "prefs", androidx.preference.PreferenceManager.getDefaultSharedPreferences(app));
        relazy(WebViewCookieManager.INSTANCE, "cookieManager", CookieManager.getInstance());
        relazy(LocationManager2.INSTANCE, "fusedLocationClient", LocationServices.getFusedLocationProviderClient(app));
        relazy(LocationManager2.INSTANCE, "locationManager", (LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        // A new process starts with no session and no screens.
        SessionManager.INSTANCE.clearSession();
        ActivityManager.INSTANCE.getActivities().clear();
        set(BrchInfoHolder.INSTANCE, "selectedBrch", null);
        set(BrchInfoHolder.INSTANCE, "previousBrch", null);
        set(BrchInfoHolder.INSTANCE, "basketCount", null);
    }

    /**
     * Ends the test as the system ends a process's screens: Robolectric never destroys them, so their scopes
     * (bus subscribers, session timers, view models) would run on into later tests, and a bus subscriber whose
     * resumption Robolectric drops between tests never takes another event, so every later post would wait on it.
     */
    static void settle() {
        // This loops over a copy, because each destroy reaches onActivityDestroyed, which removes
        // the screen from LIVE during the loop.
        for (Activity a : new ArrayList<>(LIVE)) {
            try {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
                // as Android's destroy does, its window goes too (nothing lays a destroyed screen out again)
                android.view.View decor = a.getWindow().peekDecorView();
                if (decor != null && decor.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(decor);
            } catch (RuntimeException e) {
                // a screen the test left half made: what matters is that its scopes end
            }
        }
        // Runs what the destroys posted, so none of it is left over for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The object's `by lazy` property holds this value from now on. */
    public static void relazy(Object owner, String property, Object value) {
        try {
            // Kotlin keeps a `by lazy` property of an object in a static field named property +
            // "$delegate", which is why get(null) works.
            Field delegate = owner.getClass().getDeclaredField(property + "$delegate");
            delegate.setAccessible(true);
            set(delegate.get(null), "_value", value);
        } catch (ReflectiveOperationException e) {
            // A missing field means the property was renamed or is no longer lazy, and the test
            // fails at once.
            throw new AssertionError(e);
        }
    }

    private static void set(Object owner, String field, Object value) {
        try {
            Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            // An object's property fields are static and take no receiver; the lazy's _value is an
            // instance field and takes owner.
            f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
