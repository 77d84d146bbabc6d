/*
 * Reports the URL string when a reference content item is clicked.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

import org.jetbrains.annotations.NotNull;

public interface OnAlfReferenceClickListener {
    void onAlfReferenceContentClick(@NotNull String url);
}
