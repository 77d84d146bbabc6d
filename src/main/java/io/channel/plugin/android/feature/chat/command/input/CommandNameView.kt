/*
 * Shows the command name, already carrying its prefix, in a single text label. The caller supplies
 * the full string through setText, so this view adds no formatting of its own.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandNameBinding
import io.channel.plugin.android.base.view.BaseView

class CommandNameView(context: Context) : BaseView<ChViewChatCommandNameBinding>(context) {

    override fun initBinding(): ChViewChatCommandNameBinding {
        return ChViewChatCommandNameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setText(commandNameWithPrefix: String) {
        binding.chTextChatCommandName.text = commandNameWithPrefix
    }
}
