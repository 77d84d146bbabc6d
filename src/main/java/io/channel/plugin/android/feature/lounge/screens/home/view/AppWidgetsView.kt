/*
 * Builds a vertical list of app widget rows from a list of installations, each row showing an
 * icon, title, optional description and tinted icon background. setAppWidgetInstallations clears
 * the list and inflates one row per installation, in list order. The nested Color enum turns each
 * installation's colour variant text into a pair of background and icon colour resources. Taps on
 * a row go to onAppWidgetClick with that installation's channel and widget ids.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewAppWidgetBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChLinearLayout

internal class AppWidgetsView : ChLinearLayout {
    /**
     * Read at tap time rather than when rows are built, so it can be set or changed after the list
     * is filled; while null, taps do nothing.
     */
    var onAppWidgetClick: ((channelId: String, appWidgetId: String) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = VERTICAL
        // With SHOW_DIVIDER_MIDDLE the divider drawable appears only between rows, never above the
        // first or below the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ResourcesCompat.getDrawable(
            resources, R.drawable.ch_divider_14dp, null
        )
    }

    fun setAppWidgetInstallations(installations: List<AppWidgetInstallation>) {
        // Clearing first makes each call replace the shown rows instead of adding to them.
        removeAllViews()

        fun addView(installation: AppWidgetInstallation) {
            ChViewAppWidgetBinding.inflate(LayoutInflater.from(context), null, false).run {
                // An unknown or null colour variant resolves to Color.Default, so every row gets
                // some colouring.
                val color = Color.fromString(installation.colorVariant)
                GlideManager.with(context)
                    .load(installation.iconUrl)
                    .error(R.drawable.ch_icon_widget)
                    .into(chIconAppWidget)
                chLayoutAppWidgetIcon.setCardBackgroundColor(
                    ColorSpec.Semantic(color.backgroundColorId)
                )
                chIconAppWidget.setTint(
                    ColorSpec.Semantic(color.iconColorId)
                )
                chTextAppWidgetTitle.text = installation.name
                // Only null hides the description; an empty string still leaves the view VISIBLE
                // with blank text.
                installation.description.let { description ->
                    if (description == null) {
                        chTextAppWidgetDescription.visibility = View.GONE
                    } else {
                        chTextAppWidgetDescription.visibility = View.VISIBLE
                        chTextAppWidgetDescription.text = description
                    }
                }
                root.setOnClickListener {
                    onAppWidgetClick?.let { it(installation.channelId, installation.appWidgetId) }
                }
                this@AppWidgetsView.addView(root)
            }
        }

        // Rows are added in the same order as the given list.
        installations.forEach(::addView)
    }

    enum class Color(
        @ColorRes
        val backgroundColorId: Int,

        @ColorRes
        val iconColorId: Int
    ) {
        Default(
            backgroundColorId = R.color.ch_bg_black_lighter,
            iconColorId = R.color.ch_txt_black_darker,
        ),

        Red(
            backgroundColorId = R.color.ch_bgtxt_red_lightest,
            iconColorId = R.color.ch_bgtxt_red_normal,
        ),

        Orange(
            backgroundColorId = R.color.ch_bgtxt_orange_lightest,
            iconColorId = R.color.ch_bgtxt_orange_normal,
        ),

        Yellow(
            backgroundColorId = R.color.ch_bgtxt_yellow_lightest,
            iconColorId = R.color.ch_bgtxt_yellow_normal,
        ),

        Olive(
            backgroundColorId = R.color.ch_bgtxt_olive_lightest,
            iconColorId = R.color.ch_bgtxt_olive_normal,
        ),

        Green(
            backgroundColorId = R.color.ch_bgtxt_green_lightest,
            iconColorId = R.color.ch_bgtxt_green_normal,
        ),

        Cobalt(
            backgroundColorId = R.color.ch_bgtxt_cobalt_lightest,
            iconColorId = R.color.ch_bgtxt_cobalt_normal,
        ),

        Purple(
            backgroundColorId = R.color.ch_bgtxt_purple_lightest,
            iconColorId = R.color.ch_bgtxt_purple_normal,
        ),

        Pink(
            backgroundColorId = R.color.ch_bgtxt_pink_lightest,
            iconColorId = R.color.ch_bgtxt_pink_normal,
        ),

        Navy(
            backgroundColorId = R.color.ch_bgtxt_navy_lightest,
            iconColorId = R.color.ch_bgtxt_navy_normal,
        );

        companion object {
            /**
             * Matching is case-insensitive, so "RED" and "red" both give Red; a null value never
             * matches, because no enum name is null, and also falls back to Default.
             */
            fun fromString(value: String?): Color =
                values().find {
                    it.name.lowercase() == value?.lowercase()
                } ?: Default
        }
    }
}
