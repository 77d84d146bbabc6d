package io.channel.plugin.android.feature.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

/**
 * Lets a web page pick files: builds the chooser intent and hands the picked files (or none) to
 * the page's callback when the result comes back.
 */
internal class WebViewAttachmentModule {
    private var filePathCallback: ValueCallback<Array<Uri>?>? = null

    @Suppress("UNCHECKED_CAST")
    fun getIntentChooser(callback: ValueCallback<*>?, acceptTypes: Array<String>?): Intent {
        // Any earlier pick still waiting is answered with no files first, so every callback gets
        // exactly one answer.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback as ValueCallback<Array<Uri>?>?
        val types = acceptTypes?.filter { it.isNotBlank() }.orEmpty()
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (types.size == 1) types[0] else "*/*"
            if (types.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return Intent.createChooser(intent, null)
    }

    fun handleResult(requestCode: Int, data: Intent?) {
        // No result code is given here, so null data counts as cancelled.
        handleResult(requestCode, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    }

    /**
     * Only the file chooser's request (4000) is handled; a cancelled pick hands the page no files.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        // With no pick waiting, the result is ignored.
        val callback = filePathCallback ?: return
        // Cleared before answering, so a repeated result cannot reach the same callback twice.
        filePathCallback = null
        val uris = if (resultCode == Activity.RESULT_OK && data != null) {
            // Several picked files arrive as clipData, and a single one as data.
            data.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }
                ?: data.data?.let { arrayOf(it) }
        } else {
            null
        }
        callback.onReceiveValue(uris)
    }

    companion object {
        const val REQUEST_CODE = 4000
    }
}
