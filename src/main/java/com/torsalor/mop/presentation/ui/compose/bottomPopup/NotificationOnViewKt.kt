/*
 * Builds the bottom popup panel that asks the user to turn notifications on. It shows a title read
 * from TotalBannerFragment.popupSubText, a guide image and two equal-width buttons. The panel
 * holds no state. Each button only calls the lambda the caller passed in, so the caller decides
 * what dismissing or enabling does. The button labels come from lambdas in
 * NotificationOnViewComposables.
 */
package com.torsalor.mop.presentation.ui.compose.bottomPopup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.torsalor.mop.R
import com.torsalor.mop.presentation.ui.compose.textSpFromInt
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment

@Composable
fun NotificationOnView(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // Modifiers apply in order, so the background comes before the padding. The white fill with
    // rounded top corners therefore covers the padded area too: 18dp on each side, 20dp on top and
    // 8dp at the bottom.
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(horizontal = 18.dp)
            .padding(top = 20.dp)
            .padding(bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //title
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = TotalBannerFragment.popupSubText,
            style = TextStyle(
                color = Color(0xFF030303),
                fontSize = 16.textSpFromInt(),
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(boldFont)),
                lineHeight = 24.textSpFromInt()
            )
        )

        // Spacing between the title and the guide image.
        Spacer(modifier = Modifier.height(20.dp))

        // The image fills the width, and aspectRatio then sets its height to width / 2.7. For
        // example, 360dp of width gives a height of about 133dp. With a null contentDescription,
        // accessibility services skip the image.
        Image(
            painter = painterResource(id = R.drawable.push_guide),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(1f)
                .aspectRatio(2.7f)
        )

        // Spacing between the image and the button row.
        Spacer(modifier = Modifier.height(18.dp))

        //button
        Row {
            // Both buttons take weight 1f, so they split the row width left after the 10dp spacer
            // evenly. This one has a transparent container, and its purple outline comes from the
            // border modifier.
            Button(
                onClick = negativeClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp)
                    .border(1.dp, Color(0xFF660ED8), RoundedCornerShape(10.dp)),
                content = NotificationOnViewComposables.dismissButtonLambda,
                contentPadding = PaddingValues(0.dp)
            )

            // Fixed gap between the two buttons.
            Spacer(modifier = Modifier.width(10.dp))

            // The filled purple button has a white border at alpha 77 of 255, about 30% opacity.
            Button(
                onClick = positiveClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF660ED8)
                ),
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp),
                border = BorderStroke(1.dp, Color(255, 255, 255, 77)),
                content = NotificationOnViewComposables.enableButtonLambda,
                shape = RoundedCornerShape(10.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 9.dp)
            )
        }
    }
}
