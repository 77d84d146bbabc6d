/*
 * Shows the channel's name, with either an avatar layout or a themed layout for an empty cover
 * area, plus an operation-time button in each. Three selector bindings started in
 * onAttachedToWindow feed it data. Two of them store the incoming type and operation-time state,
 * then call resolveTheme. The third pushes operation times straight into both buttons.
 * resolveTheme reads only the two stored fields, so it can run again at any time to redraw the
 * view from the latest values.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChannelNameBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.selector.bindChannelNameViewType
import io.channel.plugin.android.selector.ChannelOperationSelectorKt.bindDefaultChannelOperationTimes
import io.channel.plugin.android.selector.ChannelOperationSelectorKt.bindOperationTimeViewState
import io.channel.plugin.android.view.button.OperationTimeView

internal class ChannelNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChViewChannelNameBinding>(context, attrs, defStyleAttr) {

    /**
     * Picks which of the two layouts resolveTheme makes visible; only the fields of the chosen
     * subtype are read.
     */
    sealed class Type {
        data class Default(
            val channelProfile: ProfileEntity?
        ): Type()

        class EmptyCoverArea(
            val channelName: String,
            val themeColor: Color
        ): Type()
    }

    /**
     * Theme color set of the empty cover area.
     *
     * @property textColorSpec Text color of the channel name
     * @property operationTimeViewColorType Color type of the operation time view
     */
    enum class Color(
        val textColorSpec: ColorSpec,
        val operationTimeViewColorType: OperationTimeView.ColorType
    ) {
        AbsoluteBlack(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteBlack
        ),
        AbsoluteWhite(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteWhite
        )
    }

    companion object {
        /**
         * Placeholder used until the type binding delivers a value: its null name makes the
         * default layout fall back to the text from ResUtils.getUnknown.
         */
        private val DefaultType = Type.Default(channelProfile = object : ProfileEntity {
            override val name: String? = null
            override val avatarUrl: String? = null

        })
    }

    /**
     * Kept as a var so each binding callback can replace it before calling resolveTheme.
     */
    private var type: Type = DefaultType
    private var operationTimeViewState: OperationTimeView.State = OperationTimeView.State.ShowingOperationTime

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewChannelNameBinding {
        return ChViewChannelNameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each callback writes one stored field and then redraws, so an update to either the type or
     * the operation-time state refreshes the whole view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindOperationTimeViewState {
            operationTimeViewState = it
            resolveTheme()
        }.bind(this)
        bindChannelNameViewType {
            type = it
            resolveTheme()
        }.bind(this)
        // Both buttons receive the times whatever the current type is, so the hidden one is
        // already filled in if the type switches later.
        bindDefaultChannelOperationTimes { timeZone, operationTimes, holidayRanges ->
            binding.chButtonDefaultTypeShowOperationTime.setOperationTimes(timeZone, operationTimes, holidayRanges)
            binding.chButtonEmptyCoverAreaTypeShowOperationTime.setOperationTimes(timeZone, operationTimes, holidayRanges)
        }.bind(this)
        // Draws once from the stored fields so the view is rendered even before any callback has
        // run.
        resolveTheme()
    }

    private fun resolveTheme() {
        // Each branch shows its own layout and hides the other with GONE, so exactly one layout
        // takes up space.
        when (type) {
            is Type.Default -> {
                with(binding.chLayoutDefaultType) {
                    visibility = View.VISIBLE
                }
                with(binding.chLayoutEmptyCoverAreaType) {
                    visibility = View.GONE
                }
                with(binding.chAvatarDefaultTypeChannelProfile) {
                    // The cast is needed because type is a mutable property and cannot be
                    // smart-cast; the right-hand side refers to that property, not to the local
                    // being declared.
                    val type = type as Type.Default
                    set(type.channelProfile)
                }
                with(binding.chTextDefaultTypeChannelName) {
                    val type = type as Type.Default
                    val channelProfile = type.channelProfile
                    val channelName = channelProfile?.name ?: ResUtils.getUnknown(this@ChannelNameView.context)
                    text = channelName
                }
                with(binding.chButtonDefaultTypeShowOperationTime) {
                    // The default layout always uses the Semantic color type; only the empty-cover
                    // branch takes its colors from the theme.
                    colorType = OperationTimeView.ColorType.Semantic
                    state = operationTimeViewState
                }
            }

            is Type.EmptyCoverArea -> {
                with(binding.chLayoutDefaultType) {
                    visibility = View.GONE
                }
                with(binding.chLayoutEmptyCoverAreaType) {
                    visibility = View.VISIBLE
                }
                with(binding.chTextEmptyCoverAreaTypeChannelName) {
                    val type = type as Type.EmptyCoverArea
                    // The text color and the button color type both come from the same Color
                    // entry, so the name and the button always match, for example both
                    // AbsoluteWhite.
                    setTextColor(type.themeColor.textColorSpec)
                    val channelName = type.channelName
                    text = channelName
                }
                with(binding.chButtonEmptyCoverAreaTypeShowOperationTime) {
                    val type = type as Type.EmptyCoverArea
                    colorType = type.themeColor.operationTimeViewColorType
                    state = operationTimeViewState
                }
            }
        }
    }
}
