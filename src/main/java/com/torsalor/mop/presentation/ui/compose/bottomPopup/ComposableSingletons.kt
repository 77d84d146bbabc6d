/*
 * Holds two composable lambdas for a button's RowScope content slot: one draws the survey close
 * drawable, the other a bold 14-size text label. Each lambda delegates to a private RowScope
 * extension, so callers reach these only through the lambda values.
 */
package com.torsalor.mop.presentation.ui.compose.bottomPopup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.torsalor.mop.R
import com.torsalor.mop.presentation.ui.compose.textSpFromInt

// Shared button contents for the in-app survey view.
object ComposableSingletons {
    /**
     * Stored once as a property of the object, so every caller gets the same lambda instance.
     */
    val surveyCloseIcon: @Composable (RowScope.() -> Unit) = { SurveyCloseIcon() }

    @Composable
    private fun RowScope.SurveyCloseIcon() {
        // A null contentDescription makes accessibility services skip this image.
        Image(painter = painterResource(R.drawable.survey_close), contentDescription = null)
    }

    val writeSurveyLabel: @Composable (RowScope.() -> Unit) = { WriteSurveyLabel() }

    @Composable
    private fun RowScope.WriteSurveyLabel() {
        Text("설문조사 작성", fontSize = textSpFromInt(14), fontWeight = FontWeight.Bold)
    }
}
