/*
 * Keeps at most one notification selected by writing its notiboxNo into selectedNo when checked.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.runtime.MutableState
import com.torsalor.mop.data.model.NotificationData

/** Item-specific listener for onCheckedChange. */
class NotificationCheckedListenerAlternate(
    private val data: NotificationData,
    private val selectedNo: MutableState<Int?>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Unchecking clears selectedNo whatever it holds.
        selectedNo.value = if (checked) data.notiboxNo else null
    }
}
