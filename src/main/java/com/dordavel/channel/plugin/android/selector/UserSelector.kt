package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.store.UserStore
import rx.functions.Action1

/**
 * A null user is skipped, so the action never sees null and is not told the user went away.
 */
object UserSelector {
    /**
     * Calls the action with the user whenever it changes; not while no user is booted.
     */
    @JvmStatic
    fun bindUser(action: Action1<User>): Binder =
        Binder1(UserStore.get().user).bind { user -> if (user != null) action.call(user) }
}
