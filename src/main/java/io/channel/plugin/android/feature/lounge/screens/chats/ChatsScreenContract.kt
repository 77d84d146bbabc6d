/*
 * Splits the chats tab into a view the presenter drives and a presenter the view calls on user
 * actions.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal interface ChatsScreenContract {
    interface View {
        /**
         * Idle carries whether the list is empty.
         */
        fun setLoadState(loadState: LoadState<Boolean>)

        /**
         * True when the list cannot scroll further up.
         */
        fun isScrollOnTop(): Boolean

        fun scrollToTop()

        fun onUnreadChange(unread: Int)

        fun setNewChatButtonVisibility(visible: Boolean)

        fun onReadingChange(isReading: Boolean)
    }

    interface Presenter : BasePresenterContract {
        /**
         * The view calls init before the first fetchChats.
         */
        fun init()

        fun fetchChats()

        fun fetchNextChats()

        fun leaveChat(chatId: String)

        fun readAll()
    }
}
