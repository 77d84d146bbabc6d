package io.channel.plugin.android.model.text

import android.content.Context
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * A text given as is or as a key of the SDK's texts, read in the current SDK language.
 */
sealed class TextSpec {
    /**
     * Plain returns its text as given; Translate looks its key up again on every call.
     */
    abstract fun getText(context: Context): CharSequence?

    data class Plain(val text: CharSequence?) : TextSpec() {
        override fun getText(context: Context): CharSequence? = text
    }

    data class Translate(val key: String?) : TextSpec() {
        /**
         * Nothing is cached here, so each call reads the text anew.
         */
        override fun getText(context: Context): CharSequence? = ResUtils.getString(context, key)
    }
}
