/*
 * Lets a presenter hand the chats list adapter a new item list, plus a callback to run afterwards.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter;

import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ChatsScreenAdapterContract {
  interface Model {
    /**
     * afterApplyItems is a Kotlin no-argument function returning Unit, so Java callers must return
     * Unit.INSTANCE.
     */
    void setItems(
      @NotNull List<ChatMessageContentItem> newItems,
      @NotNull Function0<Unit> afterApplyItems
    );
  }
}
