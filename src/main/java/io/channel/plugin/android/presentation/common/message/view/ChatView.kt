/*
 * A LinearLayout built in code, with the avatar on the left, a weighted column in the middle
 * holding a name/time row and the message text, and a badge on the right. setItem fills every part
 * from a BaseMessageContentItem and accepts null, showing the unknown name.
 * setChatItemContentAlpha fades the avatar and the column but not the badge.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.extension.toSinglePlainText
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.FileTextFormatUtils
import io.channel.plugin.android.util.TimeUtils

/**
 * One chat in a list: the writer's avatar and name, the time, the message text and the badge.
 */
class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarView = AvatarLayout(context)
    private val contentLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val nameView = ChTextView(context)
    private val timeView = ChTextView(context)
    private val messageView = ChTextView(context).apply { maxLines = 2 }
    /**
     * Badge pill: centred 11sp text over the badge background, with 5dp side padding and no
     * vertical padding.
     */
    private val badgeView = ChTextView(context).apply {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.ch_background_badge)
        setTextColor(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark))
        textSize = 11f
        // dpToPx gives a Float, which is cut to whole pixels before use.
        Utils.dpToPx(5f).toInt().let { setPadding(it, 0, it, 0) }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The same 12dp serves as the row's padding and as the gaps beside the avatar and the
        // badge.
        val padding = Utils.dpToPx(12f).toInt()
        setPadding(padding, padding, padding, padding)
        val avatarSize = Utils.dpToPx(36f).toInt()
        addView(avatarView, LayoutParams(avatarSize, avatarSize).apply { marginEnd = padding })
        contentLayout.addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            // Width 0 with weight 1 lets the name take whatever space the time text leaves, so the
            // time stays at the end of the row.
            addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(timeView)
        })
        contentLayout.addView(messageView)
        // The column also takes weight 1, so the avatar and badge keep their own size and the text
        // fills the rest.
        addView(contentLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = padding })
    }

    fun setItem(item: BaseMessageContentItem?) {
        avatarView.set(item)
        // Falls back to the unknown text when the item or its name is null.
        nameView.setText(item?.name ?: ResUtils.getUnknown(context))
        // Relative time in the SDK language, with the language read again on each call.
        timeView.setText(TimeUtils.formatRelativeDatetime(context, item?.timestamp, SettingsStore.get().language.get()))
        val files = item?.files
        // Order of preference: the blocks as one plain text, else a description of the files, else
        // the web page title, else its URL; e.g. no blocks and two files give the files text. With
        // none of these, the text is null.
        messageView.setText(
            when {
                !item?.blocks.isNullOrEmpty() -> item?.blocks?.toSinglePlainText()
                !files.isNullOrEmpty() -> FileTextFormatUtils.formatPlainTextMessage(context, files)
                else -> item?.webPage?.title ?: item?.webPage?.url
            }
        )
        // Alert and Unread differ only in where count comes from; a null badge hides the view, so
        // no count stays from an earlier setItem.
        when (val badge = item?.badgeItem) {
            is BadgeItem.Alert, is BadgeItem.Unread -> {
                badgeView.visibility = VISIBLE
                badgeView.setText(Utils.getCount(badge.count, true))
            }
            null -> badgeView.visibility = GONE
        }
    }

    /**
     * Only the avatar and the text column fade; e.g. alpha 0.5 dims a chat while its badge stays
     * fully opaque.
     */
    fun setChatItemContentAlpha(alpha: Float) {
        contentLayout.alpha = alpha
        avatarView.alpha = alpha
    }
}
