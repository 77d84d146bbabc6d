package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet shown for an owner: unbinding the owner (or its action) closes it.
 */
open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    fun addContentView(view: View) {
        setContentView(view)
    }

    /**
     * Shown before binding, so isRunning is already true when the owner gets the binder.
     */
    fun show(owner: BinderOwner, action: BindAction? = null) {
        show()
        object : Binder() {
            override val isRunning: Boolean
                get() = isShowing

            // Unbinding from the owner or its action dismisses the sheet.
            override fun unbind() {
                dismiss()
            }
        }.bind(owner, action)
    }

    /**
     * Web pages in the sheet run scripts and keep their storage.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initializeWebViewSetting(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Overview mode with a wide viewport lays pages out at full width, zoomed out to fit.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
    }
}
