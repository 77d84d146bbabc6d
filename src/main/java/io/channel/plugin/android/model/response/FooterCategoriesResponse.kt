/*
 * Carries footer categories keyed by string and, on update, hands the whole map to
 * FooterCategoryStore.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import io.channel.plugin.android.model.api.FooterCategory
import io.channel.plugin.android.store.FooterCategoryStore

internal data class FooterCategoriesResponse(
    val footerCategories: Map<String, FooterCategory>
) : BaseRepo() {
    override fun update() {
        // The map is passed as received, with its keys neither checked nor changed here.
        FooterCategoryStore.get()
            .footerCategoryMap
            .set(footerCategories)
    }
}
