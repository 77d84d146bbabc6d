/*
 * Keeps one shared composable lambda in an object, so every option row that marks a sold-out
 * option draws the same sold-out image.
 */
package com.torsalor.mop.presentation.util

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.torsalor.mop.R

object OrderItemOptionSingletons {
    // 품절 옵션 옆에 표시되는 아이콘
    val soldOutLambda: @Composable (String) -> Unit = { it: String ->
        drawSoldOutIcon(it)
    }

    /**
     * Reached only through soldOutLambda, so it runs inside whichever composition invokes that
     * lambda.
     */
    @Composable
    private fun drawSoldOutIcon(it: String) {
        Image(painter = painterResource(R.drawable.soldout), contentDescription = "일시품절")
    }
}
