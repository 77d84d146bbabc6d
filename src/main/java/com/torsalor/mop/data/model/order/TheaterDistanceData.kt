/*
 * Holds an optional distance and an optional message, both defaulting to null.
 */
package com.torsalor.mop.data.model.order

data class TheaterDistanceData(
    val distance: Double? = null,
    val message: String? = null
)
