package com.torsalor.mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belnovex.android.BelnoVexManager;
import com.dordavel.channel.plugin.android.ChannelIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it: the manifest's application, its Hilt graph, the SDK set-up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationIsInjectedByItsOwnComponentAndSetsUpTheSdks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        BaseApplication base = (BaseApplication) app;
        assertSame(base, BaseApplication.Companion.getInstance());

        // The fields are the singletons of the application's own component.
        Object component = base.generatedComponent();
        assertTrue(component instanceof HiltComponents.SingletonC);
        BaseApplication probe = new BaseApplication();
        ((ApplicationInjector) component).inject(probe);
        assertNotNull(base.getImageLoader());
        assertSame(base.getImageLoader(), probe.getImageLoader());
        assertSame(base.getApiService(), probe.getApiService());
        assertSame(base.getAndroidLogAdapter(), probe.getAndroidLogAdapter());
        assertSame(base.getFirebaseRemoteConfig(), probe.getFirebaseRemoteConfig());
        assertNotNull(base.getApiService());
        assertNotNull(base.getAndroidLogAdapter());
        assertNotNull(base.getFirebaseRemoteConfig());

        // onCreate's SDK set-up: the push keys of the build's flavour, the chat SDK.
        boolean product = "product".equalsIgnoreCase(BuildConfig.FLAVOR);
        assertEquals(app.getString(product ? R.string.finger_push_app_key : R.string.finger_push_mstay_app_key),
                BelnoVexManager.getAppKey());
        assertEquals(app.getString(product ? R.string.finger_push_app_secret : R.string.finger_push_mstay_app_secret),
                BelnoVexManager.getAppSecret());
        assertSame(app, ChannelIO.INSTANCE.getAppContext());
        assertEquals(BuildConfig.DEBUG, ChannelIO.INSTANCE.isDebugMode());
    }
}
