/*
 * Shows a chat message input bar over a blurred copy of the activity's content, and turns each
 * edit of its text field into button updates, typing events and a saved draft. One text watcher
 * does all of this: it toggles the send and command buttons, tells the typing listener, and, once
 * initUserChat has set a chat id, sends a socket typing start or stop and stores the text for that
 * chat. A single pending timer subscription is kept, so each keystroke restarts the stop
 * countdown. Detaching from the window cancels the timer and sends a final stop.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.activity.chat.listener.TypingListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputStateChangedListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatTextInputBinding
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.util.io.Keyboard
import com.dordavel.channel.plugin.android.util.lang.StringUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.socket.SocketManager
import io.channel.plugin.android.store.TypingTextSaveStore

import java.util.concurrent.TimeUnit

internal class ChatTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): BaseView<ChPluginChatTextInputBinding>(context, attrs) {
    /**
     * Holds at most one pending stop timer; it is replaced on every text change that has a chat
     * id.
     */
    private var typingSubscription: Subscription? = null
    private var userChatId: String? = null
    var typingListener: TypingListener? = null
    var chatInputStateChangedListener: ChatInputStateChangedListener? = null
    var chatInteractionActionListener: ChatTextInputActionListener? = null
    /**
     * Decides, together with an empty field, whether the command button is shown.
     */
    private var commandButtonAvailable: Boolean = false

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    init {
        // The cast needs an Activity context, so inflating this view with any other context throws
        // ClassCastException.
        val rootView = (this.context as Activity).findViewById<ViewGroup>(android.R.id.content)
        binding.chLayoutChatInputBackground
            .setupWith(rootView)
            .setBlurAlgorithm(RenderScriptBlur(this.context))
            .setBlurRadius(15f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)

        binding.chButtonChatInputAttach.setOnClickListener {
            chatInteractionActionListener?.onAttachmentButtonClick()
        }

        binding.chButtonChatInputSend.setOnClickListener {
            // The stripped text is what gets sent, not the raw field contents.
            val inputText = StringUtils.stripEnd(binding.chEditChatInput.string, null)
            if (!TextUtils.isEmpty(inputText)) {
                chatInteractionActionListener?.onSendClick(inputText)
            }
            // Runs even when nothing was sent, so the field is always cleared after a tap.
            binding.chEditChatInput.setText("")
        }

        ColorSelector.bindFormSubmitButtonColorSet(context) { (content, background) ->
            binding.chButtonChatInputSend.setBackColor(background)
            binding.chButtonChatInputSend.setContentColor(content)
        }.bind(this)

        binding.chEditChatInput.setWatchedTextChangedListener { s ->
            val isEmptyText = TextUtils.isEmpty(StringUtils.stripEnd(s, null))

            // The attach button stays hidden (the layout's gone): nothing here can send a file.

            val sendButton = binding.chButtonChatInputSend
            if (!isEmptyText) sendButton.setVisibility(View.VISIBLE)
            else sendButton.setVisibility(View.GONE)

            val commandButton = binding.chButtonChatInputCommand
            // Checks the raw field and not the stripped text, with the same test as
            // setCommandButtonAvailable so both paths agree.
            if(binding.chEditChatInput.isEmpty() && commandButtonAvailable) {
                commandButton.setVisibility(View.VISIBLE)
            } else {
                commandButton.setVisibility(View.GONE)
            }

            // Uses the raw text, so it can report typing while the send button stays hidden.
            typingListener?.onTypingStateChange(!TextUtils.isEmpty(s))

            // Nothing is sent or saved until initUserChat has stored a chat id. The old timer is
            // cancelled first so only the newest countdown can fire.
            userChatId?.let { chatId ->
                removeTypingSubscription()

                if (!TextUtils.isEmpty(s)) {
                    // A start goes out on every non-empty change, not only on the first one.
                    SocketManager.get().typing(
                        Typing.create(
                            "start",
                            chatId
                        )
                    )

                    // Sends a typing stop after 15 seconds without further input
                    typingSubscription = Observable.timer(
                        15,
                        TimeUnit.SECONDS
                    ).onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Delivered on the main thread, 15 seconds after the last change
                            // unless a later change cancels it first.
                            SocketManager.get().typing(
                                Typing.create(
                                    "stop",
                                    chatId
                                )
                            )
                        }
                } else {
                    // An emptied field stops typing at once, and no timer remains to send a second
                    // stop later.
                    SocketManager.get().typing(
                        Typing.create(
                            "stop",
                            chatId
                        )
                    )
                }

                // Edits made while the view is not shown leave the stored draft unchanged.
                if (isShown) {
                    TypingTextSaveStore.get().run {
                        // Both stores are keyed by chat id, so each chat keeps its own mode and
                        // text.
                        savedInputModes.upsert(chatId to InputMode.Text)
                        savedTexts.upsert(chatId to s.toString())
                    }
                }
            }

            chatInputStateChangedListener?.onChatInputStateChanged(s)
        }
        binding.chButtonChatInputCommand.setOnClickListener {
            // Puts "/" at the start of the field; the watcher then hides the command button
            // because the field is no longer empty.
            binding.chEditChatInput.text?.replace(0, 0, "/")
        }
    }

    /**
     * Cancelling means the delayed stop never fires; a subscription that is already unsubscribed
     * is left in the field.
     */
    private fun removeTypingSubscription() {
        typingSubscription?.takeUnless { it.isUnsubscribed }?.let {
            it.unsubscribe()
            typingSubscription = null
        }
    }

    fun closeKeyboard() {
        Keyboard.close(context, binding.chEditChatInput)
    }

    override fun initBinding(): ChPluginChatTextInputBinding {
        return ChPluginChatTextInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only acts while no id is stored, so once a non-null id is set later calls are ignored. A
     * saved draft is restored only into an empty field, so text already typed is not overwritten.
     */
    fun initUserChat(userChatId: String?) {
        if (this.userChatId == null) {
            this.userChatId = userChatId
            if (binding.chEditChatInput.isEmpty()) {
                TypingTextSaveStore.get().savedTexts.get(userChatId)?.second?.let {
                    binding.chEditChatInput.setText(it)
                }
            }
        }
    }

    /**
     * Sends stop whenever a chat id exists, even if no start was sent before.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeTypingSubscription()

        userChatId?.let {
            SocketManager.get().typing(
                Typing.create(
                    "stop",
                    it
                )
            )
        }
    }

    fun requestTextInputFocus() {
        binding.chEditChatInput.requestFocus()
        // Opening is posted so it runs after the focus request has been handled.
        binding.chEditChatInput.post { Keyboard.open(context, binding.chEditChatInput) }
    }

    /**
     * The visibility is recomputed here so the change shows at once instead of waiting for the
     * next text edit.
     */
    fun setCommandButtonAvailable(commandButtonAvailable: Boolean) {
        this.commandButtonAvailable = commandButtonAvailable
        val commandButton = binding.chButtonChatInputCommand
        if(binding.chEditChatInput.isEmpty() && commandButtonAvailable) {
            commandButton.setVisibility(View.VISIBLE);
        } else {
            commandButton.setVisibility(View.GONE);
        }
    }

    fun setHintText(hintText: String) {
        binding.chEditChatInput.setHint(hintText)
    }

    fun setText(text: String) {
        binding.chEditChatInput.setText(text)
        // Puts the cursor at the end, e.g. "hello" gives selection index 5.
        binding.chEditChatInput.setSelection(text.length)
    }
}
