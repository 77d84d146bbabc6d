package com.torsalor.mop.presentation.ui.compose.bottomPopup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torsalor.mop.R
import com.torsalor.mop.presentation.ui.compose.textSpFromInt

/**
 * 알림 수신 동의 하단 팝업
 */
@Composable
fun NotificationAgreeView(
    showTermsView: Boolean,
    title: String,
    contents: String,
    buttonText: String,
    negativeClick: () -> Unit,
    positiveClick: () -> Unit,
    termsClick: () -> Unit
) {

    // The background is applied before the paddings, so the white rounded-top sheet covers the
    // padded area: 18dp on each side, 20dp above and 8dp below the content.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
        .background(
            color = Color.White,
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        )
        .padding(horizontal = 18.dp)
        .padding(top = 20.dp)
        .padding(bottom = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {

            Text(
                text = title,
                style = TextStyle(fontSize = textSpFromInt(14), lineHeight = textSpFromInt(21), fontFamily = FontFamily(Font(getBoldFont())), fontWeight = FontWeight(700), color = Color(0xFF030303)),
            )

            // The weighted spacer takes all leftover row width, pushing the link to the right edge
            // while the title stays left.
            Spacer(modifier = Modifier.weight(1f))

            // The full-text link appears only when showTermsView is false, so passing true hides
            // it and termsClick is then never reachable from this view.
            if (!showTermsView) {
                Text(
                    modifier = Modifier.clickable(onClick = termsClick),
                    text = "전문보기",
                    style = TextStyle(fontSize = textSpFromInt(12), lineHeight = textSpFromInt(12), fontFamily = FontFamily(Font(getRegularFont())), fontWeight = FontWeight(400), color = Color(0xFF666666)),
                )
            }


        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = contents,
            style = TextStyle(fontSize = textSpFromInt(14), lineHeight = textSpFromInt(21), fontFamily = FontFamily(Font(getRegularFont())), fontWeight = FontWeight(400), color = Color(0xFF030303)),
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Both buttons use weight 1f, so they split the row width equally after the 10dp gap, and
        // both are 54dp tall.
        Row {
            // This button has a transparent container and zero content padding; its visible
            // outline comes only from the 1dp purple border drawn in a 10dp rounded shape,
            // matching the corner radius of the button beside it.
            Button(
                onClick = negativeClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp)
                    .border(1.dp, Color(0xFF660ED8), RoundedCornerShape(10.dp)),
            ) {
                Text(
                    text = "다시 묻지 않기",
                    style = TextStyle(fontSize = textSpFromInt(16), lineHeight = textSpFromInt(16), fontFamily = FontFamily(Font(getBoldFont())), fontWeight = FontWeight(700), color = Color(0xFF50575A)),
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // The border is white at alpha 77 of 255, about 30% opacity, over the purple fill.
            Button(
                onClick = positiveClick,
                shape = RoundedCornerShape(10.dp),
                border = BorderStroke(1.dp, color = Color(255, 255, 255, 77)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF660ED8),
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 9.dp),
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp),
            ) {
                // The centered alignment keeps caller-supplied labels balanced if they wrap inside
                // the 8dp horizontal padding.
                Text(
                    text = buttonText,
                    style = TextStyle(fontSize = textSpFromInt(16), lineHeight = textSpFromInt(16), fontFamily = FontFamily(Font(getBoldFont())), fontWeight = FontWeight(700), color = Color.White, textAlign = TextAlign.Center),
                )
            }
        }
    }

}

/**
 * Font resources are kept in one place so every text style in this popup shares the same regular
 * and bold faces.
 */
private val regularFontRes: Int = R.font.spoqa_han_sans_neo_regular
private val boldFontRes: Int = R.font.spoqa_han_sans_neo_bold
public fun getRegularFont() : Int{
    return regularFontRes
}
public fun getBoldFont() : Int{
    return boldFontRes
}
