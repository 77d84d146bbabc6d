/*
 * Shows a form in a chat bubble: the title, a line giving how many questions the form has, and an
 * optional badge. `setItem` fills the text and picks which of the two badges, if any, is visible.
 * It can be called before or after the view is attached. Colours are applied separately in
 * `onAttachedToWindow` through a `ColorSelector` callback that tints the icon and card with the
 * form submit button colour set. Views come from the binding that `initBinding` inflates.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleFormBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.showIf
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.FormSubmitButtonColorSet
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.selector.ColorSelector

class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewBubbleFormBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The colour binding is registered on every attach, so the icon and card take the current
        // submit button colours whenever the view returns to a window.
        ColorSelector.bindFormSubmitButtonColorSet(context) { formSubmitButtonColorSet: FormSubmitButtonColorSet ->
            binding.chImageBubbleForm.setTint(formSubmitButtonColorSet.textColor)
            binding.chCardBubbleForm.setCardBackgroundColor(formSubmitButtonColorSet.backColor)
        }.bind(this, BindAction.BIND_COLOR)
    }

    fun setItem(
        form: Form,
        unreadCount: BadgeItem?,
    ) {
        // The label of the first input is the title. A form with no inputs gets a null title,
        // which clears any earlier text.
        binding.chTextBubbleFormTitle.text = form.inputs.getOrNull(0)?.label
        // More than one input uses the count string, so 3 inputs format the translated template
        // with 3. Both one input and zero inputs fall to the singular string.
        binding.chTextBubbleFormDescription.text =
            if (form.inputs.size > 1) {
                String.format(translate("ch.popup.question_count", context), form.inputs.size)
            } else {
                translate("ch.popup.question", context)
            }

        // The whole badge container is shown only when a badge item is given. The `when` below
        // then chooses which badge inside it is visible.
        unreadCount.let {
            binding.chLayoutBubbleFormBadge.showIf(it != null)
        }

        // Every branch sets both badges, so a reused view that showed an alert before does not
        // keep it when given `Unread` or null.
        when (unreadCount) {
            is BadgeItem.Alert -> {
                binding.chBadgeBubbleFormUnread.showIf(false)
                binding.chBadgeBubbleFormAlert.showIf(true)
                // The alert count is turned into display text by `Utils.getCount` before it is
                // shown.
                binding.chBadgeBubbleFormAlert.text = Utils.getCount(
                    unreadCount.alert,
                    true,
                )
            }
            is BadgeItem.Unread -> {
                binding.chBadgeBubbleFormUnread.showIf(true)
                binding.chBadgeBubbleFormAlert.showIf(false)
            }
            null -> {
                binding.chBadgeBubbleFormUnread.showIf(false)
                binding.chBadgeBubbleFormAlert.showIf(false)
            }
        }
    }

    /**
     * Inflates with attach set to true, so the layout's views become children of this view.
     */
    override fun initBinding() =
        ChViewBubbleFormBinding
            .inflate(LayoutInflater.from(context), this, true)
}
