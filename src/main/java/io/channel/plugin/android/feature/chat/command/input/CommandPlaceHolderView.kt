/*
 * Provides an input field that never keeps text. Any typed characters are cleared at once, and
 * each attempt emits on a subject; that subject is throttled to one emission every 3000 ms, and
 * each emission that passes shows a toast. setState chooses the hint. Focus gain, backspace and
 * the Done action are passed to optional callbacks that the owner assigns.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandPlaceholderBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import rx.subjects.PublishSubject
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.toast.Toast
import java.util.concurrent.TimeUnit

internal class CommandPlaceHolderView(context: Context) : BaseView<ChViewChatCommandPlaceholderBinding>(context) {
  var onDoneClick: (() -> Unit)? = null
  var onBackspacePressListener: (() -> Unit)? = null
  var onPlaceholderFocusedListener: (() -> Unit)? = null

  /**
   * Emits on each typing attempt; throttled before a toast is shown
   */
  private var subject: PublishSubject<Unit> = PublishSubject.create()

  init {
    binding.chEditCommandPlaceholder.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        // Clearing the field with setText("") runs this watcher again with empty text. The
        // non-empty check stops that second pass from clearing again or emitting a second time.
        if (s != null && s.isNotEmpty()) {
          binding.chEditCommandPlaceholder.setText("")
          subject.onNext(Unit)
        }
      }
    })

    binding.chEditCommandPlaceholder.setOnFocusChangeListener { v, hasFocus ->
      if (!hasFocus) return@setOnFocusChangeListener

      onPlaceholderFocusedListener?.invoke()
    }

    binding.chEditCommandPlaceholder.setOnKeyListener { _, keyCode, event ->
      if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
        onBackspacePressListener?.invoke()
        true
      } else {
        false
      }
    }

    binding.chEditCommandPlaceholder.setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          onDoneClick?.invoke()
          true
        }
        else -> false
      }
    }

    // throttleFirst passes the first attempt and drops any others within the next 3000 ms. For
    // example, attempts at 0, 1000 and 3500 ms show toasts at 0 and 3500 ms only.
    subject.throttleFirst(3000, TimeUnit.MILLISECONDS)
      .subscribe {
        Toast.show(
          context,
          ResUtils.getString(context, "ch.command_input.toast.typing_attempt"),
          Toast.Image(
            iconId = R.drawable.ch_icon_arrow_hook_left_up,
            tint = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light)
          )
        )
      }
      .bind(this)
  }

  override fun initBinding(): ChViewChatCommandPlaceholderBinding {
    // Passing true attaches the inflated layout directly to this view.
    return ChViewChatCommandPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun requestPlaceholderFocus() {
    binding.chEditCommandPlaceholder.requestFocus()
  }

  fun setState(state: CommandPlaceholderType) {
    // The when expression has no else branch, so any new CommandPlaceholderType value must get a
    // string key here before the code compiles.
    val keyId = when (state) {
      CommandPlaceholderType.ExistRequired -> "ch.command_input.placeholder.add_required_parameters"
      CommandPlaceholderType.ExistParameter -> "ch.command_input.placeholder.add_optional_parameters"
      CommandPlaceholderType.ExecuteDirectly -> "ch.command_input.placeholder.execute_with_button"
    }
    binding.chEditCommandPlaceholder.hint = ResUtils.getString(context, keyId)
  }
}
