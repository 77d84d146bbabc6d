/*
 * Shows chat items in a RecyclerView list. setItems hands a new list to submitList, DiffCallback
 * matches old and new entries by chatId, and each row is a ChatsViewHolder built with the one
 * click listener given at construction.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.viewholder.ChatsViewHolder
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatsScreenAdapter(
    private val onItemClickListener: OnChatItemClickListener,
) : BaseListAdapter<ChatMessageContentItem, ChatsViewHolder>(
    DiffCallback()
), ChatsScreenAdapterContract.Model {

    /**
     * onSubmit runs from submitList's commit callback, so it fires only after the new list is in
     * place, not when setItems returns.
     */
    override fun setItems(items: List<ChatMessageContentItem>, onSubmit: () -> Unit) {
        submitList(items) {
            onSubmit()
        }
    }

    override fun onBindViewHolder(holder: ChatsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatsViewHolder {
        return ChatsViewHolder.newInstance(parent, onItemClickListener)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ChatMessageContentItem>() {

        override fun areItemsTheSame(oldItem: ChatMessageContentItem, newItem: ChatMessageContentItem): Boolean {
            // Identity rests on chatId alone, so two entries with the same chatId count as the
            // same row.
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(oldItem: ChatMessageContentItem, newItem: ChatMessageContentItem): Boolean {
            // Always false, so every item kept across a submit is reported as changed and its
            // holder is bound again with the new item.
            return false
        }
    }
}
