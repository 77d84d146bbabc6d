/*
 * Bundles one movie-list result, with its nested model lists, into a single immutable value.
 */
package com.torsalor.mop.data.model.movieList

/**
 * All properties are nullable and some are untyped Any, so readers must null-check and cast.
 */
data class SelectMovieListData(
    val eventList: List<Any>?,
    val imgSvrUrl: String?,
    val localAdBannerMap: Any?,
    val movieList: List<MovieData>?,
    val msg: String?,
    val playDateList: List<PlayDate>?,
    val prirEachBrchMovieList: Any?,
    val scheduleList: List<Schedule>?,
    val statCd: Int?,
    val theabFilterPlayOnList: List<TheabFilterPlayOn>?,
    val theabFilterTotalList: List<TheabFilterTotal>?
)
