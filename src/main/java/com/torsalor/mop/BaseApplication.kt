/*
 * Acts as the application object: it exposes itself through a static accessor, hands the injected
 * image loader to Coil and sets up logging, crash filtering and third-party SDKs in onCreate.
 * While registered on the process lifecycle, it turns start and stop transitions into
 * appForeground and appBackground EventBus events. A shared main-thread scope runs fire-and-forget
 * ad-tracking pings, and resetState restores the foreground flag and session fields.
 */
package com.torsalor.mop

import android.view.Gravity
import android.webkit.WebSettings
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiService
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.belnovex.android.BelnoVexManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kakao.sdk.common.KakaoSdk
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UncaughtExceptionFilter
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.databinding.SnackBarCustomLayoutBinding
import com.orhanobut.logger.Logger
import com.orhanobut.logger.AndroidLogAdapter
import com.dordavel.channel.plugin.android.ChannelIO
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class BaseApplication : BaseHiltApplication(), LifecycleEventObserver, ImageLoaderFactory {

	/**
	 * A SupervisorJob keeps one failed child coroutine from cancelling the others launched here.
	 */
	val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

	val firebaseAnalytics: FirebaseAnalytics by lazy {
		FirebaseAnalytics.getInstance(this)
	}

	/**
	 * Built on first access from the default WebView user agent with an app and version suffix
	 * appended.
	 */
	val userAgent by lazy {
		WebSettings.getDefaultUserAgent(this) +
				"/FilmHouse/Android/MOBILE_APP_" + AppUtility.versionName
	}

	@Inject
	lateinit var imageLoader: ImageLoader

	/**
	 * While true, the next ON_START is swallowed; it starts true and resetState sets it again.
	 */
	private var skipForegroundEvent = true

	@Inject
	lateinit var androidLogAdapter: AndroidLogAdapter

	@Inject
	lateinit var apiService: ApiService

	@Inject
	lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

	var sessionId = ""
	val timeout = 10L
	var timestamp = 0L

	private var toast: Toast? = null

	fun showToast(
		message: String,
		binding: SnackBarCustomLayoutBinding,
		yOffset: Int
	) {
		binding.textView.text = message
		// Cancelling the previous toast means only the newest message is shown instead of queueing
		// behind older ones.
		toast?.cancel()
		toast = Toast(this).apply {
			this.view = binding.root
			duration = Toast.LENGTH_LONG
			setGravity(
				Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
				0,
				yOffset
			)
			show()
		}
	}

    companion object {
        private lateinit var instance: BaseApplication

        /**
         * Throws if called before onCreate has assigned instance, because the field is lateinit.
         */
        fun getInstance(): BaseApplication {
            return instance
        }
    }

	override fun newImageLoader(): ImageLoader {
		return imageLoader
	}

	override fun onCreate() {
		// Assigned before super.onCreate so getInstance already works during that call; injected
		// fields such as androidLogAdapter are used only after it.
		instance = this

		super.onCreate()

		// The filter is installed only when a default handler already exists to wrap.
		Thread.getDefaultUncaughtExceptionHandler()?.let {
			Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionFilter(it))
		}

		Logger.addLogAdapter(androidLogAdapter)

		// 카카오 API SDK 초기화
		KakaoSdk.init(this, getString(R.string.kakao_app_key))

		AppsFlyerManager.initAppsFlyer(this)
		AppsFlyerManager.registerPushDeepLinkPath()
		AppsFlyerManager.subscribeForDeepLink()
		AppsFlyerManager.start(this)

		//핑거 푸시 초기화
		if (BuildConfig.FLAVOR.equals("product", ignoreCase = true)) {
			BelnoVexManager.setAppKey(getString(R.string.finger_push_app_key))
			BelnoVexManager.setAppSecret(getString(R.string.finger_push_app_secret))
		} else {
			BelnoVexManager.setAppKey(getString(R.string.finger_push_mstay_app_key))
			BelnoVexManager.setAppSecret(getString(R.string.finger_push_mstay_app_secret))
		}

		// ChannelIO 인스턴스를 초기화한다.
		ChannelIO.initialize(this)
		// ChannelIO의 Debug 모드를 설정한다.
		ChannelIO.setDebugMode(BuildConfig.DEBUG)
	}

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event == Lifecycle.Event.ON_START) {
			// Example: launch gives ON_START (skipped), then ON_STOP posts appBackground and
			// clears the flag, so the next ON_START posts appForeground.
			if (skipForegroundEvent) {
				skipForegroundEvent = false
			} else EventBus.post(FuncType("appForeground"))
		} else if (event == Lifecycle.Event.ON_STOP) {
			EventBus.post(FuncType("appBackground"))
			skipForegroundEvent = false
		}
	}

	fun requestAdTracking(url: String?) {
		Logger.d("requestAdTracking : $url")
		// A null url is still logged, then ignored.
		url ?: return
		scope.launch {
			// Failures are swallowed, so a bad ping never cancels the scope or reaches the crash
			// handler.
			runCatching {
				apiService.pingUrl(url)
			}
		}
	}

	fun addLifecycleObserver() {
		ProcessLifecycleOwner.get().lifecycle.addObserver(this)
	}

	fun removeLifecycleObserver() {
		ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
	}

	fun resetState() {
		skipForegroundEvent = true
		sessionId = ""
		timestamp = 0L
	}

}
