/*
 * Shows a panel that lists marketing-consent terms loaded through TotalBannerViewModel, with a
 * header row holding a title and a close icon. On entering composition it asks the view model to
 * load terms, then collects termsListEvents. Only a UiState.Success state supplies items, and each
 * item renders as its title followed by its msg. Tapping the close icon only calls onClick, so the
 * caller decides how the panel is dismissed.
 */
package com.torsalor.mop.presentation.ui.compose.bottomPopup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.presentation.ui.compose.textSpFromInt
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel

/**
 * viewModel defaults to viewModel(), which is scoped to the nearest ViewModelStoreOwner; a caller
 * may pass its own instance instead.
 */
@Composable
fun TermsView(viewModel: TotalBannerViewModel = viewModel(), onClick: () -> Unit) {

    // Keyed on Unit, so loadTerms runs once each time the view enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadTerms()
    }

    // Starts as Loading until the flow emits; minActiveState CREATED keeps collecting while the
    // lifecycle is at least CREATED, which includes the stopped state.
    val termsListStateFlow = viewModel.termsListEvents.collectAsStateWithLifecycle(
        UiState.Loading,
        minActiveState = Lifecycle.State.CREATED
    )
    // Loading or any non-Success state falls back to an empty list, so the term list draws nothing
    // rather than a spinner or an error.
    val termsList = (termsListStateFlow.value as? UiState.Success)?.item ?: listOf()

    // background comes before padding, so the white fill covers the padded area. Only the top
    // corners are rounded.
    Column(modifier = Modifier
        .background(
            color = Color(0xFFFFFFFF),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        )
        .padding(horizontal = 18.dp)
        .padding(top = 20.dp, bottom = 30.dp)) {

        Row (verticalAlignment = Alignment.CenterVertically) {

            // weight(1f) gives the title all the width the icon leaves, so a long title wraps and
            // the close icon stays at the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = "마케팅 활용을 위한 개인정보 수집 이용안내",
                style = TextStyle(
                    fontSize = textSpFromInt(16),
                    lineHeight = 24.sp,
                    fontFamily = FontFamily(Font(boldFont)),
                    fontWeight = FontWeight(700),
                    color = Color(0xFF030303),
                )
            )

            // At 24dp width with ContentScale.None, the drawable draws at its intrinsic size, and
            // only the image bounds respond to taps.
            Image(
                modifier = Modifier
                    .width(24.dp)
                    .clickable {
                        onClick()
                    },
                painter = painterResource(id = R.drawable.ico_close),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Column {
            // The 16dp spacer comes before every item, including the first, so the first title
            // sits 24dp below the header (8dp + 16dp).
            termsList.forEach { item ->

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = item.title,
                    style = TextStyle(
                        fontSize = textSpFromInt(14),
                        lineHeight = 21.sp,
                        fontFamily = FontFamily(Font(regularFont)),
                        fontWeight = FontWeight(400),
                        color = Color(0xFF030303),
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = item.msg,
                    style = TextStyle(
                        fontSize = textSpFromInt(12),
                        lineHeight = 18.sp,
                        fontFamily = FontFamily(Font(regularFont)),
                        fontWeight = FontWeight(400),
                        color = Color(0xFF666666),
                    )
                )
            }
        }
    }
}
