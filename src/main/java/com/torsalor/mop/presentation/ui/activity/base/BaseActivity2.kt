package com.torsalor.mop.presentation.ui.activity.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torsalor.mop.common.extension.isActivityAlive
import com.torsalor.mop.databinding.FullDialogLayoutBinding
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.MainActivity

/**
 * Base of every screen: keeps the activity in [ActivityManager.activities] while it lives and owns
 * the full-screen loading dialog.
 */
abstract class BaseActivity2 : AppCompatActivity() {

    private var fullDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the list holds only screens between the
        // two.
        ActivityManager.activities.add(this)
    }

    override fun onDestroy() {
        // Dismissed before the window goes away, which would otherwise leak the dialog's window.
        hideFullDialog()
        ActivityManager.activities.remove(this)
        super.onDestroy()
    }

    /** Shows the full-screen loading dialog (full_dialog_layout) over this screen. */
    fun showFullDialog() {
        // No dialog on a finishing screen, and no second show while one is up.
        if (!isActivityAlive() || fullDialog?.isShowing == true) return
        val dialog = fullDialog ?: Dialog(this).apply {
            setContentView(FullDialogLayoutBinding.inflate(layoutInflater).root)
            // Back cannot dismiss it; only hideFullDialog or onDestroy do.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        fullDialog = dialog
        dialog.show()
    }

    fun hideFullDialog() {
        fullDialog?.let { if (it.isShowing) it.dismiss() }
        // Dropped so the next show builds a new dialog.
        fullDialog = null
    }

    /** Finishes every screen above the main screen; MainActivity stays. */
    fun closeAllActivities() {
        // A copy is iterated, since destroyed screens leave the list.
        for (activity in ActivityManager.activities.toList()) {
            if (activity !is MainActivity) activity.finish()
        }
    }

    /** Finishes every other screen and then this one, which ends the app. */
    fun finishOtherActivities() {
        for (activity in ActivityManager.activities.toList()) {
            // Identity check: every other instance finishes, and this one finishes last.
            if (activity !== this) activity.finish()
        }
        finish()
    }
}
