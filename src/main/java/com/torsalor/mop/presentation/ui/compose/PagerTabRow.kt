/*
 * The row and the pager share one PagerState: currentPage places the indicator and marks the
 * selected tab, and a tap animates the pager to that tab's page.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsalor.mop.presentation.ui.theme.AppFontFamily
import com.torsalor.mop.presentation.ui.theme.MainPurple
import kotlinx.coroutines.launch

/**
 * A scrollable row of [titles] that follows [pagerState]: the current page's tab is selected, and
 * tapping a tab scrolls the pager to its page.
 */
@Composable
fun PagerTabRow(titles: List<String>, pagerState: PagerState) {
    // Bound to this composition, which cancels a running tap scroll when the row leaves it.
    val scope = rememberCoroutineScope()
    // The index is clamped to the titles: with 3 titles page 5 gives 2, and with none the bound
    // becomes 0, since coerceIn throws on an empty range.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage.coerceIn(0, (titles.size - 1).coerceAtLeast(0)),
        containerColor = Color.White,
        contentColor = MainPurple,
        edgePadding = 18.dp,
    ) {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(title, fontFamily = AppFontFamily) },
            )
        }
    }
}
