/*
 * Pairs a nullable movieGenreDivCd with a nullable movieGenreDivNm; either may be null on its own.
 */
package com.torsalor.mop.data.model.ticket

data class Moviegenredivlist(
    val movieGenreDivCd: String?,
    val movieGenreDivNm: String?
)
