package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import org.jetbrains.annotations.NotNull;

public interface OnHandlingButtonActionListener {
    /**
     * Passes the message id with the clicked button's id; neither may be null.
     */
    void onHandlingButtonClick(@NotNull String messageId, @NotNull String buttonId);
}
