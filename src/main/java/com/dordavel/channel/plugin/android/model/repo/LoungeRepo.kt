package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation

/**
 * What the lounge shows besides chats: the media kinds and the app widgets.
 */
data class LoungeRepo(
    val loungeMediaTypes: List<String> = emptyList(),
    val appWidgetInstallations: List<AppWidgetInstallation> = emptyList(),
) : BaseRepo()
