/*
 * Loads the ticket's front image for display and later uploads it as a multipart request to the
 * filter service, together with a JSON description of the chosen back side. loadBitmap must run
 * before uploadPhoto, because it records the file path that the upload reads. Only one upload
 * subscription is kept at a time: starting a new upload or calling dispose cancels the previous
 * one. Results are delivered on the main thread through the caller's callbacks, as either a photo
 * id or an error code string.
 */
package kr.co.belsanex.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import kr.co.belsanex.android.ApiModels.Request
import kr.co.belsanex.android.ApiModels.Response
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.torsalor.PhotoCardManager
import kr.co.belsanex.android.torsalor.model.MovieInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class EditBackPhotoInteractor(val context: Context) {
    private val logger = Logger.getLogger("EditBackPhotoInteractor")
    /**
     * Holds the in-flight upload so that dispose and a repeated uploadPhoto can cancel it.
     */
    private var disposable: Disposable? = null
    /**
     * Set by loadBitmap and read by uploadPhoto, so it stays null until an image has been loaded.
     */
    private var imagePath: String? = null

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    fun loadBitmap(ticketFrontImageFile: String, callback: (bitmap: Bitmap) -> Unit) {
        this.imagePath = ticketFrontImageFile
        // Decoding happens synchronously on the caller's thread, and the callback runs before
        // loadBitmap returns.
        val bitmap = BitmapFactory.decodeFile(ticketFrontImageFile)
        callback(bitmap)
    }

    fun uploadPhoto(movie: MovieInfo?, templatePose: IntPair?, callBack: (photoId: Int) -> Unit, errorCallBack: (errorCode: String) -> Unit) {
        disposable?.dispose()
        disposable = null
        val filterService = ApiServiceFactory.getFilterService()
        val mboxId = (PhotoCardManager.context as PhotoContext).memberShipId
        // R is sent when a movie was bound and N when it was not; with no movie, every movie field
        // in the request is null.
        val backType = if (movie != null) Request.BACK_TYPE_R else Request.BACK_TYPE_N
        // When no template pose was given, both pose values are sent as -1.
        disposable = filterService.makePhoto(
            MultipartBody.Part.createFormData(
                "jsonBody",
                Gson().toJson(
                    Request(
                        mboxId,
                        backType,
                        movie?.koreantitle,
                        movie?.englishtitle,
                        movie?.showmovietypename,
                        movie?.filmrating,
                        movie?.play_date,
                        movie?.play_time,
                        movie?.cinemaname,
                        movie?.screenname,
                        movie?.view_cnt,
                        templatePose?.first ?: -1,
                        templatePose?.second ?: -1
                    )
                )
            ),
            MultipartBody.Part.createFormData(
                "headFile",
                "header.png",
                File(imagePath).asRequestBody("image/png".toMediaTypeOrNull())
            )
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result: Response ->
            if (result.rspCode != "0000") {
                // Throwing inside the success consumer makes RxJava pass the ApiException to the
                // error consumer below, so a code other than 0000 is reported the same way as a
                // transport failure.
                throw ApiException(result.rspCode, result.rspMsg)
            }
            callBack(result.photocardId)
        }, {
            logger.e(Log.getStackTraceString(it))
            if (it is ApiException) {
                errorCallBack(it.errorCode)
            } else {
                // Errors that carry no API code, such as network failures, reach the caller as an
                // empty string.
                errorCallBack("")
            }
        })
    }
}
