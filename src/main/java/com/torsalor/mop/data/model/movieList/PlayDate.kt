/*
 * Immutable play-date record in which every field is nullable and hldyDivNm is typed Any.
 */
package com.torsalor.mop.data.model.movieList

data class PlayDate (
        val dowCd: String?,
        val dowEngNm: String?,
        val dowKorNm: String?,
        val formAt: String?,
        val hldyDivAt: String?,
        val hldyDivNm: Any?,
        val playDe: String?,
        val scrdtDivCd: String?
)
