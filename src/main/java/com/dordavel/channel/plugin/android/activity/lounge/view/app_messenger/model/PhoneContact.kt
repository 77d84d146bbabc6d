/*
 * Adapts a bare phone number to the Contact shape that integration buttons show: a fixed localized
 * title, the number as the description, and a call icon. Its action hands the number to the
 * listener's onCallClick and does nothing when no listener is given.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.view.base.ChImageView

/**
 * The channel's phone number as a contact: clicking it calls the number.
 */
data class PhoneContact(val phoneNumber: String) : Contact {
    override val title: String
        get() = ResUtils.getString("ch.integrations.phone")

    override val description: String?
        get() = phoneNumber

    override fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onCallClick(phoneNumber)
    }

    override fun setIcon(imageView: ChImageView?) {
        imageView?.setImageResource(R.drawable.ch_icon_call)
    }
}
