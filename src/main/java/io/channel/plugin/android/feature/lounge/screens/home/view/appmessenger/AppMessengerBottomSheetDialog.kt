/*
 * Shows a list of contacts in a bottom sheet dialog. The dialog inflates its binding at
 * construction, adds it as content and hands the click listener and the list to the integration
 * view. Its bottom button cancels the dialog.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    appMessengers: List<Contact>?
) : BaseBottomSheetDialog(context) {

    private var binding = ChDialogBottomSheetAppMessengerBinding
        .inflate(LayoutInflater.from(context))
        .also {
            addContentView(it.root)
            it.chViewDialogAppMessengerIntegration.itemClickListener = listener
            // A null list is shown as an empty one.
            it.chViewDialogAppMessengerIntegration.appMessengers = appMessengers ?: emptyList()
            it.chButtonDialogAppMessenger.setOnClickListener {
                cancel()
            }
        }
}
