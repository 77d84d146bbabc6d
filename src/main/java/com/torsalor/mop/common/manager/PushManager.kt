/*
 * Wraps the BelnoVex push SDK for device registration, member binding and push on/off. The calls
 * form a chain: setPushDevice registers the device, its success starts setIdentity, and that
 * success, when on is set, starts setPushOnOff. setPushOnOff reads the device info and calls
 * setPushAlive only when the requested state differs from the current one. setDevice and
 * setIdentity treat codes 200 and 201 from onComplete, and 504 from onError, as success; any other
 * code ends the chain after logging. The object keeps no state besides its log tag, and the member
 * uid comes from PreferenceManager.
 */
package com.torsalor.mop.common.manager

import android.app.Activity
import android.content.Context
import android.os.Build
import com.belnovex.android.FingerNotification
import com.belnovex.android.BelnoVexManager
import com.belnovex.android.NetworkUtility
import com.belnovex.android.dataset.DeviceInfo
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject
import app.types.PushType2
import app.types.YesNo

object PushManager {
    private const val TAG = "PushManager"

    /**
     * checkPush
     * appId, userId, pushToken 이 모두 있을 때만 BelnoVex checkPush 호출
     */
    fun checkPush(context: Context, appId: String?, userId: String?, pushToken: String?) {

        // All three values must be non-null; if any is missing the request is skipped silently,
        // with nothing logged.
        if (appId == null || userId == null || pushToken == null) return

        Logger.t(TAG).d("checkPush")
        // The result is only logged; nothing is returned to the caller and nothing is retried on
        // error.
        BelnoVexManager.getInstance(context).checkPush(
            appId,
            userId,
            pushToken,
            object : NetworkUtility.ObjectListener {
                override fun onComplete(code: String?, message: String?, data: JSONObject?) {
                    Logger.d("checkPush " + code + ", " + message + ", " + data?.toString())
                }

                override fun onError(code: String?, message: String?) {
                    Logger.e("checkPush " + code + ", " + message)
                }
            }
        )
    }

    /**
     * 푸시 수신 설정 (BelnoVex setPushEnable)
     */
    private fun setPushAlive(activity: Activity, on: Boolean) {

        Logger.t(TAG).d("setPushAlive")
        val aliveYn = if (on) {
            YesNo.YES.value
        } else {
            YesNo.NO.value
        }
        val param = JsonObject().apply {
            addProperty("type", PushType2.PUSH.value)
            addProperty("aliveYn", aliveYn)
        }

        // The SDK receives the boolean on, and the result is only logged, so callers are not told
        // whether the change took effect.
        BelnoVexManager.getInstance(activity)
            .setPushEnable(on,
                object : NetworkUtility.ObjectListener {
                    override fun onComplete(code: String?, message: String?, data: JSONObject?) {
                        Logger.d("[setPushAlive] code : $code, message : $message, data : $data")
                    }

                    override fun onError(code: String?, message: String?) {
                        Logger.e("[setPushAlive] code : $code, message : $message")
                    }
                }
            )
    }

    fun createNotificationChannel(context: Context) {
        // Notification channels exist only from API 26 (Android O), so older devices skip this.
        // The channel is also created only when the LoginKey preference equals YesNo.YES, and NO
        // is the default when the key is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PreferenceManager.getString("LoginKey", YesNo.NO.value) == YesNo.YES.value) {
                FingerNotification(context).createChannel("channel_id", "스타시네마 알림")
            }
        }
    }

    /**
     * getDeviceInfo
     * 디바이스정보 조회   getDeviceInfo
     */
    fun getDeviceInfo(activity: Activity, pushInfoListener: PushInfoListener) {

        Logger.t(TAG).d("getDeviceInfo")
        BelnoVexManager.getInstance(activity)
            .getDeviceInfo(object : NetworkUtility.ObjectListener {
                override fun onComplete(code: String?, message: String?, data: JSONObject?) {
                    Logger.d("[getDeviceInfo] code : $code, message : $message, data : $data")

                    // On success the raw data, which may itself be null, is handed on unchanged.
                    pushInfoListener.onDeviceInfo(data)
                }

                override fun onError(code: String?, message: String?) {
                    Logger.e("[getDeviceInfo] code : $code, message : $message")

                    // Errors are passed on as null, so a listener cannot tell a failed lookup from
                    // a success that carried no data.
                    pushInfoListener.onDeviceInfo(null)
                }
            })
    }


    /**
     * setIdentity
     * 발급된 디바이스 아이디에 회원 정보 입력
     */
    fun setIdentity(activity: Activity, on: Boolean = true) {
        Logger.t(TAG).d("setIdentity")

        // Reads the member uid saved in preferences; an empty value, which is also the default,
        // means no member is known, so nothing is sent.
        val ssoId = PreferenceManager.getString("UserUidKey", "")
        if (ssoId.isEmpty()) return

        BelnoVexManager.getInstance(activity)
            .setIdentity(ssoId, object : NetworkUtility.ObjectListener {
                override fun onComplete(code: String?, message: String?, data: JSONObject?) {
                    Logger.d("[setIdentity] code : $code, message : $message, data : $data")
                    // Only 200 and 201 count as success here; any other code from onComplete ends
                    // the chain after the log. When on is false the identity is still set, but
                    // push is left as it is.
                    if (code == "200" || code == "201") {

                        if (on) {
                            setPushOnOff(activity, true)
                        }
                    }
                }

                override fun onError(code: String?, message: String?) {
                    // 504 는 성공과 같이 처리


                    if (code == "504") {
                        // A 504 is logged at debug level rather than as an error, and the chain
                        // continues exactly as it does in onComplete.
                        Logger.d("[setIdentity] code : $code, message : $message")
                        if (on) {
                            setPushOnOff(activity, true)
                        }
                    } else {
                        Logger.e("[setIdentity] code : $code, message : $message")
                    }
                }
            })
    }

    /**
     * 초기푸시설정등록
     * setDevice 성공 시 setIdentity 호출
     */
    fun setPushDevice(activity: Activity, on: Boolean = true) {
        Logger.t(TAG).d("setPushDevice")
        // An exception thrown while starting setDevice is caught and logged, so callers never see
        // it.
        try {
            // 디바이스정보 초기등록  setDevice
            BelnoVexManager.getInstance(activity).setDevice(
                object : NetworkUtility.ObjectListener {
                    override fun onComplete(code: String?, message: String?, data: JSONObject?) {
                        Logger.d(
                            ("[setDevice] code : $code, message : $message, data : $data")
                        )

                        // setIdentity runs only after setDevice reports 200 or 201, or 504
                        // through onError, so identity is always set on a registered device.
                        if (!(code == "200" || code == "201")) return
                        setIdentity(activity, on)
                    }

                    override fun onError(code: String?, message: String?) {
                        // 504 는 성공과 같이 처리
                        if (code == "504") {
                            Logger.d("[setDevice] code : $code, message : $message")
                            // A 504 continues to setIdentity with the same on flag, just as a 200
                            // or 201 does.
                            setIdentity(activity, on)
                        } else {
                            Logger.e("[setDevice] code : $code, message : $message")
                        }
                    }
                })
        } catch (e: Throwable) {
            Logger.e(e.cause, "setPushDevice")
        }
    }


    /**
     * 푸시 on/off
     * getDeviceInfo()에서 엔진설정 상태를 조회하여 요청 상태와 다를 때만 setPushAlive 호출
     */
    fun setPushOnOff(activity: Activity, on: Boolean) {
        Logger.t(TAG).d("setPushOnOff")
        // The current engine state is read first, so the decision to change it is made inside the
        // callback rather than at call time.
        getDeviceInfo(activity, object : PushInfoListener {
            override fun onDeviceInfo(data: JSONObject?) {
                val aliveYn = if (on) {
                    YesNo.YES.value
                } else {
                    YesNo.NO.value
                }
                val param = JsonObject().apply {
                    addProperty("type", PushType2.PUSH.value)
                    addProperty("aliveYn", aliveYn)
                }


                // With null data (getDeviceInfo reports errors as null) nothing is sent, so a
                // failed lookup never changes the push setting.
                if (data != null) {
                    val pushActivity =
                        data.optString(DeviceInfo.ACTIVITY)
                    //디바이스 상태값 DeviceInfo.ACTIVITY 가 요청 상태와 다를 때만 setPushAlive 호출
                    Logger.d("[getDeviceInfo]  isOn: $on, pushActivity : $pushActivity")
                    // Decision by case: on true with pushActivity "A" sends nothing; on true with
                    // any other value sends setPushAlive(true); on false with "A" sends
                    // setPushAlive(false); on false with any other value sends nothing. A missing
                    // ACTIVITY key counts as not "A".
                    if (!on || pushActivity == "A") {
                        if (!on && pushActivity == "A") {
                            setPushAlive(activity, on)
                        }
                    } else {
                        setPushAlive(activity, on)
                    }
                }
            }
        })
    }


}
