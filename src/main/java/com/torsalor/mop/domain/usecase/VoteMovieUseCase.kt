/*
 * Turns a vote's raw movie list into left/right pairs of display models and puts the configured
 * base URL in front of each image path. A null response or a null list gives an empty list.
 */
package com.torsalor.mop.domain.usecase

import app.config.ImageUrlConfig
import app.types.YesNo
import app.api.MainApi
import com.torsalor.mop.data.model.VoteMovieData
import javax.inject.Inject

class VoteMovieUseCase @Inject constructor(
    private val repository: MainApi
) {
    suspend fun getVoteMovieList(voteNo : String , param : String) : List<Pair<VoteMovieData, VoteMovieData>> {
        val voteMovieListModel = repository.getVoteMovieList(voteNo, param) ?: return emptyList()
        val data = voteMovieListModel.voteMovieDataList ?: return emptyList()

        return data.map {
             // Both sides copy the same hideAt flag. isPick is set on the side whose number equals
             // choiceMovie, so choiceMovie 7 with leftNo 7 picks the left side.
             Pair(
                VoteMovieData(
                    url = ImageUrlConfig.imageBaseUrl + (it.leftImage ?: ""),
                    voteCount = it.leftVoteCount ?: 0,
                    isPick = it.choiceMovie == it.leftNo,
                    hideAt = it.hideAt == YesNo.YES.value

                ),
                VoteMovieData(
                    url = ImageUrlConfig.imageBaseUrl + (it.rightImage ?: ""),
                    voteCount = it.rightVoteCount ?: 0,
                    isPick = it.choiceMovie == it.rightNo,
                    hideAt = it.hideAt == YesNo.YES.value
                )
            )
        }
    }
}
