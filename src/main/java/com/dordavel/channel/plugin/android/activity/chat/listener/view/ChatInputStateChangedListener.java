package com.dordavel.channel.plugin.android.activity.chat.listener.view;

import androidx.annotation.Nullable;

/**
 * Told of every change of the chat's input text.
 */
public interface ChatInputStateChangedListener {
    /**
     * The text may be null, so check it before reading its length.
     */
    void onChatInputStateChanged(@Nullable CharSequence text);
}
