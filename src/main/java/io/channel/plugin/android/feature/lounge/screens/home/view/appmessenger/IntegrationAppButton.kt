/*
 * Shows a button for one contact entry. Setting item picks one of three icon views, asks the item
 * to set its icon, tints the background by contact type and sets the title text. A click runs the
 * item's action with whatever listener is set at that moment. On detach, Glide is told to clear
 * the messenger-app icon view.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.api.MediumLink
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChImageView

internal class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(
    context,
    attrs,
    defStyleAttr
) {
    var item: Contact? = null
        // Picks the icon view and background color by the contact type
        // (AppMessenger, MediumLink, PhoneContact).
        set(value) {
            field = value
            // All three icon views are hidden first, so only the newly chosen one stays visible
            // when item is reassigned.
            hideAppButtonIconImageViews()
            // A MediumLink with a blank iconUrl uses the medium-link view, and one with a
            // non-blank iconUrl uses the messenger-app view. PhoneContact, null and any other type
            // fall through to the phone view.
            val imageView: ChImageView = when (value) {
                is AppMessenger -> binding.chImageIntegrationMessengerApp
                is MediumLink -> if (value.iconUrl.isNullOrBlank().not()) {
                    binding.chImageIntegrationMessengerApp
                } else {
                    binding.chImageIntegrationMediumLink
                }
                else -> binding.chImageIntegrationPhone
            }

            imageView.visibility = VISIBLE
            // For a null item the phone view is made visible but no icon is set into it.
            value?.setIcon(imageView = imageView)

            // MediumLink gets purple, PhoneContact gets cobalt, and every other value, including
            // AppMessenger and null, gets white.
            when (value) {
                is MediumLink -> binding.chLayoutIntegrationApp.setBackColor(
                    ColorSpec.Semantic(
                        R.color.ch_bgtxt_purple_lighter
                    )
                )
                is PhoneContact -> binding.chLayoutIntegrationApp.setBackColor(
                    ColorSpec.Semantic(
                        R.color.ch_bgtxt_cobalt_lighter
                    )
                )
                else -> binding.chLayoutIntegrationApp.setBackColor(
                    ColorSpec.Semantic(
                        R.color.ch_bg_white_normal
                    )
                )
            }

            // A null item passes a null title.
            binding.chTextIntegrationAppName.setText(value?.title)
        }
    /**
     * This is read at click time, so setting it after item still takes effect.
     */
    var listener: OnIntegrationClickListener? = null

    private fun hideAppButtonIconImageViews() {
        binding.chImageIntegrationMessengerApp.visibility = GONE
        binding.chImageIntegrationMediumLink.visibility = GONE
        binding.chImageIntegrationPhone.visibility = GONE
    }

    init {
        binding.root.setOnClickListener {
            // With no item, a click does nothing.
            item?.doAction(listener = listener)
        }
    }

    override fun onDetachedFromWindow() {
        // Only the messenger-app icon view is cleared here; the medium-link and phone views are
        // not.
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding {
        // Inflating with attachToParent true makes the button layout a child of this view.
        return ChPluginViewIntegrationAppButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
