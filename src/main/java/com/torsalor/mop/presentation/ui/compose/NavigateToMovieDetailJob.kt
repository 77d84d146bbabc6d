/*
 * Hides the sheet, waits 200 ms, then opens the movie-detail path with movieNo.
 */
package com.torsalor.mop.presentation.ui.compose

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.compose.material3.SheetState

import com.torsalor.mop.common.extension.openUrl

import kotlinx.coroutines.delay

internal suspend fun NavigateToMovieDetailJob(
    sheetState: SheetState,
    movieNo: String?,
    context: Context,
) {
    sheetState.hide()
    delay(200)
    // A null movieNo still hides the sheet but skips navigation, as a non-activity context does.
    val filmNo = movieNo ?: return
    (context as? ComponentActivity)?.openUrl("/movie-detail?rpstMovieNo=$filmNo")
}
