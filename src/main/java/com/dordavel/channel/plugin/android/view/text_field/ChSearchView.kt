/*
 * A search box view that inflates its own binding and forwards each text change in its keyword
 * field to onTextChangeListener. The constructor wires up the watcher first. When XML attributes
 * are given, it then applies the hint key and resizes the leading icon from them. The text is read
 * straight from the field, so it always shows current edits.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView

internal class ChSearchView : BaseView<ChPluginViewSearchBinding> {

    /**
     * Starts as a no-op, and a new value takes effect at once because the watcher reads this
     * property on each change.
     */
    var onTextChangeListener: (String) -> Unit = {}
    val text: String?
        get() {
            return binding.chTextFieldViewSearchKeyword.text?.toString()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
            binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener { onTextChangeListener.invoke(it) }
            attrs?.let {
                val typedArray = context.obtainStyledAttributes(it, R.styleable.ChSearchView)
                try {
                    binding.chTextFieldViewSearchKeyword.setHintTextKey(
                        typedArray.getString(R.styleable.ChSearchView_ch_search_hintKey)
                    )
                    // When the layout gives no size, this falls back to 20dp converted to pixels.
                    val iconSize = typedArray.getDimensionPixelSize(
                        R.styleable.ChSearchView_ch_search_iconSize,
                        Utils.dpToPx(context, 20f).toInt()
                    )

                    // Resize the leading search icon to the configured size
                    binding.chTextFieldViewSearchKeyword.setCompoundDrawablesRelative(
                        binding.chTextFieldViewSearchKeyword.compoundDrawablesRelative[0]?.apply {
                            // mutate() keeps the resize from changing other views that share this
                            // drawable's state, and explicit bounds are needed because the
                            // relative setter keeps existing bounds.
                            mutate().setBounds(0, 0, iconSize, iconSize)
                        },
                        null,
                        null,
                        null
                    )
                } finally {
                    typedArray.recycle()
                }
            }
        }

    override fun initBinding(): ChPluginViewSearchBinding =
        ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
}
