/*
 * Carries managers from an operators response and, on update, adds them to ManagerStore's
 * operators.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.store.ManagerStore

internal data class OperatorsResponse(
    val managers: List<Manager>
) : BaseRepo() {
    override fun update() {
        // Calls addAll, where the other responses here call set on their stores.
        ManagerStore.get()
            .operators
            .addAll(managers)
    }
}
