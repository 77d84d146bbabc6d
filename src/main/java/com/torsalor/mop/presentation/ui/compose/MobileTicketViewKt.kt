/*
 * Draws the reservation list as a Compose page. MobileTicketView passes ReservationPage a filter
 * that keeps rows that are not order items, and turns posters on. ReservationPage reads the view
 * model's reservation flow and loads the list once when it enters composition. It reloads on the
 * next ON_RESUME only after a row was tapped, which the isLoad state records. A Success answer is
 * filtered and shown as ReservationItem rows, or as ReservationEmptyView when nothing is left;
 * ReservationItem switches its layout on showPoster.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.navigateToReservation
import com.torsalor.mop.common.extension.stripHtml
import com.torsalor.mop.common.extension.toImageUrl
import com.torsalor.mop.common.extension.unwrapComponentActivity
import com.torsalor.mop.data.model.ReservationData
import com.torsalor.mop.presentation.ui.activity.base.BaseActivity2
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel

/**
 * 모바일티켓 페이지: 예매 목록 중 티켓(예매, 비회원, 티켓나누기)만 보여 준다. 항목을 누르면 모바일 티켓 화면이 열리고,
 * 돌아오면 목록을 다시 받는다.
 */
@Composable
fun MobileTicketView(viewModel: ReservationListViewModel = viewModel()) {
    ReservationPage(viewModel, emptyText = "예매한 티켓이 없습니다.", showPoster = true) { !it.isOrderItem }
}

/**
 * One page of the reservation list: the rows [filter] keeps, or [emptyText] when none. The list is
 * loaded on first show and again on return from a page a row opened.
 */
@Composable
internal fun ReservationPage(
    viewModel: ReservationListViewModel,
    emptyText: String,
    showPoster: Boolean,
    filter: (ReservationData) -> Boolean
) {
    // Captured by the row click to find the hosting activity.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // CREATED keeps the flow collected while the screen is stopped, so an answer that arrives
    // while another page is on top is already in state on return.
    val state = viewModel.reservationListFlow
        .collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED).value
    // The observer lambda reads this through the remembered state object, so it sees the value set
    // by a later tap.
    var isLoad by remember { mutableStateOf(false) }

    // Keyed on Unit, so recomposition does not reload; only entering composition again does.
    LaunchedEffect(Unit) {
        viewModel.loadReservationList()
    }

    DisposableEffect(lifecycleOwner) {
        // Reload the list when returning from the ticket or order page
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isLoad) {
                // Cleared first, so resumes that follow without a new tap do not reload.
                isLoad = false
                viewModel.loadReservationList()
            }
        }
        // If the lifecycle is already resumed, adding the observer replays ON_RESUME at once;
        // since isLoad starts false, that replay adds no load beside the LaunchedEffect one.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removed on dispose or when lifecycleOwner changes, so a page that has left
            // composition stops reloading.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Nothing is drawn until the first answer, so the page stays blank while loading.
    val list = when (state) {
        is UiState.Success -> state.item.filter(filter)
        is UiState.Error -> emptyList()
        UiState.Loading -> return
    }

    // An Error answer lands here too, so a failed load shows the same emptyText as an empty list.
    if (list.isEmpty()) {
        ReservationEmptyView(emptyText)
        return
    }

    // Reached only when at least one row passed the filter.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 18.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(list) { reservation ->
            ReservationItem(
                Modifier.noRippleClickable {
                    (context.unwrapComponentActivity() as? BaseActivity2)?.let {
                        // Armed only when the context unwraps to a BaseActivity2; otherwise the
                        // tap does nothing and no reload is pending.
                        isLoad = true
                        // isLoad is set before navigating, so it is already true when this page
                        // resumes on return.
                        reservation.navigateToReservation(it)
                    }
                },
                reservation,
                showPoster
            )
        }
    }
}

@Composable
internal fun ReservationEmptyView(text: String) {
    // Modifier order matters: aspectRatio follows the padding, so on a 360dp-wide screen the white
    // box is 324dp wide and 324 / 1.62 = 200dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 16.dp)
            .aspectRatio(1.62f)
            .background(Color.White, RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                fontSize = 12.toSp(),
                lineHeight = 18.toSp(),
                fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                fontWeight = FontWeight(400),
                color = Color(0xFF999999),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * A row as reservation_holder shows it: the kind label in the kind's colour, the item name and the
 * date; tickets add the poster, theater, seat and D-day.
 */
@Composable
internal fun ReservationItem(modifier: Modifier, data: ReservationData, showPoster: Boolean) {
    // One colour from the reservation's kind serves the label border, the label text and the
    // D-day.
    val color = Color(data.reservationColor())
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(6.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Poster only on the ticket page and only with a path; at width 60dp the ratio 0.6896552
        // gives a height of 87dp.
        if (showPoster && !data.imgPath.isNullOrEmpty()) {
            AsyncImage(
                modifier = Modifier
                    .width(60.dp)
                    .aspectRatio(0.6896552f)
                    .clip(RoundedCornerShape(5.dp)),
                model = ImageRequest.Builder(LocalContext.current).data(data.imgPath!!.toImageUrl()).build(),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        }
        // weight(1f) gives the text column whatever width the poster and the 14dp gap leave.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier
                        .border(1.dp, color, RoundedCornerShape(10.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    text = data.reservationName(),
                    style = TextStyle(
                        fontSize = 11.toSp(),
                        lineHeight = 16.toSp(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        fontWeight = FontWeight(400),
                        color = color
                    )
                )
                // D-day only on the ticket page; the !! repeats the emptiness check just made.
                if (showPoster && !data.dDay.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = data.dDay!!,
                        style = TextStyle(
                            fontSize = 11.toSp(),
                            lineHeight = 16.toSp(),
                            fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                            fontWeight = FontWeight(700),
                            color = color
                        )
                    )
                }
            }
            // One line with basicMarquee: a name wider than the column scrolls instead of
            // wrapping; HTML is stripped, and a null name shows "-".
            Text(
                modifier = Modifier.basicMarquee(),
                text = data.sellItemNm?.stripHtml() ?: "-",
                maxLines = 1,
                style = TextStyle(
                    fontSize = 14.toSp(),
                    lineHeight = 21.toSp(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    fontWeight = FontWeight(700),
                    color = Color(0xFF030303)
                )
            )
            // Ticket times come through toTimeText: start "1030" and end "1240" give
            // "10:30~12:40"; with only one time there is no "~", and with neither, trim drops the
            // trailing space.
            val date = if (showPoster) {
                // 2024.3.5(화) 10:30~12:40
                val time = listOfNotNull(data.startTime?.toTimeText(), data.endTime?.toTimeText()).joinToString("~")
                "${data.ticketDateFormat()} $time".trim()
            } else {
                data.orderDateFormat().trim()
            }
            Text(
                text = date,
                style = TextStyle(
                    fontSize = 12.toSp(),
                    lineHeight = 18.toSp(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    fontWeight = FontWeight(400),
                    color = Color(0xFF666666)
                )
            )
            // Ticket rows join the non-empty parts with " · ": branch "B1", no theater and seat
            // "F12" give "B1 · F12"; order rows show the branch alone.
            val place = if (showPoster) {
                listOf(data.brchNm, data.theaterName, data.seatName).filterNot { it.isNullOrEmpty() }.joinToString(" · ")
            } else {
                data.brchNm
            }
            // An empty place, such as a ticket with no branch, theater or seat, hides the line
            // entirely.
            if (place.isNotEmpty()) {
                Text(
                    text = place,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = 12.toSp(),
                        lineHeight = 18.toSp(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        fontWeight = FontWeight(400),
                        color = Color(0xFF666666)
                    )
                )
            }
        }
    }
}

/** "1030" → "10:30"; anything shorter than four characters gives null. */
private fun String.toTimeText(): String? = if (length >= 4) "${substring(0, 2)}:${substring(2, 4)}" else null
