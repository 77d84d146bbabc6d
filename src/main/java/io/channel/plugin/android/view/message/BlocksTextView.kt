/*
 * A text view that shows a message's blocks flattened into one plain string by toSinglePlainText.
 */
package io.channel.plugin.android.view.message

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.model.rest.Block
import io.channel.plugin.android.extension.toSinglePlainText

/**
 * A message's text, set from its blocks.
 */
class BlocksTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Each call replaces the whole text.
     */
    fun setBlocks(blocks: List<Block>) {
        text = blocks.toSinglePlainText()
    }
}
