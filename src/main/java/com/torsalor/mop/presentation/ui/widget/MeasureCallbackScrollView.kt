/*
 * Reports the NestedScrollView's measured width and height, in pixels, to a one-shot callback
 * during the next measure pass.
 */
package com.torsalor.mop.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 뷰 측정 완료 후 크기 콜백 구현
 **/
class MeasureCallbackScrollView : NestedScrollView {

    var onMeasureCallback : ((Int, Int) -> Unit)? = null

    constructor(context: Context) : super(context) {

    }

    //화면 측정 이벤트 추가
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The callback is cleared after it runs, so only the first measure after each assignment
        // is reported. Later passes stay silent until it is set again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //콜백 호출
        onMeasureCallback?.invoke(measuredWidth, measuredHeight)

        //콜백 nullify
        onMeasureCallback = null
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)


}
