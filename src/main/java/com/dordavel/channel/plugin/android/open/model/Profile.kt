/*
 * Collects profile fields into an insertion-ordered map through chained setters. The named setters
 * use fixed keys, and setProperty takes any key.
 */
package com.dordavel.channel.plugin.android.open.model

/**
 * User profile sent with a boot; each setter returns this for chaining.
 */
class Profile private constructor() {
    private val values: MutableMap<String, Any?> = LinkedHashMap()

    fun setName(name: String?): Profile = setProperty(NAME, name)

    fun setEmail(email: String?): Profile = setProperty(EMAIL, email)

    fun setMobileNumber(mobileNumber: String?): Profile = setProperty(MOBILE_NUMBER, mobileNumber)

    fun setAvatarUrl(avatarUrl: String?): Profile = setProperty(AVATAR_URL, avatarUrl)

    fun setProperty(key: String, value: Any?): Profile {
        // Setting a key again overwrites it and keeps its first position. null is stored as a
        // value, not removed.
        values[key] = value
        return this
    }

    /**
     * Returns a new copy, so later setters do not change a map already handed out.
     */
    fun toMap(): Map<String, Any?> = LinkedHashMap(values)

    companion object {
        private const val NAME = "name"
        private const val EMAIL = "email"
        private const val MOBILE_NUMBER = "mobileNumber"
        private const val AVATAR_URL = "avatarUrl"

        @JvmStatic
        fun create(): Profile = Profile()
    }
}
