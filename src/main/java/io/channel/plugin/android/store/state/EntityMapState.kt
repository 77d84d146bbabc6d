/*
 * MapState of entities keyed by id by default. An existing entry is replaced by an updatable
 * entity only when CompareUtils.compare of old and new updatedAt is not positive; any other pair
 * is always accepted.
 */
package io.channel.plugin.android.store.state

import com.dordavel.channel.plugin.android.model.entity.UpdatableEntity
import com.dordavel.channel.plugin.android.util.CompareUtils
import io.channel.plugin.android.model.entity.Entity

class EntityMapState<E : Entity>(
    callback: (E) -> String = { entity -> entity.id }
) : MapState<String, E>(callback) {

    override fun canUpdate(oldbie: E, newbie: E): Boolean {
        return when {
            oldbie is UpdatableEntity && newbie is UpdatableEntity ->
                CompareUtils.compare(oldbie.updatedAt, newbie.updatedAt) <= 0
            else -> true
        }
    }
}
