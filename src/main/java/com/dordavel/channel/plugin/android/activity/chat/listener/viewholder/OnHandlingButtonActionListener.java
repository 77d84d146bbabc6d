package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import org.jetbrains.annotations.NotNull;

public interface OnHandlingButtonActionListener {
    /**
     * Passes the clicked button's id with its name; neither may be null.
     */
    void onHandlingButtonClick(@NotNull String buttonId, @NotNull String buttonName);
}
