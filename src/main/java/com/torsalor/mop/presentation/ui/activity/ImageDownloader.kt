/*
 * Downloads the image at url through the activity's view model, then shows the returned result
 * text in a default dialog.
 */
package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.common.extension.showDialogDefault

class ImageDownloader(
    private val activity: WebViewActivity,
    private val url: String
) {
    suspend fun download() {
        val viewModel = activity.viewModel
        val imageDownloadResult = viewModel.imageDownload(url)

        activity.showDialogDefault(
            message = imageDownloadResult
        )?.show()
    }
}
