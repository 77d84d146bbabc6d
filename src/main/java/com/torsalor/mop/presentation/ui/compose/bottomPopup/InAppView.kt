/*
 * Draws a bottom popup card with a close button at the top end, a centred bold message and up to
 * two mint action buttons. The message and buttons depend on which of an in-app notice and a
 * survey are supplied. Every tap goes through the single onClick callback: close passes null, the
 * notice button passes notiLinkUrl and the survey button passes surveyUrl. The composable keeps no
 * state of its own and redraws purely from its parameters.
 */
package com.torsalor.mop.presentation.ui.compose.bottomPopup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torsalor.mop.R
import com.torsalor.mop.data.model.InAppData
import com.torsalor.mop.data.model.SurveyData
import com.torsalor.mop.presentation.ui.compose.textSp

/**
 * Both data arguments default to null; with neither given, the card shows only the close button,
 * an empty message and an empty button row.
 */
@Composable
fun InAppView(
    inAppData: InAppData? = null,
    surveyData: SurveyData? = null,
    onClick: (url: String?) -> Unit
) {
    // Only the top two corners are rounded, so the card reads as a sheet rising from the bottom
    // edge; the full-alpha colour copy and alpha(1f) leave it fully opaque.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White.copy(alpha = 1f),
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            )
            .padding(
                start = 0.dp,
                top = 12.dp,
                end = 0.dp,
                bottom = 30.dp
            )
            .alpha(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Close button: reports a click without a link
        Button(
            onClick = { onClick(null) },
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier
                .padding(end = 6.dp)
                .align(Alignment.End),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            ),
            content = {
                Image(
                    painter = painterResource(id = R.drawable.survey_close),
                    contentDescription = null,
                )
            },
        )
        // The message is chosen by case: both present gives surveyData.surveyText, notice only
        // gives notiCn (or empty text when notiCn is null), survey only gives surveyOnlyText,
        // neither gives empty text. For example, with a notice and a survey both given, the
        // survey's combined text is shown and notiCn is ignored.
        Text(
            text = if (inAppData != null && surveyData != null) surveyData.surveyText
            else if (inAppData != null) inAppData.notiCn ?: ""
            else if (surveyData != null) surveyData.surveyOnlyText
            else "",
            fontSize = 16.textSp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp, bottom = 30.dp)
                .fillMaxWidth(1f)
        )

        // Each button below takes weight(1f), so when both appear they share the row's width
        // equally after the spacer.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = 20.dp),
        ) {

            // The lambda parameter shadows the nullable argument, giving a non-null notice inside.
            // The container colour is transparent so the mint rounded background drawn by the
            // modifier shows instead of the theme's button colour. A fixed label is used when
            // notiBtnNm is null.
            inAppData?.let { inAppData ->
                Button(
                    onClick = { onClick(inAppData.notiLinkUrl) },
                    modifier = Modifier
                        .weight(1f)
                        .height(54.dp)
                        .background(
                            colorResource(id = R.color.color_mint),
                            shape = RoundedCornerShape(13.dp)
                        ),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    content = {
                        Text(
                            text = inAppData.notiBtnNm ?: "관람후기 작성",
                            fontSize = 14.textSp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )
            }
            // The 10dp gap is added only when both buttons are shown, so a single button gets no
            // stray gap at its side.
            if (inAppData != null && surveyData != null) {
                Spacer(modifier = Modifier.width(10.dp))
            }

            // Placed after the notice button, so with both present the survey button sits at the
            // end side. Its label is fixed, and it is styled the same way as the notice button.
            surveyData?.let { surveyData ->
                Button(
                    onClick = { onClick(surveyData.surveyUrl) },
                    modifier = Modifier
                        .weight(1f)
                        .height(54.dp)
                        .background(
                            colorResource(id = R.color.color_mint),
                            shape = RoundedCornerShape(13.dp)
                        ),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent // 버튼 배경 색상
                    ),
                    content = {
                        Text(
                            text = "설문참여하기",
                            fontSize = 14.textSp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )
            }
        }
    }
}
