/*
 * Builds a system toast near the top of the screen whose view is this layout: a title and an
 * optional icon, either a tinted drawable or an emoji image loaded by name. The companion keeps
 * shared state across calls: the toast now showing and at most one queued toast. On API 30 and
 * above, a request made while a toast is showing cancels that toast and queues the new one, and
 * the hidden callback shows it. On older versions no callback records the current toast, so each
 * call shows at once.
 */
package io.channel.plugin.android.view.toast

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.databinding.ChViewBezierToastBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.manager.cacheOrigin
import com.dordavel.channel.plugin.android.util.AssetUtils
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

@Suppress("DEPRECATION")
internal class Toast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView<ChViewBezierToastBinding>(context, attrs, defStyle) {

    /**
     * Sealed, so the setter's when covers both Image and Emoji without an else branch.
     */
    sealed class Icon

    class Image(@DrawableRes val iconId: Int, val tint: ColorSpec?) : Icon()

    class Emoji(val emojiName: String) : Icon()

    private var icon: Icon? = null
        set(value) {
            val iconView = binding.chIconBezierToast
            // A null icon hides the icon view instead of leaving the previous image in it.
            if (value == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                when(value) {
                    is Image -> {
                        iconView.setImageResource(value.iconId)
                        // A null tint leaves the view's current tint unchanged.
                        value.tint?.let {
                            iconView.setTint(it)
                        }
                    }
                    is Emoji -> {
                        // The emoji name is URL-encoded into the image path and loaded
                        // center-cropped with no fade-in.
                        GlideManager.with(context)
                            .load(
                                String.format(
                                    "https://assets.example/asset/emoji/images/44/%s.png",
                                    AssetUtils.urlEncode(value.emojiName)
                                )
                            )
                            .centerCrop()
                            .dontAnimate()
                            .cacheOrigin()
                            .into(iconView)
                    }
                }
            }

            field = value
        }

    /**
     * Delegates to the title view's text, so reads and writes go straight to the view.
     */
    private var text: CharSequence by binding.chTextBezierToastTitle::text

    override fun initBinding(): ChViewBezierToastBinding {
        // The final true attaches the inflated layout to this view.
        return ChViewBezierToastBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    companion object {
        /**
         * Static state shared by every call; the field is set only while the system reports the
         * toast as shown.
         */
        private var currentToast: android.widget.Toast? = null
        private var nextToast: android.widget.Toast? = null

        fun show(
            context: Context,
            message: String,
            icon: Icon? = null
        ) {
            // Recorded before the fields are cleared, because the queueing decision below depends
            // on it.
            val isShowing = currentToast != null
            // On API 30 and above, cancelling fires that toast's onToastHidden, which then shows
            // whatever is queued.
            currentToast?.cancel()
            currentToast = null

            val toast = android.widget.Toast(context)
            val content = Toast(context)

            content.text = message
            content.icon = icon

            toast.view = content
            toast.setGravity(
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                0,
                Utils.dpToPx(context, 10f).toInt()
            )
            toast.duration = android.widget.Toast.LENGTH_LONG

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Toast callbacks exist only from API 30.
                toast.addCallback(object : android.widget.Toast.Callback() {
                    override fun onToastShown() {
                        currentToast = toast
                    }

                    override fun onToastHidden() {
                        currentToast = null

                        // Show the queued toast, if any, on the main thread
                        val mainHandler = Handler(Looper.getMainLooper())
                        // Posted to the main looper so the queued toast is shown on the main
                        // thread whatever thread the callback runs on.
                        mainHandler.post {
                            // Read when the posted block runs, so a later request that replaced
                            // nextToast is the one shown, and the replaced toast is dropped.
                            nextToast?.show()
                            nextToast = null
                        }
                    }
                })
            }

            // While a toast is still showing, queue this one until the callback reports it hidden
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isShowing) {
                // Only one toast waits at a time; a newer request overwrites it.
                nextToast = toast
            } else {
                toast.show()
            }
        }

        fun showMessage(context: Context, message: String) {
            // Same as show with no icon.
            show(context, message)
        }
    }
}
