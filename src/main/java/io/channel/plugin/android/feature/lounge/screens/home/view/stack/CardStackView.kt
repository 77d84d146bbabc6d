/*
 * Stacks a read-all button, one ChatView card per item and a see-all button, top to bottom.
 * setItems rebuilds all cards each time; card clicks pass the item's chat id to a listener that is
 * looked up at click time.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.ChatView

/**
 * The chats with unread messages, one card each, with "read all" and "see all".
 */
internal class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val itemsLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val readAllButton = ChTextView(context).apply { setTextKey("ch.unread_notifications.read_all") }
    private val seeAllButton = ChTextView(context).apply { setTextKey("ch.unread_notifications.see_all") }
    /**
     * Null until set; cards clicked before that do nothing.
     */
    private var onChatClickListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(readAllButton)
        addView(itemsLayout)
        addView(seeAllButton)
    }

    fun setItems(items: List<ChatMessageContentItem>) {
        // Old cards are removed first, so the same list given twice yields one set of cards; an
        // empty list leaves only the two buttons.
        itemsLayout.removeAllViews()
        items.forEach { item ->
            itemsLayout.addView(ChatView(context).apply {
                setItem(item)
                // The listener is read on click, so one set after setItems still reaches existing
                // cards.
                setOnClickListener { onChatClickListener?.invoke(item.chatId) }
            })
        }
    }

    /**
     * "Read all" cannot be pressed again while reading.
     */
    fun setIsReading(isReading: Boolean) {
        readAllButton.isEnabled = !isReading
    }

    fun setOnReadAllClickListener(listener: () -> Unit) {
        readAllButton.setOnClickListener { listener() }
    }

    fun setOnChatClickListener(listener: (String) -> Unit) {
        onChatClickListener = listener
    }

    fun setOnSeeAllClickListener(listener: () -> Unit) {
        seeAllButton.setOnClickListener { listener() }
    }
}
