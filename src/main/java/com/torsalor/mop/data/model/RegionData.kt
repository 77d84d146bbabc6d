/*
 * Pairs a region name with its count, kept as text, and a dummy flag that defaults to false.
 */
package com.torsalor.mop.data.model

data class RegionData(
    val name: String,
    val count: String,
    val dummy: Boolean = false
)
