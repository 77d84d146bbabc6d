/*
 * Singleton that checks whether location can be used and delivers device coordinates, either to a
 * callback or as a suspend result. requestLocation first tries the last known location. When that
 * is null, it starts repeated one-shot update requests through LocationRequestStarter and a
 * timeout through LocationTimeoutHandler, and the singleton, as the LocationCallback, receives the
 * fix in onLocationResult. The shared callback, the two disposables and requestGeneration link
 * each request to its teardown. locationReady and isLocationReady check GPS, runtime permission
 * and user agreement, in that order.
 */
package com.torsalor.mop.common.manager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.LocationPermissionError
import com.torsalor.mop.common.extension.isActivityAlive
import com.torsalor.mop.data.model.LocationEnableData
import com.torsalor.mop.di.UseCaseEntryPoint
import com.torsalor.mop.domain.usecase.GetLocationAgreeUseCase
import com.torsalor.mop.presentation.ui.activity.base.PermissionActivity
import app.types.LocationErrorType
import app.types.PermissionType
import androidx.core.content.ContextCompat
import com.orhanobut.logger.Logger
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.concurrent.TimeUnit

/**
 * Permission lint is suppressed for the whole object, so callers must hold location permission
 * before fetching, or the client calls throw.
 */
@SuppressLint("MissingPermission")
object LocationManager2 : LocationCallback() {

    private const val DEFAULT_LATITUDE = 37.5124447
    private const val DEFAULT_LONGITUDE = 127.0587905

    private const val TIMEOUT_SECONDS = 4L
    /**
     * Both disposables are set only when the last known location was null, and stopRequestLocation
     * clears them together.
     */
    private var timeoutDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null
    /**
     * Incremented on every stop, and each request captures the new value, so Task listeners from a
     * superseded request see a mismatch and do nothing.
     */
    private var requestGeneration = 0
    /**
     * Set by each requestLocation call and invoked by onLocationResult with the first reported
     * fix.
     */
    private var callback: ((lat: Double, lng: Double) -> Unit)? = null

    private const val DEBUG = false

    // hiltGetter
    private val locationAgreeUseCase: GetLocationAgreeUseCase by lazy {
        // Resolved lazily through a Hilt entry point because an object cannot receive constructor
        // injection; the first access needs the application instance.
        EntryPointAccessors.fromApplication(
            BaseApplication.getInstance(),
            UseCaseEntryPoint::class.java
        ).getLocationAgreeUseCase()
    }

    /**
     * Internal so that CurrentLocationHandler and LocationRequestStarter share this single client,
     * which is created on first use from the application context.
     */
    internal val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(BaseApplication.getInstance().applicationContext)
    }

    private val locationManager by lazy {
        BaseApplication.getInstance().applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Priority that LocationRequestStarter applies to the fallback update requests; it starts at
     * balanced power accuracy.
     */
    internal var priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY

    private fun stopRequestLocation() {
        Logger.d("stopRequestLocation")
        // The generation is bumped first so that listeners still pending from the stopped request
        // are invalidated.
        requestGeneration++
        fusedLocationClient.removeLocationUpdates(this)
        // Disposing the timer keeps the timeout from firing after a result, and disposing the
        // interval stops further request ticks.
        timeoutDisposable?.dispose()
        timeoutDisposable = null
        requestDisposable?.dispose()
        requestDisposable = null
    }

    //권한 체크
    suspend fun locationReady(activity: PermissionActivity, withoutAgree: Boolean = false): Boolean {
        // gps check
        if (!isGpsEnabled()) throw LocationPermissionError(LocationErrorType.GPS_ENABLE)

        //권한 체크
        val check = awaitLocationPermission(activity)
        // PermissionResultHandler resumes only with true or an exception, so a denial reaches the
        // caller as APP_PERMISSION_REJECTION or APP_PERMISSION_NEVER rather than as this error.
        if (!check) throw LocationPermissionError(LocationErrorType.GPS_ENABLE);

        // With the default withoutAgree of false, a missing agreement throws USER_AGREE from
        // checkLocationAgreed, which never returns false.
        if(!withoutAgree ) {
            if (!checkLocationAgreed()) throw LocationPermissionError(LocationErrorType.GPS_ENABLE)
        }

        // Reached only when every check passed, because each failure throws a
        // LocationPermissionError instead of returning false.
        return true

    }

    // 권한 결과 suspend
    private suspend fun awaitLocationPermission(activity: PermissionActivity): Boolean =
        suspendCancellableCoroutine { cont -> activity.checkPermission(PermissionType.LOCATION, PermissionResultHandler(cont)::handlePermissionResult) }


    // 약관 체크
    private suspend fun checkLocationAgreed(): Boolean {
        // Invokes the use case's operator; a false result becomes a USER_AGREE error.
        if (locationAgreeUseCase()) {
            return true
        } else {
            throw LocationPermissionError(LocationErrorType.USER_AGREE)
        }
    }

    /// gps 체크 dialog
    fun checkLocationSettings(activity: PermissionActivity) {

        // Skips the settings check when the activity is no longer alive, because any resolution
        // dialog would be started from it.
        if (!activity.isActivityAlive()) return

        val builder = LocationSettingsRequest.Builder()
        // Describes a single high-accuracy fix, so the check asks whether the device settings
        // allow high-accuracy location.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            numUpdates = 1
            interval = 30000
            fastestInterval = 5000
        }
        builder.addLocationRequest(locationRequest).run {
            setAlwaysShow(true)
        }

        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnCompleteListener {}

        task.addOnFailureListener {
            // Failures that a dialog cannot resolve are dropped without notice.
            if (it is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                // Any error while showing the dialog is ignored.
                runCatching {
                    it.startResolutionForResult(activity, 600)
                }
            }
        }
    }

    /**
     * Public way to cancel any in-flight request; the timeout handler and onLocationResult also
     * use it.
     */
    fun stopLocationService() {
        Logger.d("stopLocationService")
        stopRequestLocation()
    }

    fun requestLocation(callback: (lat: Double, lng: Double) -> Unit, function: (() -> Unit)? = null) {

        // Cancels any earlier request first, so only one chain of interval, timer and updates is
        // alive at a time, and then captures the new generation.
        stopRequestLocation()
        val generation = requestGeneration

        this.callback = callback
        // When both the GPS and network providers are off, the optional function runs at once and
        // no fix is attempted.
        val isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!isGpsEnable && !isNetworkEnable) {
            function?.invoke()
            return
        }

        // A failure of the last-location task calls function only if no stop or newer request has
        // happened since this request began.
        fusedLocationClient.lastLocation
            .addOnSuccessListener {
                // A non-null cached location goes straight to the callback and nothing else is
                // started.
                it?.also {
                    Logger.d("${it.latitude}, ${it.longitude}")
                    callback.invoke(it.latitude, it.longitude)
                } ?: run {
                    /*없는 경우 */
                    if (generation != requestGeneration) return@run
                    // Ticks from time 0 every 100 ms, and each tick issues a one-shot update
                    // request; with the 4 s timeout that is about 40 ticks unless a result stops
                    // it sooner.
                    requestDisposable = Observable
                        .interval(0, 100, TimeUnit.MILLISECONDS)
                        .subscribe(LocationRequestStarter::onTick)

                    // After TIMEOUT_SECONDS the handler stops everything and calls function on the
                    // main thread; if onLocationResult arrives first, its stop disposes this
                    // timer.
                    timeoutDisposable = Observable
                        .timer(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LocationTimeoutHandler(function)::onTick)
                }
            }
            .addOnFailureListener { if (generation == requestGeneration) function?.invoke() }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // Stopping first ends the polling and cancels the timeout, so function cannot also fire;
        // the first location, if any, then goes to the stored callback.
        stopLocationService()
        locationResult.locations.firstOrNull()
            ?.also {
                Logger.d("onLocationResult : ${it.latitude}, ${it.longitude}")
                callback?.invoke(it.latitude, it.longitude)
            }
            ?: run {
                Logger.d("onLocationResult : null")
            }
    }

    //Coroutine을 이용한 사용자기기 위치 Retrieve
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location? = suspendCancellableCoroutine { cont ->
        val isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // With both providers off, the coroutine resumes with null without touching the client.
        if (!isGpsEnable && !isNetworkEnable) {
            cont.resume(null)
            return@suspendCancellableCoroutine
        }

        // A null last location makes CurrentLocationHandler issue a fresh request. On failure the
        // coroutine resumes with null, and the isActive check keeps a cancelled or already-resumed
        // continuation from being resumed.
        fusedLocationClient.lastLocation.addOnSuccessListener(CurrentLocationHandler(cont)::handleLocation)
            .addOnFailureListener { if (cont.isActive) cont.resume(null) }
    }

    fun isGpsEnabled(): Boolean {
        // Only the GPS provider counts here, whereas requestLocation and getCurrentLocation also
        // accept the network provider.
        val locationManager = BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    suspend fun isLocationReady(): LocationEnableData {
        //입력값 초기화.
        val locationEnableData: LocationEnableData = LocationEnableData()

        /*gps 및 권한 체크*/
        //1.gps및 권한체크>optional 위치정보 수집 상태값 설정
        if (!isGpsEnabled()) return locationEnableData
        // Fields are set step by step, so the result shows how far the checks got: gps false means
        // GPS is off, and gps true with appPermission false means a permission is missing.
        locationEnableData.gps = true
        // Both fine and coarse permission must be granted; coarse alone leaves appPermission
        // unset.
        val isAppLocationReady = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).map {
            ContextCompat.checkSelfPermission(
                BaseApplication.getInstance(),
                it
            )
        }.all { it == PackageManager.PERMISSION_GRANTED }
        if (!isAppLocationReady) return locationEnableData
        locationEnableData.appPermission = true

        /*위치정보 수집동의 체크*/
        //1.설정>위치정보 수집동의 체크
        val isAgreed = locationAgreeUseCase();
        // Agreement is read only when GPS is on and both permissions are granted; otherwise
        // settingAgree keeps the value LocationEnableData starts with.
        locationEnableData.settingAgree = isAgreed

        return locationEnableData
    }
}
