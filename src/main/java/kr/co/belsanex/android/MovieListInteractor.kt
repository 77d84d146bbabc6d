/*
 * Fetches the movie list for the current membership and maps each entity to a MovieInfo.
 * loadMovies() disposes any earlier request, reads the service key and membership id from
 * PhotoCardManager's context, then runs the call on the IO scheduler and delivers results on the
 * main thread. Recognized result codes produce a list for callBack, and errors from the call reach
 * errorCallback with code 0. The Disposable is kept so that a new load or cancel() stops the
 * pending request.
 */
package kr.co.belsanex.android

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.torsalor.PhotoCardManager
import kr.co.belsanex.android.torsalor.model.MovieInfo

class MovieListInteractor(val context: Context) {

    /**
     * Holds the pending request; it is null before the first load and after cancel().
     */
    private var disposable: Disposable? = null

    fun loadMovies(callBack: (List<MovieInfo>) -> Unit, errorCallback: (code: Int) -> Unit) {
        disposable?.let { d ->
            d.dispose()
        }

        val torsalorService = ApiServiceFactory.getPhotoService()
        // Both casts and the !! throw if PhotoCardManager.context is not a PhotoContext or a value
        // is missing; this happens before subscribing, so the exception reaches the caller, not
        // errorCallback.
        val serviceKey = (PhotoCardManager.context as PhotoContext).serviceKey!!
        val membershipId = (PhotoCardManager.context as PhotoContext).memberShipId!!
        disposable = torsalorService
                .getMovies(serviceKey, membershipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    if (response.partnership?.header?.resultCode == "0001") {
                        // Result code "0001" is treated as a success with no movies.
                        callBack(emptyList())
                    } else if (response.partnership?.header?.resultCode == "0000") {
                        val movieInfos = ArrayList<MovieInfo>()
                        // A null partnership, body or entity list gives an empty list rather than
                        // an error.
                        response.partnership?.body?.entities?.forEach { item ->
                            with(movieInfos) {
                                add(MovieInfo(item.koreanTitle,
                                                      item.englishTitle,
                                                      item.movieTypeName,
                                                      item.filmRating,
                                                      item.playDate,
                                                      item.playTime,
                                                      item.cinemaName,
                                                      item.screenName,
                                                      item.viewCount,
                                                      item.imageUrl1,
                                                      item.imageUrl2,
                                                      item.imageUrl3))

                            }
                        }
                        callBack(movieInfos)
                    } else {
                        // Any other result code, including a missing one, throws with the code in
                        // the message.
                        throw RuntimeException("resultCode error."+response.partnership?.header?.resultCode)
                    }

                },
                                 { error ->
                                     Logger.getLogger().v("response."+error)
                                     errorCallback(0)
                                 })
    }

    fun cancel() {
        disposable?.dispose()
        disposable = null
    }
}
