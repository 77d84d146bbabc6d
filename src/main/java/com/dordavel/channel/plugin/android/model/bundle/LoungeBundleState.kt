/*
 * Represents the lounge bundle as one of three states: Loading, Idle holding the merged lists, or
 * Error holding the Throwable. Idle.newInstance builds Idle from a lounge response, a user chats
 * response and an optional single user chat response, merging each kind of item by id.
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

sealed interface LoungeBundleState {
    object Loading : LoungeBundleState
    data class Idle(
        val userChats: List<UserChat>,
        val sessions: List<Session>,
        val messages: List<Message>,
        val managers: List<Manager>,
        val bots: List<Bot>,
        val loungeMediaTypes: List<String>,
        val appWidgetInstallations: List<AppWidgetInstallation>
    ) : LoungeBundleState {
        companion object {
            @JvmStatic
            fun newInstance(
                loungeResponse: LoungeRepo,
                userChatsResponse: UserChatsRepo,
                userChatResponse: UserChatRepo?
            ): Idle {
                // Entries from userChatsResponse come first, and distinctBy keeps the first entry
                // per id. So if both responses hold a session with id x, the userChatsResponse
                // copy is kept and the other is dropped. A null userChatResponse or a null list
                // adds nothing. Managers use combineResponse2 because both sides are lists, and
                // the lounge fields pass through unchanged.
                return Idle(
                    userChats = combineResponse(userChatsResponse.userChats, userChatResponse?.userChat) { item -> item.id },
                    sessions = combineResponse(userChatsResponse.sessions, userChatResponse?.session) { item -> item.id },
                    messages = combineResponse(userChatsResponse.messages, userChatResponse?.message) { item -> item.id },
                    managers = combineResponse2(userChatsResponse.managers, userChatResponse?.managers) { item -> item.id },
                    bots = combineResponse(userChatsResponse.bots, userChatResponse?.bot) { item -> item.id },
                    loungeMediaTypes = loungeResponse.loungeMediaTypes,
                    appWidgetInstallations = loungeResponse.appWidgetInstallations
                )
            }
        }
    }

    data class Error(val error: Throwable) : LoungeBundleState
}
