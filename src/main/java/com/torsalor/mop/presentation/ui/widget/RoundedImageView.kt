package com.torsalor.mop.presentation.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torsalor.mop.R

/**
 * 이미지 라운딩 처리를 위한 커스텀 뷰
 */
class RoundedImageView : AppCompatImageView {

    /**
     * This is 12dp converted with the system display density, for example 36px at density 3.0.
     */
    private var cornerRadius: Float = Resources.getSystem().displayMetrics.density * 12

    // 적용할 Path
    private var clipPath: Path? = null

    // draw에서 적용
    override fun draw(canvas: Canvas) {
        // Save and restore keep the clip from affecting later drawing on the same canvas. Before
        // the first size change clipPath is null and nothing is clipped.
        canvas.save();
        clipPath?.let { canvas.clipPath(it) };
        super.draw(canvas);
        canvas.restore();
    }

    // 사이즈 변경 되면서 clipSize 다시 설정한다
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 이미지의 크기 만큼의 RectF
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())

        // 위에서 만든 사각형에 각 코너를 둥글게 만들어서 Path를 만든다
        val path = Path()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()

        // 현재 이미지 뷰에 적용
        clipPath = path
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        // Index 0 is the first attribute of the RoundedImageView styleable, and 1px is used when
        // it is unset. Only this constructor reads it; the others keep the 12dp default.
        cornerRadius = typedArray.getDimension(0, 1f)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)
}
