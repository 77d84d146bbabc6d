/*
 * Renders one notification row inside an animated-visibility scope, wires its selection and
 * dismiss actions to shared state, and adds a 16 dp gap after every row but the last. Selection
 * keeps at most one item in selectedNo. Dismiss puts the number into checkedIds, then after 400 ms
 * calls deleteNotice and takes the number back out.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsalor.mop.data.model.NotificationData
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the per-item values that renderItem needs; index and list only decide the trailing spacer.
 */
class NotificationItemContent(
    val data: NotificationData,
    val scope: CoroutineScope,
    val viewModel: NotificationViewModel,
    val index: Int,
    val list: List<NotificationData>,
    val selectedNo: MutableState<Int?>,
    val checkedIds: MutableState<Set<Int>>
) {
    @Composable
    fun AnimatedVisibilityScope.renderItem() {
        androidx.compose.foundation.layout.Column {

            NotificationItem(
                data = data,
                isSelected = selectedNo.value == data.notiboxNo,
                onCheckedChange = { checked ->
                    selectedNo.value = if (checked) data.notiboxNo else null
                },
                onDismiss = {
                    data.notiboxNo?.let { noti ->

                        // Hide the item at once, mark it as read after a short delay
                        selectedNo.value = null
                        // The set is replaced rather than mutated, so the MutableState sees a new
                        // value and recomposes.
                        checkedIds.value = checkedIds.value + noti

                        scope.launch {
                            delay(400)
                            viewModel.deleteNotice(noti.toString())
                            checkedIds.value = checkedIds.value - noti
                        }
                    }
                }
            )

            // Example: with three items, indices 0 and 1 get a spacer and index 2 gets none.
            if (index < list.lastIndex) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
