package io.channel.plugin.android.view.form.group

import android.content.Context
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView

/**
 * One question of a message form: its title (marked when required) above the group's own input
 * views in container; the answer picked is kept until the form is submitted.
 */
abstract class FormGroup(
    context: Context,
    title: String?,
    val required: Boolean,
    editable: Boolean,
    defStyle: Int,
) : LinearLayout(context, null, defStyle) {

    protected val container: LinearLayout = LinearLayout(context).apply { orientation = VERTICAL }

    /**
     * Set only through cacheData, and null until an answer is kept.
     */
    var cachedData: Any? = null
        private set

    init {
        orientation = VERTICAL
        // A form that cannot be edited disables the whole group.
        isEnabled = editable
        val padding = Utils.dpToPx(context, 8f).toInt()
        setPadding(0, padding, 0, padding)
        // A required title gets a trailing " *". A null title reads as empty, so a required one
        // shows just " *".
        addView(ChTextView(context).apply { setText(if (required) "${title.orEmpty()} *" else title.orEmpty()) })
        addView(container)
    }

    /**
     * Keeps the picked answer and shows it.
     */
    fun cacheData(data: Any?) {
        cachedData = data
        // false: this is a picked answer, not a raw value.
        handleData(data, false)
    }

    /**
     * Shows the given answer in the group's views.
     */
    abstract fun handleData(data: Any?, isRawValue: Boolean)
}
