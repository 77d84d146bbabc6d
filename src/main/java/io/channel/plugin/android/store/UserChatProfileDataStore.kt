package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.model.UserChatProfileData
import hb.o_2
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State
import kotlin.collections.h1_2

/**
 * Starts with profile data built from an empty value made by h1_2.z().
 */
internal class UserChatProfileDataStore : Store() {
  val userChatProfile = State(UserChatProfileData(h1_2.z()))

  /**
   * Reset does nothing, so profile data set earlier is kept.
   */
  override fun reset() {}

  companion object {
    @o_2
    fun get(): UserChatProfileDataStore {
      return getInstance(UserChatProfileDataStore::class.java)
    }
  }
}
