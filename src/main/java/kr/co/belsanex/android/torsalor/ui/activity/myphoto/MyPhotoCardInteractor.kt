/*
 * Loads the signed-in member's photo cards and deletes one, each through a single Rx request that
 * runs on the io scheduler and answers on the main thread. Each operation keeps its own
 * Disposable. Starting an operation again disposes the request still pending, and cancelRequests
 * drops both, so no callback arrives after it. The member id always comes from
 * PhotoCardManager.context, which must be a PhotoContext or the cast throws before any request is
 * made.
 */
package kr.co.belsanex.android.torsalor.ui.activity.myphoto

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.belsanex.android.ApiServiceFactory
import kr.co.belsanex.android.PhotoCard
import kr.co.belsanex.android.PhotoCardMessages
import kr.co.belsanex.android.PhotoContext
import kr.co.belsanex.android.PhotocardContract
import kr.co.belsanex.android.torsalor.PhotoCardManager

/**
 * Loads the member's cards (ready and printed) and deletes a card on the server.
 */
class MyPhotoCardInteractor(val context: Context) {
    /**
     * Holds the pending getPhotoList request; each loadPhotoList replaces it and cancelRequests
     * nulls it.
     */
    private var photoListSubscription: Disposable? = null
    private var deleteSubscription: Disposable? = null

    /**
     * One getPhotoList call for all cards, split into ready (WAIT) and printed (PRINTED) lists in
     * server order.
     */
    fun loadPhotoList(callBack: (List<MyPhotoInfo>, List<MyPhotoInfo>) -> Unit,
                      errorCallBack: () -> Unit) {
        // A second load while one is pending drops the first, so only the latest answer reaches
        // callBack.
        photoListSubscription?.dispose()

        val responseObservable =
                ApiServiceFactory.getFilterService().getPhotoList(
                        PhotocardContract.Request((PhotoCardManager.context as PhotoContext).memberShipId,
                                                  PhotocardContract.Request.PrintStatus.ALL.label))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

        photoListSubscription = responseObservable.subscribe(
                { photoCardResponse ->
                    if (photoCardResponse.rspCode == "0000") {
                        // A null list counts as empty, so both lists come back empty. Cards whose
                        // status is neither WAIT nor PRINTED land in neither list; for example,
                        // statuses WAIT, PRINTED, WAIT and any other give two ready cards and one
                        // printed card.
                        val photoCards = photoCardResponse.photocardList ?: emptyList()
                        val readyPhotoCards = photoCards
                                .filter { it.status == PhotoCard.PhotoCardStatus.WAIT.code }
                                .map { MyPhotoInfo(it) }
                        val printedPhotoCards = photoCards
                                .filter { it.status == PhotoCard.PhotoCardStatus.PRINTED.code }
                                .map { MyPhotoInfo(it) }
                        callBack(readyPhotoCards, printedPhotoCards)
                    } else {
                        // Thrown inside onNext, this reaches the error consumer below, because
                        // RxJava 2 routes an onNext exception to onError. So errorCallBack also
                        // covers a code other than "0000".
                        throw RuntimeException("rspCode failure.${photoCardResponse.rspCode}")
                    }
                },
                {
                    errorCallBack()
                })
    }

    /**
     * delPhoto for one card; callBack runs once the server answers "0000".
     */
    fun deletePhotoCard(photoCard: PhotoCard, callBack: () -> Unit, errorCallBack: () -> Unit) {
        deleteSubscription?.dispose()

        val responseObservable =
                ApiServiceFactory.getFilterService().delPhoto(
                        PhotoCardMessages.Request((PhotoCardManager.context as PhotoContext).memberShipId,
                                                  photoCard.photocardId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

        deleteSubscription = responseObservable.subscribe(
                { deleteResponse ->
                    if (deleteResponse.rspCode == "0000") {
                        callBack()
                    } else {
                        // As in the list load, this throw ends in errorCallBack rather than in a
                        // crash.
                        throw RuntimeException("rspCode failure.${deleteResponse.rspCode}")
                    }
                },
                {
                    errorCallBack()
                })
    }

    fun cancelRequests() {
        photoListSubscription?.dispose()
        photoListSubscription = null
        deleteSubscription?.dispose()
        deleteSubscription = null
    }
}
