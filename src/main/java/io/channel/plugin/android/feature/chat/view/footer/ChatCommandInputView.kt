/*
 * Shows a chat's command input as a row of child views in a flex layout: a command name view, one
 * chip per parameter and an optional placeholder, each found again by its view tag. setState saves
 * the mode and command text for the chat, rebuilds the children to match the state through
 * refreshViewStates, then pushes each parameter's state into its chip and moves focus. Taps, edits
 * and focus changes on chips, the placeholder and the cancel and execute buttons only go to the
 * action listener, which is expected to build a new state and call setState again. onMeasure keeps
 * the chips' name width at a third of the usable width, and hiding the view drops all children.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatCommandInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatCommandInputBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.children
import io.channel.plugin.android.feature.chat.command.input.CommandChipView
import io.channel.plugin.android.feature.chat.command.input.CommandInputState
import io.channel.plugin.android.feature.chat.command.input.CommandNameView
import io.channel.plugin.android.feature.chat.command.input.CommandParamState
import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceHolderView
import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.model.SavedCommand
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.store.TypingTextSaveStore

/**
 * Children of the flex layout are matched by tag: NAME_ID for the name view, PLACE_HOLDER_ID for
 * the placeholder, and the parameter id for each chip.
 */
internal class ChatCommandInputView : BaseView<ChPluginChatCommandInputBinding> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setupView()
    }

    /**
     * When null, setState skips saving the input mode and command to TypingTextSaveStore.
     */
    var userChatId: String? = null

    var chatCommandInputActionListener: ChatCommandInputActionListener? = null

    /**
     * Stays 0 until the first onMeasure, so chips made before then get 0 and are updated once a
     * real width is measured.
     */
    private var chipNameMaxWidth: Int = 0

    private fun setupView() {
        // The blur source is the Activity's content view, so this view needs an Activity context;
        // any other Context makes the cast throw.
        binding.chLayoutChatInputBackground
            .setupWith(
                (context as Activity).findViewById<ViewGroup>(android.R.id.content)
            )
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(15f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)

        binding.chButtonChatCommandInputCancel.setOnClickListener {
            chatCommandInputActionListener?.onCommandModeCancel()
        }

        binding.chButtonChatCommandInputExecute.setOnClickListener {
            chatCommandInputActionListener?.onCommandExecuteButtonClick()
        }

        // The execute button and its progress indicator share one colour pair, so switching
        // between them keeps the same look.
        ColorSelector.bindFormSubmitButtonColorSet(context) { formButtonColorSet ->
            val (textColor, bgColor) = formButtonColorSet

            binding.chButtonChatCommandInputExecute.setBackColor(bgColor)
            binding.chButtonChatCommandInputExecute.setContentColor(textColor)
            binding.chProgressChatCommandInputExecute.setIndicatorColor(textColor)
            binding.chProgressChatCommandInputExecuteLayout.setCardBackgroundColor(bgColor)
        }.bind(this)
    }

    /**
     * The order matters: children must exist before the loops below look them up by tag.
     */
    fun setState(state: CommandInputState) {
        userChatId?.let {
            // Both entries are keyed by the chat id, so reopening that chat can restore command
            // mode and the typed text.
            TypingTextSaveStore.get().savedInputModes.upsert(it to InputMode.Command)
            TypingTextSaveStore.get().savedCommands.upsert(
                it to SavedCommand(
                    id = state.command.id,
                    plainText = state.asPlainText().toString()
                )
            )
        }

        refreshViewStates(state)

        binding.chButtonChatCommandInputExecute.isVisible = state.isProcessing.not()
        binding.chProgressChatCommandInputExecuteLayout.isVisible = state.isProcessing

        val focusedParameter = state.focusedParameter
        // last() cannot fail here because refreshViewStates always leaves the name view in the
        // layout.
        val lastTag = binding.chFlexLayoutChatCommandItems.children.last().tag

        binding.chFlexLayoutChatCommandItems.children.filterIsInstance<CommandChipView>().forEach {
            // first() finds a match because refreshViewStates has just removed every chip whose id
            // is not among paramStates.
            val paramState = state.paramStates.first { paramState -> paramState.param.id == it.tag }
            val isFocused = (focusedParameter == paramState)

            it.setState(
                CommandChipView.State(
                    name = paramState.param.name ?: "",
                    inputValue = paramState.inputValue,
                    isFocused = isFocused,
                    selection = paramState.selection,
                    isError = paramState.commandParamStateType is CommandParamStateType.Error,
                    isLastElement = lastTag == paramState.param.id
                )
            )

            // Only the chip whose state equals focusedParameter asks for focus; others are left as
            // they are.
            if (isFocused) {
                it.requestChipFocus()
            }
        }

        val placeholderView =
            binding.chFlexLayoutChatCommandItems.children.filterIsInstance<CommandPlaceHolderView>().firstOrNull()

        // The placeholder exists only if placeholderState was non-null when the children were
        // rebuilt.
        placeholderView?.let {
            val placeHolderState = state.placeholderState
            if (placeHolderState != null) {
                it.setState(placeHolderState)
            }

            if (state.focusedElement == CommandInputState.FocusedElement.Placeholder) {
                it.requestPlaceholderFocus()
            }
        }
    }

    private fun refreshViewStates(state: CommandInputState) {
        // Name
        if (binding.chFlexLayoutChatCommandItems.children.any { it.tag == NAME_ID }.not()) {
            binding.chFlexLayoutChatCommandItems.addView(
                CommandNameView(context).apply {
                    setText(state.commandNameWithPrefix)
                    tag = NAME_ID
                }
            )
        }

        // NAME_ID is added so the name view survives the pruning below.
        val params = state.paramStates.map { it.param.id } + NAME_ID
        val withPlaceholder = if (state.placeholderState != null) {
            params + PLACE_HOLDER_ID
        } else {
            params
        }.toMutableList()

        // Existing views are kept and dropped from the list; views no longer needed are removed
        binding.chFlexLayoutChatCommandItems
            .children
            .filter {
                // Each kept view removes its tag from the list, so what is left is what still has
                // to be created. With params a and b, a placeholder, and children Name, a, c: Name
                // and a are kept, c is removed, and b and the placeholder remain to be added.
                if (withPlaceholder.contains(it.tag).not()) {
                    true
                } else {
                    withPlaceholder.remove(it.tag)
                    false
                }
            }.toList()
            .forEach {
                binding.chFlexLayoutChatCommandItems.removeView(it)
            }

        // The placeholder is added before any new chip, so it ends up last and the chips below go
        // in ahead of it.
        if (withPlaceholder.contains(PLACE_HOLDER_ID)) {
            state.toPlaceholderView()?.let {
                it.onBackspacePressListener = {
                    chatCommandInputActionListener?.onPlaceholderBackPressed()
                }
                binding.chFlexLayoutChatCommandItems.addView(it)
            }
        }

        // New chips go before the placeholder when it is the last view
        state.paramStates.filter { withPlaceholder.contains(it.param.id) }.forEach { paramState ->
            binding.chFlexLayoutChatCommandItems.addView(
                paramState.toCommandParamView(),
                if (binding.chFlexLayoutChatCommandItems.children.last().tag == PLACE_HOLDER_ID) {
                    // With children Name, a and placeholder the count is 3, so the chip goes in at
                    // index 2 and the placeholder stays last; new chips keep the order of
                    // paramStates.
                    binding.chFlexLayoutChatCommandItems.children.count() - 1
                } else {
                    binding.chFlexLayoutChatCommandItems.children.count()
                }
            )
        }
    }

    private fun setChipNameMaxWidth(maxWidth: Int) {
        // onMeasure runs often, so the chips are only walked when the width actually changes.
        if (this.chipNameMaxWidth == maxWidth) return
        this.chipNameMaxWidth = maxWidth

        binding.chFlexLayoutChatCommandItems.children
            .filterIsInstance<CommandChipView>()
            .forEach {
                it.setChipNameMaxWidth(chipNameMaxWidth)
            }
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes a third of the width left after 20dp; at 1080 px with 20dp equal to 60 px this
        // gives (1080 - 60) / 3 = 340 px, with integer division.
        setChipNameMaxWidth((View.MeasureSpec.getSize(widthMeasureSpec) - Utils.dpToPx(20f).toInt()) / 3)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The callbacks capture this param state as it was when the chip was made; onChipInputChanged
     * sends a copy of it with only inputValue changed.
     */
    private fun CommandParamState.toCommandParamView(): CommandChipView {
        val state = this
        val view = CommandChipView(context).apply {
            setChipNameMaxWidth(this@ChatCommandInputView.chipNameMaxWidth)
            onNextClick = {
                chatCommandInputActionListener?.onCommandNextClick()
            }
            onChipRemove = {
                chatCommandInputActionListener?.onChipRemoved(state.param.id)
            }
            onChipFocused = {
                chatCommandInputActionListener?.onFocusedElementChange(
                    CommandInputState.FocusedElement.Param(state.param.id)
                )
            }
            onChipInputChanged = {
                chatCommandInputActionListener?.onChipStateChanged(
                    state.copy(
                        inputValue = it
                    )
                )
            }
            tag = state.param.id
        }
        return view
    }

    /**
     * Returns null when the state has no placeholderState, and refreshViewStates then adds no
     * placeholder.
     */
    private fun CommandInputState.toPlaceholderView(): CommandPlaceHolderView? {
        val state = this
        return state.placeholderState?.let {
            CommandPlaceHolderView(context).apply {
                onDoneClick = {
                    chatCommandInputActionListener?.onCommandNextClick()
                }
                onPlaceholderFocusedListener = {
                    chatCommandInputActionListener?.onFocusedElementChange(
                        CommandInputState.FocusedElement.Placeholder
                    )
                }
                tag = PLACE_HOLDER_ID
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility != VISIBLE) {
            // Clearing the children means the next setState rebuilds the name view, chips and
            // placeholder from scratch, with fresh name text.
            binding.chFlexLayoutChatCommandItems.removeAllViews()
        }
    }

    /**
     * Inflating with attachToParent true puts the layout straight inside this view.
     */
    override fun initBinding(): ChPluginChatCommandInputBinding {
        return ChPluginChatCommandInputBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    companion object {
        /**
         * Fixed tags for the two non-chip children; chips use their parameter id as their tag.
         */
        private const val NAME_ID = "Name"
        private const val PLACE_HOLDER_ID = "placeholder"
    }
}
