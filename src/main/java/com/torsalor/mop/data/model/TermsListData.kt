/*
 * Pairs a terms entry's title with its message text.
 */
package com.torsalor.mop.data.model

data class TermsListData(
    val msg: String,
    val title: String
)
