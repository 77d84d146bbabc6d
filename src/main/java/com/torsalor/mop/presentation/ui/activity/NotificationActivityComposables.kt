package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.composableLambdaInstance;
import androidx.compose.runtime.isTraceInProgress;
import androidx.compose.runtime.traceEventEnd;
import androidx.compose.runtime.traceEventStart;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.compose.ComposeExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import theme.AppColors;
import theme.SettingsSurfaceKt;

// Shared composable lambdas used by the notification screen and its list items.
internal object NotificationActivityComposables {
    /**
     * Scaffold body: fills the screen with NotificationScreen, padded by the insets the Scaffold
     * passes in so content is not drawn under its bars.
     */
    val scaffoldContent: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        -944159272,
        false
    ) { innerPadding: PaddingValues, composer: Composer, changed: Int ->
        var flags = changed
        // Bits 0-2 of changed describe innerPadding. If the caller left them unset (0), Compose
        // compares the value itself and records 4 when it changed or 2 when it did not.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(innerPadding)) 4 else 2
        }
        // Skipping is allowed only when the parameter bits report "unchanged" (value 2 under mask
        // 19) and the force bit 1 is clear. Otherwise the body runs again.
        if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-944159272, flags, -1, "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-944159272.<anonymous> (NotificationActivity.kt:121)")
            }
            // The trailing 2 is a default mask that leaves the second parameter at its default,
            // which is why null is passed for it.
            NotificationActivityKt.NotificationScreen(
                PaddingKt.padding(Modifier.Companion, innerPadding),
                null,
                composer,
                0,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the composer must still move past this group so that slot positions
            // stay in step with the previous composition.
            composer.skipToGroupEnd()
        }
    } as Function3<PaddingValues, Composer, Int, Unit>

    /**
     * Full-size Scaffold whose only non-default slot is the content lambda above. The mask 510
     * keeps the other slots at their defaults.
     */
    val scaffold: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1868424905,
        false
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1868424905,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$1868424905.<anonymous> (NotificationActivity.kt:118)"
                )
            }
            // The scaffoldContent reference is read when this lambda runs, so it must be
            // initialised before it. Object properties initialise top to bottom, and that order
            // must be kept.
            ScaffoldKt.f(
                SizeKt.f(Modifier.Companion, 0.0f, 1, null),
                null,
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                scaffoldContent,
                composer,
                805306374,
                510
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Wraps the scaffold in SettingsSurface. scaffold is declared above this one, so it is
     * initialised before it is read here. Reordering these properties would pass null.
     */
    val themedScaffold: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -120034741,
        false
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -120034741,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-120034741.<anonymous> (NotificationActivity.kt:117)"
                )
            }
            // The trailing 3 is a default mask: both boolean parameters fall back to their
            // defaults, and the literal false values are placeholders.
            SettingsSurfaceKt.SettingsSurface(
                false,
                false,
                scaffold,
                composer,
                384,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The items from here on are LazyColumn item bodies. Their masks use 17/16 because bit 4
     * tracks the LazyItemScope receiver alongside the force bit 1.
     */
    val previousSectionTopSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1928542445,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1928542445,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$1928542445.<anonymous> (NotificationActivity.kt:555)"
                )
            }
            // Each spacer is a fixed-height gap. Changing a height shifts the layout of the list.
            // This one is 24dp, above the previous-section group.
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(24)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A 36dp gap used between list sections.
     */
    val previousSectionGapSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1836868470,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1836868470,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$1836868470.<anonymous> (NotificationActivity.kt:557)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(36)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Section header for the older notifications. The horizontal padding of 18dp matches
     * recentSectionHeader so that both headers line up.
     */
    val previousSectionHeader: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1170233298,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1170233298,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$1170233298.<anonymous> (NotificationActivity.kt:561)"
                )
            }
            // Flags 54 mark both arguments as static, so this header is never recomposed because
            // of them.
            NotificationActivityKt.NotificationSectionHeader(
                "\uC774\uC804 \uC54C\uB9BC",
                PaddingKt.t(
                    Modifier.Companion,
                    Dp.i(18),
                    0.0f,
                    2,
                    null
                ),
                composer,
                54
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A 12dp gap below the previous-section header.
     */
    val previousHeaderSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -488101431,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -488101431,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-488101431.<anonymous> (NotificationActivity.kt:563)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(12)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A 20dp gap, the same height as recentSectionSpacer, so both sections keep the same rhythm.
     */
    val previousSectionSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -596060810,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -596060810,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-596060810.<anonymous> (NotificationActivity.kt:566)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(20)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A 14dp gap below the recent-section header. It is slightly larger than the 12dp gap under
     * the previous-section header.
     */
    val recentHeaderSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        184632073,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    184632073,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$184632073.<anonymous> (NotificationActivity.kt:495)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(14)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A 20dp gap after the recent section.
     */
    val recentSectionSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        142746522,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    142746522,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$142746522.<anonymous> (NotificationActivity.kt:497)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(20)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A 16dp gap at the bottom of the previous section.
     */
    val previousSectionBottomSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1288892865,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1288892865,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-1288892865.<anonymous> (NotificationActivity.kt:568)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(
                    Modifier.Companion,
                    Dp.i(16)
                ),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Footer text that states the retention window. It uses secondary colour, 14sp regular type
     * and a 21sp line height, which is 1.5x the size.
     */
    val retentionNotice: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        204416760,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    204416760,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$204416760.<anonymous> (NotificationActivity.kt:626)"
                )
            }

            // Converts these sizes through textSpFromInt, and the two Sp values are built on every
            // recomposition of this item. Both have to be real Sp values, because TextStyle treats
            // an unspecified value as "inherit".
            val textSize14Sp = ComposeExtensionsKt.textSpFromInt(14, composer, 6)
            val lineHeight21Sp = ComposeExtensionsKt.textSpFromInt(
                21,
                composer,
                6
            )
            // The font is a single regular face, loaded from app resources, that matches the 400
            // weight below. Requesting another weight would make the platform synthesise it.
            val spoqaNeoFontFamily: FontFamily = FontFamilyKt.c(
                FontKt.f(
                    R.font.spoqa_han_sans_neo_regular,
                    null,
                    0,
                    0,
                    14,
                    null
                )
            )

            val regularWeight = FontWeight(400)

            val textSecondary = AppColors.textSecondary()
            val textAlign: Int = TextAlign.Companion.a()

            // The mask 16613336 marks which TextStyle arguments take their defaults. Only colour,
            // size, weight, family, alignment and line height are set here.
            val noticeStyle = TextStyle(
                textSecondary,
                textSize14Sp,
                regularWeight,
                null,
                null,
                spoqaNeoFontFamily,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                textAlign,
                0,
                lineHeight21Sp,
                null,
                null,
                null,
                0,
                0,
                null,
                16613336,
                null
            )

            // The padding is 36dp on top and 50dp on the bottom, with mask 5 leaving start and end
            // at 0. The text is full width, so the alignment applies across the whole row.
            TextKt.t(
                "\uCD5C\uADFC 30\uC77C \uAC04\uC758 \uC54C\uB9BC\uC744 \uD655\uC778\uD558\uC2E4 \uC218 \uC788\uC2B5\uB2C8\uB2E4.",
                PaddingKt.v(
                    SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                    0.0f,
                    Dp.i(36),
                    0.0f,
                    Dp.i(50),
                    5,
                    null
                ),
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                noticeStyle,
                composer,
                54,
                0,
                131068
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A 24dp gap above the recent-section header, the same as previousSectionTopSpacer.
     */
    val recentSectionTopSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -320335407,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -320335407,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-320335407.<anonymous> (NotificationActivity.kt:491)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(24)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Header for the recent section. Its padding and flags are the same as previousSectionHeader.
     */
    val recentSectionHeader: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1978670136,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1978670136,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-1978670136.<anonymous> (NotificationActivity.kt:493)"
                )
            }
            NotificationActivityKt.NotificationSectionHeader(
                "\uCD5C\uADFC 7\uC77C",
                PaddingKt.t(
                    Modifier.Companion,
                    Dp.i(18),
                    0.0f,
                    2,
                    null
                ),
                composer,
                54
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Preview entry. The mask 3 leaves both NotificationScreen parameters at their defaults, so
     * the modifier gets no inset padding here, unlike scaffoldContent.
     */
    val preview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -988541030,
        false
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -988541030,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$-988541030.<anonymous> (NotificationActivity.kt:962)"
                )
            }
            NotificationActivityKt.NotificationScreen(
                null,
                null,
                composer,
                0,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * A 36dp spacer that ends the list, so the last item is not flush with the bottom edge.
     */
    val listBottomSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        2117480449,
        false
    ) { item: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2117480449,
                    changed,
                    -1,
                    "com.torsalor.mop.presentation.ui.activity.ComposableSingletons$NotificationActivityKt.lambda$2117480449.<anonymous> (NotificationActivity.kt:642)"
                )
            }
            SpacerKt.Spacer(
                SizeKt.i(Modifier.Companion, Dp.i(36)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>
}
