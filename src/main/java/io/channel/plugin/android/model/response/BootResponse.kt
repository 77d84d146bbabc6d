/*
 * A boot's answer that, once read, writes its session token, veil id, channel and user into the
 * global holders through update.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import com.dordavel.channel.plugin.android.model.rest.User
import io.channel.plugin.android.global.ChannelFrontJWT
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.GlobalStore
import io.channel.plugin.android.store.UserStore

/**
 * A boot's answer: the session token, the user and the channel.
 */
internal data class BootResponse(
    val sessionJWT: String?,
    val veilId: String?,
    val user: User,
    val channel: Channel,
) : BaseRepo() {
    /**
     * BaseRepoConverterFactory calls this on every BaseRepo it reads, so the stores change before
     * the boot call returns; a null sessionJWT replaces the token held before.
     */
    override fun update() {
        ChannelFrontJWT.jwt = sessionJWT
        GlobalStore.get().veilId.set(veilId)
        ChannelStore.get().channelState.set(channel)
        UserStore.get().user.set(user)
    }
}
