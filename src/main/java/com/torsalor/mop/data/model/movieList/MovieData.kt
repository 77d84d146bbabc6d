/*
 * Immutable record of one movie entry holding string codes, names, an image path, rank and popup
 * numbers. Every field is nullable, so readers must handle missing values.
 */
package com.torsalor.mop.data.model.movieList

data class MovieData (
        val admisClassCd: String?,
        val admisClassCdNm: String?,
        val boxoRank: Int?,
        val formAt: String?,
        val intrstMovieAt: String?,
        val movieEngNm: String?,
        val movieImgPath: String?,
        val movieNm: String?,
        val movieNo: String?,
        val moviePopupAt: String?,
        val moviePopupNo: Int?,
        val playTime: String?
)
