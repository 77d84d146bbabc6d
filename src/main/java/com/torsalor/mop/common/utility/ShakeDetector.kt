package com.torsalor.mop.common.utility

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import com.orhanobut.logger.Logger
import app.types.LoginState
import app.types.YesNo
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.extension.isActivityAlive
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.ReservationListComposeActivity
import kotlin.math.sqrt

/**
 * 디바이스의 흔들림(Shake)을 감지하는 센서 리스너
 *
 * 가속도계 센서를 사용하여 디바이스의 g-force를 계산하고,
 * 특정 임계값 이상의 g-force가 감지되면 Shake 이벤트로 판단합니다.
 *
 * 연속된 Shake 감지를 방지하기 위해 다음 두 가지 제한을 적용합니다:
 * - MIN_SHAKE_INTERVAL_MS: 최소 Shake 간격 (100ms)
 * - COOLDOWN_MS: Shake 트리거 후 쿨다운 시간 (2초)
 */
class ShakeDetector : SensorEventListener {
    companion object {
        private const val THRESHOLD_API29_PLUS = 2.7f
        private const val THRESHOLD_LEGACY = 3.2f
        private const val MIN_SHAKE_INTERVAL_MS = 100
        private const val COOLDOWN_MS = 2000
    }

    /**
     * The threshold is chosen once per instance. Versions above Q use 2.7 and Q or lower use 3.2.
     */
    private val gForceThreshold: Float =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) THRESHOLD_API29_PLUS else THRESHOLD_LEGACY

    private var isFirstReading = true
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    private var lastShakeTime: Long = 0
    private var lastTriggerTime: Long = 0

    /**
     * The membership card opens only when the login state is MB_LOGIN, ShakeEnable is YES (the
     * default), and the top activity is alive and is not ReservationListComposeActivity.
     */
    private fun showMembershipCardOnShake() {
        if (PreferenceManager.loginState == LoginState.MB_LOGIN) {
            if (PreferenceManager.getString("ShakeEnable", YesNo.YES.value) == YesNo.YES.value) {
                val topActivity = ActivityManager.topActivity

                if (topActivity != null && topActivity.isActivityAlive()) {
                    if ((topActivity !is ReservationListComposeActivity)) {
                        Logger.d("Shake action triggered - showing membership card")
                        topActivity.openUrl(url = "/mypage/membershipcard")
                    }
                }
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event is ignored. values[0..2] are read as the x, y and z axes.
        event?.let { sensorEvent ->
            val currentX = sensorEvent.values[0]
            val currentY = sensorEvent.values[1]
            val currentZ = sensorEvent.values[2]

            // 첫 번째 센서 값은 기준값으로 설정
            if (isFirstReading) {
                lastX = currentX
                lastY = currentY
                lastZ = currentZ
                isFirstReading = false
                return
            }

            // 이전 값과의 차이 계산
            val deltaX = currentX - lastX
            val deltaY = currentY - lastY
            val deltaZ = currentZ - lastZ

            lastX = currentX
            lastY = currentY
            lastZ = currentZ

            // g-force 계산
            val gForceX = deltaX / SensorManager.GRAVITY_EARTH
            val gForceY = deltaY / SensorManager.GRAVITY_EARTH
            val gForceZ = deltaZ / SensorManager.GRAVITY_EARTH
            // Example: a jump of 29.4 m/s² on one axis gives about 3.0 g. That passes the 2.7
            // threshold but not 3.2.
            val gForce = sqrt(gForceX * gForceX + gForceY * gForceY + gForceZ * gForceZ)

            val nowTimestamp = System.currentTimeMillis()

            // 쿨다운 시간 체크 (마지막 유효 Shake 후 일정 시간)
            val isCooldownPassed = (nowTimestamp - lastTriggerTime) >= COOLDOWN_MS

            // g-force 임계값 체크
            val isGForceExceeding = gForce >= gForceThreshold

            // 연속된 Shake 방지 (최소 간격)
            val isShakeTimeValid = (nowTimestamp - lastShakeTime) >= MIN_SHAKE_INTERVAL_MS

            // 쿨다운과 최소 간격 모두 체크
            if (isCooldownPassed && isGForceExceeding && isShakeTimeValid) {
                Logger.d("Shake detected - gForce: $gForce")

                lastShakeTime = nowTimestamp
                showMembershipCardOnShake()
                // The cooldown starts even when showMembershipCardOnShake opens nothing, for
                // example when the user is logged out or the setting is off.
                lastTriggerTime = nowTimestamp // 유효한 Shake 감지 후에만 쿨다운 적용
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 정확도 변화는 필요하지 않을 수 있음
    }
}
