/*
 * Lays out one button per contact as rows of fixed-width buttons, with each row centred
 * horizontally. Assigning appMessengers rebuilds the child buttons. onMeasure works out how many
 * buttons fit in a row and spreads the children evenly across rows. It then stores each child's
 * rectangle in positions, and onLayout places the children from those stored rectangles, so a
 * measure pass must come first.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import kotlin.math.max

class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private val buttonWidthSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)

    private val horizontalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)

    private val verticalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

    private var positions = listOf<Rect>()

    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            removeAllViews()
            value?.map {
                IntegrationAppButton(context).apply {
                    item = it
                    // Each button keeps the listener current at this moment, so assigning
                    // itemClickListener later does not reach buttons already built.
                    listener = itemClickListener
                }
            }?.forEach {
                addView(it)
            }
        }

    var itemClickListener: OnIntegrationClickListener? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            (0 until childCount).forEach { i -> val rect = positions[i]
                getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        // Adding one space to the width accounts for there being one gap fewer than buttons: a
        // width of 300, buttons of 80 and spaces of 10 give 310 / 90 = 3. max keeps at least one
        // button per row.
        val buttonInRow = max(1, (widthSize + horizontalSpace) / (buttonWidthSize + horizontalSpace))

        var rowCount = childCount / buttonInRow + if (childCount % buttonInRow > 0) 1 else 0

        val buttonWidthSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
        val buttonHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        val buttonHeights = mutableListOf<Int>()
        (0 until childCount).forEach { i ->
            getChildAt(i).run {
                measure(buttonWidthSpec, buttonHeightSpec)
                buttonHeights.add(measuredHeight)
            }
        }

        // Spreads the children evenly, with earlier rows taking the remainder: 7 children over 3
        // rows give 3, 2, 2.
        val buttonCountPerRow = (1..rowCount).map { childCount / rowCount + if ((childCount % rowCount) >= it) 1 else 0 }

        val buttonPositions = mutableListOf<Pair<Int, Int>>()

        buttonCountPerRow.forEachIndexed { row, count -> (0 until count).forEach { col -> buttonPositions.add(Pair(row, col)) } }



        // Each row's height is its tallest button.
        val rowHeight = buttonPositions.mapIndexed { i, (row, _) -> Pair(row, buttonHeights[i]) }.groupBy { it.first }.mapValues { it.value.maxOf { i -> i.second } }.toList().sortedBy { it.first }.map { it.second }

        // Centres the row inside the padded width: 3 buttons in 300 start at (300 - 240 - 20) / 2
        // = 20.
        positions = buttonPositions.mapIndexed { index, (r, c) ->
            val l = (widthSize - buttonWidthSize * buttonCountPerRow[r] - horizontalSpace * (buttonCountPerRow[r] - 1)) / 2 + (buttonWidthSize + horizontalSpace) * c + paddingLeft

            val top = r * verticalSpace + rowHeight.take(r).sum() + paddingTop

            Rect(l, top, l + buttonWidthSize, top + buttonHeights[index])
        }

        // Becomes the number of vertical gaps between rows.
        rowCount--

        setMeasuredDimension((widthSize + paddingLeft + paddingRight), rowHeight.sum() + rowCount * verticalSpace + paddingTop + paddingBottom)
    }
}
