/*
 * Builds the chats tab once on first attach: wires the toolbar, loading box, list, new-chat and
 * read-all buttons, then starts the presenter and the first fetch. The presenter reports back
 * through the View methods, which set load state, button visibility and scroll position. Item
 * clicks go to the lounge activity, and leaving a chat goes to the presenter after a confirming
 * dialog.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChViewChatsScreenBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.loader.ChatsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.loadingbox.model.LoadState

/**
 * The lounge's chats tab: the user's chats, newest first, paged as the list nears its end; a click
 * opens a chat, a long click offers to leave it.
 */
internal class ChatsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate,
) : TabScreenView<ChViewChatsScreenBinding>(context), ChatsScreenContract.View {

    /**
     * The adapter is created before the presenter, which takes it as a constructor argument.
     */
    private val adapter = ChatsScreenAdapter(object : OnChatItemClickListener {
        override fun onClick(chatId: String) {
            loungeActivityDelegate.startChat(ChatContentType.USER_CHAT, chatId, Transition.SLIDE_FROM_RIGHT)
        }

        override fun onLongClick(chatId: String) {
            // The dialog offers cancel and a red leave button; only leave calls the presenter, and
            // back press is allowed.
            ChannelDialog(context)
                .setTitle("ch.chat.menu.leave_chat".translate(context))
                .setDescription("ch.chat.menu.leave_chat.content".translate(context))
                .addButton(ButtonType.CANCEL)
                .addButton(
                    "ch.chat.menu.leave".translate(context),
                    ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
                ) {
                    presenter.leaveChat(chatId)
                }
                .allowBackpress(true)
                .show()
        }
    })

    /**
     * Lazy, so the presenter is made on first use, once this view and its adapter are fully
     * constructed.
     */
    override val presenter: ChatsScreenContract.Presenter by lazy { ChatsScreenPresenter(this, adapter) }

    /**
     * Inflated without a parent, so onInitialized must add the root itself.
     */
    override fun initBinding(): ChViewChatsScreenBinding =
        ChViewChatsScreenBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onInitialized() {
        addView(binding.root)
        binding.chGnbChatsScreen.apply {
            setTitleKey("ch.tab_title.user_chats")
            addButton(GlobalNavigation.Button.EXIT)
            setButtonClickListener(loungeActivityDelegate)
        }
        // The loading view's toolbar buttons also reach the activity delegate, e.g. exit closes
        // the lounge.
        binding.chLoadingBoxChatsScreen.setProgressView(ChatsScreenLoadingView(context).apply {
            setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
        })
        binding.chLoadingBoxChatsScreen.setOnErrorRefreshClickListener { presenter.fetchChats() }
        binding.chRecyclerChatsScreen.layoutManager = LinearLayoutManager(context)
        binding.chRecyclerChatsScreen.adapter = adapter
        binding.chRecyclerChatsScreen.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires whenever the list cannot scroll down: at the bottom, and also after layout
                // when the list is shorter than the screen, so several calls may arrive in a row.
                if (!recyclerView.canScrollVertically(1)) presenter.fetchNextChats()
            }
        })
        binding.chButtonChatsScreenNewChat.setOnClickListener {
            loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
        }
        binding.chButtonChatsScreenReadAll.setOnClickListener { presenter.readAll() }
        // init runs before the first fetch.
        presenter.init()
        presenter.fetchChats()
    }

    override fun setLoadState(loadState: LoadState<Boolean>) {
        // For Idle the Boolean is whether the list is empty, e.g. true shows the empty text.
        binding.chLoadingBoxChatsScreen.setState(loadState) { isEmpty ->
            binding.chTextChatsScreenEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
        // Every state change also decides whether the lounge's tab bar shows.
        loungeActivityDelegate.setNavigationTabVisibility(loadState)
    }

    /**
     * canScrollVertically(-1) is false only at the top.
     */
    override fun isScrollOnTop(): Boolean = !binding.chRecyclerChatsScreen.canScrollVertically(-1)

    override fun scrollToTop() {
        binding.chRecyclerChatsScreen.scrollToPosition(0)
    }

    override fun onUnreadChange(unread: Int) {
        // Read all shows only when at least one chat is unread.
        binding.chButtonChatsScreenReadAll.visibility = if (unread > 0) View.VISIBLE else View.GONE
    }

    override fun setNewChatButtonVisibility(visible: Boolean) {
        binding.chButtonChatsScreenNewChat.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onReadingChange(isReading: Boolean) {
        // Read all is disabled while reading, so it cannot be sent twice.
        binding.chButtonChatsScreenReadAll.isEnabled = !isReading
    }

}
