/*
 * Lays out exactly like ConstraintLayout, because its only override hands measurement straight to
 * the parent.
 */
package com.torsalor.mop.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class MeasuredConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    /**
     * Makes no change to ConstraintLayout's measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)
}
