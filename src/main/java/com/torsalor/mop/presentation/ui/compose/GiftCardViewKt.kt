/*
 * Shows the user's gift cards on a Compose screen. GiftCardView collects the view model's gift
 * card state and copies each successful result into a local list. It then draws either a
 * LazyColumn or an empty view; in the list the first card is a full MainGiftCardItem with barcode,
 * balance and charge actions, and the rest are compact SubGiftCardItem rows. Tapping a compact row
 * moves that card to the front. Choosing to register sets a flag and opens a path, and the next
 * ON_RESUME then reloads the list. The other actions pass in-app paths to openUrl on the unwrapped
 * activity or post a tab-selection event on EventBus.
 */
package com.torsalor.mop.presentation.ui.compose

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.unwrapComponentActivity
import com.torsalor.mop.common.utility.ResponseBodyFileSaver
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.GiftCardData
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel
import app.config.ImageUrlConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun GiftCardView(viewModel: GiftCardListViewModel = viewModel()) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The list state is shared with the row tap handler, so a tapped card can be scrolled back to
    // the top after it is moved to index 0.
    val listState = rememberLazyListState()
    // Click callbacks are not suspend functions, so this composition-bound scope launches the
    // scroll animation; it is cancelled when the view leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // With minActiveState CREATED, collection keeps running while the screen is only stopped, and
    // pauses only when the lifecycle falls below CREATED.
    val giftCardList = viewModel.giftCards
        .collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED)
    // Set to true only by addGiftCard and read by the resume observer, so ordinary resumes (for
    // example coming back from the background) do not refetch.
    var isLoad by remember { mutableStateOf(false) }

    // The first load, when the page is first composed; a return from the registration page loads
    // again below.
    LaunchedEffect(Unit) { viewModel.getGiftCard() }

    // The screen renders this local copy rather than the view model's list, so reordering by taps
    // changes only this screen; each new Success replaces it.
    var giftCards by remember { mutableStateOf(listOf<GiftCardData>()) }
    var isVisible by remember { mutableStateOf(false) }
    // Unlike isVisible, this is held as a MutableState without delegation, so it is read and
    // written through .value.
    val isEmpty = remember { mutableStateOf(false) }
    // Restarts whenever a new state object arrives. Non-Success states return early and leave the
    // previous list in place. If a new Success arrives during the delay, this run is cancelled and
    // the next one runs instead.
    LaunchedEffect(giftCardList.value) {
        val successResponse =
            (giftCardList.value as? UiState.Success<List<GiftCardData>>) ?: return@LaunchedEffect
        giftCards = successResponse.item
        isEmpty.value = successResponse.item.isEmpty()
        // isVisible is set after the list, so the AnimatedVisibility below is first composed
        // hidden and then plays its enter animation. An empty list leaves isVisible false.
        delay(100)
        isVisible = successResponse.item.isEmpty().not()
    }

    DisposableEffect(Unit) {
        onDispose {
            giftCards = emptyList()
        }
    }

    DisposableEffect(lifecycleOwner) {

        // Reload the list when returning from the registration page
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isLoad) {
                // Clearing the flag before the request means only the first resume after
                // registration reloads.
                isLoad = false
                viewModel.getGiftCard()
            }
        }

        // Keyed on lifecycleOwner, so a new owner removes the old observer in onDispose before a
        // new one is added.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {

            lifecycleOwner.lifecycle.removeObserver(observer)

        }

    }

    // isLoad is set before navigating so the resume on return triggers a reload. If
    // unwrapComponentActivity yields null, nothing opens but the flag stays set, and the next
    // resume reloads anyway.
    val addGiftCard: () -> Unit = {
        isLoad = true
        context.unwrapComponentActivity()?.let {
            it.openUrl("/mypage/myGiftCard/reg-giftCard")
        }
    }

    // Nothing is drawn until the state is Success. In the first frame after a Success, giftCards
    // may still be empty because the effect runs after composition. That frame takes the else
    // branch with isEmpty false, so nothing is visible yet.
    if (giftCardList.value is UiState.Success) {
        if (giftCards.isNotEmpty()) {
            // Fade and slide both last 500 ms after a 200 ms delay. The slide starts one twentieth
            // of the content height below its place; for an 800 px column that is 40 px.
            AnimatedVisibility(
                visible = isVisible,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(tween(500, 200)) + slideInVertically(tween(500, 200)) { it / 20 }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 18.dp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Items are keyed by card number; a card without one is keyed by its position.
                    // Keys must also be unique within the list, so duplicate card numbers would
                    // crash LazyColumn as well.
                    itemsIndexed(giftCards, key = { i, item -> item.giftCardNo ?: i }) { index, giftCard ->
                        if (index == 0) {
                            MainGiftCardItem(Modifier, giftCard)
                        } else {
                            SubGiftCardItem(
                                Modifier.noRippleClickable {
                                    // giftCards - giftCard removes the first element equal to the
                                    // tapped card, and the card is then prepended. For [A, B, C],
                                    // tapping C gives [C, A, B].
                                    giftCards = listOf(giftCard) + (giftCards - giftCard)
                                    // The main card sits at index 0, so the list scrolls there to
                                    // show the newly chosen card.
                                    coroutineScope.launch { listState.animateScrollToItem(0) }
                                },
                                giftCard
                            )
                        }
                        // The buttons are emitted inside the last item, so they scroll with the
                        // cards and appear only once, below the final card.
                        if (index == giftCards.lastIndex) {
                            BottomButton(Modifier, addGiftCard)
                        }
                    }
                }
            }
        } else {
            // isEmpty becomes true only after a Success with an empty list; the slide offset here
            // is one fiftieth of the height.
            AnimatedVisibility(
                visible = isEmpty.value,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(tween(500, 200)) + slideInVertically(tween(500, 200)) { it / 50 }
            ) {
                GiftCardEmptyView(addGiftCard)
            }
        }
    }
}

/**
 * Placeholder shown when the user has no cards: a card-shaped box and the same bottom buttons,
 * where tapping the box also starts registration.
 */
@Composable
fun GiftCardEmptyView(addGiftCard: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Box(
            Modifier
                .noRippleClickable {
                    addGiftCard.invoke()
                }
                .fillMaxWidth()
                .aspectRatio(1.62f)
                .background(Color.White, RoundedCornerShape(5.dp)), Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.gift_plus_gray),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
                Text(
                    text = "보유한 기프트카드가 없습니다.",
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
        BottomButton(Modifier, addGiftCard)
    }
}

/**
 * Full view of the selected card: name, design image, balance, a barcode generated on demand, the
 * grouped card number and two charge actions. Tapping the card outside the charge texts opens its
 * detail path.
 */
@Composable
fun MainGiftCardItem(
    modifier: Modifier,
    data: GiftCardData
) {

    val context = LocalContext.current
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    // A barcode already stored on data is copied into local state first. The LaunchedEffect in the
    // other branch is keyed on Unit, so while it stays composed it runs once. It writes the result
    // both to local state and to data.bitmap, so a later item built from the same data object can
    // start from it.
    if (bitmap == null && data.bitmap != null) {
        bitmap = data.bitmap
    } else {
        LaunchedEffect(Unit) {
            // giftCardNo is a nullable String here, so Kotlin's String?.plus puts the text null in
            // its place when it is missing.
            val filename = data.giftCardNo + data.cvvCd
            // The size is 650 times the system display density in pixels; at density 3.0 that is
            // 1950. It is read from Resources.getSystem rather than from the context.
            val size = (650 * Resources.getSystem().displayMetrics.density).toInt()
            bitmap = ResponseBodyFileSaver.createBarcode(filename, size)
            data.bitmap = bitmap
        }
    }

    // The charge texts below have their own noRippleClickable handlers, which handle taps on them.
    Column(modifier.noRippleClickable { onCardClick(data, context) }) {
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier
                .shadow(
                    12.dp,
                    ambientColor = Color.Black.copy(alpha = 0.3f),
                    spotColor = Color.Black.copy(alpha = 0.5f)
                )
                .background(Color(0xFFFFFFFF), RoundedCornerShape(5.dp))
        ) {
            Spacer(Modifier.height(18.dp))
            Row(Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = data.giftCardNm.toString(),
                    modifier = Modifier
                        .weight(1f)
                        .basicMarquee(),
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 14.toSp(),
                        lineHeight = 21.toSp(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                        fontWeight = FontWeight(700),
                        color = Color(0xFF030303)
                    )
                )
                Image(
                    painter = painterResource(R.drawable.gift_card_header_arrow),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
            }
            Spacer(Modifier.height(16.dp))
            // The image URL is the base URL followed by designUrl; a null designUrl leaves the
            // base URL alone.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(ImageUrlConfig.baseUrl + (data.designUrl ?: ""))
                    .crossfade(true)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .aspectRatio(1.5816327f),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(24.5.dp))
            Row(Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "현재잔액",
                    style = TextStyle(
                        fontSize = 14.toSp(),
                        lineHeight = 21.toSp(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        fontWeight = FontWeight(400),
                        color = Color(0xFF030303)
                    )
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = data.restAmt?.let { formatPrice(it, true) } ?: "-원",
                    style = TextStyle(
                        fontSize = 20.toSp(),
                        lineHeight = 30.toSp(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                        fontWeight = FontWeight(700),
                        color = Color(0xFF030303),
                        textAlign = TextAlign.Center
                    )
                )
            }
            Spacer(Modifier.height(20.dp))
            // While the barcode is being generated, a 48 dp Spacer holds the same height, so the
            // card number below does not jump when the image appears.
            if (bitmap != null) {
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(500)),
                    exit = fadeOut(tween(500))
                ) {
                    Image(
                        painter = BitmapPainter(bitmap!!.asImageBitmap()),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    )
                }
            } else {
                Spacer(Modifier.height(48.dp))
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = data.giftCardNo?.chunked(4)?.joinToString("    ") ?: "-",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.toSp(),
                    lineHeight = 18.toSp(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    fontWeight = FontWeight(300),
                    color = Color(0xFF030303),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(20.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFE7E7E7))
            )
            // The grey row background shows through the 1 dp gap between the two white halves as a
            // vertical divider.
            Row(
                Modifier.background(
                    Color(0xFFE7E7E7),
                    RoundedCornerShape(bottomStart = 5.dp, bottomEnd = 5.dp)
                ),
                horizontalArrangement = Arrangement.spacedBy(1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "자동충전/해지",
                    modifier = Modifier
                        .noRippleClickable { onAutoChargeClick(data, context) }
                        .background(Color.White, RoundedCornerShape(bottomStart = 5.dp))
                        .weight(1f)
                        .padding(vertical = 12.dp),
                    style = TextStyle(
                        fontSize = 14.toSp(),
                        lineHeight = 21.toSp(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        fontWeight = FontWeight(400),
                        color = if (data.chargingEnable == true) Color(0xFF030303) else Color(0xFF999999),
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = "일반충전",
                    modifier = Modifier
                        .noRippleClickable { onRechargeClick(data, context) }
                        .background(Color.White, RoundedCornerShape(bottomEnd = 5.dp))
                        .weight(1f)
                        .padding(vertical = 12.dp),
                    style = TextStyle(
                        fontSize = 14.toSp(),
                        lineHeight = 21.toSp(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        fontWeight = FontWeight(400),
                        color = if (data.chargingEnable == true) Color(0xFF030303) else Color(0xFF999999),
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

@Composable
fun SubGiftCardItem(
    modifier: Modifier,
    data: GiftCardData
) {
    // The caller's modifier, which carries the click handler that moves this card to the front,
    // comes before the size and shadow, so the whole row responds. The 75 dp end padding limits
    // how wide the text column can grow.
    Row(
        modifier
            .fillMaxWidth()
            .height(92.dp)
            .shadow(
                5.dp,
                ambientColor = Color.Black.copy(alpha = 0.4f),
                spotColor = Color.Black.copy(alpha = 0.4f)
            )
            .background(Color(0xFFFFFFFF), RoundedCornerShape(5.dp))
            .padding(start = 16.dp, top = 16.dp, end = 75.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(ImageUrlConfig.baseUrl + (data.designUrl ?: ""))
                .crossfade(true)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(96.dp)
                .clip(RoundedCornerShape(10.dp))
                .aspectRatio(1.5953859f),
            contentScale = ContentScale.Crop
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = data.giftCardNm.toString(),
                modifier = Modifier.basicMarquee(),
                maxLines = 1,
                style = TextStyle(
                    fontSize = 14.toSp(),
                    lineHeight = 21.toSp(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    fontWeight = FontWeight(400),
                    color = Color(0xFF030303)
                )
            )
            Text(
                text = data.restAmt?.let { formatPrice(it, true) } ?: "-원",
                style = TextStyle(
                    fontSize = 14.toSp(),
                    lineHeight = 21.toSp(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    fontWeight = FontWeight(700),
                    color = Color(0xFF030303)
                )
            )
        }
    }
}

/**
 * Two equal-weight buttons: the first calls the given registration lambda, and the second posts
 * the tab-selection event.
 */
@Composable
fun BottomButton(
    modifier: Modifier,
    addGiftCard: () -> Unit
) {

    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(
            Modifier
                .noRippleClickable { addGiftCard.invoke() }
                .border(1.dp, Color(0xFFCCCCCC), RoundedCornerShape(4.dp))
                .weight(1f)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(4.dp))
                .padding(
                    start = 8.dp,
                    top = 15.dp,
                    end = 8.dp,
                    bottom = 15.dp
                ), Alignment.Center) {
            Text(
                text = "등록하기",
                style = TextStyle(
                    fontSize = 14.toSp(),
                    lineHeight = 14.toSp(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    fontWeight = FontWeight(400),
                    color = Color(0xFF666666),
                    textAlign = TextAlign.Center
                )
            )
        }
        Box(
            Modifier
                .noRippleClickable { onEGiftCardTabClick() }
                .border(1.dp, Color(0xFFCCCCCC), RoundedCornerShape(4.dp))
                .weight(1f)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(4.dp))
                .padding(
                    start = 8.dp,
                    top = 15.dp,
                    end = 8.dp,
                    bottom = 15.dp
                ), Alignment.Center) {
            Text(
                text = "구매/선물하기",
                style = TextStyle(
                    fontSize = 14.toSp(),
                    lineHeight = 14.toSp(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    fontWeight = FontWeight(400),
                    color = Color(0xFF666666),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Opens the card's detail path with the number as a query value; a card without a number does
 * nothing.
 */
private fun onCardClick(item: GiftCardData, context: Context) {
    item.giftCardNo?.run {
        context.unwrapComponentActivity()?.let {
            it.openUrl("/mypage/myGiftCard?giftCardNo=$this")
        }
    }
}

@Preview
@Composable
fun PreviewGiftCard() {
    GiftCardView()
}

/**
 * Posts a selectTab FuncType whose SelTabData carries the store path and a subTabUrl query, for
 * whichever EventBus subscriber handles tab selection.
 */
private fun onEGiftCardTabClick() {
    EventBus.post(
        FuncType(
            "selectTab", SelTabData(
                "/store/e-giftcard",
                mapOf("subTabUrl" to "?prdtClCd=CPC10")
            )
        )
    )
}

/**
 * Both charge actions need a card number and chargingEnable equal to true; otherwise the tap is
 * ignored.
 */
private fun onAutoChargeClick(item: GiftCardData, context: Context) {
    item.giftCardNo?.run {
        if (item.chargingEnable == true) {
            context.unwrapComponentActivity()?.let {
                it.openUrl("/giftCard/autorechg?giftCardNo=$this")
            }
        }
    }
}

/**
 * Same checks as the auto-charge action; only the opened path differs.
 */
private fun onRechargeClick(item: GiftCardData, context: Context) {
    item.giftCardNo?.run {
        if (item.chargingEnable == true) {
            context.unwrapComponentActivity()?.let {
                it.openUrl("/giftCard/rechg?giftCardNo=$this")
            }
        }
    }
}
