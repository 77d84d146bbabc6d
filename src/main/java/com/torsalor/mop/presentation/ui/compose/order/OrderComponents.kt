/*
 * Builds the Compose pieces of the ordering screen: a per-category product grid, a sticky header
 * with the branch name and category tabs, banner and footer blocks, header and cart buttons,
 * product cards and a sold-out tooltip. OrderProductGrid reads a product map from OrderViewModel
 * using a key made of branch, store and category numbers, then lays the products out in rows of
 * OrderGridItem cards. Category number -1 swaps the grid for FavoriteScreen. Category -2 appends
 * OrderBannerItem and Footer, and each of those collects its own state from the view model.
 * OrderHeaderButtons uses the overflow reports from OrderButton to choose between a fixed row and
 * a scrolling row.
 */
package com.torsalor.mop.presentation.ui.compose.order

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.CastData
import com.torsalor.mop.data.model.FooterData
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.presentation.ui.compose.FooterView
import com.torsalor.mop.presentation.ui.compose.PagerTabRow
import com.torsalor.mop.presentation.ui.compose.noRippleClickable
import com.torsalor.mop.presentation.ui.compose.toLetterSpacing
import com.torsalor.mop.presentation.ui.compose.toTextSp
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel
import app.config.ImageUrlConfig

/**
 * Shows the products of one category as a grid whose column count depends on screen width. Card
 * taps go to onClickOpenDesc with the item number, and cart-icon taps go to onItemClick with the
 * whole item. Special category numbers switch the content: -1 shows favorites and -2 adds a banner
 * and footer.
 */
@Composable
fun OrderProductGrid(
    favoriteViewModel: FavoriteViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    viewModel : OrderViewModel,
    brchInfo: BrchInfoData?,
    categoryData: CategoryData,
    isVisibleBanner : Boolean = false,
    contentPadding: Dp = 0.dp,
    onClickOpenDesc : (String) -> Unit = {},
    onItemClick : (ItemDetailData) -> Unit = { itemData -> },
    onBannerClick: (String, String) -> Unit = { _, _ -> },
    footerClick: (String) -> Unit
)
{
    // Returns before emitting any UI or starting any effect when branch info, its branch number or
    // its store number is null.
    val brchNo = brchInfo?.brchNo ?: return
    val storeNo2 = brchInfo?.storeNo ?: return
    val storeNo = categoryData.exhbtClNo

    // A null category number becomes 0, so it gets neither the favorites branch (-1) nor the
    // banner branch (-2).
    val productRouteStoreNo = storeNo ?: 0
    // The key must match the one the view model stores products under, for example branch 12,
    // store 3, category 5 gives "12_3_5".
    val key = "${brchNo}_${storeNo2}_$productRouteStoreNo"
    val productMap = viewModel.productState()
        .collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED).value
    // A missing key counts as Loading. Loading, an error or any other non-Success state gives an
    // empty list, so the grid then shows only its trailing banner, footer or spacer.
    val products = ((productMap[key] ?: UiState.Loading) as? UiState.Success)?.item ?: emptyList()

    val windowInfo = LocalWindowInfo.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // For example, a 360dp-wide screen falls in neither bound and gets 3 columns. A 320dp screen
    // gets 2 columns and a 500dp screen gets 4.
    val columns = when{
        screenWidth >= 500.dp -> 4
        screenWidth <= 320.dp -> 2
        else -> 3
    }

    val gridState = rememberLazyGridState()

    // Keyed on Unit, so the collector starts once and is not restarted when arguments change. The
    // isVisibleBanner it checks is the value captured at launch. Scroll-to-top events are consumed
    // either way, but the grid animates to the first item only when that flag was true.
    LaunchedEffect(Unit){
        viewModel.scrollToTopEvent().collect {
            if (isVisibleBanner) {
                gridState.animateScrollToItem(0)
            }
        }
    }

    // Restarts whenever the branch, store or category number changes. Nothing is loaded while any
    // of them is null.
    LaunchedEffect(brchInfo?.brchNo, brchInfo?.storeNo, categoryData.exhbtClNo){
        val loadBrchNo = brchInfo?.brchNo ?: return@LaunchedEffect
        val loadStoreNo = brchInfo?.storeNo ?: return@LaunchedEffect
        categoryData.exhbtClNo?.let { ctgryNo ->
            viewModel.loadFavoriteList(
                brchNo = loadBrchNo,
                storeNo = loadStoreNo,
                ctgryNo = ctgryNo
            )
        }
    }

    //즐겨찾기
    if (storeNo == -1) {
        // Keyed on branch and store only, so switching between categories does not refetch
        // favorites for the same branch.
        LaunchedEffect(brchNo, storeNo2) {
            favoriteViewModel.getFavoriteList(brchNo, storeNo2)
        }
        // The early return keeps the product grid out of the favorites tab. Everything below runs
        // only for other categories.
        FavoriteScreen(favoriteViewModel, contentPadding) {}
        return
    }

    // Product rows paint themselves white. The grid background therefore shows only in the 6dp
    // gaps between rows: grey for category -2 and white for every other category.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .fillMaxHeight()
            .background(if (storeNo != -2) ComposeColor.White else ComposeColor(0xFFF5F5F5)),
        state = gridState
    ) {
        // Products are grouped by hand into full-span row items instead of single grid cells, so
        // the grid only stacks rows. For example, 7 products in 3 columns give rows of 3, 3 and 1,
        // each with a 6dp spacer above and below.
        products.chunked(columns).forEach { rowItems ->

            item(span = { GridItemSpan(columns) }) {
                Spacer(modifier = Modifier.height(6.dp))
            }

            item(span = { GridItemSpan(columns) }) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ComposeColor.White)
                        .padding(horizontal = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(9.dp)
                ) {
                    rowItems.forEach { item ->
                        Box(modifier = Modifier.weight(1f)) {
                            // The card body opens the description only when the item has an item
                            // number. Taps without one do nothing.
                            OrderGridItem(
                                modifier = Modifier.noRippleClickable {
                                    item.itemNo?.let { onClickOpenDesc(it) }
                                },
                                itemDetailData = item,
                                onClickItem = onItemClick
                            )
                        }
                    }
                    // Pads a short last row with weighted spacers so its cards keep the same width
                    // as full rows. With 3 columns and 1 item, two spacers are added.
                    repeat(columns - rowItems.size) {
                        Spacer(modifier = Modifier.weight(1f)) // 빈 자리 채우기
                    }
                }
            }

            item(span = { GridItemSpan(columns) }) {
                Spacer(modifier = Modifier.height(6.dp))
            }

        }//end products 아이템 loop

        //Banner
        if(productRouteStoreNo == -2) {
            // The banner and footer appear only after the products of category -2. They span every
            // column and read their own state from the view model.
            item(span = { GridItemSpan(columns) }) {
                Box(
                    modifier = Modifier
                        .background(ComposeColor.White)
                        .padding(top = 10.dp, bottom = 48.dp))
                {
                    OrderBannerItem(
                        viewModel,
                        onClick = onBannerClick
                    )
                }
            }


            item(span = { GridItemSpan(columns) }) {
                Footer(
                    viewModel,
                    footerClick
                )
            }
        }else{
            // Every other category ends with a zero-height, full-width spacer, so the grid always
            // has at least one item.
            item(span = { GridItemSpan(columns) }) {
                Spacer(modifier = Modifier.fillMaxWidth())
            }
        }
    }

}

/**
 * Shows the current branch name with a location icon and a change button that calls onOpenTwoDesc,
 * followed by category tabs driven by pagerState.
 */
@Composable
fun OrderStickyHeader(
    brchInfo: BrchInfoData?,
    categories: List<CategoryData>,
    pagerState: PagerState,
    onOpenTwoDesc: () -> Unit = {},
)
{
    // A missing branch, or a branch without a name, shows "-".
    val brchNm = brchInfo?.brchNm ?: "-"
    Column(
        modifier = Modifier
            .background(ComposeColor.White)
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .border(1.dp, ComposeColor(0xFFE7E7E7), RoundedCornerShape(8.dp))
                .fillMaxWidth(1.0f)
                .padding(start = 10.dp, top = 9.dp, end = 10.dp, bottom = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.order_new_location),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )
            Text(
                text = brchNm,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = ComposeColor(0xFF030303),
                    fontSize = 16.toTextSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    letterSpacing = (-0.5f).toLetterSpacing(),
                    lineHeight = 24.toTextSp()
                )
            )
            // The outlined change box is the only clickable part of the header row.
            Box(
                modifier = Modifier
                    .border(1.dp, ComposeColor(0xFFCCCCCC), RoundedCornerShape(4.dp))
                    .background(ComposeColor.White, RoundedCornerShape(4.dp))
                    .padding(start = 8.dp, top = 9.dp, end = 8.dp, bottom = 9.dp)
                    .noRippleClickable(onOpenTwoDesc)
            ) {
                Text(
                    text  = "극장변경",
                    style = TextStyle(
                        color = ComposeColor(0xFF666666),
                        fontSize = 12.toTextSp(),
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        letterSpacing = (-0.5f).toLetterSpacing(),
                        textAlign = TextAlign.Center,
                        lineHeight = 12.toTextSp()
                    )
                )
            }
        }
        // With no categories the tab row is left out entirely. A category without a name is
        // labelled "-", so tab positions still line up with the pager pages.
        if(categories.isNotEmpty()){
            PagerTabRow(
                categories.map { it.exhbtClNm ?: "-" },
                pagerState
            )
        }
    }
}
/**
 * Collects the footer state and hands its two-level array to FooterView. Link taps are forwarded
 * unchanged to onClick.
 */
@Composable
fun Footer(
    viewModel: OrderViewModel,
    onClick: (String) -> Unit
) {

    val state by viewModel.footerState()
        .collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED)
    // Anything other than Success, such as loading or an error, becomes an empty outer array, so
    // FooterView gets nothing to draw.
    val footerInfors: Array<Array<FooterData>> =
        (state as? UiState.Success<Array<Array<FooterData>>>)?.item ?: arrayOf()
    Column {
        FooterView(footerList = footerInfors, onclick = onClick)
    }

}

/**
 * Shows nothing until the banner state is Success. It then draws the banner image at 80dp high
 * over the banner's background colour and reports taps with its tracking and target values.
 */
@Composable
fun OrderBannerItem(
    viewModel: OrderViewModel,
    modifier: Modifier = Modifier,
    onClick: (String,String) -> Unit = {_,_ ->}
){

    val bannerState by viewModel.bannerState()
        .collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED)
    // The cast is unchecked because of type erasure: a Success holding a different type passes the
    // check here.
    val bannerData = (bannerState as? UiState.Success<CastData>)?.item

    bannerData?.let { cast ->
        Column(
            modifier = modifier
                .padding(horizontal = 18.dp)
        ) {

            Spacer(modifier = Modifier.height(20.dp))
            // Remembered per colour string, so the hex string is not parsed again on every
            // recomposition.
            val bgColor = remember(cast.bgcolor) {
                parseBgColor(cast.bgcolor)
            }

            // 배너 이미지는 전달받은 modifier 기준으로 그림
            AsyncImage(
                model = cast.imageFile,
                contentDescription = null,
                modifier = modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(bgColor)
                    .noRippleClickable {
                        // Null tracking or target values are passed as empty strings. The callback
                        // therefore always receives two non-null arguments, first the tracking
                        // value and then the target.
                        onClick(cast.clickTracking.orEmpty(), cast.clickThrough.orEmpty())
                    },
                contentScale = ContentScale.FillHeight
            )

        }

    }

}

/**
 * Draws a small purple bubble with an upward tail above it, used to say an option is temporarily
 * sold out. The caller can replace the default text and the alignment of the tail.
 */
@Composable
fun SoldOutTooltip(
    modifier: Modifier = Modifier,
    text: String = "\ud604\uc7ac \uc77c\uc2dc \ud488\uc808\ub85c \uc635\uc158\uc744 \ubcc0\uacbd\ud558\uc5ec \uc8fc\ubb38\ud558\uc138\uc694",
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
)
{
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        // The 8dp padding keeps the tail clear of the bubble's rounded corners when it is aligned
        // to one side.
        Box(
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            // 아래 방향 화살표를 뒤집어 위쪽 꼬리로 사용
            Image(
                painter = painterResource(R.drawable.bubble_arrow_down),
                contentDescription = null,
                modifier = Modifier.rotate(180f)
            )
        }
        Box(
            modifier = Modifier
                .background(ComposeColor(0xFFAE86FF), RoundedCornerShape(4.dp))
                .height(24.dp)
                .padding(horizontal = 8.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = ComposeColor.White,
                fontSize = 12.toTextSp(),
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                letterSpacing = (-0.5f).toLetterSpacing(),
                textAlign = TextAlign.Center,
                lineHeight = 18.toTextSp()
            )
        }
    }
}

/**
 * Walks the chain of wrapped contexts through baseContext and returns the first FragmentActivity
 * it meets. It returns null once the chain reaches a context that is not a ContextWrapper.
 */
private fun Context.findActivity(): FragmentActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Turns a server colour string into a Compose colour. Null and anything that fails to parse both
 * give Transparent, so a bad value leaves the banner without a background colour instead of
 * crashing.
 */
private fun parseBgColor(bgColor: String?): ComposeColor {
    return try {
        if (bgColor != null) {
            // A missing '#' is added first, so "FF0000" and "#FF0000" both give red.
            // Color.parseColor throws on unknown input, for example "red1", and the catch below
            // turns that into Transparent.
            ComposeColor(Color.parseColor(if (!bgColor.startsWith("#")) "#$bgColor" else bgColor))
        } else {
            ComposeColor.Transparent
        }
    } catch (e: Exception) {
        ComposeColor.Transparent
    }
}

/**
 * Draws an icon-and-label pill. Despite its name, onClick is never called on a tap: it receives
 * true or false after each text layout, and the caller handles taps through the modifier.
 */
@Composable
fun OrderButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    text: String,
    onClick: (Boolean) -> Unit = {}
)
{
    Row(
        modifier = modifier
            .height(40.dp)
            .background(ComposeColor(0xFFF5F5F5), RoundedCornerShape(8.dp))
            .padding(start = 8.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = text,
            contentScale = ContentScale.None
        )
        Spacer(modifier = Modifier.width(4.dp))
        // This runs on every layout pass, so the callback can fire many times with the same value.
        // Callers must expect repeated reports.
        Text(
            text = text,
            maxLines = 1,
            // 텍스트가 잘리는지 여부를 전달
            onTextLayout = { textLayoutResult ->
                onClick(textLayoutResult.hasVisualOverflow)
            },
            style = TextStyle(
                color = ComposeColor(0xFF333333),
                fontSize = 14.toTextSp(),
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                letterSpacing = (-0.5f).toLetterSpacing(),
                textAlign = TextAlign.Center,
                lineHeight = 21.toTextSp()
            )
        )
    }
}
/**
 * Draws a pill-shaped cart button whose badge shows the given number. Taps anywhere on the 95 by
 * 40dp pill call onClick.
 */
@Composable
fun OrderCartButton(
    modifier: Modifier = Modifier,
    cartPrice: Int = 0,
    onClick: () -> Unit = {}
)
{
    Row(
        modifier = modifier
            .noRippleClickable {
                onClick()
            }
            .background(ComposeColor(0xFF14B9CB), RoundedCornerShape(100.dp))
            .width(95.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "장바구니",
            style = TextStyle(
                color = ComposeColor.White,
                fontSize = 14.toTextSp(),
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                letterSpacing = (-0.5f).toLetterSpacing(),
                lineHeight = 21.toTextSp()
            )
        )
        Box(
            modifier = Modifier
                .padding(1.dp)
                .width(16.dp)
                .height(16.dp)
                .background(ComposeColor.White, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The number is shown exactly as given, with no price formatting, inside a fixed 16dp
            // circle, so values with several digits can be clipped.
            Text(
                text = cartPrice.toString(),
                style = TextStyle(
                    color = ComposeColor(0xFF00A4BA),
                    fontSize = 12.toTextSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    letterSpacing = (-0.5f).toLetterSpacing(),
                    textAlign = TextAlign.Center,
                    lineHeight = 12.toTextSp()
                )
            )
        }
    }
}

/**
 * Draws one product card: a square image with a cart icon, then name, price and an optional
 * sold-out badge. Taps on the card body are handled by the modifier from the caller, while the
 * cart icon calls onClickItem.
 */
@Composable
fun OrderGridItem(
    modifier: Modifier,
    itemDetailData: ItemDetailData,
    onClickItem: (ItemDetailData) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The grey background shows while the image is loading or if it fails to load.
        Box(
            modifier = Modifier
                .background(ComposeColor(0xFFF5F5F5), RoundedCornerShape(8.dp))
        ) {
            // 이미지 로드
            AsyncImage(
                model = "${ImageUrlConfig.baseUrl()}${itemDetailData.imgPathNm}", // 전체 URL로 구성
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .aspectRatio(1f)// 1:1 비율 유지
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )

            // The icon has its own click handler. Inside the larger card, a tap on it reaches
            // onClickItem and not the card's description handler.
            Image(
                painter = painterResource(R.drawable.cart),
                contentDescription = "image description",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(start = 15.dp, top = 15.dp, end = 6.dp, bottom = 4.dp)
                    .width(24.dp)
                    .height(24.dp)
                    .noRippleClickable {
                        onClickItem(itemDetailData)
                    },
                contentScale = ContentScale.Crop
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.Start)
        ) {
            // The name and price are each cut to one line with an ellipsis, so every card keeps
            // the same height and rows stay aligned.
            Text(
                text = itemDetailData.itemNm ?: "-",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = ComposeColor(0xFF030303),
                    fontSize = 14.toTextSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    letterSpacing = (-0.5f).toLetterSpacing(),
                    lineHeight = 21.toTextSp()
                )
            )
            // The sell amount goes through formatPrice, so any display format or null handling
            // comes from that helper.
            Text(
                text = formatPrice(itemDetailData.sellAmt),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = ComposeColor(0xFF030303),
                    fontSize = 14.toTextSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    letterSpacing = (-0.5f).toLetterSpacing(),
                    lineHeight = 21.toTextSp()
                )
            )
        }

        //일시품절 상품 여부
        if(BrchInfoHolder.isSoldOut(itemDetailData.itemExpoCd)){
            // Whether the badge shows is decided by BrchInfoHolder from the item's exposure code.
            // The badge is left-aligned under the price.
            Box(
                modifier = Modifier
                    .align(Alignment.Start)
                    .background(ComposeColor(0xFFF5F5F5), RoundedCornerShape(4.dp))
                    .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp)
            )
            {
                Text(
                    text  = "일시품절",
                    style = TextStyle(
                        color = ComposeColor(0xFF999999),
                        fontSize = 10.toTextSp(),
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        letterSpacing = (-0.5f).toLetterSpacing(),
                        textAlign = TextAlign.Center,
                        lineHeight = 10.toTextSp()
                    )
                )
            }
        }//end if
    }//end layout

}

/**
 * Shows one button per OrderMethod entry, and a tap passes that entry to onClick. The buttons
 * start in a weighted full-width row. If any button label is clipped, they switch to a
 * horizontally scrolling row at natural widths.
 */
@Composable
fun OrderHeaderButtons(
    onClick: (OrderMethod) -> Unit,
)
{
    val list = OrderMethod.entries
    val scrollState = rememberScrollState()
    BoxWithConstraints {
        // The three flags are remembered against maxWidth, so a width change, such as a rotation,
        // resets them and retries the fixed layout. Only the first three entries can set a flag.
        var button1 by remember(maxWidth) { mutableStateOf(false) }
        var button2 by remember(maxWidth) { mutableStateOf(false) }
        var button3 by remember(maxWidth) { mutableStateOf(false) }

        // 버튼 텍스트가 잘리면 가로 스크롤 레이아웃으로 전환
        val isOverflow = button1 || button2 || button3

        // The fixed row is used only while no flag is set and the scroll state has no room to
        // scroll. Once any condition is true, the scrolling row takes over.
        if (!scrollState.canScrollForward && !scrollState.canScrollBackward && !isOverflow) {
            Row(
                modifier = Modifier
                    .background(ComposeColor.White)
                    .fillMaxWidth()
                    .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                list.forEachIndexed { index, z ->

                    //버튼 모디파이어 레이아웃 넓이 적용.
                    val modifier : Modifier =  Modifier
                        .weight(
                            if(index == 0) 1.36f
                            else 1.0f
                        )
                        .noRippleClickable {
                            onClick.invoke(z)
                        }

                    // Each button reports its own clipping into the flag for its position. The
                    // values written here decide which layout the next recomposition uses.
                    OrderButton(
                        modifier =  modifier,
                        iconResId = z.iconResId,
                        text = z.label,
                        onClick = {
                            when(index) {
                                0 ->{
                                    if(button1 != it){
                                        button1 =  it
                                    }
                                }

                                1 -> {
                                    if(button2 != it){
                                        button2 = it
                                    }
                                }

                                2 -> {
                                    if(button3 != it){
                                        button3 =  it
                                    }
                                }
                            }
                        }
                    )
                }
            }
        } else {
            // In this layout the buttons take their natural widths and report nothing. The flags
            // stay as they are until maxWidth changes.
            Row(
                modifier = Modifier
                    .background(ComposeColor.White)
                    .horizontalScroll(scrollState)
                    .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                list.forEach { z ->
                    OrderButton(
                        modifier = Modifier.noRippleClickable {
                            onClick.invoke(z)
                        },
                        iconResId = z.iconResId,
                        text = z.label,
                        onClick = {}
                    )
                }
            }
        }
    }
}
