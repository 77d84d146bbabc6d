/*
 * Fetches the box office movie list and returns its items with each image path made absolute.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.BoxOfficeData
import javax.inject.Inject

class BoxOfficeSelectUseCase @Inject constructor(private val repository: MainApi) {

    suspend fun boxOfficeList(): List<BoxOfficeData>? {
         // Returns null when the response or its movieList is null.
         return repository.getBoxOffice()?.let { data ->
            data.movieList?.map { item  ->
                item.apply {
                    // The apply call changes each item in place, so the returned list holds the
                    // same objects with the image server URL prefixed.
                    imgPathNm = "${data.imgSvrUrl}${item.imgPathNm}"
                }
            }
        }
    }
}
