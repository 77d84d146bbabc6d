package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.User
import io.channel.plugin.android.store.UserStore

/**
 * The user as the server has it now; it replaces the stored user.
 */
data class UserRepo(val user: User?) : BaseRepo() {
    override fun update() {
        // A null user leaves the stored user unchanged.
        user?.let { UserStore.get().user.set(it) }
    }
}
