/*
 * Builds the lounge home screen's chat list and drives its loading, media, contact and app-widget
 * actions. Lounge bundle states, store bindings and RxBus events all go into a
 * ChatMessageItemsProducer, whose callback sends each resolved list through handleItems, which
 * picks what the view shows. The mainChatId field is shared state: the user binding and
 * UserSocketData events write it, and handleItems reads it to pick the main chat. API calls are
 * bound to the presenter, some under a BindAction key so they can be checked or cancelled.
 * App-widget and WAM actions go through ActionHandler, whose results come back to the view through
 * a shared flow.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.usecase.ActionHandler
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.util.AppearanceProvider
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class HomeScreenPresenter(
    val view: HomeScreenContract.View,
    private val canCall: Boolean,
    appearanceProvider: AppearanceProvider,
) : HomeScreenContract.Presenter, BasePresenter() {
    /**
     * Each list the producer resolves goes to handleItems, so every state or event change reaches
     * the view only through that filter.
     */
    private val producer = ChatMessageItemsProducer { handleItems(it) }
    /**
     * Sends contact changes straight to the view and is bound to this presenter; handleItems later
     * tells it whether a main chat is shown.
     */
    private val appMessengerBinder = AppMessengerBinder(canCall) {
        view.onContactsChange(it)
    }.apply { bind(this@HomeScreenPresenter) }
    private val actionHandler: ActionHandler = ActionHandler(appearanceProvider)
    private var mainChatId: String? = null

    init {
        // Passes the default bot id to the producer now and on every later change, under the
        // BIND_BOT key.
        Binder1(BotStore.get().defaultBotId)
            .bind { defaultBotId ->
                producer.handleDefaultBotId(defaultBotId)
            }
            .bind(this, BindAction.BIND_BOT)

        Binder1(UserStore.get().user)
            .bind {
                // A null user clears mainChatId, so handleItems will then find no main chat.
                mainChatId = it?.mainChatId
            }
            .bind(this, BindAction.BIND_USER)

        // Every bus event goes to handleBusEvent, which picks a producer update by the event's
        // type.
        RxBus.bind({ event ->
            handleBusEvent(event)
        }, this)

        // Maps ActionHandler results to view callbacks; result types not listed are ignored, and
        // collection lasts as long as presenterScope.
        actionHandler.actionHandledSharedFlow
            .onEach { action ->
                when (action) {
                    is ActionHandledResult.Close -> view.onWamCloseHandled()
                    is ActionHandledResult.Fail.Error -> view.onActionErrorHandled(action.type)
                    is ActionHandledResult.Success.Wam -> view.onWamActionHandled(action)
                    is ActionHandledResult.Success.Web -> view.onWebActionHandled(action.url)

                    else -> {}
                }
            }
            .launchIn(presenterScope)
    }

    override fun init() {
        // The producer is initialized before it is asked to resolve items.
        producer.initialize()
        producer.resolveItems()
    }

    override fun updateLoungeDataState(state: LoungeBundleState) {
        when (state) {
            LoungeBundleState.Loading -> {
                // Cancels any lounge media request still running and clears the producer, so media
                // and chats from the previous load are not shown over the new one.
                unbind(BindAction.GET_LOUNGE_MEDIA)
                producer.reset()
                view.scrollToTop()
                view.onHomeStateChange(LoadingState)
            }
            is LoungeBundleState.Error -> {
                view.onHomeStateChange(ErrorState(state.error))
            }
            is LoungeBundleState.Idle -> {
                // Gives the loaded chats, sessions, messages, managers and bots to the producer,
                // then starts a media fetch for each listed media type.
                producer.handleResponse(
                    userChats = state.userChats,
                    sessions = state.sessions,
                    messages = state.messages,
                    managers = state.managers,
                    bots = state.bots
                )
                state.loungeMediaTypes.forEach { fetchLoungeMediaData(it) }
                view.onAppWidgetStateChange(state.appWidgetInstallations)
                view.onHomeStateChange(IdleState(Unit))
            }
            else -> {}
        }
    }

    override fun readAll() {
        // The READ_CHATS key blocks a second read-all while one is running; the reading flag is
        // cleared in onComplete.
        if (isRunning(BindAction.READ_CHATS).not()) {
            view.onReadingChange(true)
            Api.readAll()
                .onComplete { view.onReadingChange(false) }
                .call()
                .bind(this, BindAction.READ_CHATS)
        }
    }

    override fun leaveChat(chatId: String) {
        Api.leaveUserChat(chatId)
            .callWithoutResult {
                // The chat is removed from the producer only after the leave call succeeds.
                producer.handleUserChatDelete(chatId)
            }
            .bind(this)
    }

    override fun fetchMediumLink(channelId: String, appId: String) {
        presenterScope.launch {
            actionHandler.callMediumLink(channelId, appId)
        }
    }

    override fun fetchConnect(appMessengerName: String) {
        Api.getMessengerConnect(appMessengerName)
            .call {
                // A response without a uri does not notify the view.
                it.uri?.let { uri ->
                    view.onConnectFetch(uri)
                }
            }
            .bind(this)
    }

    override fun fetchLoungeMediaData(type: String) {
        (ChannelStore.get().channelState.get() as? Channel)?.let {
            if ("instagram" == type) {
                view.onLoungeMediaStateChange(LoadingState)
                Api.getLoungeMedia(it.id, listOf(type))
                    .onError { e -> view.onLoungeMediaStateChange(ErrorState(e)) }
                    .call { repo -> view.onLoungeMediaStateChange(IdleState(repo.loungeMedia)) }
                    .bind(this, BindAction.GET_LOUNGE_MEDIA)
            }
        }
    }

    override fun triggerAppWidget(channelId: String, appWidgetId: String) {
        presenterScope.launch {
            // Returns without triggering if there is no User or the user has no id.
            val user = UserStore.get().user.get() as? User ?: return@launch
            val userId = user.id ?: return@launch

            actionHandler.triggerAppWidget(
                channelId = channelId,
                userId = userId,
                appId = appWidgetId,
            )
        }
    }

    override fun handleWamEvent(event: WamEvent, appId: String) {
        presenterScope.launch {
            // Both a Channel and a user id are needed; the event is handled with a null chatId.
            val channelId = (ChannelStore.get().channelState.get() as? Channel)?.id ?: return@launch
            val userId = (UserStore.get().user.get() as? User)?.id ?: return@launch

            actionHandler.handleWamEvent(
                channelId = channelId,
                userId = userId,
                chatId = null,
                appId = appId,
                event = event,
            )
        }
    }

    private fun handleBusEvent(event: Any) {
        when (event) {
            is UserChatSocketData -> {
                producer.handleUserChatSocketData(
                    userChat = event.userChat,
                    message = event.message,
                    manager = event.manager,
                    bot = event.bot
                )
            }
            is ChatSessionBus -> {
                // A removed session is passed as null so the producer drops that chat's session.
                if (event.removed) {
                    producer.handleSession(event.session.chatId, null)
                } else {
                    producer.handleSession(event.session.chatId, event.session)
                }
            }
            is Message -> producer.handleMessage(event)
            is Manager -> producer.handleManager(event)
            is Bot -> producer.handleBot(event)
            is Channel -> producer.handleChannel(event)
            is UserSocketData -> {
                // mainChatId is updated even when the event has no userChat, but the producer is
                // called only when one is present.
                mainChatId = event.user.mainChatId

                if (event.userChat != null) {
                    producer.handleUserSocketData(
                        userChat = event.userChat,
                        session = event.session,
                        message = event.message,
                        manager = event.manager,
                        bot = event.bot
                    )
                }
            }
        }
    }

    // Keeps chats updated within the last 30 days: the main chat, plus up to four other chats with a badge.
    private fun handleItems(items: List<ChatMessageContentItem>) {
        // Keeps items whose updatedAt is no older than 30 days, which is 2,592,000,000 ms: at
        // current time T, an item updated at T minus 31 days is dropped and one at T minus 29 days
        // is kept.
        val updatedItems = items
            .filter { chat ->
                chat.updatedAt.toDuration(DurationUnit.MILLISECONDS) >=
                    TimeUtils.getCurrentTime().toDuration(DurationUnit.MILLISECONDS) - 30.toDuration(DurationUnit.DAYS)
            }

        val mainItem = updatedItems.find { item -> item.chatId == mainChatId }
        // Takes the first four badged chats other than the main one, in producer order. With six
        // badged chats, one of them the main chat, five remain and only the first four are kept.
        val otherItems = updatedItems
            .filter { item -> item.badgeItem != null && item.chatId != mainChatId }
            .take(4)

        // Called on every item update, so the binder's main-chat flag follows the latest filtered
        // list.
        appMessengerBinder.setHasMainChat(mainItem != null)

        view.onChatsChange(mainItem, otherItems)
    }
}
