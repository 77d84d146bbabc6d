package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.media.RingtoneManager
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Rings and vibrates for a new message when the sound/vibrate setting is on.
 */
object AlarmCenter {
    /**
     * Vibrates for at most 500 ms, so 2000 gives 500; the duration must be above zero for
     * VibrationEffect.
     */
    @JvmStatic
    fun alarm(context: Context, durationMillis: Long) {
        // A ringtone failure is swallowed so the vibration still runs.
        runCatching {
            RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
        }
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            ?.vibrate(VibrationEffect.createOneShot(minOf(durationMillis, 500L), VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
