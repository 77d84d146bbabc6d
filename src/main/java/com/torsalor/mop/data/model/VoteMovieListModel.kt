/*
 * Wrapper whose result list is filled by Gson from the response body.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills voteMovieDataList from the JSON key result, and it stays null when that key is
 * absent.
 */
data class VoteMovieListModel<T> (
    @SerializedName("result")
    val voteMovieDataList: List<VoteMovieListData>?
)
