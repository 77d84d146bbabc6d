package com.dordavel.channel.plugin.android.activity.chat.listener;

/**
 * Told when the user starts or stops typing.
 */
public interface TypingListener {
    /**
     * True when typing starts, false when it stops.
     */
    void onTypingStateChange(boolean isTyping);
}
