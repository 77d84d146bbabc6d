/*
 * Loads pairs of vote movie data for display and saves a screenshot of a view as a PNG in the
 * public Downloads folder. getVoteMovieResultList emits the use case result into a shared flow
 * that the UI collects. saveCaptureImage draws the view on the main thread, then copies the saved
 * bitmap file on the IO dispatcher.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import android.os.Environment
import android.view.View
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.saveBitmap
import com.torsalor.mop.common.extension.toBitmap
import com.torsalor.mop.data.model.VoteMovieData
import com.torsalor.mop.domain.usecase.VoteMovieUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VoteMovieResultViewModel @Inject constructor(
    context: Application,
    private val voteMovieUseCase: VoteMovieUseCase
) : BaseViewModel(context) {

    /**
     * Default settings mean no replay, so a collector that subscribes after an emit never sees
     * that value.
     */
    private val mutableResults = MutableSharedFlow<UiState<List<Pair<VoteMovieData, VoteMovieData>>>>()
    val results: SharedFlow<UiState<List<Pair<VoteMovieData, VoteMovieData>>>> = mutableResults.asSharedFlow()

    /**
     * Each call emits one Success wrapping the use case's list, with param passed through
     * unchanged.
     */
    fun getVoteMovieResultList(voteNo: String, param : String) {
        viewModelScope.launch {
            mutableResults.emit(UiState.Success(voteMovieUseCase.getVoteMovieList(voteNo, param)))
        }
    }

    suspend fun saveCaptureImage(view: View): String? {
        return withContext(Dispatchers.Main) {
            val bitmap = view.toBitmap()
            // Drawing the view must happen on the main thread; a null from saveBitmap makes the
            // whole function return null.
            val captureImage = bitmap.saveBitmap(BaseApplication.getInstance(), "voteMovieResult") ?: return@withContext null

            // The value of this block becomes the function's result.
            withContext(Dispatchers.IO) {
                // The timestamp names the file, e.g. 20240102153045 gives
                // torsalor_20240102153045.png.
                val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
                val time = simpleDateFormat.format(Date(System.currentTimeMillis()))

                val defPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/torsalor"
                val defFileName = "torsalor_$time.png"

                val folder = File(defPath)
                if (!folder.exists()) {
                    // If the folder cannot be created, the copy below fails and gives null.
                    folder.mkdirs()
                }

                // Copy the captured image into Downloads/torsalor; null if the copy fails
                runCatching {
                    val targetFile = File(folder, defFileName)
                    // With overwrite true, a capture in the same second replaces the earlier file.
                    captureImage.copyTo(targetFile, true).absolutePath
                }.getOrNull()
            }
        }
    }
}
