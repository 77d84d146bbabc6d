/*
 * Carries channel operations from a response and, through the BaseRepo update hook, hands them to
 * ChannelOperationStore.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.store.ChannelOperationStore

internal data class ChannelOperationsResponse (
    val channelOperations: List<ChannelOperation>
) : BaseRepo() {

    override fun update() {
        // Passes the whole list to set, whereas OperatorsResponse uses addAll on its store.
        ChannelOperationStore.get()
            .channelOperations
            .set(channelOperations)
    }
}
