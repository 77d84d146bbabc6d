package io.channel.plugin.android.model.entity

/**
 * Something shown with a name and an avatar (channel, manager, bot, user).
 */
interface ProfileEntity {
    /**
     * Nullable for every implementer, so display code needs its own fallback.
     */
    val name: String?
    val avatarUrl: String?
}
