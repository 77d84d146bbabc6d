/*
 * Holds a nullable User in a state that is given a version-comparing lambda.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class UserStore : Store() {
  /**
   * The lambda returns true if either side is null, and otherwise only for a higher version: old 3
   * with new 3 gives false, while new 4 gives true.
   */
  val user = State<User?>(null, { oldEntity, newEntity ->
    if (oldEntity != null && newEntity != null) {
      oldEntity.version < newEntity.version
    } else {
      true
    }
  })

  override fun reset() {
    user.reset()
  }

  companion object {
    @JvmStatic
    fun get(): UserStore {
      return getInstance(UserStore::class.java)
    }
  }
}
