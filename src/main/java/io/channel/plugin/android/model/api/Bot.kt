/*
 * A bot as a profile entity: id, optional name and avatar, plus whether it is AI.
 */
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

data class Bot(
    override val id: String,
    override val name: String?,
    override val avatarUrl: String?,
    val isAi: Boolean = false,
) : Entity, ProfileEntity
