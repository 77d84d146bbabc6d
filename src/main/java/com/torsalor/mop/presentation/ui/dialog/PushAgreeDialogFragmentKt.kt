/*
 * A stateless Compose card that asks the user about push notifications. The title and body text
 * come from AlertDialogHelper, and two equal-width buttons sit below them. Neither button changes
 * any state here; each one reports a choice through onChange, with false from the left outlined
 * button and true from the right filled button. The caller decides what each choice does,
 * including closing the dialog.
 */
package com.torsalor.mop.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torsalor.mop.R
import com.torsalor.mop.presentation.ui.compose.toSp

/**
 * Preview entry point. PushAlertRootView is private, so this preview is its only caller in the
 * file. The empty lambda means taps in the preview do nothing.
 */
@Preview
@Composable
fun PreView() {
    PushAlertRootView { }
}

/**
 * onChange receives exactly one Boolean per tap, and a second tap sends it again. Handling
 * repeated taps is left to the callback.
 */
@Composable
private fun PushAlertRootView(
    onChange: (Boolean) -> Unit
) {
    // The rounded white background is applied before padding, so the 20dp inset falls inside the
    // card. Text never touches the curved edge.
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(20.dp)
        ,
        verticalArrangement = Arrangement.Top
    ) {
        // Title
        Text(
            text = AlertDialogHelper.title(),
            style = TextStyle(
                color = Color(0xFF030303),
                fontSize = 16.toSp(),
                fontFamily = FontFamily(
                    Font(R.font.spoqa_han_sans_neo_regular)
                ),
                fontWeight = FontWeight(700),
                lineBreak = LineBreak.Heading,
                lineHeight = 24.toSp()
            )
        )

        // Sets a 12dp gap between the title and the description.
        Spacer(modifier = Modifier.height(12.dp))

        // Description
        Text(
            text = AlertDialogHelper.message(),
            style = TextStyle(
                color = Color(0xFF030303),
                fontSize = 14.toSp(),
                fontFamily = FontFamily(
                    Font(R.font.spoqa_han_sans_neo_regular)
                ),
                fontWeight = FontWeight(400),
                lineHeight = 21.toSp()
            )
        )

        // Sets a 20dp gap between the description and the button row.
        Spacer(modifier = Modifier.height(20.dp))

        // Buttons
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both buttons use weight(1f), so they split the row width equally after the 8dp
            // spacing. With height 44dp and 15dp top and bottom padding, 44 − 15 − 15 = 14dp is
            // left for the label, which matches the 14 line height.
            Row(
                modifier = Modifier
                    .clickable {
                        // The left button reports false.
                        onChange(false)
                    }
                    .border(
                        width = 1.dp,
                        color = Color(0xFF660ED8),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .weight(1f)
                    .height(44.dp)
                    .background(color = Color(0xFFFFFFFF), shape = RoundedCornerShape(8.dp))
                    .padding(start = 8.dp, top = 15.dp, end = 8.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is centred both ways by the enclosing Row's arrangement and alignment.
                Text(
                    text = "닫기",
                    style = TextStyle(
                        color = Color(0xFF660ED8),
                        fontSize = 14.toSp(),
                        fontFamily = FontFamily(
                            Font(R.font.spoqa_han_sans_neo_bold)
                        ),
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                        lineHeight = 14.toSp()
                    )
                )
            }

            // This button has no border. Its fill uses the colour of the left button's border, so
            // the pair reads as secondary and primary.
            Row(
                modifier = Modifier
                    .clickable {
                        // The right button reports true.
                        onChange(true)
                    }
                    .weight(1f)
                    .height(44.dp)
                    .background(color = Color(0xFF660ED8), shape = RoundedCornerShape(8.dp))
                    .padding(start = 8.dp, top = 15.dp, end = 8.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // White text sits on the purple fill, with the same size and line height as the
                // left label so both buttons line up.
                Text(
                    text = "알림받기",
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 14.toSp(),
                        fontFamily = FontFamily(
                            Font(R.font.spoqa_han_sans_neo_bold)
                        ),
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                        lineHeight = 14.toSp()
                    )
                )
            }
        }
    }
}
