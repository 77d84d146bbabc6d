/*
 * Builds settings-screen states from the user, channel and settings stores. The header shows the
 * user's editable profile when follow-up is active on the channel, and the channel's own profile
 * otherwise. Neither method delivers a state while a required store value is null. The language is
 * read only to trigger recomputation.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder3
import rx.functions.Action1

import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.UserStore

internal object SettingsScreenSelector {
    fun bindSettingsHeaderState(action1: Action1<SettingsHeaderView.State>): Binder {
        return Binder3(
            from = ChannelStore.get().channelState,
            to = UserStore.get().user,
            to2 = SettingsStore.get().language
        ).bind { channel, user, _ ->
            if (channel == null || user == null) {
                // No header state is delivered until both the channel and the user are present.
                return@bind
            }

            val settingsHeaderViewState: SettingsHeaderView.State =
                if (channel.isFollowUpActive) {
                // The phone is requested only when texting follow-up is on and the user's number
                // is not yet qualified; email follows the same rule.
                val shouldGetPhone = (channel.followUpTexting && !user.isMobileNumberQualified)
                val shouldGetEmail = (channel.followUpEmail && !user.isEmailQualified)
                val shouldGetName = channel.followUpAskName
                // Mobile number and email are shown only when the matching follow-up channel is
                // enabled. Editable is true if any field is still wanted; for example, email
                // follow-up with an unqualified email makes the header editable even when name and
                // phone are not requested.
                SettingsHeaderView.State.User(
                    name = user.getProfileValue("name")?.toString(),
                    profile = user,
                    mobileNumber = user.getProfileValue("mobileNumber")?.toString()?.takeIf { channel.followUpTexting },
                    email = user.getProfileValue("email")?.toString()?.takeIf { channel.followUpEmail },
                    editable = shouldGetPhone || shouldGetEmail || shouldGetName,
                    showName = channel.followUpAskName,
                )
            } else {
                SettingsHeaderView.State.Channel(
                    name = channel.name,
                    profile = channel,
                    homepageUrl = channel.homepageUrl,
                )
            }
            action1.call(
                settingsHeaderViewState
            )
        }
    }

    fun bindUserSettings(
        languages: List<Language>,
        action: Action1<SettingsScreenView.State>
    ): Binder {
        return Binder1(
            from = UserStore.get().user
        ).bind { user ->
            if (user == null) return@bind
            // languageName is null when the user's language code matches none of the supplied
            // languages.
            action.call(
                SettingsScreenView.State(
                    languageName = languages.find { language -> language.code == user.language }?.localizedName,
                    unsubscribeTexting = user.unsubscribeTexting,
                    unsubscribeEmail = user.unsubscribeEmail
                )
            )
        }
    }
}
