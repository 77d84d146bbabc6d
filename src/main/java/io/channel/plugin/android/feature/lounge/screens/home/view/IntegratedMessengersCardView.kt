/*
 * Fills a card with buttons for a list of contacts and, when the list is long, a more button that
 * opens a bottom sheet holding every contact. The lambda overload of setContacts wraps its four
 * callbacks in one OnIntegrationClickListener and passes it to the interface overload. That
 * overload does the layout work and shares the same listener with each button and with the dialog.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewIntegratedMessengerCardBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.AppMessengerBottomSheetDialog

internal class IntegratedMessengersCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChViewIntegratedMessengerCardBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewIntegratedMessengerCardBinding {
        return ChViewIntegratedMessengerCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContacts(
        contacts: List<Contact>,
        onLinkClickListener: (path: String?) -> Unit,
        onCallClickListener: (phoneNumber: String) -> Unit,
        onMessengerClickListener: (name: String) -> Unit,
        onMediumLinkClickListener: (channelId: String, mediumId: String) -> Unit
    ) {
        // Each interface callback forwards its arguments unchanged to the matching lambda, except
        // for the medium-link case handled below.
        val listener = object : OnIntegrationClickListener {
            override fun onLinkClick(path: String?) {
                onLinkClickListener.invoke(path)
            }
            override fun onCallClick(number: String) {
                onCallClickListener.invoke(number)
            }
            override fun onMessengerClick(name: String) {
                onMessengerClickListener.invoke(name)
            }
            // Null channel or medium id is passed on as an empty string, because the lambda form
            // takes non-null values.
            override fun onMediumLinkClick(channelId: String?, mediumId: String?) {
                onMediumLinkClickListener.invoke(channelId.orEmpty(), mediumId.orEmpty())
            }
        }
        setContacts(contacts, listener)
    }

    fun setContacts(contacts: List<Contact>, contactClickListener: OnIntegrationClickListener) {
        with(binding) {
            // Clearing first keeps buttons from piling up when setContacts is called again with a
            // new list.
            chLayoutIntegratedMessengersContainer.removeAllViews()

            // More than 3 contacts shows only 2 buttons and leaves the last slot for the more
            // button: 4 contacts give 2 buttons, while 3 contacts give all 3 and no more button.
            val limit = if (contacts.size > 3) 2 else contacts.size
            val views = contacts
                .take(limit)
                .map { LoungeAppButtonView(context, it, contactClickListener) }
            views.forEach { chLayoutIntegratedMessengersContainer.addView(it) }

            if (contacts.size > 3) {
                chButtonIntegratedMessengersMore.visibility = View.VISIBLE
            } else {
                chButtonIntegratedMessengersMore.visibility = View.GONE
            }

            // The click listener is set again on each call, so the dialog always opens with the
            // full list from the latest call, not just the visible part.
            binding.chButtonIntegratedMessengersMore.setOnClickListener {
                AppMessengerBottomSheetDialog(context, contactClickListener, contacts).show()
            }
        }
    }
}
