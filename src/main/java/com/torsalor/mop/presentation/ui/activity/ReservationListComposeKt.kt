/*
 * Builds the Compose screen with three swipeable pages for mobile tickets, mobile orders and gift
 * cards, plus the membership card sheet content. MainPageView owns the pager state and turns its
 * fractional position into a 0 to 1 scroll offset kept in one float state. IndicatorBgView slides
 * a white pill by that offset, and IndicatorView draws the tab labels over it; both bolding and
 * click-to-scroll follow the same offset. The barcode icon starts a coroutine that asks the view
 * model for a barcode bitmap, opens the bottom sheet and switches the sheet to barcode content.
 * MembershipCardView collects the membership card state, loads it once for logged-in users and
 * renders grade, masked name, points, a card barcode and the shake toggle.
 */
package com.torsalor.mop.presentation.ui.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.types.MaskingType
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.maskPersonalInfo
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.ResponseBodyFileSaver
import com.torsalor.mop.presentation.ui.compose.GiftCardView
import com.torsalor.mop.presentation.ui.compose.MobileOrderView
import com.torsalor.mop.presentation.ui.compose.MobileTicketView
import com.torsalor.mop.presentation.ui.compose.cupertino.FSwitch
import com.torsalor.mop.presentation.ui.compose.noRippleClickable
import com.torsalor.mop.presentation.ui.compose.textSpFromInt
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.torsalor.mop.presentation.ui.theme.SettingsSurface
import java.text.DecimalFormat

/**
 * Runs three steps in order inside one coroutine: wait for viewModel.generateBarcodeBitmap,
 * suspend on sheetState.show, and only then set content when the bitmap is non-null. A null bitmap
 * still opens the sheet but leaves its content mode unchanged. The mode is set before the bitmap
 * is stored.
 */
private fun launchViewModelSheetAction(
    scope: CoroutineScope,
    viewModel: ReservationListViewModel,
    sheetState: SheetState
) {
    scope.launch {
        val bitmap = viewModel.generateBarcodeBitmap()
        sheetState.show()
        if (bitmap != null) {
            viewModel.setContentSheet(ReservationListViewModel.BottomSheetContentMode.BARCODE)
            viewModel.setBarcodeBitmap(bitmap)
        }
    }
}

/**
 * The as? cast yields null for any Context that is not a ComponentActivity, so in that case the
 * close click does nothing.
 */
private fun finishHostActivity(context: Context) {
    (context as? ComponentActivity)?.finish()
}

/**
 * Gives MainPageView a fresh modal sheet state inside SettingsSurface so the page can render in
 * the preview. The view model comes from MainPageView's default parameter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun MainPageViewPreview() {
    SettingsSurface {
        MainPageView(
            modifier = Modifier,
            sheetState = rememberModalBottomSheetState()
        )
    }
}

@Composable
fun MembershipCardView(
    viewModel: ReservationListViewModel = viewModel()
){
    // Collection continues while the lifecycle is at least CREATED. Any state other than
    // UiState.Success makes data null, so loading and failure both fall back to the "-"
    // placeholders below.
    val state = viewModel.membershipCardFlow.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED).value
    val data = (state as? UiState.Success)?.item
    // Stays null until a card number arrives. Kept in remember so the generated bitmap survives
    // recomposition.
    val barcodeBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Seeded once from viewModel.isShakeEnabled. After that, only the switch below changes it.
    val shake = remember { mutableStateOf(viewModel.isShakeEnabled) }

    // Keyed on the card number, so a barcode is built only when that number changes. Dashes are
    // stripped first, so "1234-5678" is encoded as "12345678". The width is 650 times the system
    // display density, for example 1950 pixels at density 3.0.
    LaunchedEffect(data?.cardNo) {
        // 바코드 이미지 생성
        data?.cardNo?.let {
            barcodeBitmap.value = ResponseBodyFileSaver.createBarcode(it.replace("-", ""), width = (650 * Resources.getSystem().displayMetrics.density).toInt())
        }
    }

    // The Unit key makes this run once each time the view enters composition. When the user is not
    // logged in, nothing is loaded and the placeholders remain.
    LaunchedEffect(Unit) {
        // 멤버십 카드 정보 로딩
        if (viewModel.isLoggedIn) {
            viewModel.loadMembershipCard()
        }
    }

    Column(
        Modifier
            .fillMaxWidth(1f)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(start = 18.dp, end = 18.dp, top = 8.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Small grey bar centred at the top of the sheet.
            Box(modifier = Modifier
                .width(34.dp)
                .height(5.dp)
                .background(
                    color = Color(0xFFE7E7E7),
                    shape = RoundedCornerShape(2.5.dp)
                )
            )

            Spacer(modifier = Modifier.height(36.dp))

            val grade = data?.mbClassCd
            // Maps mbClassCd to a grade image. A null card or any unlisted code falls through to
            // grade_welcome.
            val imageResId = when(grade) {
                "VVIP" -> {
                    R.drawable.grade_vvip
                }
                "MVIP" -> {
                    R.drawable.grade_mvip
                }
                "VIP" -> {
                    R.drawable.grade_vip
                }
                "FRNS" -> {
                    R.drawable.grade_friends
                }
                else -> {
                    R.drawable.grade_welcome
                }
            }

            Image(
                painter = painterResource(id = imageResId),
                contentDescription =  null,
                contentScale = ContentScale.None,
                modifier = Modifier.size(64.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Reads the stored name under "UserNameKey", defaulting to an empty string, and masks
            // it. This read happens on every recomposition.
            val userName = PreferenceManager.getString2("UserNameKey", "").maskPersonalInfo(MaskingType.NAME)
            val userGradeText = data?.getUserGrade() ?: "-"
            Text(
                text = "${userName}님은 ${userGradeText} 등급 입니다",
                style = TextStyle(
                    fontSize = 14.textSpFromInt(),
                    lineHeight = 21.textSpFromInt(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    fontWeight = FontWeight(700),
                    color = Color(0xFF030303),
                    textAlign = TextAlign.Center,
                )
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The "#,###" pattern groups thousands, so 1234567 becomes "1,234,567". Without card
            // data the text is "-".
            val totalPoint = data?.let { DecimalFormat("#,###").format(it.totalPoint)} ?: "-"

            Text(
                text = "$totalPoint P",
                style = TextStyle(
                    fontSize = 20.textSpFromInt(),
                    lineHeight = 30.textSpFromInt(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    fontWeight = FontWeight(700),
                    color = Color(0xFF030303),
                    textAlign = TextAlign.Center,
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // When no bitmap exists yet, a 48dp spacer takes the barcode's place so the text below
            // does not jump once the barcode appears.
            barcodeBitmap.value?.let { bitmap ->
                AnimatedVisibility(visible = true) {
                    Image(
                        painter = BitmapPainter(bitmap.asImageBitmap()),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    )
                }
            } ?: Spacer(modifier = Modifier.height(48.dp))

            Spacer(modifier = Modifier.height(8.dp))

            // Each dash becomes four spaces for display, so "1234-5678" shows as "1234    5678".
            val cardNo = data?.cardNo?.replace("-", "    ") ?: "-"

            Text(
                text = cardNo,
                style = TextStyle(
                    fontSize = 12.textSpFromInt(),
                    lineHeight = 18.textSpFromInt(),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    fontWeight = FontWeight(300),
                    color = Color(0xFF030303),
                    textAlign = TextAlign.Center,
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(color = Color(0xFFE7E7E7))
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "휴대폰을 흔들면 멤버십 카드가 나타나요!",
                    style = TextStyle(
                        fontSize = 12.textSpFromInt(),
                        lineHeight = 18.textSpFromInt(),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                        fontWeight = FontWeight(400),
                        color = Color(0xFF666666),
                    )
                )

                Spacer(modifier = Modifier.width(24.dp))

                // The local state drives checked, so the switch flips immediately. The view model
                // is told the new value so it can keep it.
                FSwitch(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 0.dp, bottom = 20.dp)
                        .width(32.dp)
                        .height(18.dp),
                    checked = shake.value,
                    onCheckedChange = { checked ->
                        shake.value = checked
                        viewModel.setShakeEnabled(checked)
                    }
                )
            }

    }

}

/**
 * Draws only the moving white pill behind the tab labels. Its step of tabWidth + 8dp matches the
 * 8dp spacing between labels in IndicatorView.
 */
@Composable
fun IndicatorBgView(scrollOffset: Float) {
    BoxWithConstraints(Modifier.fillMaxWidth(1f)) {
        val totalWidth = maxWidth - 16.dp  // 4.dp 좌우 패딩 제외
        // Example: maxWidth 340dp gives totalWidth 324dp and tabWidth (324 - 8) / 3 ≈ 105.3dp. An
        // offset of 0.5 then shifts the pill 113.3dp, under the second tab, and 1.0 shifts it
        // 226.7dp, under the third.
        val tabWidth = (totalWidth - 8.dp) / 3  // 8.dp 간격 제외 후 3등분

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = Color(0xFFE7E7E7), shape = RoundedCornerShape(8.dp))
                .padding(4.dp),
        ) {
            IndicatorItem(
                modifier = Modifier
                    .offset(x = (tabWidth + 8.dp) * 2 * scrollOffset)
                    .width(tabWidth),
                text = "",
                color = Color(0xFFFFFFFF),
                selected = false
            )
        }
    }
}

/**
 * Used both for the pill and for the labels. The shadow is dropped only for Color.Transparent, so
 * the labels cast none while the white pill casts a 5dp shadow. The selected flag switches font
 * file, weight and colour together.
 */
@Composable
fun IndicatorItem(modifier: Modifier, text: String, color: Color, selected: Boolean = false) {
    Row(
        modifier = modifier
            .shadow(
                elevation = if(color == Color.Transparent) 0.dp else 5.dp,
                ambientColor = Color(0x40000000),
                spotColor = Color(0x40000000)
            )
            .background(color = color, shape = RoundedCornerShape(5.dp))
            .padding(top = 12.dp, bottom = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 14.textSpFromInt(),
                    lineHeight = 21.textSpFromInt(),
                    fontFamily = FontFamily((Font(if(selected)R.font.spoqa_han_sans_neo_bold else R.font.spoqa_han_sans_neo_regular))),
                    fontWeight = FontWeight(if(selected) 700 else 400),
                    color = Color(if(selected) 0xFF030303 else 0xFF666666),
                    textAlign = TextAlign.Center,
                )
            )
    }
}

@Composable
fun IndicatorView(pagerState: PagerState, scrollOffset: Float) {
    // 스크롤 상태에 따른 selected 계산
    val scope = rememberCoroutineScope()
    // Splits the 0 to 1 offset into three ranges: up to 0.25, above 0.25 up to 0.75, and above
    // 0.75. Within 0 to 1 exactly one label is selected. With three pages, 0.25 is halfway between
    // pages 0 and 1, so the bold label changes mid-swipe.
    val items = listOf(
        "모바일티켓" to (scrollOffset <= 0.25f),
        "모바일오더" to (scrollOffset > 0.25f && scrollOffset <= 0.75f),
        "기프트카드" to (scrollOffset > 0.75f)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEachIndexed { index, (text, selected) ->
            IndicatorItem(
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable {
                        // The scope comes from rememberCoroutineScope, so a running scroll
                        // animation is cancelled when this view leaves composition. The spring is
                        // low-bounce and low-stiffness.
                        scope.launch {
                            pagerState.animateScrollToPage(
                                page = index,
                                animationSpec = spring(
                                    dampingRatio = Spring.DampingRatioLowBouncy,
                                    stiffness = Spring.StiffnessLow
                                )
                            )
                        }
                    },
                text = text,
                color = Color.Transparent,
                selected = selected
            )
        }
    }
}

/**
 * Top bar, sliding indicator and pager share one pagerState and one scrollOffset. The sheetState
 * passed in is what the barcode icon opens.
 */
@Composable
fun MainPageView(modifier: Modifier, viewModel: ReservationListViewModel = viewModel(), sheetState: SheetState) {

    val scope = rememberCoroutineScope()

    // The count of 3 must match the three indicator labels, the three-tab arithmetic in
    // IndicatorBgView and the when branches in the pager.
    val pagerState = rememberPagerState(pageCount = { 3 })

    // Single source of the indicator position. Both the pill and the labels read it.
    val scrollOffset = remember { mutableFloatStateOf(0f) }

    val context = LocalContext.current

    LaunchedEffect(pagerState) {
        // Adding the offset fraction to the page gives a fractional position. Page 1 dragged
        // halfway toward page 2 gives 1.5, and dividing by pageCount - 1 = 2 gives 0.75. Page 1
        // dragged halfway back toward page 0 gives 0.5, which becomes 0.25.
        snapshotFlow { pagerState.currentPage + pagerState.currentPageOffsetFraction } // 페이지 스크롤 오프셋 계산
            .distinctUntilChanged()
            .collectLatest {
                scrollOffset.floatValue = it/ (pagerState.pageCount - 1f) // 0~1 사이
            }
    }

    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .debounce(200)
            .collectLatest {
            }
    }

    Column(
        modifier = Modifier.background(color = Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            Box(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 13.dp)
            ) {
                    Image(
                        painter = painterResource(R.drawable.ico_barcode),
                        contentDescription = "image description",
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .clickable {
                                // Hands off to launchViewModelSheetAction, which generates the
                                // barcode, opens the sheet and sets its content.
                                launchViewModelSheetAction(scope, viewModel, sheetState)
                            },
                        contentScale = ContentScale.None
                    )
            }

            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 13.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ico_close),
                    contentDescription = "image description",
                    modifier = Modifier
                        .width(30.dp)
                        .height(30.dp)
                        .clickable { finishHostActivity(context) },
                    contentScale = ContentScale.None
                )
            }
        }

        // Box stacks its children in order, so the pill is drawn first and the transparent labels
        // sit on top of it at the same positions.
        Box(modifier = Modifier.padding(horizontal = 18.dp)) {
            IndicatorBgView(getScrollOffset(scrollOffset))

            IndicatorView(pagerState, getScrollOffset(scrollOffset))
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Keeps up to two pages on each side composed. With three pages that covers every page
        // from any position.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(1f),
            beyondBoundsPageCount = 2,
        ) { page ->
            when(page) {
                0 -> {
                    MobileTicketView()
                }
                1 -> {
                    MobileOrderView()
                }
                2 -> {
                    GiftCardView()
                }
            }
        }

    }

}

/**
 * Reading floatValue during composition makes the reading scope recompose on every offset change,
 * which keeps both indicators in step with the swipe.
 */
private fun getScrollOffset(scrollOffset: MutableFloatState): Float = scrollOffset.floatValue
