/*
 * Drives the chats tab. It loads the user's chats from the API page by page and feeds them,
 * together with live socket and bus events, into a ChatMessageItemsProducer, which builds list
 * items and passes them through handleItems to the adapter. init must run first: it shows loading,
 * initializes the producer and binds store observers. These observers update the badge, the
 * default bot and the new-chat button, and reload chats when the socket is ready. next holds the
 * paging cursor that fetchChats clears and fetchNextChats continues from.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapterContract
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.selector.ChannelOperationSelectorKt
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.SocketStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class ChatsScreenPresenter(
    private val view: ChatsScreenContract.View,
    private val adapter: ChatsScreenAdapterContract.Model,
) : BasePresenter(), ChatsScreenContract.Presenter {
    private val producer = ChatMessageItemsProducer { newItems ->
        handleItems(newItems)
    }

    /**
     * Cursor for the following page, taken from the last response. Null means either that there is
     * no further page or that a fresh load has just started.
     */
    private var next: String? = null

    private fun handleItems(items: List<ChatMessageContentItem>) {
        // Read before setItems so it reflects where the user was before new rows shift the list.
        // The list returns to the top only in that case, and the empty flag lets the view show its
        // empty state.
        val scrollOnTop = view.isScrollOnTop()
        adapter.setItems(items) {
            view.setLoadState(IdleState(items.isEmpty()))
            if (scrollOnTop) {
                view.scrollToTop()
            }
        }
    }

    private fun handleResponse(repo: UserChatsRepo) {
        // Missing lists in the response become empty lists, so the producer always gets non-null
        // input.
        next = repo.next
        producer.handleResponse(
            userChats = repo.userChats ?: emptyList(),
            sessions = repo.sessions ?: emptyList(),
            messages = repo.messages ?: emptyList(),
            managers = repo.managers ?: emptyList(),
            bots = repo.bots ?: emptyList()
        )
    }

    override fun init() {
        view.setLoadState(LoadingState)
        producer.initialize()

        // 유저 정보가 업데이트되면 뱃지를 업데이트한다.
        Binder1(UserStore.get().user).bind { user ->
            view.onUnreadChange(user?.unread orElse 0)
        }.bind(this, BindAction.BIND_USER)

        // 디폴트 봇이 변경된다면 업데이트한다.
        Binder1(BotStore.get().defaultBotId).bind {
            producer.handleDefaultBotId(defaultBotId = it)
        }.bind(this, BindAction.BIND_BOT)

        // 소켓이 연결되거나 언어 설정이 바뀌면 채팅 목록을 다시 불러온다.
        Binder2(
            SocketStore.get().socketState,
            SettingsStore.get().language
        ).bind { status, _ ->
            if (status == SocketStatus.READY) {
                // Language is observed only to trigger reloads. A language change reloads chats
                // only while the socket status is READY.
                fetchChats()
            }
        }.bind(this, BindAction.BIND_SOCKET_STATE)

        RxBus.bind(
            { data ->
                when (data) {
                    is UserChatSocketData -> {
                        producer.handleUserChatSocketData(
                            userChat = data.userChat,
                            message = data.message,
                            manager = data.manager,
                            bot = data.bot
                        )
                    }
                    is ChatSessionBus -> {
                        // A removed session is passed as null, so the producer drops the session
                        // for that chat.
                        producer.handleSession(
                            chatId = data.session.chatId,
                            session = if (data.removed) null else data.session
                        )
                    }
                    is Message -> {
                        producer.handleMessage(data)
                    }
                    is Manager -> {
                        producer.handleManager(data)
                    }
                    is Bot -> {
                        producer.handleBot(data)
                    }
                    is Channel -> {
                        producer.handleChannel(data)
                    }
                    else -> Unit
                }
            },
            this,
            BindAction.BIND_SOCKET
        )

        // 새로운 쪽지 버튼 업데이트
        ChannelOperationSelectorKt.bindChatsScreenNewChat { visible ->
            view.setNewChatButtonVisibility(visible)
        }.bind(this)
    }

    override fun fetchChats() {
        view.setLoadState(LoadingState)
        this.next = null
        producer.reset()

        // First page: newest first, no cursor, 50 chats.
        Api.getUserChats("DESC", null, 50)
            .onError {
                view.setLoadState(ErrorState(it))
            }.call {
                handleResponse(it)
            }
            .bind(this, BindAction.FETCH_USER_CHATS)
    }

    override fun fetchNextChats() {
        // Returns early while a FETCH_USER_CHATS request is running. It also returns when next is
        // null, which covers both the last page and a reload that has not answered yet.
        if (isRunning(BindAction.FETCH_USER_CHATS)) return
        val next = this.next ?: return

        Api.getUserChats("DESC", next, 50)
            .onError {
                view.setLoadState(ErrorState(it))
            }.call {
                handleResponse(it)
            }.bind(this, BindAction.FETCH_USER_CHATS)
    }

    override fun leaveChat(chatId: String) {
        Api.leaveUserChat(chatId)
            .callWithoutResult {
                // The chat is removed from the list only after the server call succeeds.
                producer.handleUserChatDelete(chatId)
            }.bind(this)
    }

    override fun readAll() {
        if (isRunning(BindAction.READ_CHATS)) return
        // A second readAll call while one is running is ignored. On success the whole list is
        // reloaded from the first page.
        view.onReadingChange(true)

        // The answer's user (its unread) replaces the stored one; the rows are read again.
        Api.readAll()
            .onComplete { view.onReadingChange(false) }
            .call { fetchChats() }
            .bind(this, BindAction.READ_CHATS)
    }
}
