/*
 * Keeps app-wide texts for the push-agree alert, using values set at runtime over string
 * resources, and one cached full-screen loading dialog that removes itself from the cache when
 * destroyed, so the next instance() call builds a new one.
 */
package com.torsalor.mop.presentation.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.R
import com.torsalor.mop.databinding.FullDialogLayoutBinding

/**
 * Texts of the push-agree alert and the shared loading dialog.
 */
object AlertDialogHelper {

    // Set from the remote config (MainViewModel.initAppSettings); the resource texts stand until then.
    private var alertTitle: String? = null
    private var alertMessage: String? = null

    fun setAlertTitle(title: String) {
        alertTitle = title
    }

    fun setAlertMessage(message: String) {
        alertMessage = message
    }

    /**
     * Reads the resource through the application instance whenever no title has been set;
     * message() works the same way.
     */
    fun title(): String = alertTitle ?: BaseApplication.getInstance().getString(R.string.push_agree_alert_title)

    fun message(): String = alertMessage ?: BaseApplication.getInstance().getString(R.string.push_agree_alert_message)

    /** One full-screen loading dialog for the whole app. */
    class LoadingDialogManager : DialogFragment() {

        companion object {
            private var loadingDialog: LoadingDialogManager? = null

            fun instance(): LoadingDialogManager =
                loadingDialog ?: LoadingDialogManager().also { loadingDialog = it }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            Dialog(requireContext()).apply {
                setContentView(FullDialogLayoutBinding.inflate(layoutInflater).root)
                setCancelable(false)
                // A transparent window background leaves only the inflated layout visible.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        override fun onDestroy() {
            // Only the cached instance clears the cache, so destroying an older instance leaves a
            // newer cached one alone.
            if (loadingDialog === this) loadingDialog = null
            super.onDestroy()
        }
    }
}
