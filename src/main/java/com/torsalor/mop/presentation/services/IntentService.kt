/*
 * Turns an incoming push Bundle into a notification that opens ShareActivity when tapped.
 * onMessage passes any non-null Bundle to showPushNotification. That method reads the "data.*"
 * keys, strips route segments from the web link and decodes the message for logging. It packs the
 * tag, mode, label, link and optional title into an Intent and wraps it in a PendingIntent, which
 * FingerNotification shows together with the original Bundle. New tokens are only passed to the
 * parent and logged.
 */
package com.torsalor.mop.presentation.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import com.belnovex.android.FingerNotification
import com.belnovex.android.BelnoVexFcmListener
import com.belnovex.android.BelnoVexManager
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.presentation.ui.activity.ShareActivity
import com.orhanobut.logger.Logger

import java.net.URLDecoder

class IntentService : BelnoVexFcmListener() {
    private fun showPushNotification(data: Bundle) {
        val pushMsgTag = data.getString("data.msgTag")
        val code = data.getString("data.code")
        // The mode is the "PT" field of the object the manager returns for this code; optString
        // yields "" when that field is absent.
        val pushMode =
            BelnoVexManager.getInstance(this).getReceiveCode(code).optString("PT")
        val pushLabel = data.getString("data.labelCode")
        var pushData = data.getString("data.weblink")?.let { url ->
            url.replace("/re/WebApp", "")
                .replace("/re/AppOnly", "")
                .replace("/re/install", "")
        }

        val pushTitle = data.getString("data.title")
        var pushMessage = data.getString("data.message")
        // A null or badly encoded message makes decode throw, so the message falls back to "" and
        // the notification still goes out.
        runCatching {
            pushMessage = URLDecoder.decode(pushMessage, "UTF-8")
                .replace("<br>", "\n")
                .replace("<bs>", "\\")
                .replace("<quat>", "\"")
        }.onFailure {
            pushMessage = ""
        }

        Logger.d("pushMsgTag : $pushMsgTag")
        Logger.d("pushMode : $pushMode")
        Logger.d("pushLabel : $pushLabel")
        Logger.d("pushData : $pushData")
        Logger.d("pushTitle : $pushTitle")
        Logger.d("pushMessage : $pushMessage")

        // A time-based request code means a new notification's PendingIntent does not overwrite an
        // earlier one's extras under FLAG_UPDATE_CURRENT.
        val requestCode = System.currentTimeMillis().toInt()

        val intent = Intent(this, ShareActivity::class.java).apply {
            putExtra("pushMsgTag", pushMsgTag)
            putExtra("pushMode", pushMode)
            putExtra("pushLabel", pushLabel)
            putExtra("pushData", pushData)
            // The title extra is left out entirely when absent instead of being stored as null.
            pushTitle?.let { putExtra("pushTitle", it) }
        }
        // Android 12 and later reject a PendingIntent that has no mutability flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags)

        val notification = FingerNotification(this)
        notification.setNotificationIdentifier(System.currentTimeMillis().toInt())
        notification.setIcon(R.mipmap.ic_launcher)

        val drawable = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        notification.setLargeIcon(drawable)

        notification.setColor(Color.rgb(0, 114, 162))
        // Notification channels exist only from Android 8.0 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.createChannel("channel_id", "무비온 알림")
        }
        notification.setVibrate(longArrayOf(0, 500, 2000, 500))
        notification.setLights("ffff00ff".toColorInt(), 500, 500)

        // 푸쉬 보이기
        notification.showNotification(data, pendingIntent)
    }

    override fun onMessage(context: Context?, data: Bundle?) {
        data?.let { showPushNotification(it) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d(token)
    }
}
