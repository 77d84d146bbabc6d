/*
 * Finishes the shake-guide step when a permission result arrives. It fades out the guide view and
 * removes it from the main root layout, saves the shake setting as enabled, marks the first run as
 * done, and then resumes the waiting coroutine with true.
 */
package com.torsalor.mop.presentation.ui.activity

import android.view.View
import app.types.PermissionResult
import app.types.YesNo
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.ViewAnimUtil
import com.torsalor.mop.databinding.ActivityMainBinding
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ShakeHintCallback(
    private val view: View?,
    private val activity: MainActivity,
    private val continuation: CancellableContinuation<Boolean>,
) : (PermissionResult) -> Unit {
    fun dismissAuthGuide(permissionResult: PermissionResult) {
        ViewAnimUtil.fadeOutAndRemove(
            view!!,
            (activity.binding as ActivityMainBinding).rootLayout,
        )

        PreferenceManager.putString(
            key = "ShakeEnable",
            value = YesNo.YES.value,
        )
        PreferenceManager.putBoolean(key = "NotFirstKey", value = true)

        // Resuming a continuation that has already completed would throw, so a second callback
        // leaves it alone.
        if (!continuation.isCompleted) {
            continuation.resume(value = true)
        }
    }

    override fun invoke(p: PermissionResult) {
        dismissAuthGuide(permissionResult = p)
    }
}
