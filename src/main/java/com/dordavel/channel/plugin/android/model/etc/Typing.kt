package com.dordavel.channel.plugin.android.model.etc

/**
 * A typing event of the user in a chat ("start" or "stop").
 */
data class Typing(
    val action: String,
    val chatId: String,
    val chatType: String = "userChat",
) {
    companion object {
        /**
         * chatType takes its default of "userChat".
         */
        @JvmStatic
        fun create(action: String, chatId: String): Typing = Typing(action, chatId)
    }
}
