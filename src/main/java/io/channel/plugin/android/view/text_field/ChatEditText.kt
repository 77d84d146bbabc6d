package io.channel.plugin.android.view.text_field

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.view.base.ChEditText

/**
 * A text field (chat input, search) that reports every text change to one watched listener.
 */
internal class ChatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle,
) : ChEditText(context, attrs, defStyle) {

    private var watcher: TextWatcher? = null

    /**
     * The text as typed (empty when there is none).
     */
    val string: String
        get() = text?.toString().orEmpty()

    fun isEmpty(): Boolean = text.isNullOrEmpty()

    /**
     * The hint, given as a text key.
     */
    fun setHintTextKey(key: String?) {
        hint = ResUtils.getString(context, key)
    }

    fun setWatchedTextChangedListener(listener: (String) -> Unit) {
        // Only one watcher is kept. A new listener removes the previous one, so listeners never
        // stack.
        watcher?.let { removeTextChangedListener(it) }
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Gets the whole text after every change; a null text gives "".
                listener(s?.toString().orEmpty())
            }
        }.also { addTextChangedListener(it) }
    }
}
