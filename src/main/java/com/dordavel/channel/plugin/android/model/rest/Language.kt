package com.dordavel.channel.plugin.android.model.rest

/**
 * A language the server offers for the messenger, with its name in that language.
 */
data class Language(
    val code: String,
    val localizedName: String?,
)
