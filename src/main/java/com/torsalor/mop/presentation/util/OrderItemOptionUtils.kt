/*
 * Renders a cart item's price, its selected option lines and its total in Compose, and rebuilds
 * ItemDetailData from flat DisplayData records. CartItemOptions animates the price and the total,
 * then picks one of three builders by item type. Each builder walks the nested choice lists, keeps
 * only the first entry marked isSelected in each group, and turns it into an OptionDisplay row.
 * The rows are laid out with an inline sold-out badge. buildItemDetailFromDisplay works in the
 * other direction: it marks every rebuilt entry selected, so the same builders pick those entries
 * up again.
 */
package com.torsalor.mop.presentation.util

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.types.ItemType

import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.order.ComboData
import com.torsalor.mop.data.model.order.DisplayData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OptionData
import com.torsalor.mop.data.model.order.OptionDetailData
import com.torsalor.mop.data.model.order.OptionItemListData
import com.torsalor.mop.presentation.ui.compose.textSpFromFloat
import com.torsalor.mop.presentation.ui.compose.textSpFromInt

import com.torsalor.mop.presentation.ui.theme.AppColors
import com.torsalor.mop.presentation.ui.theme.AppFonts

/**
 * 장바구니 아이템의 옵션 및 가격 정보를 UI에 표시하는 컴포넌트입니다.
 *
 * 각 아이템 타입(세트, 매인, 단일 등)에 따라 옵션 목록을 구성하며,
 * 가격과 총 금액은 애니메이션으로 표시하고 옵션 가격은 0이 아닌 경우에만 출력합니다.
 *
 * @param itemDetailData 옵션 및 아이템 상세 데이터
 * @param price 표시할 가격 (-1이면 금액 없이 표시)
 * @param count 아이템 수량
 * @param amount 총 합산 금액
 * @param isEnabled 활성화 상태
 * @param isSingleAmount 수량 대신 "총 금액" 문구 표시 여부
 */
@Composable
fun CartItemOptions(
    itemDetailData: ItemDetailData,
    price: Int,
    count: Int,
    amount: Int,
    isEnabled: Boolean,
    isSingleAmount: Boolean = false,
) {
    // animateIntAsState moves from the previous target to the new price over 300 ms at a linear
    // rate. On the first composition it starts at the target, so no animation runs.
    val animatedPrice by animateIntAsState(
        targetValue = price,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "cart_item_price_animation"
    )

    val animatedTotal by animateIntAsState(
        targetValue = amount,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "cart_item_total_price_animation"
    )

    // While a value is animating, it is truncated to whole hundreds so the counter steps in units
    // of 100. For example, an animated value of 12345 shows as 12300. Once the animation reaches
    // the target exactly, the unrounded target is shown, e.g. 12350.
    val targetPrice1 = if (animatedPrice == price) price else (animatedPrice / 100 * 100)
    val targetPrice2 = if (animatedTotal == amount) amount else (animatedTotal / 100 * 100)

    // The when is used as an expression with no else branch, so it must cover every ItemType
    // value. Adding a new value requires a new branch here.
    val displayData = when (itemDetailData.getOrderItemType()) {
        ItemType.COMBO_ITEM -> {
            // 세트
            buildComboOptionLines(itemDetailData)
        }

        ItemType.SINGLE_ITEM -> {
            // 단일
            buildSingleItemOptionLines(itemDetailData)
        }

        ItemType.MAIN_ITEM -> {
            // 매인
            buildMainItemOptionLines(itemDetailData)
        }

        // This type produces no option rows, but the price and total sections below still render.
        ItemType.NONE_ITEM -> {
            listOf<OptionDisplay>()
        }
    }

    // 인라인 컨텐츠 정의
    val inlineContents = mapOf(
        "soldout" to InlineTextContent(
            placeholder = Placeholder(
                width = 40.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The badge is drawn inside the placeholder space reserved under the id "soldout".
            // That id must match the one passed to appendInlineContent.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(16.dp)
                    .background(
                        color = AppColors.bgRed(),
                        shape = RoundedCornerShape(2.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "품절",
                    color = AppColors.textWhite(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                    letterSpacing = (-0.5).sp
                )
            }
        }
    )

    // The start padding indents the whole block. Its three sections (price, options, total) are
    // separated by 12dp.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // 가격 섹션
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "가격",
                color = AppColors.textDefault(),
                fontSize = textSpFromInt(12),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                letterSpacing = textSpFromFloat(-0.5f),
                lineHeight = textSpFromInt(18)
            )
            // A price of -1 is treated as "no price" and shows "- 원". The check reads the raw
            // price rather than the animated one, so the dash appears at once instead of after an
            // animation toward -1.
            Text(
                text = if (price == -1) "- 원" else formatPrice(targetPrice1),
                color = AppColors.textDefault(),
                fontSize = textSpFromInt(12),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                letterSpacing = textSpFromFloat(-0.5f),
                textAlign = TextAlign.End,
                lineHeight = textSpFromInt(18)
            )
        }

        // 옵션 정보
        Column {
            // Every row except the first gets a spacer above it: 12dp before a row marked
            // isFirstOption (a combo's parent entry) and 4dp before any other row. This visually
            // groups each combo's child options under their parent.
            displayData.forEachIndexed { index, display ->
                if (index > 0) {
                    Spacer(modifier = Modifier.height(if (display.isFirstOption) 12.dp else 4.dp))
                }

                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)  // 실제 내용 높이만큼 차지
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 왼쪽: 옵션 이름 + 품절 정보 (inline 사용)
                    Text(
                        text = buildAnnotatedString {
                            // The option name comes first. The badge is appended after it, so it
                            // trails the last line of wrapped text.
                            append(display.text)

                            // [품절] 표시를 inline으로 추가
                            if (display.isSoldOut == true) {
                                // The three spaces separate the name from the badge. The
                                // alternateText is the text that stands in for the badge in the
                                // string, e.g. when it is read aloud.
                                append("   ")
                                appendInlineContent(id = "soldout", alternateText = "[품절]")
                            }
                        },
                        modifier = Modifier.weight(1f),
                        color = if (display.isFirstOption)
                            AppColors.textHighlight()
                        else
                            AppColors.textGray(),
                        fontSize = textSpFromInt(12),
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.fontFamily,
                        letterSpacing = textSpFromFloat(-0.5f),
                        lineHeight = textSpFromInt(18),
                        inlineContent = inlineContents
                    )

                    // 오른쪽: 가격 (0이 아닌 경우에만 표시)
                    if (display.price != 0) {
                        // Positive amounts get a "+ " prefix. Negative amounts are shown exactly
                        // as formatPrice renders them. Zero amounts skip this Text entirely,
                        // leaving the name to fill the row.
                        Text(
                            text = if (display.price > 0) {
                                "+ " + formatPrice(display.price)
                            } else {
                                formatPrice(display.price)
                            },
                            color = if (display.isFirstOption)
                                AppColors.textHighlight()
                            else
                                AppColors.textGray(),
                            fontSize = textSpFromInt(12),
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily,
                            letterSpacing = textSpFromFloat(-0.5f),
                            textAlign = TextAlign.End,
                            lineHeight = textSpFromInt(18)
                        )
                    }
                }
            }
        }

        // 총 금액 섹션
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The label shows the quantity as "총 N개", e.g. "총 3개" for a count of 3. When
            // isSingleAmount is true, it shows "총 금액" instead.
            Text(
                text = if (isSingleAmount) "총 금액" else "총 " + count + "개",
                color = AppColors.textDefault(),
                fontSize = textSpFromInt(14),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                letterSpacing = textSpFromFloat(-0.5f),
                lineHeight = textSpFromInt(21)
            )
            // Unlike the price above, the total has no -1 case and is always formatted.
            Text(
                text = formatPrice(targetPrice2),
                color = AppColors.textDefault(),
                fontSize = textSpFromInt(14),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                letterSpacing = textSpFromFloat(-0.5f),
                textAlign = TextAlign.End,
                lineHeight = textSpFromInt(21)
            )
        }
    }
}

/**
 * 세트 아이템의 선택된 구성 항목과 그 하위 옵션을 표시용 목록으로 만듭니다.
 */
fun buildComboOptionLines(itemDetailData: ItemDetailData): List<OptionDisplay> {
    // Only the first selected detail of each combo group is used. A group with no selected detail,
    // or with a null detail list, adds no rows.
    val list = ArrayList<OptionDisplay>()

    itemDetailData.cmboChoiList?.forEach { comboItem ->
        val selectedCombo = comboItem.cmboChoiDtlList?.firstOrNull { it.isSelected }
        if (selectedCombo != null) {
            // The flag latches once it becomes true, so BrchInfoHolder.isSoldOut is not called for
            // the remaining options. The end result is true if any selected child option's
            // itemExpoCd is sold out.
            var isChildSoldOut = false
            // This first pass over the options only computes the sold-out flag. A second pass
            // below builds the rows, because the parent row must be added before its children.
            selectedCombo.optChoiList?.forEach { optionItem ->
                val selectedOption = optionItem.optChoiDtlList?.firstOrNull { it.isSelected }
                if (selectedOption != null) {
                    if (isChildSoldOut == false) {
                        isChildSoldOut = BrchInfoHolder.isSoldOut(selectedOption.itemExpoCd)
                    }
                }
            }
            // The parent row is flagged when either its own code or any child option is sold out.
            // Child rows are always added with isSoldOut false, so at most one badge appears per
            // combo group, on its parent row.
            val isSoldOut = BrchInfoHolder.isSoldOut(selectedCombo.itemExpoCd) || isChildSoldOut

            // 상위 항목 추가 (첫 번째 옵션으로 표시)
            list.add(
                OptionDisplay(
                    text = selectedCombo.itemNm.toString(),
                    price = selectedCombo.addAmt,
                    isSoldOut = isSoldOut,
                    isFirstOption = true
                )
            )

            // 하위 옵션 추가
            selectedCombo.optChoiList?.forEach { optionItem ->
                val selectedOption = optionItem.optChoiDtlList?.firstOrNull { it.isSelected }
                // The row amount is sellAddAmt plus dcAddAmt. For example, 500 and 200 give 700,
                // which is shown as "+ " followed by the formatted amount.
                if (selectedOption != null) {
                    list.add(
                        OptionDisplay(
                            text = "- " + optionItem.optClNm + ": " + selectedOption.optDtlNm,
                            price = selectedOption.sellAddAmt + selectedOption.dcAddAmt,
                            isSoldOut = false,
                            isFirstOption = false
                        )
                    )
                }
            }
        }
    }

    // Rows come out grouped: each parent row is followed by its own selected options, in list
    // order.
    return list
}

/**
 * 매인 아이템의 선택 옵션과, 선택 코드 경로에 해당하는 하위 항목의 옵션을 표시용 목록으로 만듭니다.
 */
fun buildMainItemOptionLines(itemDetailData: ItemDetailData): List<OptionDisplay> {
    val list = ArrayList<OptionDisplay>()

    // Builds a path by concatenating the optDtlCd of the selected entry in each main option group,
    // in list order and with no separator. For example, codes "A1" and "B2" give "A1B2". Groups
    // with no selection or a null code are skipped, and a null or empty list yields "".
    val rpstItemPath = itemDetailData.rpstChoiList?.let { list ->
        list.mapNotNull { mainItem ->
            mainItem.rpstChoiDtlList?.firstOrNull { it.isSelected }?.optDtlCd
        }.fold("") { path, code -> path + code }
    } ?: ""

    // 주요 옵션 추가 (매인 옵션)
    itemDetailData.rpstChoiList?.forEach { mainItem ->
        val selectedMain = mainItem.rpstChoiDtlList?.firstOrNull { it.isSelected }
        // These rows leave isSoldOut and isFirstOption unset, so they take OptionDisplay's
        // defaults for both.
        if (selectedMain != null) {
            list.add(
                OptionDisplay(
                    text = "- " + mainItem.optClNm + ": " + selectedMain.optDtlNm,
                    price = selectedMain.sellAddAmt + selectedMain.dcAddAmt
                )
            )
        }
    }

    // 하위 항목 추가
    val subItem = itemDetailData.rpstItemList?.firstOrNull { it.rpstItemPath == rpstItemPath }
    // Only the first rpstItemList entry whose path equals the computed path is used. If none
    // matches, only the main option rows above are returned. The lambda parameter shadows the
    // outer subItem, so inside this loop subItem is a single option group.
    subItem?.optChoiList?.forEach { subItem ->
        val selectedSub = subItem.optChoiDtlList?.firstOrNull { it.isSelected }
        if (selectedSub != null) {
            list.add(
                OptionDisplay(
                    text = "- " + subItem.optClNm + ": " + selectedSub.optDtlNm,
                    price = selectedSub.sellAddAmt + selectedSub.dcAddAmt
                )
            )
        }
    }

    return list
}

/**
 * 단일 아이템의 선택 옵션을 표시용 목록으로 만듭니다.
 */
fun buildSingleItemOptionLines(itemDetailData: ItemDetailData): List<OptionDisplay> {
    val list = ArrayList<OptionDisplay>()

    // Each option group adds at most one row, for its first selected detail, in the order of
    // optChoiList.
    itemDetailData.optChoiList?.forEach { option ->
        val detail = option.optChoiDtlList?.firstOrNull { it.isSelected }
        if (detail != null) {
            list.add(
                OptionDisplay(
                    text = "- " + option.optClNm + ": " + detail.optDtlNm,
                    price = detail.sellAddAmt + detail.dcAddAmt
                )
            )
        }
    }

    return list
}

/**
 * 표시 데이터 리스트로부터 원본 데이터 구조인 ItemDetailData를 역추론하여 복원합니다.
 *
 * @param type 아이템 타입
 * @param displayDataList 표시 데이터 리스트
 * @return 지원하지 않는 타입이면 null
 */
fun buildItemDetailFromDisplay(
    type: ItemType,
    displayDataList: ArrayList<DisplayData>
): ItemDetailData? {
    // Each branch fills only the fields its matching builder reads. Every rebuilt entry is marked
    // selected so that the builders' firstOrNull { it.isSelected } finds it.
    when (type) {
        ItemType.COMBO_ITEM -> {
            // Records are read in order. A "choi" record opens a new combo group, and each
            // following "opt" record is attached to the most recently opened group.
            val comboChoiceList = arrayListOf<ComboData>()
            val targetData =
                ItemDetailData().apply {
                    itemDivCd = type.value
                    cmboChoiList = comboChoiceList
                }

            displayDataList.forEach { data ->
                when (data.dispType) {
                    "choi" -> {
                        // Each group holds exactly one entry, with an empty option list that later
                        // "opt" records are added to.
                        val comboData = ComboData()
                        comboChoiceList.add(comboData)
                        comboData.cmboChoiDtlList = arrayListOf(
                            OptionItemListData().apply {
                                itemNm = data.itemNm
                                addAmt = data.addAmt
                                optChoiList = ArrayList()
                                isSelected(true)
                            }
                        )
                    }

                    "opt" -> {
                        // The addAmt value goes only into sellAddAmt. An "opt" record that arrives
                        // before any "choi" record is dropped, because lastOrNull finds no group
                        // to attach it to.
                        val optData = OptionData().apply {
                            optClNm = data.optClNm
                            optChoiDtlList = arrayListOf(
                                OptionDetailData().apply {
                                    optDtlNm = data.optDtlNm
                                    sellAddAmt = data.addAmt
                                    isSelected(true)
                                }
                            )
                        }

                        // 마지막 세트 항목의 마지막 구성 항목 옵션 목록에 추가
                        comboChoiceList.lastOrNull()?.cmboChoiDtlList?.lastOrNull()?.optChoiList?.add(
                            optData
                        )
                    }

                    else -> {
                        // 다른 타입은 무시
                    }
                }
            }

            return targetData
        }


        // For single items, only "opt" records are used. Each becomes its own option group, in the
        // same order as the records.
        ItemType.SINGLE_ITEM -> {
            val optionList = arrayListOf<OptionData>()
            val targetData =
                ItemDetailData().apply {
                    itemDivCd = type.value
                    optChoiList = optionList
                }

            displayDataList.forEach { data ->
                if (data.dispType == "opt") {
                    optionList.add(
                        OptionData().apply {
                            optClNm = data.optClNm
                            optChoiDtlList = arrayListOf(
                                OptionDetailData().apply {
                                    optDtlNm = data.optDtlNm
                                    sellAddAmt = data.addAmt
                                    isSelected(true)
                                }
                            )
                        }
                    )
                }
            }

            return targetData
        }

        // All options go into one rpstItemList entry with an empty path, and rpstChoiList is not
        // filled. buildMainItemOptionLines builds an empty path whenever rpstChoiList is null or
        // empty, so it matches this entry and lists these options as sub-item rows.
        ItemType.MAIN_ITEM -> {
            val optionList = arrayListOf<OptionData>()
            val targetData =
                ItemDetailData().apply {
                    itemDivCd = type.value
                    rpstItemList = arrayListOf(
                        OptionItemListData().apply {
                            rpstItemPath = ""
                            optChoiList = optionList
                        }
                    )
                }

            displayDataList.forEach { data ->
                if (data.dispType == "opt") {
                    optionList.add(
                        OptionData().apply {
                            optClNm = data.optClNm
                            optChoiDtlList = arrayListOf(
                                OptionDetailData().apply {
                                    optDtlNm = data.optDtlNm
                                    sellAddAmt = data.addAmt
                                    isSelected(true)
                                }
                            )
                        }
                    )
                }
            }

            return targetData
        }

        else -> {
            // NONE_ITEM and any other type fall through to here, so the caller gets null rather
            // than an empty item.
            return null
        }
    }
}
