/*
 * Shows a text banner with a button that folds and unfolds the text, and shows that button only
 * when toggling would change what is on screen. Every step that can change how the text wraps runs
 * resolveExpandButton: construction, setDescription, and the end of each expand or collapse
 * animation. That method waits for the text view's layout with post before it checks anything.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewExpandableTextBannerBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.base.view.BaseView

internal class ExpandableTextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewExpandableTextBannerBinding>(context, attrs, defStyleAttr) {

    init {
        resolveExpandButton()

        // The expanded flag changes only when an animation ends, so a tap during a running
        // animation still sees the old state.
        binding.chButtonExpandableTextBanner.setOnClickListener {
            if (binding.chTextExpandableTextBanner.isExpanded) {
                collapse()
            } else {
                expand()
            }
        }
    }

    private fun collapse() {
        // The label changes before the animation starts. The button's visibility is settled only
        // in the completion callback.
        binding.chButtonExpandableTextBanner.setTextKey("ch.chat_list_card.button.more")
        binding.chTextExpandableTextBanner.collapse {
            resolveExpandButton()
        }
    }

    private fun expand() {
        binding.chButtonExpandableTextBanner.setTextKey("ch.messenger.fold")
        binding.chTextExpandableTextBanner.expand {
            resolveExpandButton()
        }
    }

    /**
     * Checks only the last line for an ellipsis. With no layout yet, such as before the first
     * layout pass, the answer is false.
     */
    private fun ChTextView.isEllipsized(): Boolean {
        return layout?.let { textLayout ->
            val ellipsisCount = textLayout.getEllipsisCount(lineCount - 1)

            ellipsisCount > 0
        } ?: false
    }

    // Runs after layout so that line count and ellipsis state are known
    private fun resolveExpandButton() {
        val textView = binding.chTextExpandableTextBanner

        // When expanded, text of 2 or fewer lines has nothing to fold, so the button is hidden,
        // while 3 lines shows it. When collapsed, the button shows only if the last line is cut
        // off.
        textView.post {
            if (textView.isExpanded) {
                binding.chButtonExpandableTextBanner.visibility =
                    if (textView.lineCount <= 2) View.GONE else View.VISIBLE
            } else {
                binding.chButtonExpandableTextBanner.visibility =
                    if (textView.isEllipsized()) View.VISIBLE else View.GONE
            }
        }
    }

    fun setDescription(description: String) {
        binding.chTextExpandableTextBanner.text = description

        resolveExpandButton()
    }

    override fun initBinding(): ChViewExpandableTextBannerBinding {
        return ChViewExpandableTextBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
