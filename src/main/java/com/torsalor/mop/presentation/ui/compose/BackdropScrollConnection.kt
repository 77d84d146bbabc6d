/*
 * Lets an outer ScrollState take upward drags before the nested content sees them, but only while
 * isHeaderHide() returns false. onPreScroll is the only override with its own logic; the fling and
 * post-scroll overrides just return the NestedScrollConnection defaults.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class BackdropScrollConnection(
    private val scrollState: ScrollState,
    private val isHeaderHide: () -> Boolean,
    private val setHeaderHide: (Boolean) -> Unit
) : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val delta = available.y
        // 헤더가 보이는 동안 위로 스크롤하면 scrollState를 먼저 움직이고 세로 이동량을 소비한다
        return when {
            // Checked first: once the header is hidden, every drag, up or down, goes untouched to
            // the child.
            isHeaderHide() -> Offset.Zero
            delta < 0 -> {
                // Drag and scroll run opposite ways: a drag of y = -30 scrolls scrollState forward
                // by 30 pixels.
                scrollState.dispatchRawDelta(-1 * delta)
                Offset(x = 0f, y = delta)
            }
            else -> Offset.Zero
        }
    }

    override suspend fun onPreFling(
        available: Velocity,
    ): Velocity {
        return super.onPreFling(available)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        return super.onPostFling(consumed, available)
    }
}
