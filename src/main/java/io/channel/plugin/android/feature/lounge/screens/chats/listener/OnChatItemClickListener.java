/*
 * Receives tap and long-press events on a chat item, which is identified only by its chat id.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.listener;

import org.jetbrains.annotations.NotNull;

public interface OnChatItemClickListener {
  void onClick(@NotNull String chatId);
  void onLongClick(@NotNull String chatId);
}
