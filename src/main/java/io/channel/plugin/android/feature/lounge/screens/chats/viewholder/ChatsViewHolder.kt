/*
 * Row for one chat. bind stores the item's chatId and passes the item to the chat view. The tap
 * and long-press handlers are set once in init and read that stored chatId to report to the
 * listener. Because holders are reused, the handlers act on the chatId from the latest bind.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.databinding.ChHolderChatsBinding

import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatsViewHolder(
    binding: ChHolderChatsBinding,
    private val onItemClickListener: OnChatItemClickListener,
) : BaseViewHolder<ChHolderChatsBinding>(binding) {

    /**
     * Null until the first bind, so taps made before then reach no listener.
     */
    private var chatId: String? = null

    init {
        binding.root.setOnClickListener {
            chatId?.let { onItemClickListener.onClick(it) }
        }
        binding.root.setOnLongClickListener {
            chatId?.let { onItemClickListener.onLongClick(it) }
            // Returns true on every long press, even before bind, so the long press counts as
            // handled.
            true
        }
    }

    fun bind(item: ChatMessageContentItem) {
        chatId = item.chatId
        binding.chViewChats.setItem(item)
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClickListener: OnChatItemClickListener,
        ): ChatsViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            return ChatsViewHolder(
                binding = ChHolderChatsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onItemClickListener = onItemClickListener,
            )
        }
    }
}
