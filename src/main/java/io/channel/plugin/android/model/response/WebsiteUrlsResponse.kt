/*
 * Compiles a response's website URL patterns into regexes and stores them in DocumentStore on
 * update.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import io.channel.plugin.android.store.DocumentStore

internal data class WebsiteUrlsResponse(
        val websiteUrls: List<String>
) : BaseRepo() {

    override fun update() {
        // One invalid pattern makes Regex throw during map, before set runs, so nothing is stored.
        DocumentStore.get().webSiteUrlRegexes
                .set(websiteUrls.map { Regex(it) })
    }
}
