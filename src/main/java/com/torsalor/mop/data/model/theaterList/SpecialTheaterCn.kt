/*
 * Groups six nullable text fields into one data class compared by value.
 */
package com.torsalor.mop.data.model.theaterList

data class SpecialTheaterCn(
    val atmosCn: String?,
    val cftCn: String?,
    val dbcCn: String?,
    val mx4dCn: String?,
    val tbqCn1: String?,
    val tbqCn2: String?,
)
