/*
 * Holds one UserChatProfileData state; because reset() is empty, the profile is not restored on
 * store reset, and get() delegates to Store.getInstance.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.model.UserChatProfileData
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State


/**
 * Starts with profile data built from an empty map.
 */
internal class UserChatProfileDataStore : Store() {
  val userChatProfile = State(UserChatProfileData(emptyMap()))

  override fun reset() {}

  companion object {
    @JvmStatic
    fun get(): UserChatProfileDataStore {
      return getInstance(UserChatProfileDataStore::class.java)
    }
  }
}
