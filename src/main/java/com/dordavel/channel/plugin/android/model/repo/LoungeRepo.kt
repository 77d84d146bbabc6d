package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import io.channel.plugin.android.model.api.AlfQuickPublish
import io.channel.plugin.android.store.FeatureStore

/**
 * What the lounge shows besides chats: the media kinds, the app widgets and the welcome message
 * of a new chat (kept in FeatureStore for the welcome card).
 */
data class LoungeRepo(
    val loungeMediaTypes: List<String> = emptyList(),
    val appWidgetInstallations: List<AppWidgetInstallation> = emptyList(),
    val alfQuickPublish: AlfQuickPublish? = null,
) : BaseRepo() {
    override fun update() {
        // Sets the state even when alfQuickPublish is null, so a lounge without one replaces the
        // previous value.
        FeatureStore.get().alfQuickPublishState.set(alfQuickPublish)
    }
}
