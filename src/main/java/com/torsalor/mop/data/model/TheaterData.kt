/*
 * Theater code and name, with optional flag and distance strings.
 */
package com.torsalor.mop.data.model

data class TheaterData(
    val theaterCode: Int,
    val theaterName: String,
    val theaterFlag: String? = null,
    val theaterDistance: String? = null
)
