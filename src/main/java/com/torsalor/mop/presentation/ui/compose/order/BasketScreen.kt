/*
 * Renders the basket screen in Compose from the state flow of NewBasketViewModel: a top bar, then,
 * once the state is a success, a location line, a select-all row, the basket rows, recommended
 * products and a bottom bar with totals and the order button. BasketScreen derives each figure it
 * shows from the current basket list on every recomposition, so nothing here caches them between
 * states. These figures are which rows are selectable, whether all are checked, and the total
 * count and price. User actions go back out as view model calls for check, quantity, delete and
 * insert, or as an activity start or option bottom sheet on the host activity. An empty basket
 * shows a message and unfiltered recommendations that ask for login before the option sheet opens,
 * while a filled basket shows filtered recommendations whose login check runs only after an option
 * is chosen.
 */
package com.torsalor.mop.presentation.ui.compose.order

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.unwrapFragmentActivity
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.extension.unwrapComponentActivity
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.presentation.ui.activity.base.PermissionActivity
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity
import com.torsalor.mop.presentation.ui.compose.fixedLetterSpacing
import com.torsalor.mop.presentation.ui.compose.fixedSp
import com.torsalor.mop.presentation.ui.compose.noRippleClickable
import com.torsalor.mop.presentation.ui.fragment.order.OptionBottomSheetFragment
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel
import app.config.ImageUrlConfig
import kotlinx.coroutines.launch
import com.torsalor.mop.presentation.ui.theme.AppFontFamily
import com.torsalor.mop.presentation.ui.theme.BackgroundColor
import com.torsalor.mop.presentation.ui.theme.ButtonDisabledColor
import com.torsalor.mop.presentation.ui.theme.ButtonEnabledColor
import com.torsalor.mop.presentation.ui.theme.ImageBackgroundColor
import com.torsalor.mop.presentation.ui.theme.TextPrimaryColor
import com.torsalor.mop.presentation.ui.theme.TextSecondaryColor
import app.types.LoginState
import app.types.OptionSourceType
import app.types.YesNo
import kotlin.math.pow

/**
 * A row counts as sold out when prdtMappAt equals YesNo.NO.value, or when its sold-out list is
 * non-empty and the last entry has isRoot set; BasketScreen leaves such rows out of the select-all
 * and order-enable checks.
 */
private fun ItemDetailData.isSoldOut(): Boolean {
    return prdtMappAt == YesNo.NO.value ||
            (getSoldOutList().isNotEmpty() && getSoldOutList().last().isRoot)
}

/**
 * Fixed 53 dp bar whose back icon calls onBackClick without a ripple.
 */
@Composable
fun BasketTopBar(
    onBackClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .background(BackgroundColor)
            .padding(horizontal = 15.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ico_back),
            contentDescription = "뒤로가기",
            modifier = Modifier
                .size(30.dp)
                .noRippleClickable { onBackClick() }
        )
        Text(
            text = "장바구니",
            modifier = Modifier.weight(1f),
            color = TextPrimaryColor,
            fontSize = 18.fixedSp(),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
            letterSpacing = (-0.5f).fixedLetterSpacing(),
            textAlign = TextAlign.Center,
            lineHeight = 27.fixedSp()
        )
        // This 30 dp spacer mirrors the 30 dp back icon, so the weighted title is centered on the
        // full bar width rather than on the space right of the icon.
        Spacer(modifier = Modifier.size(30.dp))
    }
}

/**
 * Shows the location name in bold followed by a fixed suffix in medium weight; BasketScreen passes
 * the name with its own suffix already appended.
 */
@Composable
fun LocationSection(
    locationName: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(BackgroundColor)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.order_new_location),
            contentDescription = "위치",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)) {
                    append(locationName)
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Medium, fontFamily = AppFontFamily)) {
                    append("으로 주문 중")
                }
            },
            color = TextPrimaryColor,
            fontSize = 16.fixedSp(),
            fontFamily = AppFontFamily,
            letterSpacing = (-0.5f).fixedLetterSpacing(),
            lineHeight = 24.fixedSp()
        )
    }
}

/**
 * The heading text switches on isAllAvailable: BasketScreen passes true from the empty-basket
 * layout and false below the basket rows. Both callbacks receive the tapped item, so the cards
 * don't know which add flow handles them.
 */
@Composable
fun RecommendedProductsSection(
    bestItems: ArrayList<ItemDetailData>,
    isAllAvailable: Boolean = false,
    onItemClick: (ItemDetailData) -> Unit,
    onAddToCart: (ItemDetailData) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = if (isAllAvailable) "지금 주문하면 좋은 상품" else "함께 주문하면 좋은 상품",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            color = TextPrimaryColor,
            fontSize = 16.fixedSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            letterSpacing = (-0.5f).fixedLetterSpacing(),
            lineHeight = 24.fixedSp()
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(9.dp)
        ) {
            // Only the first five recommendations are shown
            items(bestItems.take(5)) { item ->
                RecommendedProductCard(
                    item = item,
                    onItemClick = { onItemClick(item) },
                    onAddToCart = { onAddToCart(item) }
                )
            }
        }
    }
}

/**
 * Fixed 102 dp card: the whole column opens the item through onItemClick, while the cart icon laid
 * over the image's bottom-end corner has its own onAddToCart handler.
 */
@Composable
fun RecommendedProductCard(
    item: ItemDetailData,
    onItemClick: () -> Unit,
    onAddToCart: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(102.dp)
            .clickable { onItemClick() },
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier.size(102.dp)
        ) {
            AsyncImage(
                model = ImageUrlConfig.getImageBaseUrl() + item.imgPathNm,
                contentDescription = item.itemNm ?: "추천 상품",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(ImageBackgroundColor),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(R.drawable.cart),
                contentDescription = "장바구니 담기",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
                    .size(24.dp)
                    .noRippleClickable { onAddToCart() }
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Names are cut to one line with an ellipsis, keeping the cards in the row aligned.
            Text(
                text = item.itemNm ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = TextPrimaryColor,
                fontSize = 14.fixedSp(),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.5f).fixedLetterSpacing(),
                lineHeight = 21.fixedSp(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = formatPrice(item.sellAmt),
                modifier = Modifier.fillMaxWidth(),
                color = TextPrimaryColor,
                fontSize = 14.fixedSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.5f).fixedLetterSpacing(),
                lineHeight = 21.fixedSp()
            )
        }
    }
}

/**
 * Shows the checked total count and price above a full-width order button whose color moves
 * between the disabled and enabled colors as isChecked changes. The button accepts taps in both
 * states, so the caller must guard onOrderClick itself.
 */
@Composable
fun BottomPriceBar(
    quantity: Int,
    price: Int,
    isChecked: Boolean,
    onOrderClick: () -> Unit
) {
    // Ease-out cubic, 1 − (1 − t)³: at t = 0.5 it gives 1 − 0.125 = 0.875, so most of a count or
    // price change is already shown halfway through the 300 ms.
    val easeOutCubic = remember { Easing { input -> 1f - (1f - input).pow(3) } }
    // Button color position from 0 (disabled color) to 1 (enabled color), read only inside
    // drawBehind, so its changes redraw the button without recomposing it.
    var buttonProgress by remember { mutableFloatStateOf(0f) }
    // Remembered across recompositions so only the first run of the effect below snaps the color
    // instead of animating it.
    var isFirstLaunch by remember { mutableStateOf(true) }

    val animatedQuantity by animateIntAsState(
        targetValue = quantity,
        animationSpec = tween(300, easing = easeOutCubic),
        label = "quantity_animation"
    )
    val animatedPrice by animateIntAsState(
        targetValue = price,
        animationSpec = tween(300, easing = easeOutCubic),
        label = "price_animation"
    )

    // Keyed on isChecked, so each flip cancels any running animation and starts a new one from the
    // fixed end value, 0 or 1, not from the current progress. For example, unchecking at progress
    // 0.6 during a fade-in restarts from 1 and runs down to 0.
    LaunchedEffect(isChecked) {
        if (isFirstLaunch) {
            // The initial state is applied without animation
            buttonProgress = if (isChecked) 1f else 0f
            isFirstLaunch = false
        } else if (isChecked) {
            animate(0f, 1f, animationSpec = tween(300, easing = FastOutSlowInEasing)) { value, _ ->
                buttonProgress = value
            }
        } else {
            animate(1f, 0f, animationSpec = tween(300, easing = FastOutSlowInEasing)) { value, _ ->
                buttonProgress = value
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .drawBehind {
                    // Soft shadow above the bar
                    val brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.025f),
                            Color.Black.copy(alpha = 0.05f)
                        ),
                        startY = -5.dp.toPx(),
                        endY = 0f
                    )
                    drawRect(
                        brush = brush,
                        topLeft = Offset(0f, -5.dp.toPx()),
                        size = Size(size.width, 5.dp.toPx())
                    )
                }
                .background(BackgroundColor)
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "총 ${animatedQuantity}개",
                color = TextPrimaryColor,
                fontSize = 16.fixedSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.5f).fixedLetterSpacing(),
                lineHeight = 24.fixedSp()
            )

            // While the price is animating, the shown value is cut down to whole hundreds by
            // integer division, e.g. 12,345 shows as 12,300; only the final value, equal to price,
            // shows exact units.
            val displayPrice = if (animatedPrice == price) price else animatedPrice / 100 * 100
            Text(
                text = "${String.format("%,d", displayPrice)}원",
                color = TextPrimaryColor,
                fontSize = 14.fixedSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.5f).fixedLetterSpacing(),
                lineHeight = 21.fixedSp()
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clip(RectangleShape)
                .drawBehind {
                    // Linear mix of the two button colors; at progress 0.5 the fill is halfway
                    // between them.
                    drawRect(lerp(ButtonDisabledColor, ButtonEnabledColor, buttonProgress))
                }
                .clickable { onOrderClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "주문하기",
                color = Color.White,
                fontSize = 16.fixedSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.5f).fixedLetterSpacing(),
                lineHeight = 16.fixedSp()
            )
        }
    }
}

/**
 * Sits 135 dp below the top of its parent; BasketScreen places it in a full-height column above
 * the recommendations.
 */
@Composable
fun EmptyBasketMessage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 135.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "장바구니가 비었습니다",
            color = TextSecondaryColor,
            fontSize = 16.fixedSp(),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
            letterSpacing = (-0.5f).fixedLetterSpacing(),
            textAlign = TextAlign.Center,
            lineHeight = 24.fixedSp()
        )
    }
}

/**
 * Top-level screen; it reads basketState through collectAsState, so each new state recomposes the
 * content below.
 */
@Composable
fun BasketScreen(
    locationName: String,
    viewModel: NewBasketViewModel,
    onBackClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val basketState by viewModel.basketState.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.basketState.collect { }
    }

    LaunchedEffect(Unit) {
        viewModel.deleteResult.collect { }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        BasketTopBar(
            onBackClick = onBackClick
        )

        // The content fades in and slides down from 50 px above only while the state is a success;
        // for any other state just the top bar is drawn.
        AnimatedVisibility(
            visible = basketState is UiState.Success,
            enter = fadeIn(animationSpec = tween(500)) +
                    slideInVertically(animationSpec = tween(500), initialOffsetY = { -50 })
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The safe cast with an empty fallback keeps this block composable if the state
                // stops being a success, which then reads as an empty basket.
                val items = (basketState as? UiState.Success)?.item?.basketItems ?: arrayListOf()

                // Only rows that aren't sold out count toward select-all and toward enabling the
                // order button. With every row sold out, allChecked and hasChecked are both false,
                // so the button shows its disabled color.
                val enabledItems = items.filter { !it.isSoldOut() }
                val allChecked = enabledItems.isNotEmpty() && enabledItems.all { it.isCheck }
                val hasChecked = enabledItems.any { it.isCheck }
                val isEmpty = items.isEmpty()

                if (!isEmpty) {
                    LocationSection(locationName = "$locationName 점")
                    // The three positional arguments are allChecked, a handler passing the new
                    // check value to updateAllItemsCheckState, and a delete handler.
                    SelectAllSection(
                        allChecked,
                        { checked -> viewModel.updateAllItemsCheckState(checked) },
                        {
                            // Delete takes checked rows from the full list, sold-out ones
                            // included, and skips the call when none is checked, so this path
                            // never sends an empty list to basketDelete.
                            val checkedItems = items.filter { it.isCheck }
                            if (checkedItems.isNotEmpty()) {
                                viewModel.basketDelete(checkedItems)
                            }
                        }
                    )
                }

                // Weight 1 makes the list fill the height left between the header rows and the
                // bottom bar; the empty case uses Top because its single item already fills the
                // viewport.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(vertical = 24.dp),
                    verticalArrangement = if (isEmpty) Arrangement.Top else Arrangement.spacedBy(24.dp)
                ) {
                    if (isEmpty) {
                        item {
                            // fillParentMaxSize sizes this one item to the list viewport, so the
                            // weighted spacer pushes the recommendations to the bottom, below the
                            // message.
                            Column(
                                modifier = Modifier.fillParentMaxSize()
                            ) {
                                EmptyBasketMessage()
                                Spacer(modifier = Modifier.weight(1f))

                                // The empty basket uses the unfiltered best items together with
                                // the login-first add flow.
                                val bestItems = (basketState as? UiState.Success)?.item?.unfilteredBestItems ?: arrayListOf()
                                if (bestItems.isNotEmpty()) {
                                    RecommendedProductsSection(
                                        bestItems = bestItems,
                                        isAllAvailable = true,
                                        onItemClick = { openItemDetail(context, it) },
                                        onAddToCart = { onRecommendedItemClick(context, viewModel, it) }
                                    )
                                }
                            }
                        }
                    }

                    if (!isEmpty) {
                        // Rows are keyed by basketId, then itemNo, then an empty string;
                        // LazyColumn requires distinct keys, so each row needs a basketId or
                        // itemNo that is unique in the list.
                        items(items, key = { it.getKey() }) { item ->
                            BasketItem(
                                item = item,
                                viewModel = viewModel,
                                context = context
                            )
                        }

                        item {
                            // A filled basket uses the filtered best items and the add flow whose
                            // login check comes after an option is chosen.
                            val recommendItems =
                                (basketState as? UiState.Success)?.item?.filteredBestItems ?: arrayListOf()
                            if (recommendItems.isNotEmpty()) {
                                RecommendedProductsSection(
                                    bestItems = recommendItems,
                                    isAllAvailable = false,
                                    onItemClick = { openItemDetail(context, it) },
                                    onAddToCart = { onCartRecommendedClick(context, viewModel, it) }
                                )
                            }
                        }
                    }
                }

                if (!isEmpty) {
                    // Totals sum the checked rows of the full list; e.g. checked rows with
                    // totalQty 2 and 1 and getPrice 8,000 and 4,500 give 3 items and 12,500.
                    val totalQuantity = items.filter { it.isCheck }.sumOf { it.totalQty }
                    val totalPrice = items.filter { it.isCheck }.sumOf { it.getPrice() }
                    BottomPriceBar(
                        quantity = totalQuantity,
                        price = totalPrice,
                        isChecked = hasChecked,
                        onOrderClick = {
                            if (hasChecked) {
                                // Ordering needs the host to be a PermissionActivity; on any other
                                // host the tap does nothing. openOrder runs in the screen's
                                // coroutine scope, which is cancelled when BasketScreen leaves
                                // composition.
                                val activity = context.unwrapComponentActivity() as? PermissionActivity
                                if (activity != null) {
                                    scope.launch {
                                        activity.openOrder(viewModel)
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * One basket row: its check box, count and delete act on the basket through the view model, and
 * the option link reopens the option sheet for the row.
 */
@Composable
private fun BasketItem(item: ItemDetailData, viewModel: NewBasketViewModel, context: Context) {
    // Check and quantity changes address the row by basketId and are dropped for a row without
    // one, while delete passes the whole item.
    CartItem(
        hideQuantityStepper = false,
        itemDetailData = item,
        onCheckedChange = { checked -> item.basketId?.let { viewModel.updateItemCheckState(it, checked) } },
        onItemQuantityChange = { quantity -> item.basketId?.let { viewModel.updateItemQuantity(it, quantity) } },
        onOptionClick = {
            val fragment = OptionBottomSheetFragment.newInstance(item, OptionSourceType.BASKET)
            context.unwrapFragmentActivity()?.supportFragmentManager?.let { fragment.show(it, "PersonalOptionBottomSheetFragment") }
        },
        onDeleteClick = { viewModel.basketDelete(listOf(item)) }
    )
}

/**
 * Prefers basketId, then itemNo, so a row keeps its key while only its other fields change.
 */
private fun ItemDetailData.getKey(): Any {
    return basketId ?: itemNo ?: ""
}

/**
 * Starts ItemDetailActivity with the item number under the extra key "itemNo"; an item without
 * itemNo opens nothing.
 */
private fun openItemDetail(context: Context, item: ItemDetailData) {
    item.itemNo?.let {
        val intent = Intent(context, ItemDetailActivity::class.java)
        intent.putExtra("itemNo", it)
        context.startActivity(intent)
    }
}

/**
 * Empty-basket add flow. When loginState isn't MB_LOGIN, it shows a non-cancelable login prompt
 * whose confirm opens the "/login" path, and the early return keeps the option sheet from opening.
 */
private fun onRecommendedItemClick(context: Context, viewModel: NewBasketViewModel, item: ItemDetailData) {
    if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
        context.unwrapComponentActivity()?.let { activity ->
            activity.showDialog(
                message = activity.resources.getString(R.string.msg_request_login),
                positiveCallback = {
                    activity.openUrl("/login")
                },
                negativeCallback = {},
                cancelable = false,
            )?.show()
        }
        return
    }

    // The callback is set before show, so it is in place when the sheet hands back the chosen
    // item, which is then inserted as a one-item list.
    val fragment =
        OptionBottomSheetFragment.newInstance(item, OptionSourceType.BASKET_RECOMMEND)
    fragment.onRecommendCallback = { insertItem ->
        viewModel.basketInsert(arrayListOf(insertItem))
    }
    context.unwrapFragmentActivity()?.supportFragmentManager?.let {
        fragment.show(it, "PersonalOptionBottomSheetFragment")
    }
}

/**
 * Filled-basket add flow: the option sheet opens without a login check. After an option is picked,
 * a logged-in user's item goes straight to basketInsert, while anyone else must first confirm a
 * non-cancelable dialog, and cancelling drops the item.
 */
private fun onCartRecommendedClick(context: Context, viewModel: NewBasketViewModel, item: ItemDetailData) {
    val fragment =
        OptionBottomSheetFragment.newInstance(item, OptionSourceType.BASKET_RECOMMEND)
    fragment.onRecommendCallback = { insertItem ->
        if (PreferenceManager.isLoggedIn()) {
            viewModel.basketInsert(arrayListOf(insertItem))
        } else {
            context.unwrapComponentActivity()?.let { activity ->
                activity.showDialog(
                    message = activity.getString(R.string.basket_clear_message),
                    positiveCallback = {
                        viewModel.basketInsert(arrayListOf(insertItem))
                    },
                    negativeCallback = {},
                    cancelable = false,
                )?.show()
            }
        }
    }
    context.unwrapFragmentActivity()?.supportFragmentManager?.let {
        fragment.show(it, "PersonalOptionBottomSheetFragment")
    }
}
