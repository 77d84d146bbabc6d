/*
 * Renders one chat row about a language change as a single spannable text in the binding's root
 * TextView. bind chooses between two texts by item.isConfirm: a plain completion message, or a
 * suggestion sentence followed by a bold action text. The suggestion and action parts carry
 * ClickableSpans that call the optional listener with false and true respectively.
 * replaceTokenWithSpan fills the {from} and {to} placeholders and attaches spans over the inserted
 * text.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageLanguageChangeActionListener
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.databinding.ChPluginItemMessageLanguageChangeBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseViewHolder

import kotlin.jvm.JvmStatic

/**
 * The listener is nullable, and every click handler calls it with a safe call, so with no listener
 * the spans still draw but a tap does nothing.
 */
class ChatLanguageChangeLogHolder(
    binding: ChPluginItemMessageLanguageChangeBinding,
    private val onMessageLanguageChangeActionListener: OnMessageLanguageChangeActionListener?
) : BaseViewHolder<ChPluginItemMessageLanguageChangeBinding>(binding) {
    companion object {
        @JvmStatic
        fun newInstance(
            parent: ViewGroup,
            listener: OnMessageLanguageChangeActionListener?
        ): ChatLanguageChangeLogHolder {
            // Inflates against parent without attaching, as RecyclerView expects, so the parent's
            // layout params apply to the row.
            return ChatLanguageChangeLogHolder(
                binding = ChPluginItemMessageLanguageChangeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onMessageLanguageChangeActionListener = listener
            )
        }
    }

    init {
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so
        // neither the suggestion nor the action text would react to taps.
        binding.root.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createClickableSpan(
        isUnderline: Boolean,
        @ColorRes colorRes: Int,
        onClick: () -> Unit
    ): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        // Runs each time the span is drawn, so the color is looked up from the theme at draw time;
        // the superclass call applies default link styling first, and the color and underline flag
        // then override it.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ResUtils.getThemedColor(context, colorRes)
            ds.isUnderlineText = isUnderline
        }
    }

    private fun createLanguageChangeCompleteText(item: ChatLanguageChangeLogItem): CharSequence {
        // Only {to} is replaced and no spans are added, so the completed state shows nothing
        // clickable.
        return ResUtils.getString(context, "ch.language_conversion.complete")
            .replace("{to}", item.expectedChangeLanguageName)
    }

    private fun createLanguageConfirmText(): CharSequence {
        val text = ResUtils.getString(context, "ch.language_conversion.action")
        return SpannableStringBuilder(text).apply {
            // Both the bold span and the click span cover the whole action string, so a tap
            // anywhere on it reports true.
            setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                createClickableSpan(
                    isUnderline = false,
                    colorRes = R.color.ch_txt_black_darker,
                    onClick = { onMessageLanguageChangeActionListener?.onLanguageChangeClick(true) }
                ),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun createLanguageSuggestionText(item: ChatLanguageChangeLogItem): CharSequence {
        val text = ResUtils.getString(context, "ch.language_conversion.suggestion")
        val builder = SpannableStringBuilder(text).apply {
            // {from} gets the string looked up with actualCurrentLanguageName as the resource key,
            // and no spans are attached to it.
            replaceTokenWithSpan(
                builder = this,
                token = "{from}",
                replacement = ResUtils.getString(context, item.actualCurrentLanguageName)
            )
        }

        // The click span is always present; the ImageSpan is added only if the drawable loads, so
        // the language name stays clickable even without the icon.
        val spans = mutableListOf<Any>(
            createClickableSpan(
                isUnderline = true,
                colorRes = R.color.ch_txt_black_dark,
                onClick = { onMessageLanguageChangeActionListener?.onLanguageChangeClick(false) }
            )
        )
        ResourcesCompat.getDrawable(context.resources, R.drawable.ch_icon_translate, null)?.let {
            val drawableSize = Utils.dpToPx(16f).toInt()
            // Tinting with the TextView's own color list keeps the icon in the text color, and the
            // 16dp square bounds are needed because ImageSpan sizes itself from the drawable's
            // bounds.
            it.setTintList(binding.root.textColors)
            it.setBounds(0, 0, drawableSize, drawableSize)
            spans.add(ImageSpan(it))
        }

        replaceTokenWithSpan(
            builder = builder,
            token = "{to}",
            replacement = " " + item.expectedChangeLanguageName,
            spans = spans
        )

        return builder
    }

    private fun replaceTokenWithSpan(
        builder: SpannableStringBuilder,
        token: String,
        replacement: String,
        spans: List<Any> = listOf()
    ) {
        // Example: if the token starts at offset 10 and the replacement is 7 characters long,
        // 10..14 is replaced and the spans cover 10..17 of the new text, because the end offset
        // comes from the replacement length, not the token length.
        val startOffset = builder.indexOf(token)
        val endOffset = startOffset + token.length
        val newEndOffset = startOffset + replacement.length

        builder.replace(startOffset, endOffset, replacement)

        spans.forEach { span ->
            when (span) {
                // Image spans cover only the first character of the replacement
                is ImageSpan -> builder.setSpan(span, startOffset, startOffset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                else -> builder.setSpan(span, startOffset, newEndOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun bind(item: ChatLanguageChangeLogItem) {
        val builder = SpannableStringBuilder()

        if (item.isConfirm) {
            val confirmText = createLanguageChangeCompleteText(item)
            builder.append(confirmText)
        } else {
            val guide = createLanguageSuggestionText(item)
            builder.append(guide)
                .append(" ")
                .append(createLanguageConfirmText())
        }

        binding.root.text = builder
    }
}
