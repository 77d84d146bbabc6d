package com.dordavel.channel.plugin.android.activity.chat.listener.view;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.enumerate.Transition;

/**
 * The buttons shown instead of the input of a closed or waiting chat.
 */
public interface ChatInputBlockActionListener {
    /**
     * Called with the request code and screen transition the new chat should use.
     */
    void startNewChat(int requestCode, @NonNull Transition transition);

    void startChatFromWaiting();
}
