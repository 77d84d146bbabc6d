package com.dordavel.channel.plugin.android.activity.chat.listener.view;

import androidx.annotation.NonNull;

/**
 * The chat input's buttons: attach and send.
 */
public interface ChatTextInputActionListener {
    void onAttachmentButtonClick();

    /**
     * Receives the text to send, which is never null.
     */
    void onSendClick(@NonNull String text);
}
