/*
 * Keeps Team entities in an entity map; reset() empties it with clear() rather than reset(), and
 * get() delegates to Store.getInstance.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.EntityMapState

internal class TeamStore : Store() {
  val teams = EntityMapState<Team>()

  override fun reset() {
    teams.clear()
  }

  companion object {
    @JvmStatic
    fun get(): TeamStore {
      return getInstance(TeamStore::class.java)
    }
  }
}
