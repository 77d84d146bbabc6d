/*
 * A manager as the API sends it: kept in entity maps by its id and shown with a name and avatar.
 * It is offline unless the server says otherwise.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.entity.UpdatableEntity
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

data class Manager(
    override val id: String,
    override val name: String?,
    override val avatarUrl: String?,
    val online: Boolean = false,
    val displayAsChannel: Boolean? = null,
    override val updatedAt: Long? = null,
) : Entity, ProfileEntity, UpdatableEntity
