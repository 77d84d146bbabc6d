/*
 * Renders the rows of an order cart. CartItem turns one ItemDetailData into display values (name,
 * amounts and sold-out state) and passes them to CartItemCard and CartItemOptions. CartItemCard
 * draws the checkbox, image, name, quantity stepper, option button and delete icon, and reports
 * every tap through callbacks. It keeps only a local quantity counter; selection and deletion stay
 * with the caller. SelectAllSection is a separate header row with a select-all toggle and a
 * delete-selected action.
 */
package com.torsalor.mop.presentation.ui.compose.order

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.torsalor.mop.R
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.SoldOutData
import com.torsalor.mop.presentation.ui.compose.noRippleClickable
import com.torsalor.mop.presentation.ui.compose.nonScaledLetterSp
import com.torsalor.mop.presentation.ui.compose.nonScaledSp
import com.torsalor.mop.presentation.util.CartItemOptions
import com.torsalor.mop.presentation.util.buildItemDetailFromDisplay
import app.config.ImageUrlConfig
import app.types.YesNo
import com.torsalor.mop.presentation.ui.theme.AppFontFamily
import com.torsalor.mop.presentation.ui.theme.ColorBackground
import com.torsalor.mop.presentation.ui.theme.ColorBorder
import com.torsalor.mop.presentation.ui.theme.ColorButtonBackground
import com.torsalor.mop.presentation.ui.theme.ColorTextDisabled
import com.torsalor.mop.presentation.ui.theme.ColorTextPrimary
import com.torsalor.mop.presentation.ui.theme.ColorTextSecondary
import coil.compose.AsyncImage

/**
 *
 * @param hideQuantityStepper 수량 변경 영역 숨김 여부
 * @param itemDetailData [ItemDetailData] 주문 장바구니 상품 데이터
 * @param optionsVisible 상품 정보 영역 표출 설정 (기본: false)
 * @param onCheckedChange 상품 개별 선택 변경 콜백
 * @param onItemQuantityChange 상품 수량 변경 콜백
 * @param onOptionClick 옵션 선택 콜백
 * @param onDeleteClick 상품 삭제 콜백
 */
@Composable
fun CartItem(
    modifier: Modifier = Modifier,
    hideQuantityStepper: Boolean,
    itemDetailData: ItemDetailData,
    optionsVisible: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    onItemQuantityChange: (Int) -> Unit,
    onOptionClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The card sits above the options area with 20dp between them. The card gets zIndex(1f), so
    // anything it draws outside its own 80dp height, such as the offset sold-out tooltip, is
    // painted over the options area instead of under it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // An empty list means nothing in this item is sold out, so hasSoldOut is false.
        val soldOutList: List<SoldOutData> = itemDetailData.getSoldOutList()
        val hasSoldOut = soldOutList.isNotEmpty()
        // The whole item counts as sold out when prdtMappAt equals YesNo.NO.value or the first
        // sold-out entry is a root entry. For example, a list holding one non-root entry gives
        // hasSoldOut true and isSoldOut false, which is a partial sell-out. A list whose first
        // entry is root makes both true.
        val isSoldOut: Boolean = if(
            itemDetailData.prdtMappAt == YesNo.NO.value ||
            (soldOutList.isNotEmpty() && soldOutList.first().isRoot)
        ) {
            true
        } else {
            false
        }

        // These four values are declared without a value. Every branch of the if/else below
        // assigns each of them exactly once, and the compiler checks this.
        val name: String
        val no: Int
        val qty: Int
        val displayItemDetailData: ItemDetailData // 옵션 영역 아이템 계산할 표출 데이터

        // For unmapped items the shown values come from the display item list, not from the item's
        // own fields.
        if (itemDetailData.prdtMappAt == YesNo.NO.value) {
            // dispMyMenuItem is used when it is present; otherwise dispBasketItem is used.
            val items = itemDetailData.dispMyMenuItem ?: itemDetailData.dispBasketItem
            if (items != null) {
                // The root is the first entry whose dispType is "mastr". If there is none, the
                // name falls back to "-" and no to -1.
                val rootItem = items.firstOrNull { it.dispType == "mastr" }
                name = rootItem?.itemNm ?: "-"
                no = rootItem?.sellAmt ?: -1
                // qty adds sellAmt + addAmt over every display entry, including the root. For
                // example, a root with 4000 + 0 and one option with 0 + 500 gives 4500. It is
                // later passed to CartItemOptions as the total amount.
                qty = items.sumOf {
                    it.sellAmt + it.addAmt
                }
                // If buildItemDetailFromDisplay returns null, the options area falls back to the
                // unfiltered itemDetailData.
                displayItemDetailData = buildItemDetailFromDisplay(itemDetailData.getOrderItemType(), items) ?: itemDetailData
            } else {
                // With neither display list present, placeholders are used: name "-", no -1 and
                // qty 0.
                name = "-"
                no = -1
                qty = 0
                displayItemDetailData = itemDetailData
            }
        } else {
            // Mapped items use their own fields: itemNm, or "-" when it is null, then sellAmt,
            // with qty taken from getPrice().
            name = itemDetailData.itemNm ?: "-"
            no = itemDetailData.sellAmt
            qty = itemDetailData.getPrice()
            displayItemDetailData = itemDetailData
        }

        // When this is true the card leaves out the option-change button.
        val isOptionEmpty = itemDetailData.isOptionEmpty() // 옵션 없음 여부
        val isCheck = itemDetailData.isCheck // 선택 여부
        // totalQty seeds the card's stepper and is also passed unchanged to CartItemOptions.
        val totalQty = itemDetailData.totalQty
        val imgPathNm = itemDetailData.imgPathNm

        // The quantity callback is wrapped in a lambda that forwards the new value unchanged to
        // onItemQuantityChange.
        CartItemCard(
            modifier = Modifier.zIndex(1f),
            hideQuantityStepper = hideQuantityStepper,
            optionEmpty = isOptionEmpty,
            selected = isCheck,
            productName = name,
            totalQty = totalQty,
            imgPathNm = imgPathNm,
            hasSoldOut = hasSoldOut,
            isSoldOut = isSoldOut,
            soldOutList = soldOutList,
            onCheckedChange = onCheckedChange,
            onQuantityChange = { onItemQuantityChange.invoke(it) },
            onOptionClick = onOptionClick,
            onDeleteClick = onDeleteClick
        )

        // 상품 상세 정보 영역
        CartItemOptions(
            displayItemDetailData, // 필터링된 아이템 데이터
            no, // 단품/메인상품 판매금액
            itemDetailData.totalQty, // 아이템 수량
            qty, // 아이템 토탈 금액
            isEnabled = !hasSoldOut, // 일부상품 품절 여부
        )
    }
}

/**
 *
 * @param hideQuantityStepper 수량 변경 영역 숨김 여부
 * @param optionEmpty 옵션 없음 여부
 * @param selected 선택 여부
 * @param productName 상품 이름
 * @param totalQty 수량
 * @param imgPathNm 상품 이미지 경로
 * @param hasSoldOut 일부 상품 품절 여부
 * @param isSoldOut 상품 품절 여부
 * @param soldOutList 품절 리스트 데이터
 * @param onCheckedChange 선택 변경 콜백
 * @param onQuantityChange 수량 변경 콜백
 */
@Composable
fun CartItemCard(
    modifier: Modifier = Modifier,
    hideQuantityStepper: Boolean,
    optionEmpty: Boolean,
    selected: Boolean,
    productName: String,
    totalQty: Int,
    imgPathNm: String? = null,
    hasSoldOut: Boolean = false,
    isSoldOut: Boolean = false,
    soldOutList: List<SoldOutData>? = emptyList(),
    onCheckedChange: (Boolean) -> Unit,
    onQuantityChange: (Int) -> Unit,
    onOptionClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The counter is seeded from totalQty and keyed on it, so a new totalQty from the parent
    // reseeds it; the parent learns of changes only through onQuantityChange.
    var quantity by remember(totalQty) { mutableIntStateOf(totalQty) }

    // An item can be selected only if nothing in it is sold out. This flag gates the checkbox and
    // both stepper buttons, but not the option button, whose enabled state checks only isSoldOut.
    // It also does not gate either delete icon.
    val selectable = !isSoldOut && !hasSoldOut

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox has three looks. For example, with selected true but hasSoldOut true,
            // the disabled icon shows and no click handler is attached.
            Image(
                painter = painterResource(
                    when {
                        selectable && selected -> R.drawable.order_check_on
                        selectable -> R.drawable.order_check_off
                        else -> R.drawable.order_check_disable
                    }
                ),
                contentDescription = "선택",
                modifier = Modifier
                    .size(24.dp)
                    .then(
                        if (selectable) Modifier.noRippleClickable {
                            // The card sends the negation of the selected value it was given and
                            // keeps no selection state itself, so the icon changes only after the
                            // caller passes a new selected value.
                            onCheckedChange(!selected)
                        } else Modifier
                    )
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The 80dp image box matches the card's height.
            Box(modifier = Modifier.size(80.dp)) {
                AsyncImage(
                    model = ImageUrlConfig.imageBaseUrl() + imgPathNm,
                    contentDescription = productName,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp))
                        .background(ColorBackground),
                    contentScale = ContentScale.Crop
                )

                // The dark overlay appears only when the whole item is sold out; a partial
                // sell-out leaves the image unchanged.
                if (isSoldOut) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "주문불가",
                            color = Color.White,
                            fontSize = 14.nonScaledSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                            letterSpacing = (-0.5f).nonScaledLetterSp(),
                            textAlign = TextAlign.Center,
                            lineHeight = 21.nonScaledSp()
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives this column the width left after the checkbox, image and spacers.
            // SpaceBetween pins the name to the top and the controls row to the bottom of the 80dp
            // height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // When the item is sold out, the name uses the disabled color and is capped at two
                // lines with an ellipsis. A delete icon sits inline in this row, because the
                // top-end delete icon is hidden in this state.
                if (isSoldOut) {
                    Row {
                        Text(
                            text = productName,
                            modifier = Modifier.weight(1f),
                            color = ColorTextDisabled,
                            fontSize = 14.nonScaledSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                            letterSpacing = (-0.5f).nonScaledLetterSp(),
                            lineHeight = 21.nonScaledSp(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Image(
                            painter = painterResource(R.drawable.ico_close),
                            contentDescription = "삭제",
                            modifier = Modifier
                                .size(24.dp)
                                .noRippleClickable { onDeleteClick() }
                        )
                    }
                } else {
                    // Outside the sold-out state, the name has no maxLines or overflow setting.
                    Text(
                        text = productName,
                        color = ColorTextPrimary,
                        fontSize = 14.nonScaledSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        letterSpacing = (-0.5f).nonScaledLetterSp(),
                        lineHeight = 21.nonScaledSp()
                    )
                }

                // Between the stepper and the option button there is 4dp.
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // When hideQuantityStepper is true the stepper is left out completely, not just disabled.
                    if(!hideQuantityStepper) {
                        // The stepper frame switches to a grey border and a filled background when
                        // the item is sold out. In that state selectable is also false, so neither
                        // button reacts.
                        Row(
                            modifier = Modifier
                                .width(80.dp)
                                .height(30.dp)
                                .border(
                                    1.dp,
                                    if (isSoldOut) Color(0xFFE0E0E0) else ColorBorder,
                                    RoundedCornerShape(4.dp)
                                )
                                .then(
                                    if (isSoldOut) Modifier.background(ColorBackground, RoundedCornerShape(4.dp))
                                    else Modifier
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.personal_option_minus),
                                contentDescription = "수량 감소",
                                modifier = Modifier
                                    .size(30.dp)
                                    .then(
                                        if (selectable) Modifier.clickable {
                                            // The lower bound is 1, so a tap at 1 is ignored.
                                            // Otherwise the local counter changes first and then
                                            // the new value is reported. For example, 3 becomes 2
                                            // and onQuantityChange(2) is called.
                                            if (quantity > 1) {
                                                quantity--
                                                onQuantityChange(quantity)
                                            }
                                        } else Modifier
                                    )
                            )
                            Text(
                                text = quantity.toString(),
                                modifier = Modifier.width(20.dp),
                                color = if (isSoldOut) ColorTextDisabled else ColorTextPrimary,
                                fontSize = 14.nonScaledSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                                letterSpacing = (-0.5f).nonScaledLetterSp(),
                                textAlign = TextAlign.Center,
                                lineHeight = 21.nonScaledSp()
                            )
                            Image(
                                painter = painterResource(R.drawable.personal_option_plus),
                                contentDescription = "수량 증가",
                                modifier = Modifier
                                    .size(30.dp)
                                    .then(
                                        if (selectable) Modifier.clickable {
                                            // The upper bound is 8, so a tap at 8 is ignored. The
                                            // seed is not clamped: a totalQty of 10 shows 10, plus
                                            // does nothing and minus gives 9.
                                            if (quantity < 8) {
                                                quantity++
                                                onQuantityChange(quantity)
                                            }
                                        } else Modifier
                                    )
                            )
                        }
                    }

                    // The option button appears only when the item has options and the first
                    // sold-out entry is not root. The != true check treats a null or empty list as
                    // not root.
                    if (!optionEmpty && soldOutList?.firstOrNull()?.isRoot != true) {
                        Box(
                            modifier = Modifier
                                .width(59.dp)
                                .height(30.dp)
                        ) {
                            // A root sell-out never reaches this point because of the check above.
                            // So a disabled button here can only come from isSoldOut being true
                            // because prdtMappAt equals YesNo.NO.value.
                            Button(
                                onClick = onOptionClick,
                                modifier = Modifier.fillMaxSize(),
                                enabled = !isSoldOut,
                                shape = RoundedCornerShape(4.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = ColorButtonBackground,
                                    disabledContainerColor = ColorBackground
                                ),
                                border = BorderStroke(1.dp, if (isSoldOut) Color(0xFFE0E0E0) else ColorBorder),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text(
                                    text = "옵션변경",
                                    color = if (isSoldOut) ColorTextDisabled else ColorTextSecondary,
                                    fontSize = 12.nonScaledSp(),
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = AppFontFamily,
                                    letterSpacing = (-0.5f).nonScaledLetterSp(),
                                    lineHeight = 12.nonScaledSp()
                                )
                            }

                            // 일부 상품 품절 안내
                            if (hasSoldOut && !optionEmpty && soldOutList?.firstOrNull()?.isRoot != true) {
                                // When the stepper is shown, the tooltip is moved 83dp left and
                                // aligned to the end. When the stepper is hidden, it is not moved
                                // and is centered. y = 34dp places it just below the 30dp button,
                                // and unbounded wrapContentWidth lets it grow wider than the 59dp
                                // box.
                                SoldOutTooltip(
                                    modifier = Modifier
                                        .offset(x = if (!hideQuantityStepper) (-83).dp else 0.dp, y = 34.dp)
                                        .wrapContentWidth(unbounded = true),
                                    horizontalAlignment = if (hideQuantityStepper) Alignment.CenterHorizontally else Alignment.End
                                )
                            }
                        }
                    }
                }
            }
        }

        // The top-end delete icon is shown only when the item is not fully sold out; the sold-out
        // state uses the inline icon in the name row instead. This icon uses clickable, while the
        // inline one uses noRippleClickable.
        if (!isSoldOut) {
            Image(
                painter = painterResource(R.drawable.ico_close),
                contentDescription = "삭제",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp)
                    .clickable { onDeleteClick() }
            )
        }
    }
}

/**
 * Draws a stateless header row: the caller owns the checked state and decides which items a
 * delete-selected removes.
 */
@Composable
fun SelectAllSection(
    checked: Boolean,
    onAllSelectChange: (Boolean) -> Unit,
    onDeleteSelected: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(ColorBackground)
            .padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its label together form one tap target, which sends the negation of checked
        // to the caller.
        Row(
            modifier = Modifier.noRippleClickable { onAllSelectChange(!checked) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    if (checked) R.drawable.order_check_on else R.drawable.order_check_off
                ),
                contentDescription = "전체선택",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "전체선택",
                color = ColorTextPrimary,
                fontSize = 14.nonScaledSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.5f).nonScaledLetterSp(),
                lineHeight = 21.nonScaledSp()
            )
        }

        // Only the callback fires here; the caller decides which items count as selected and
        // removes them.
        Text(
            text = "선택삭제",
            modifier = Modifier.noRippleClickable { onDeleteSelected() },
            color = ColorTextSecondary,
            fontSize = 12.nonScaledSp(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
            letterSpacing = (-0.5f).nonScaledLetterSp(),
            lineHeight = 12.nonScaledSp()
        )
    }
}
