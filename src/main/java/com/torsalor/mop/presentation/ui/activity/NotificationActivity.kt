/*
 * Displays the notification box in Compose. The activity only installs the themed scaffold.
 * NotificationScreen collects the view model's groups and lays out the first group's recent and
 * older notices in two sections, framed by fixed header, spacer and notice items. Every row goes
 * through NotificationItemContent with the same selection and hidden-row state. NotificationItem
 * draws one notification with its link tap and its select-then-delete button.
 */
package com.torsalor.mop.presentation.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.data.model.NotificationData
import com.torsalor.mop.presentation.ui.theme.AppFontFamily
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's notification box: notifications grouped by category, recent ones before older ones;
 * a notification opens its link and can be deleted.
 */
@AndroidEntryPoint
class NotificationActivity : HiltNotificationActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = NotificationActivityComposables.themedScaffold)
    }
}

@Composable
fun NotificationScreen(
    modifier: Modifier = Modifier,
    viewModel: NotificationViewModel = viewModel(),
) {
    // collectAsState recomposes the screen each time the view model emits a new list of groups.
    val groups by viewModel.notifications.collectAsState()
    // The first group ("ALL") holds every notification; the category groups repeat them.
    val recent = groups.firstOrNull()?.recentNotices.orEmpty()
    // With no groups both lists are empty, yet the headers, spacers and notice items still show.
    val old = groups.firstOrNull()?.oldNotices.orEmpty()
    // One scope tied to this screen's composition, shared by every row's NotificationItemContent.
    val scope = rememberCoroutineScope()
    // The row whose delete action is open, and the rows hidden while their delete runs.
    val selectedNo = remember { mutableStateOf<Int?>(null) }
    // Plain remember: the open row and the hidden set both reset when the activity is recreated.
    // selectedNo holds a single number, so at most one row across both sections can be the
    // selected one.
    val checkedIds = remember { mutableStateOf<Set<Int>>(emptySet()) }
    LazyColumn(modifier = modifier.fillMaxSize()) {
        item(content = NotificationActivityComposables.recentSectionTopSpacer)
        item(content = NotificationActivityComposables.recentSectionHeader)
        item(content = NotificationActivityComposables.recentHeaderSpacer)
        itemsIndexed(recent) { index, data ->
            val content = NotificationItemContent(data, scope, viewModel, index, recent, selectedNo, checkedIds)
            // A row whose notiboxNo enters checkedIds animates out instead of vanishing, and stays
            // out while its number remains in the set.
            AnimatedVisibility(visible = data.notiboxNo !in checkedIds.value) { with(content) { renderItem() } }
        }
        item(content = NotificationActivityComposables.recentSectionSpacer)
        item(content = NotificationActivityComposables.previousSectionTopSpacer)
        item(content = NotificationActivityComposables.previousSectionHeader)
        item(content = NotificationActivityComposables.previousHeaderSpacer)
        // The older section builds its rows the same way against the old list, so its indices
        // restart at zero.
        itemsIndexed(old) { index, data ->
            val content = NotificationItemContent(data, scope, viewModel, index, old, selectedNo, checkedIds)
            AnimatedVisibility(visible = data.notiboxNo !in checkedIds.value) { with(content) { renderItem() } }
        }
        item(content = NotificationActivityComposables.previousSectionSpacer)
        item(content = NotificationActivityComposables.retentionNotice)
        item(content = NotificationActivityComposables.listBottomSpacer)
    }
}

/**
 * The caller's modifier comes first, so the 20 and 8 dp padding sits inside whatever that modifier
 * adds.
 */
@Composable
fun NotificationSectionHeader(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(top = 20.dp, bottom = 8.dp),
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
    )
}

/**
 * One notification: tapping it opens its link; the action at the end first selects the row
 * ([onCheckedChange]) and, once selected, deletes it ([onDismiss]).
 */
@Composable
fun NotificationItem(
    data: NotificationData,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Null when the composition's context is not an Activity, in which case a tap does nothing.
    val activity = androidx.compose.ui.platform.LocalContext.current as? android.app.Activity
    // The row is clickable only when notiLinkUrl has text; a null or empty link leaves it inert.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !data.notiLinkUrl.isNullOrEmpty()) { data.notiLinkUrl?.let { activity?.openUrl(it) } }
            .padding(horizontal = 18.dp, vertical = 12.dp)
    ) {
        // weight(1f) gives the texts all the width the end button leaves; null fields show as
        // empty lines.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = data.notiTitle.orEmpty(), fontFamily = AppFontFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp)
            Text(text = data.notiCn.orEmpty(), fontFamily = AppFontFamily, fontSize = 13.sp)
            Text(text = data.fstRegDt.orEmpty(), fontFamily = AppFontFamily, fontSize = 11.sp, color = Color(0xFF999999))
        }
        // onCheckedChange is only ever called with true here; clearing the selection is left to
        // the caller.
        if (isSelected) {
            TextButton(onClick = onDismiss) { Text("\uC0AD\uC81C") }
        } else {
            TextButton(onClick = { onCheckedChange(true) }) { Text("X") }
        }
    }
}
