package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import android.content.Context
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.model.entity.Contact
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.IntegrationAppButton

/**
 * One contact of the integrations card as a button; a click runs the contact's action.
 */
internal class LoungeAppButtonView(
    context: Context,
    contact: Contact,
    listener: OnIntegrationClickListener?,
) : FrameLayout(context) {
    init {
        addView(IntegrationAppButton(context).apply {
            // Wraps a single IntegrationAppButton and hands it the contact and the listener
            // unchanged.
            item = contact
            this.listener = listener
        })
    }
}
