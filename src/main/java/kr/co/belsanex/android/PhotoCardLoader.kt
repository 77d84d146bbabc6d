/*
 * Fetches a photo card or the printable cinema list for the current member through RxJava. Each
 * request runs on the io scheduler and delivers on the main thread. Each kind of request keeps its
 * own Disposable, and a new fetch disposes the previous one, so only the latest result of each
 * kind reaches its callback. A response counts as a success only when rspCode is "0000" and the
 * payload is present (and, for cinemas, non-empty). Every other case is turned into an exception
 * inside onNext, which RxJava hands to the error lambda, so failures always end in errorCallBack.
 * cancel disposes both requests.
 */
package kr.co.belsanex.android

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.belsanex.android.torsalor.PhotoCardManager
import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo

class PhotoCardLoader(val context: Context) {
    private var photoCardSubscription: Disposable? = null
    private var cinemaSubscription: Disposable? = null

    fun fetchPhotoCard(photocardId: Int,
                       callBack: (PhotoCard) -> Unit,
                       errorCallBack: (Int) -> Unit) {
        photoCardSubscription?.dispose()
        val responseObservable =
                ApiServiceFactory.getFilterService().getPhotoDetail(
                        PhotoCardApi.Request((PhotoCardManager.context as PhotoContext).memberShipId,
                                                    photocardId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

        photoCardSubscription = responseObservable.subscribe(
                { photoCardResponse ->
                    if ((photoCardResponse as PhotoCardApi.Response).rspCode == "0000") {
                        // also invokes callBack with the non-null card and returns it, so the
                        // elvis throw is reached only when photocard is null.
                        photoCardResponse.photocard?.also(callBack)
                                                    ?: throw RuntimeException(
                                                            "photocard is null.${photoCardResponse.rspCode}")
                    } else {
                        throw RuntimeException("rspCode failure.${photoCardResponse.rspCode}")
                    }
                },
                {
                    // Every failure, whether a network error, a bad rspCode or a null card,
                    // reaches the caller as code 0. The exception message is not passed on.
                    errorCallBack(0)
                })
    }

    fun cancel() {
        // Setting the fields to null after dispose means a later fetch finds nothing left to
        // dispose.
        cinemaSubscription?.dispose()
        cinemaSubscription = null
        photoCardSubscription?.dispose()
        photoCardSubscription = null
    }

    fun fetchCinemaList(callBack: (List<CinemaInfo>) -> Unit, errorCallBack: () -> Unit) {
        cinemaSubscription?.dispose()

        val responseObservable =
                ApiServiceFactory.getFilterService().getPrintCinemaList(
                        CinemaContract.Request((PhotoCardManager.context as PhotoContext).memberShipId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

        cinemaSubscription = responseObservable.subscribe(
                { cinemaResponse ->
                    if ((cinemaResponse as CinemaContract.Response).rspCode == "0000") {
                        cinemaResponse.cinemaList?.let {
                            // An empty list is treated as a failure, so callBack is only ever
                            // given a list with at least one cinema.
                            if(it.isEmpty()) {
                                throw RuntimeException("cinema list is empty")
                            }
                            callBack(it)
                        } ?: throw RuntimeException("cinema list is null")
                    } else {
                        throw RuntimeException("rspCode failure. " +
                                "rspCode.${cinemaResponse.rspCode}, " +
                                "msg.${cinemaResponse.rspMsg}")
                    }
                },
                 {
                    errorCallBack()
                })

    }
}
