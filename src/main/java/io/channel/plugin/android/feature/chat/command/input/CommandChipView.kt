/*
 * Renders one command parameter as a chip: a name label plus an inline edit field for its value,
 * with a background colour chosen by error and focus state. The owner pushes a State through
 * setState and receives typing, focus, next/done and removal through the four callbacks. setState
 * rewires the focus and editor-action listeners on every call, so those listeners see only the
 * most recent State. Tapping the chip or calling requestChipFocus enters edit mode, which focuses
 * the field and opens the keyboard.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandChipBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.util.io.Keyboard
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import kotlin.ranges.IntRange

class CommandChipView(context: Context) : BaseView<ChViewChatCommandChipBinding>(context) {
    /**
     * Fires on every text change, including the one setState makes through setText.
     */
    var onChipInputChanged: ((String) -> Unit)? = null
    var onChipFocused: (() -> Unit)? = null
    var onNextClick: (() -> Unit)? = null
    var onChipRemove: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener { setEditMode(true) }
        binding.chEditChatCommandChipValue.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        binding.chEditChatCommandChipValue.addTextChangedListener(object : TextWatcher {
            // Tracks whether the 4dp start margin is already set, so the dp conversion runs only
            // when the field goes from empty to non-empty.
            var existMargin = false

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // do nothing
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                onChipInputChanged?.invoke(charSequence.toString())

                val chipValueLayoutParams = binding.chEditChatCommandChipValue.layoutParams as LinearLayout.LayoutParams
                // The gap between name and value exists only while there is text. Typing "a" sets
                // a 4dp margin, and deleting back to "" resets it to 0.
                if (!binding.chEditChatCommandChipValue.text.isNullOrEmpty()) {
                    if (!existMargin) {
                        existMargin = true
                        chipValueLayoutParams.marginStart = Utils.dpToPx(context, 4f).toInt()
                    }
                } else {
                    existMargin = false
                    chipValueLayoutParams.marginStart = 0
                }
                // The params object is assigned back so the changed margin is applied to the view.
                binding.chEditChatCommandChipValue.layoutParams = chipValueLayoutParams
            }

            override fun afterTextChanged(editable: Editable?) {
                // do nothing
            }
        })
        // Backspace on an empty value removes the whole chip. Checking ACTION_DOWN means one press
        // removes it only once, and returning true consumes the key.
        binding.chEditChatCommandChipValue.setOnKeyListener { _, i, keyEvent ->
            if (binding.chEditChatCommandChipValue.text.isNullOrEmpty()
                && keyEvent.action == KeyEvent.ACTION_DOWN
                && i == KeyEvent.KEYCODE_DEL
            ) {
                onChipRemove?.invoke()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun initBinding(): ChViewChatCommandChipBinding {
        return ChViewChatCommandChipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun requestChipFocus() {
        setEditMode(true)
    }

    fun setChipNameMaxWidth(maxWidth: Int) {
        binding.chTextChatCommandChipName.maxWidth = maxWidth
    }

    /**
     * Error colour takes priority over focus colour, and focus colour over the neutral one.
     */
    fun setState(state: State) {
        if (state.isError) {
            binding.chLayoutChatCommandChip.setCardBackgroundColor(ColorSpec.Semantic(R.color.ch_bgtxt_orange_lighter))
        } else {
            if (state.isFocused) {
                binding.chLayoutChatCommandChip.setCardBackgroundColor(ColorSpec.Semantic(R.color.ch_bgtxt_blue_lighter))
            } else {
                binding.chLayoutChatCommandChip.setCardBackgroundColor(ColorSpec.Semantic(R.color.ch_bg_black_lighter))
            }
        }

        binding.chTextChatCommandChipName.text = state.name
        // Text is replaced only when it differs, so echoing the user's own input back does not
        // reset the cursor or re-trigger the watcher.
        if (state.inputValue != binding.chEditChatCommandChipValue.text?.toString()) {
            binding.chEditChatCommandChipValue.setText(state.inputValue)
        }
        // IntRange.EMPTY means there is no selection to apply. Otherwise first and last become the
        // start and end, so 3..3 puts the cursor at index 3.
        if (state.selection != IntRange.EMPTY) {
            binding.chEditChatCommandChipValue.setSelection(state.selection.first, state.selection.last)
        }
        // The captured state decides whether gaining focus is reported: onChipFocused fires only
        // if this chip was not already marked focused. Losing focus leaves edit mode.
        binding.chEditChatCommandChipValue.setOnFocusChangeListener { _, b ->
            if (b) {
                if (!state.isFocused) {
                    onChipFocused?.invoke()
                }
            } else {
                setEditMode(false)
            }
        }

        // The last parameter shows Done on the keyboard, and the others show Next.
        binding.chEditChatCommandChipValue.imeOptions = if (state.isLastElement) {
            EditorInfo.IME_ACTION_DONE
        } else {
            EditorInfo.IME_ACTION_NEXT
        }
        // Next and Done both go to onNextClick, and the owner decides where focus moves.
        binding.chEditChatCommandChipValue.setOnEditorActionListener { _, p1, _ ->
            if (p1 == EditorInfo.IME_ACTION_NEXT || p1 == EditorInfo.IME_ACTION_DONE) {
                onNextClick?.invoke()
                true
            } else {
                false
            }
        }
    }

    /**
     * In edit mode a 2dp minimum width keeps an empty field wide enough to show a caret. The
     * keyboard is opened in a posted task, so it runs after the focus request has been handled.
     */
    private fun setEditMode(edit: Boolean) {
        if (edit) {
            binding.chEditChatCommandChipValue.minimumWidth = Utils.dpToPx(context, 2f).toInt()
            binding.chEditChatCommandChipValue.requestFocus()

            binding.chEditChatCommandChipValue.post {
                Keyboard.open(context, binding.chEditChatCommandChipValue)
            }
        } else {
            binding.chEditChatCommandChipValue.minimumWidth = 0
        }
    }

    /**
     * Everything setState needs to draw one chip. selection uses IntRange.EMPTY to mean "leave the
     * cursor alone".
     */
    data class State(
        val name: String,
        val inputValue: String,
        val selection: IntRange,
        val isFocused: Boolean,
        val isError: Boolean,
        val isLastElement: Boolean
    )
}
