/*
 * Holds footer text with an optional link, which defaults to null.
 */
package com.torsalor.mop.data.model

data class FooterData(
    val text: String,
    val link: String? = null,
)
