/*
 * A country with its code, name and dial value, all required.
 */
package com.dordavel.channel.plugin.android.model.rest

data class Country(
    val code: String,
    val name: String,
    val dial: String,
)
