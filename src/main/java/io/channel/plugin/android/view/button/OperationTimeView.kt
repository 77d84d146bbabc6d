/*
 * Shows one line of opening-state text in a chosen colour, with an arrow for the opening-hours
 * state. It also keeps the time zone, operation times and holiday ranges for other code to read.
 * Setting state or colorType redraws through resolve; setOperationTimes does not touch the views.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentOperationTimeBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.bottomsheet.operation.HolidayRange
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime

/**
 * The channel's opening state ("operating 24 hours", "away", "see opening hours"); the opening
 * hours themselves are kept for the operation-times sheet.
 */
internal class OperationTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChComponentOperationTimeBinding>(context, attrs, defStyleAttr) {

    /**
     * Each state carries its text key; Hidden has none because the view is gone.
     */
    sealed class State(val textKey: String?) {
        object Hidden : State(null)
        object ShowingOperationTime : State("ch.operation_time.show")
        object Away : State("ch.operation_time.away")
        object Operate24Hours : State("ch.operation_time.always")
    }

    /**
     * Each constant carries the text colour that resolve applies.
     */
    enum class ColorType(val textColor: ColorSpec) {
        Semantic(ColorSpec.Semantic(R.color.ch_txt_black_dark)),
        AbsoluteBlack(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)),
        AbsoluteWhite(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)),
    }

    /**
     * resolve runs only when a value is assigned, so until then the views keep their layout
     * values.
     */
    var state: State = State.ShowingOperationTime
        set(value) {
            field = value
            resolve()
        }

    /**
     * Changing the colour also reapplies the state's text and visibility.
     */
    var colorType: ColorType = ColorType.Semantic
        set(value) {
            field = value
            resolve()
        }

    /**
     * Written only by setOperationTimes, and empty until it is called.
     */
    var timeZone: String = ""
        private set
    var operationTimes: List<OperationTime> = emptyList()
        private set
    var holidayRanges: List<HolidayRange> = emptyList()
        private set

    override fun initBinding(): ChComponentOperationTimeBinding =
        ChComponentOperationTimeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stores all three values together and neither redraws nor changes state.
     */
    fun setOperationTimes(timeZone: String, operationTimes: List<OperationTime>, holidayRanges: List<HolidayRange>) {
        this.timeZone = timeZone
        this.operationTimes = operationTimes
        this.holidayRanges = holidayRanges
    }

    private fun resolve() {
        // GONE removes the view's space when it is hidden.
        visibility = if (state == State.Hidden) View.GONE else View.VISIBLE
        // The key is null when the view is hidden.
        binding.chTextOperationState.setTextKey(state.textKey)
        // The colour is set on every redraw, even when only the state changed.
        binding.chTextOperationState.setTextColor(colorType.textColor)
        // The arrow shows only for the state that leads to the opening hours.
        binding.chImageRightArrow.visibility = if (state == State.ShowingOperationTime) View.VISIBLE else View.GONE
    }
}
