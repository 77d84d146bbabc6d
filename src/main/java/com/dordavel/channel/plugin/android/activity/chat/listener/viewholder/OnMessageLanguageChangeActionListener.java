/*
 * Reports a language change click; the flag says whether to translate.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

public interface OnMessageLanguageChangeActionListener {
    void onLanguageChangeClick(boolean translate);
}
