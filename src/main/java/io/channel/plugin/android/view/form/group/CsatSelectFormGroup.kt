/*
 * Shows a row of toggle emoji buttons for a satisfaction-rating form field and maps the chosen
 * button to the option at the same position. A click goes through onSelectEmoji to cacheData with
 * the option whose index equals the button's child index. handleData goes the other way, looking
 * the value up in options and selecting only the button at that index. Buttons and options are
 * paired purely by position, so their order must match.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.extension.children
import io.channel.plugin.android.model.entity.FormInput
import io.channel.plugin.android.view.base.ChLinearLayout
import io.channel.plugin.android.view.form.ChToggleIconButton

import kotlin.math.roundToInt

class CsatSelectFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    private val type: Type,
    private val options: List<Any>?,
    defStyle: Int
) : FormGroup(context, title, required, true, defStyle) {
    /**
     * Each constant fixes how many options it serves through the number of emoji names it carries.
     */
    enum class Type(vararg val optionEmojis: String) {
        CSAT_2("-1", "+1"),
        CSAT_3("angry", "neutral_face", "blush"),
        CSAT_5("angry", "pensive", "neutral_face", "slightly_smiling_face", "blush"),
        ;

        companion object {
            fun get(formInput: FormInput): Type? {
                val bindingKey = formInput.bindingKey
                if (bindingKey != "userChat.profile.csat") {
                    return null
                }
                val optionSize = formInput.options?.size ?: 0
                // Picks the type whose emoji count equals the option count, so 3 options gives
                // CSAT_3. A missing option list counts as 0, and a count such as 4 gives null.
                return values().find { it.optionEmojis.size == optionSize }
            }
        }
    }

    private val buttonContainerLayout = ChLinearLayout(context).apply {
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.ch_divider_6dp)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        orientation = LinearLayout.HORIZONTAL
        // The order of addView calls sets each button's child index, which is the index
        // onSelectEmoji uses.
        type.optionEmojis.forEachIndexed { _, emojiName ->
            val button = ChToggleIconButton(context)
            button.setIconEmoji(emojiName)
            button.setOnClickListener { onSelectEmoji(it) }
            button.isSelected = false
            addView(
                button,
                LinearLayout.LayoutParams(
                    0,
                    Utils.dpToPx(48f).roundToInt(),
                    1f
                )
            )
        }
    }

    private fun onSelectEmoji(view: View) {
        // Dividers are drawn by the layout rather than added as child views, so the child index
        // equals the emoji index.
        val index = buttonContainerLayout.indexOfChild(view)
        // With no options list, null is cached.
        cacheData(options?.get(index))
    }

    init {
        container.addView(
            buttonContainerLayout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun handleData(data: Any?, isRawValue: Boolean) {
        // indexOf gives -1 for an unknown value, so no button matches, and a null options list
        // also clears every selection.
        val index = options?.indexOf(data)
        buttonContainerLayout.children.forEachIndexed { i, view ->
            view.isSelected = index != null && i == index
        }
    }
}
