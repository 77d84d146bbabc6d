/*
 * A builder for boot settings. create takes the plugin key, and each setter stores one value and
 * returns the same instance for chaining. The properties are read-only from outside.
 */
package com.dordavel.channel.plugin.android.open.config

import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption
import com.dordavel.channel.plugin.android.open.option.Language
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.open.option.BubbleOption

/**
 * What a boot sends and applies; without a member id the user boots as a guest.
 */
class BootConfig private constructor(val pluginKey: String) {
    /**
     * Setters are plain assignments, so calling one twice keeps the last value and passing null
     * clears it.
     */
    var memberId: String? = null
        private set
    var memberHash: String? = null
        private set
    var profile: Profile? = null
        private set
    var language: Language? = null
        private set
    var appearance: Appearance? = null
        private set
    var channelButtonOption: ChannelButtonOption? = null
        private set
    var bubbleOption: BubbleOption? = null
        private set
    /**
     * Defaults to true, so default events are tracked unless this is turned off.
     */
    var isTrackDefaultEvent: Boolean = true
        private set
    /**
     * Defaults to false, so popups show unless this is set.
     */
    var isHidePopup: Boolean = false
        private set

    /**
     * apply returns this, so calls chain, as in create(key).setMemberId(id).setLanguage(lang).
     */
    fun setMemberId(memberId: String?): BootConfig = apply { this.memberId = memberId }

    fun setMemberHash(memberHash: String?): BootConfig = apply { this.memberHash = memberHash }

    fun setProfile(profile: Profile?): BootConfig = apply { this.profile = profile }

    fun setLanguage(language: Language?): BootConfig = apply { this.language = language }

    fun setAppearance(appearance: Appearance?): BootConfig = apply { this.appearance = appearance }

    fun setChannelButtonOption(option: ChannelButtonOption?): BootConfig = apply { this.channelButtonOption = option }

    fun setBubbleOption(option: BubbleOption?): BootConfig = apply { this.bubbleOption = option }

    fun setTrackDefaultEvent(trackDefaultEvent: Boolean): BootConfig = apply { this.isTrackDefaultEvent = trackDefaultEvent }

    fun setHidePopup(hidePopup: Boolean): BootConfig = apply { this.isHidePopup = hidePopup }

    companion object {
        /**
         * The constructor is private, so this is the only way to get a config. The plugin key
         * cannot change afterwards.
         */
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
