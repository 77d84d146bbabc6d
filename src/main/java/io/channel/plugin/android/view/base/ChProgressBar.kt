/*
 * Re-applies the progress drawable and both progress tints from the XML attributes, resolving each
 * resource through ChannelThemedView's themed context so the bar follows the channel theme.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import io.channel.plugin.android.model.resource.DrawableResourceId

internal class ChProgressBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attributeSet, defStyleAttr), ChannelThemedView {
    init {
        // Views built in code without attributes skip this block and keep the platform defaults.
        attributeSet?.also {
            (getThemedResourceIdFrom(this, it, android.R.attr.progressDrawable) as? DrawableResourceId)?.also { resourceId ->
                progressDrawable = getThemedDrawable(this, resourceId.resId)
            }
            getThemedResourceIdFrom(this, it, android.R.attr.progressTint)?.also { resourceId ->
                progressTintList = getThemedStateColorList(this, resourceId.resId)
            }
            getThemedResourceIdFrom(this, it, android.R.attr.progressBackgroundTint)?.also { resourceId ->
                progressBackgroundTintList = getThemedStateColorList(this, resourceId.resId)
            }
        }
    }
}
