package com.torsalor.mop.presentation.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp

import com.torsalor.mop.R
import com.torsalor.mop.data.model.FooterData
import com.torsalor.mop.presentation.ui.compose.bottomPopup.getBoldFont
import com.torsalor.mop.presentation.ui.compose.bottomPopup.getRegularFont

import com.torsalor.mop.presentation.ui.theme.AppFonts

/**
 * The opt-in is required because FlowRow, used for the link rows, is part of the experimental
 * layout API.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun FooterView(footerList: Array<Array<FooterData>>, onclick: (String) -> Unit) {
    // Starts false, so the link block is hidden on first composition. Plain remember keeps the
    // value across recompositions but not after this composable leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }
    // Collapsed maps to 180 degrees and expanded to 0. Each toggle animates between the two, so
    // one tap turns the arrow from 180 to 0.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f,
        label = "arrow_rotation"
    )

    Column(
        modifier = Modifier
            .background(Color(0xFFF5F5F5))
            .fillMaxWidth()
            .padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 50.dp)
    ) {
        // CI 로고 + 화살표
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // CI 로고
            Image(
                painter = painterResource(id = R.drawable.footer_torsalor_ci),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )

            // 화살표
            Image(
                painter = painterResource(id = R.drawable.footer_torsalor_ci_arrow),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .rotate(rotation)
                    .noRippleClickable { isExpanded = !isExpanded }
            )
        }

        // This spacer sits outside AnimatedVisibility, so the 28dp gap below the logo stays even
        // when the links are hidden.
        Spacer(modifier = Modifier.height(28.dp))

        // 푸터 링크 목록
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // Rows are stacked 4dp apart. An empty inner array still yields an empty FlowRow and
            // its spacing.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each inner array becomes one FlowRow, so its items sit side by side and wrap
                // onto new lines when the width runs out. An empty outer array leaves only the
                // trailing spacer.
                footerList.forEach { datas ->
                    FlowRow {
                        // The link decides the style per item. Null or empty gives non-clickable
                        // text, and anything else gives underlined text that reports that link.
                        datas.forEach { data ->
                            if (data.link.isNullOrEmpty()) {
                                // LineBreak.Paragraph applies paragraph-style line breaking when a
                                // single plain entry wraps.
                                Text(
                                    text = data.text,
                                    style = TextStyle(
                                        color = Color(0xFF999999),
                                        fontSize = 12.dpToSp(),
                                        fontWeight = FontWeight(400),
                                        fontFamily = AppFonts.fontFamily,
                                        letterSpacing = (-0.5f).toLetterSpacingSp(),
                                        lineHeight = 18.dpToSp(),
                                        lineBreak = LineBreak.Paragraph,
                                    )
                                )
                            } else {
                                // The fixed 18dp height equals the 18 line height, so a
                                // single-line link has the same box as the underline math in
                                // UnderLineText assumes.
                                UnderLineText(
                                    text = data.text,
                                    modifier = Modifier
                                        .height(18.dp)
                                        .noRippleClickable {
                                            // The link string is passed to the caller unchanged.
                                            // Mapping it to a screen is left to onclick.
                                            onclick(data.link)
                                        }
                                )
                            }
                        }
                    }
                }

                // This spacer is inside the animated block, so the gap below the links appears and
                // disappears together with them.
                Spacer(modifier = Modifier.height(28.dp))
            }
        }

        // 약관
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping this text sends a fixed route string through the same callback the list
            // links use.
            Text(
                text = "이용약관",
                modifier = Modifier.noRippleClickable {
                    onclick("/support/terms")
                },
                style = TextStyle(
                    color = Color(0xFF999999),
                    fontSize = 12.dpToSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(getRegularFont())),
                    lineHeight = 12.dpToSp(),
                )
            )
            // 텍스트 사이 구분 점
            Box(
                modifier = Modifier
                    .padding(0.dp)
                    .width(2.dp)
                    .height(2.dp)
                    .background(Color(0xFF999999))
            )
            // This entry uses weight 700 with the bold font, while the first entry uses 400 with
            // the regular font.
            Text(
                text = "개인정보처리방침",
                modifier = Modifier.noRippleClickable {
                    onclick("/support/privacy")
                },
                style = TextStyle(
                    color = Color(0xFF999999),
                    fontSize = 12.dpToSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(getBoldFont())),
                    lineHeight = 12.dpToSp(),
                )
            )
            // A second 2dp square separator, identical to the first.
            Box(
                modifier = Modifier
                    .padding(0.dp)
                    .width(2.dp)
                    .height(2.dp)
                    .background(Color(0xFF999999))
            )
            Text(
                text = "위치기반서비스이용약관",
                modifier = Modifier.noRippleClickable {
                    onclick("/support/lcinfo")
                },
                style = TextStyle(
                    color = Color(0xFF999999),
                    fontSize = 12.dpToSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(getBoldFont())),
                    lineHeight = 12.dpToSp(),
                )
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // 저작권
        Text(
            text = "© Example Corp.",
            style = TextStyle(
                color = Color(0xFF999999),
                fontSize = 12.dpToSp(),
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(getRegularFont())),
                lineHeight = 18.dpToSp(),
            )
        )
    }
}

// 하단 밑줄 있는 텍스트 View
@Composable
private fun UnderLineText(
    text: String,
    modifier: Modifier,
) {
    // The underline is painted in drawBehind with the measured size, so it follows the text's
    // actual width and sits beneath the glyphs.
    Text(
        text = text,
        modifier = modifier.drawBehind {
            val strokeWidth = 1.0.dp.toPx()
            // The line's position is measured up from the bottom edge. With the 18dp height set by
            // the caller, it lands 13.2dp from the top.
            val y = size.height - 4.8.dp.toPx()

            // The line runs from x 0 to the full measured width, so it always matches the text
            // length.
            drawLine(
                color = Color(0xFF666666),
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidth
            )
        },
        style = TextStyle(
            color = Color(0xFF666666),
            fontSize = 12.dpToSp(),
            fontWeight = FontWeight(400),
            fontFamily = AppFonts.fontFamily,
            letterSpacing = (-0.5f).toLetterSpacingSp(),
            lineHeight = 18.dpToSp(),
        )
    )
}
