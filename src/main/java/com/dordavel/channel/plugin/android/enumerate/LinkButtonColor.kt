/*
 * Maps a color name to the semantic text color and the popup background selector used for a link
 * button. Each constant holds its lowercase name as colorVariant, except Unknown, which holds null
 * and a grey popup background.
 */
package com.dordavel.channel.plugin.android.enumerate

import androidx.annotation.ColorRes
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.color.ColorSpec
import java.util.Locale

enum class LinkButtonColor(
    private val colorVariant: String?,
    val textColorSpec: ColorSpec.Semantic,
    @ColorRes val popupBackgroundRes: Int
) {
    Cobalt(
        "cobalt",
        ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal),
        R.color.ch_link_button_popup_cobalt_background_selector
    ),
    Green(
        "green",
        ColorSpec.Semantic(R.color.ch_bgtxt_green_normal),
        R.color.ch_link_button_popup_green_background_selector
    ),
    Orange(
        "orange",
        ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal),
        R.color.ch_link_button_popup_orange_background_selector
    ),
    Red(
        "red",
        ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
        R.color.ch_link_button_popup_red_background_selector
    ),
    Pink(
        "pink",
        ColorSpec.Semantic(R.color.ch_bgtxt_pink_normal),
        R.color.ch_link_button_popup_pink_background_selector
    ),
    Purple(
        "purple",
        ColorSpec.Semantic(R.color.ch_bgtxt_purple_normal),
        R.color.ch_link_button_popup_purple_background_selector
    ),
    Black(
        "black",
        ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
        R.color.ch_link_button_popup_black_background_selector
    ),
    Unknown(
        null,
        ColorSpec.Semantic(R.color.ch_txt_black_darker),
        R.color.ch_link_button_popup_grey_background_selector
    );

    companion object {
        @JvmStatic
        fun fromString(value: String?): LinkButtonColor {
            // The input is lowercased with the default locale before comparing, so "GREEN" yields
            // Green. A null input equals Unknown's null variant, so it returns Unknown directly.
            // An unmatched name such as "blue" makes find return null, and Unknown is the value
            // handed to orElse for that case.
            return values().find { it.colorVariant == value?.lowercase(Locale.getDefault()) }
                .orElse(Unknown)
        }
    }
}
