/*
 * One language's name and description, the values of NameDescI18nEntity's map.
 */
package io.channel.plugin.android.model.api

data class NameDesc(
    val name: String?,
    val description: String?,
)
