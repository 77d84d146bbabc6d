/*
 * Shows one chat message's text in a bottom sheet with all of it pre-selected so the user can copy
 * part of it. The constructor picks the user or host layout from `message.personType`. Both paths
 * fetch the text through `getTextMessage`, wrap it in a `Spannable` and hand the text view to
 * `preSelectTextToCopy`. The user path also subscribes to bubble colours, and that subscription is
 * released in `onDetachedFromWindow`.
 */
package io.channel.plugin.android.feature.chat.view.bottomsheet

import android.content.Context
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.view.InputDevice
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetCopyPartialTextBinding
import com.dordavel.channel.plugin.android.enumerate.TranslationState
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import com.dordavel.channel.plugin.android.view.textview.ChTextView

import io.channel.plugin.android.extension.toSinglePlainText
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.selector.ProfileSelector
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.TranslationStore

internal class PartialTextCopyBottomSheetDialog(
    context: Context,
    private val message: Message
) : BaseBottomSheetDialog(context) {

    private val binding = ChDialogBottomSheetCopyPartialTextBinding.inflate(LayoutInflater.from(context))

    private var colorBinder: Binder? = null

    init {
        binding.root.run {
            // The root fills the parent's width and wraps its height; these params are set before
            // it is added as content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addContentView(binding.root)

        binding.chButtonCancel.setOnClickListener {
            dismiss()
        }

        // Any other `personType` leaves both layouts in their default state, and no text is
        // pre-selected.
        when (message.personType) {
            "user" -> setUserText()
            "manager",
            "bot" -> setHostText()
            else -> {}
        }
    }

    /**
     * The lookup key combines chat id, message id and the current language setting. The translated
     * blocks are used only when a stored translation exists with a non-null state other than
     * `ORIGIN`; otherwise the result is `plainText`, or an empty string when that is null.
     */
    private fun getTextMessage(): String {
        val key = TranslationInfo.createKey(
            message.chatId,
            message.id,
            SettingsStore.get().language.get().toString()
        )

        val translation = TranslationStore.get().translation.get(key)
        return if (translation == null ||
            translation.state == TranslationState.ORIGIN ||
            translation.state == null
        ) {
            message.plainText.orEmpty()
        } else {
            translation.blocks.toSinglePlainText()
        }
    }

    private fun preSelectTextToCopy(view: ChTextView) {
        // The body runs 500 ms after posting, so `view.width` and `view.height` are read at that
        // later time rather than now.
        view.postDelayed(
            {
                val text = view.text
                // The cast throws `ClassCastException` if the view's text is not `Spannable`. Both
                // callers set text built with `Spannable.Factory`.
                Selection.selectAll(text as Spannable)

                // The long-click is followed by a synthetic `ACTION_UP` placed at the view's
                // bottom-right corner. For example, a 300×100 view receives the up event at
                // (300.0, 100.0).
                view.performLongClick()

                val downTime = SystemClock.uptimeMillis()
                // `eventTime` is one millisecond after `downTime`. No matching `ACTION_DOWN` is
                // dispatched.
                val eventTime = downTime + 1
                val event = MotionEvent.obtain(
                    downTime,
                    eventTime,
                    MotionEvent.ACTION_UP,
                    view.width / 1.0f,
                    view.height / 1.0f,
                    0
                )
                event.source = InputDevice.SOURCE_TOUCHSCREEN
                view.dispatchTouchEvent(event)
                // The event goes back to the pool after dispatch and must not be touched
                // afterwards.
                event.recycle()
            },
            500,
        )
    }

    private fun setHostText() {
        binding.chLayoutHostMessage.visibility = View.VISIBLE
        binding.chAvatarHostMessage.set(ProfileSelector.getMessageAuthorProfile(message))
        binding.chTextHostMessage.setText(Spannable.Factory.getInstance().newSpannable(getTextMessage()))
        preSelectTextToCopy(binding.chTextHostMessage)
    }

    private fun setUserText() {
        // The callback applies the bubble background and text colours each time a colour set is
        // delivered. The binder is kept so it can be unbound on detach.
        colorBinder = ColorSelector.bindBubbleColorSet(context) {
            binding.chViewUserMessageBubble.setBackColor(it.backColor)
            binding.chTextUserMessage.setTextColor(it.textColor)
        }
        binding.chLayoutUserMessage.visibility = View.VISIBLE
        binding.chTextUserMessage.setText(Spannable.Factory.getInstance().newSpannable(getTextMessage()))
        preSelectTextToCopy(binding.chTextUserMessage)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding stops colour callbacks into the detached views. Nulling the field makes a
        // later detach skip the unbind.
        colorBinder?.unbind()
        colorBinder = null
    }
}
