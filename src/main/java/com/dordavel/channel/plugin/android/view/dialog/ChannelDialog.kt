/*
 * Builds the SDK's confirm dialog in code: a rounded vertical card with a title, an optional
 * description and a row of buttons at the trailing edge. Each setter returns the dialog so calls
 * can be chained. Buttons are added in call order, and every button click runs its action and then
 * dismisses the dialog. show() displays the result. Colours given as ColorSpec are used as raw
 * ARGB or resolved as theme-aware resources.
 */
package com.dordavel.channel.plugin.android.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.model.color.ColorSpec

/**
 * The SDK's confirm dialog: a title, a description and buttons in a row; every button closes it.
 */
class ChannelDialog(private val context: Context) {
    private val dialog = Dialog(context)
    /**
     * The card's 20 dp padding and 16 dp corners turn into pixels by the context's density; e.g.
     * 20 dp at density 2.0 is 40 px.
     */
    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = Utils.dpToPx(context, 20f).toInt()
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            cornerRadius = Utils.dpToPx(context, 16f)
            setColor(context.getColor(R.color.ch_bg_white_high))
        }
    }
    private val titleView = ChTextView(context)
    private val descriptionView = ChTextView(context)
    /**
     * Gravity.END pushes the buttons to the trailing edge of the row.
     */
    private val buttonLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.END
    }

    init {
        root.addView(titleView)
        root.addView(descriptionView)
        root.addView(buttonLayout)
        // Hidden until setDescription gets non-empty text.
        descriptionView.visibility = LinearLayout.GONE
        dialog.setContentView(root)
    }

    fun setTitle(title: String?): ChannelDialog = apply { titleView.setText(title) }

    fun setDescription(description: String?): ChannelDialog = apply {
        descriptionView.setText(description)
        // Null or empty text hides the view, so it takes no space in the card.
        descriptionView.visibility = if (description.isNullOrEmpty()) LinearLayout.GONE else LinearLayout.VISIBLE
    }

    /**
     * Makes a plain button from a type: the label is its text key looked up in the messenger
     * language, drawn in semantic grey and black, with an empty action, so a click only closes the
     * dialog.
     */
    fun addButton(type: ButtonType): ChannelDialog = addButton(
        ResUtils.getString(context, type.textKey),
        ColorSpec.Semantic(R.color.ch_bg_black_lighter),
        ColorSpec.Semantic(R.color.ch_txt_black_darkest),
    ) { }

    fun addButton(text: String?, backColor: ColorSpec, textColor: ColorSpec, onClick: () -> Unit): ChannelDialog = apply {
        val button = ChTextView(context).apply {
            setText(text)
            gravity = Gravity.CENTER
            setTextColor(textColor)
            val padding = Utils.dpToPx(context, 12f).toInt()
            // Vertical padding is half the horizontal: 12 dp at the sides, 6 dp at the top and
            // bottom.
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                cornerRadius = Utils.dpToPx(context, 8f)
                setColor(resolve(backColor))
            }
            setOnClickListener {
                // The action runs first and the dismissal after it, so an action that throws
                // leaves the dialog open.
                onClick()
                dialog.dismiss()
            }
        }
        buttonLayout.addView(button)
    }

    /**
     * Passing false stops the back key from cancelling the dialog.
     */
    fun allowBackpress(allow: Boolean): ChannelDialog = apply { dialog.setCancelable(allow) }

    fun setCanceledOnTouchOut(cancel: Boolean): ChannelDialog = apply { dialog.setCanceledOnTouchOutside(cancel) }

    fun show() {
        dialog.show()
    }

    /**
     * Semantic colours go through the themed context so they follow the SDK's dark-theme setting;
     * ARGB values are used as given.
     */
    private fun resolve(colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> ResUtils.getThemedColor(context, colorSpec.colorResId)
    }
}
