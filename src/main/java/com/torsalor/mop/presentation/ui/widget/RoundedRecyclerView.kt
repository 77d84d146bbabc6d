/*
 * Clips everything the list draws to a rounded rectangle the size of the view. onSizeChanged
 * rebuilds the path on each resize, and draw applies it around the normal drawing.
 */
package com.torsalor.mop.presentation.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RoundedRecyclerView : RecyclerView {

    // 적용할 Path
    private var clipPath: Path? = null

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Before the first size change the path is null, so drawing is not clipped. save and
        // restore keep the clip from affecting later drawing on the same canvas.
        clipPath?.let { canvas.clipPath(it) }
        super.draw(canvas)
        canvas.restore()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 뷰의 크기 만큼의 RectF
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())

        // 위에서 만든 사각형에 각 코너를 둥글게 만들어서 Path를 만든다
        val path = Path()
        // The corner radius is 25dp converted with the system density, for example 75px at density
        // 3.
        path.addRoundRect(rect,
            25 * Resources.getSystem().displayMetrics.density,
            25 * Resources.getSystem().displayMetrics.density,
            Path.Direction.CW)
        path.close()

        // 현재 뷰에 적용
        clipPath = path
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context,
        attrs) {
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

}
