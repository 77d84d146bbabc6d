/*
 * Draws a purple header row of text buttons, then a flexible spacer, then a close image at the
 * right end. The selected index is kept in remembered state that starts at selectedIndex. Tapping
 * another button updates it, which recolors the texts on recomposition, and passes that button's
 * link to clickListener. The close image only calls closeListener.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.toColorLong
import com.torsalor.mop.data.model.HeaderButtonData
import com.torsalor.mop.presentation.ui.theme.AppFontFamily

/**
 * buttonList is laid out in order, so list positions are the indices selectedIndex refers to. An
 * index outside the list leaves every button in its unselected color.
 */
@Composable
fun HorizontalTextHeader(
    selectedIndex: Int = 0,
    buttonList:List<HeaderButtonData>,
    clickListener: (url:String) -> Unit,
    closeListener: () -> Unit,
) {
    // This is remembered without a key, so a later change to selectedIndex is ignored once the
    // header is composed.
    val index = remember { mutableIntStateOf(selectedIndex) }
    Row(
        modifier = Modifier.background(Color(0xFF660ED8)).padding(start = 18.dp, top = 13.dp, end = 15.dp, bottom = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 위젯 구성
        buttonList.toList().forEachIndexed { cIndex, data ->
            Text(
                text = data.text ?: "-",
                modifier = Modifier.noRippleClickable {
                    // Tapping the button that is already selected returns early, so clickListener
                    // is not called again for the current selection.
                    if (index.intValue == cIndex) return@noRippleClickable
                    index.intValue = cIndex
                    // A button with a null link still becomes selected but calls no listener.
                    data.link?.let { it -> clickListener(it) }
                },
                style = TextStyle(
                    color = when (index.intValue == cIndex) {
                        true -> data.txtColor?.toColorLong() ?: Color.White
                        // Unselected text falls back from txtColorDisable to txtColor to white, so
                        // a button with no disabled color looks the same in both states.
                        false -> data.txtColorDisable?.toColorLong() ?: data.txtColor?.toColorLong() ?: Color.White
                    },
                    fontSize = 16.textSp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFontFamily,
                )
            )
        }
        // 빈 공간
        Spacer(modifier = Modifier.weight(1f))
        // 닫기 버튼
        Image(
            painter = painterResource(R.drawable.header_horizontal_text_close),
            contentDescription = null,
            modifier = Modifier
                .noRippleClickable {
                    closeListener()
                },
        )
    }
}
