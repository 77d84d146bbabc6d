/*
 * A user record from the server. Its profile map backs the two checks for a usable mobile number
 * and a usable email.
 */
package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * The booted user (member or guest) as the server keeps it; a newer version replaces an older one.
 */
data class User(
    override val id: String,
    val memberId: String? = null,
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val type: String? = null,
    val mainChatId: String? = null,
    val unread: Int = 0,
    val alert: Int = 0,
    val language: String? = null,
    val version: Long = 0,
    val unsubscribeEmail: Boolean = false,
    val unsubscribeTexting: Boolean = false,
    val profile: Map<String, Any?>? = null,
) : Entity, ProfileEntity {
    fun getProfileValue(key: String): Any? = profile?.get(key)

    /**
     * True only when the value's string form has a non-whitespace character. A missing key, null
     * or "  " gives false.
     */
    val isMobileNumberQualified: Boolean
        get() = getProfileValue("mobileNumber")?.toString().isNullOrBlank().not()

    /**
     * The same rule, applied to the email key.
     */
    val isEmailQualified: Boolean
        get() = getProfileValue("email")?.toString().isNullOrBlank().not()
}
