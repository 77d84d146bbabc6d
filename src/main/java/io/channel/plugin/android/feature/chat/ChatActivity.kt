/*
 * Shows one chat's messages and sends new ones. When started without an id, it creates the chat on
 * the first send. Messages reach the adapter from three sources: the first load, the server's
 * answer to each send, and RxBus live events filtered by chat id. The adapter drops duplicate ids
 * and inserts by creation time, so these sources may overlap or arrive out of order. All network
 * work runs on a main-thread scope that onDestroy cancels. A creation still running is shared
 * through one Deferred, so sends made meanwhile wait for the same chat instead of making another.
 */
package io.channel.plugin.android.feature.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatBinding
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.util.L
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.model.request_body.SendMessageRequestBody
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.ChatView
import io.channel.plugin.android.selector.ProfileSelector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * One chat with the channel: its messages and the text input. Without a chat id it is a new chat,
 * made on the server when the first message is sent.
 */
class ChatActivity : BaseActivity<ChPluginActivityChatBinding>(), ChatTextInputActionListener, OnGlobalNavigationButtonClickListener {

    /**
     * The main dispatcher lets results update views directly. SupervisorJob keeps one failed
     * launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val adapter = MessagesAdapter()
    private var chatId: String? = null
    /**
     * This holds the chat creation while it runs; the creation's finally block sets it back to
     * null.
     */
    private var creatingChat: Deferred<String?>? = null

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        // Set-up stops before anything is bound when ChannelIO has not booted.
        if (!ChannelIO.isBooted()) return false
        chatId = intent.getStringExtra(EXTRA_CHAT_ID)

        binding.chGnbChat.setTitleKey("ch.chat.title")
        binding.chGnbChat.addButton(GlobalNavigation.Button.BACK)
        binding.chGnbChat.setButtonClickListener(this)
        // stackFromEnd keeps a short list anchored at the bottom, next to the input.
        binding.chRecyclerChatMessages.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.chRecyclerChatMessages.adapter = adapter
        binding.chViewChatTextInput.initUserChat(chatId)
        binding.chViewChatTextInput.setHintText(ResUtils.getString(this, "ch.message.input_placeholder"))
        binding.chViewChatTextInput.chatInteractionActionListener = this

        // A new chat has nothing to load; its messages come from sends and live events.
        chatId?.let { loadMessages(it) }
        // A message of the live connection (the channel's reply) for this chat joins the list.
        RxBus.bind({ event ->
            val message = (event as? UserChatSocketData)?.message
            // chatId is read at each event, so once a new chat's id is set, live messages for it
            // pass this check.
            if (message != null && message.chatId == chatId) {
                adapter.addMessage(message)
                scrollToLast()
            }
        }, this)
        return true
    }

    override fun onDestroy() {
        // Cancelling here stops loads and sends still running, so their results are not applied
        // after destroy.
        scope.cancel()
        super.onDestroy()
    }

    private fun loadMessages(chatId: String) {
        scope.launch {
            try {
                // setMessages clears the list first, so it replaces whatever live messages were
                // added before the load returned.
                adapter.setMessages(ApiService.frontApi.getMessages(chatId).messages)
                scrollToLast()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    /**
     * Sends the text, making the chat first when this is a new one.
     */
    override fun onSendClick(text: String) {
        scope.launch {
            try {
                // There are three cases. A known chatId is used directly. A creation already
                // running is awaited. Otherwise a new creation starts and is stored in
                // creatingChat so that other sends share it. A creation that yields no id makes
                // the await return null, and the send stops there.
                val id = chatId ?: (creatingChat ?: scope.async<String?> {
                    try {
                        ApiService.frontApi.createUserChat().let { repo ->
                            val created = repo.userChat?.id ?: return@async null
                            // The id is set before the welcome message is added and the events are
                            // sent. Live events for this chat then pass the filter in
                            // onActivityCreate.
                            chatId = created
                            binding.chViewChatTextInput.initUserChat(created)
                            // The welcome message the server answers with opens the chat; the lounge lists the chat.
                            repo.message?.let { adapter.addMessage(it) }
                            repo.session?.let { RxBus.send(ChatSessionBus(it, false)) }
                            // The event carries the new chat and its welcome message in the same
                            // type this screen's own subscription reads. If it comes back here,
                            // the adapter's id check keeps the welcome message from showing twice.
                            RxBus.send(UserChatSocketData(repo.userChat, repo.message, null, repo.bot))
                            // The host app's listener, when one is set, learns the new chat id.
                            ChannelIO.getListener()?.onChatCreated(created)
                            created
                        }
                    } finally {
                        // This runs after success, a null id or a failure alike, so a failed
                        // creation lets the next send try again.
                        creatingChat = null
                    }
                }.also { creatingChat = it }).await() ?: return@launch
                // Each send gets a new request id. If the answer has no message, nothing is added
                // and the input keeps its text.
                val message = ApiService.frontApi.sendMessage(id, SendMessageRequestBody(Utils.generateRequestId(), text)).message
                if (message != null) {
                    adapter.addMessage(message)
                    // The input is cleared only after the server returns the message, so a failed
                    // send keeps the typed text.
                    binding.chViewChatTextInput.setText("")
                    scrollToLast()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                L.e(e.message)
            }
        }
    }

    override fun onAttachmentButtonClick() {
        L.d("attachments are not supported here")
    }

    override fun onGlobalNavigationButtonClick(button: GlobalNavigation.Button) {
        // The only button added is BACK, so any button click closes the screen.
        finish()
    }

    private fun scrollToLast() {
        // The guard matters because an empty list would give position -1.
        if (adapter.itemCount > 0) binding.chRecyclerChatMessages.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * The messages as rows with their writer, time and text.
     */
    private class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {
        private val messages = mutableListOf<Message>()

        class ViewHolder(val view: ChatView) : RecyclerView.ViewHolder(view)

        fun setMessages(newMessages: List<Message>) {
            messages.clear()
            messages.addAll(newMessages)
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        fun addMessage(message: Message) {
            // Duplicate ids are ignored. This covers a message that arrives both as a live event
            // and as the answer to a send.
            if (messages.any { it.id == message.id }) return
            // In time order: the reply may come over the live connection before the sent message's answer.
            val at = messages.indexOfFirst { it.createdAt > message.createdAt }.takeIf { it >= 0 } ?: messages.size
            messages.add(at, message)
            notifyItemInserted(at)
        }

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ChatView(parent.context).apply {
                // ChatView is built in code, so it is given full width and a height that follows
                // its content.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val message = messages[position]
            val author = ProfileSelector.getMessageAuthorProfile(message)
            holder.view.setItem(
                MessageContentItem(
                    chatId = message.chatId.orEmpty(),
                    messageId = message.id,
                    name = author?.name,
                    avatarUrl = author?.avatarUrl,
                    timestamp = message.createdAt,
                    blocks = message.blocks,
                    files = message.files,
                    webPage = message.webPage,
                    buttons = message.buttons,
                ).let { item ->
                    // A message with only plain text is shown as one text block.
                    if (item.blocks == null && message.plainText != null) {
                        item.copy(blocks = listOf(Block(type = "text", value = message.plainText)))
                    } else {
                        item
                    }
                }
            )
        }
    }

    companion object {
        /**
         * This is the intent extra key. A null value for it makes the screen start a new chat.
         */
        const val EXTRA_CHAT_ID = "chatId"

        @JvmStatic
        fun createIntent(context: Context, chatId: String?): Intent =
            Intent(context, ChatActivity::class.java).putExtra(EXTRA_CHAT_ID, chatId)
    }
}
