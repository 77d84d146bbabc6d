/*
 * Adds one notification's number to checkedIds and clears selectedNo at once, then after 400 ms
 * calls deleteNotice with the number as text and removes it from checkedIds.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.runtime.MutableState
import com.torsalor.mop.data.model.NotificationData
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Item-specific onDismiss action: hides the item and marks it as read after a short delay. */
class NotificationDismissActionAlternate(
    private val data: NotificationData,
    private val scope: CoroutineScope,
    private val selectedNo: MutableState<Int?>,
    private val checkedIds: MutableState<Set<Int>>,
    private val viewModel: NotificationViewModel
) : () -> Unit {
    override fun invoke() {
        // Items with a null notiboxNo are ignored entirely.
        data.notiboxNo?.let { noti ->
            selectedNo.value = null
            checkedIds.value = checkedIds.value + noti

            scope.launch {
                delay(400)
                viewModel.deleteNotice(noti.toString())
                // Runs only after deleteNotice returns, so the number stays in the set meanwhile.
                checkedIds.value = checkedIds.value - noti
            }
        }
    }
}
