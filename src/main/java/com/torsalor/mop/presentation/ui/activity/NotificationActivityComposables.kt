/*
 * Holds the notification screen's composables as lambda values in one object, so each call site
 * reuses the same instance. The screen nests three layers: themedScaffold puts scaffold inside
 * SettingsSurface, scaffold passes scaffoldContent to a full-size Scaffold, and scaffoldContent
 * pads NotificationScreen by the Scaffold's insets. The LazyItemScope lambdas are fixed-height
 * spacers, two section headers and a centred notice, and this object does not fix the order they
 * appear in.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torsalor.mop.R
import com.torsalor.mop.presentation.ui.compose.textSpFromInt
import com.torsalor.mop.presentation.ui.theme.AppColors
import com.torsalor.mop.presentation.ui.theme.SettingsSurface

// Shared composable lambdas used by the notification screen and its list items.
internal object NotificationActivityComposables {
    /**
     * Scaffold body: fills the screen with NotificationScreen, padded by the insets the Scaffold
     * provides.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        NotificationScreen(Modifier.padding(innerPadding))
    }

    /**
     * Full-size Scaffold whose only non-default slot is the content lambda above.
     */
    val scaffold: @Composable () -> Unit = {
        Scaffold(modifier = Modifier.fillMaxSize(), content = scaffoldContent)
    }

    /** The scaffold on the app's settings surface. */
    val themedScaffold: @Composable () -> Unit = {
        SettingsSurface(content = scaffold)
    }

    /*
     * The items from here on are LazyColumn item bodies.
     */
    val previousSectionTopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * This 36.dp gap is taller than the 24.dp top spacers and matches listBottomSpacer, but the
     * two are separate lambdas, so changing one leaves the other as it is.
     */
    val previousSectionGapSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(36.dp))
    }

    /** Header of the older notifications. */
    val previousSectionHeader: @Composable LazyItemScope.() -> Unit = {
        NotificationSectionHeader("\uC774\uC804 \uC54C\uB9BC", Modifier.padding(horizontal = 18.dp))
    }

    /**
     * Below the previous-section header this gap is 12.dp, while recentHeaderSpacer uses 14.dp, so
     * the two headers are spaced differently.
     */
    val previousHeaderSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * This has the same 20.dp as recentSectionSpacer but is a separate value, so each section can
     * be tuned on its own.
     */
    val previousSectionSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    val recentHeaderSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(14.dp))
    }

    val recentSectionSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    val previousSectionBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The text spans the full width and is centred, with 86.dp of vertical padding in total (36
     * above, 50 below). A 21sp line height on 14sp text gives a 1.5 ratio, and weight 400 matches
     * the regular font file it loads.
     */
    val retentionNotice: @Composable LazyItemScope.() -> Unit = {
        Text(
            "\uCD5C\uADFC 30\uC77C \uAC04\uC758 \uC54C\uB9BC\uC744 \uD655\uC778\uD558\uC2E4 \uC218 \uC788\uC2B5\uB2C8\uB2E4.",
            modifier = Modifier.fillMaxWidth().padding(top = 36.dp, bottom = 50.dp),
            style = TextStyle(
                color = AppColors.textSecondary(),
                fontSize = textSpFromInt(14),
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                textAlign = TextAlign.Center,
                lineHeight = textSpFromInt(21),
            )
        )
    }

    /**
     * This matches the 24.dp of previousSectionTopSpacer.
     */
    val recentSectionTopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /** Header of the notifications of the last 7 days. */
    val recentSectionHeader: @Composable LazyItemScope.() -> Unit = {
        NotificationSectionHeader("\uCD5C\uADFC 7\uC77C", Modifier.padding(horizontal = 18.dp))
    }

    /**
     * NotificationScreen is called here with its default modifier and without the Scaffold or
     * SettingsSurface, so the preview gets no inset padding or surface styling.
     */
    val preview: @Composable () -> Unit = {
        NotificationScreen()
    }

    val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(36.dp))
    }
}
