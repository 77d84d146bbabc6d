package kr.co.belsanex.android.torsalor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kr.co.belsanex.android.ClipView;

/**
 * The text written on the card's front: an EditText that can be moved on the photo (ClipView) and
 * is framed by a dashed line while editing; the frame is left out when the card is captured.
 */
public class EditTextImpl extends AppCompatEditText implements ClipView {
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawDashPathEffect = true;

    public EditTextImpl(Context context) {
        super(context);
        init();
    }

    public EditTextImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Example: density 3 gives a 3 px stroke with 12 px dashes and 12 px gaps.
        float density = getResources().getDisplayMetrics().density;
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStrokeWidth(density);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    public void setDrawDashPathEffect(boolean draw) {
        // Invalidating makes the change visible on the next frame, in time for a capture.
        this.drawDashPathEffect = draw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawDashPathEffect) {
            // A half-stroke inset keeps the whole line inside the view; scroll offsets keep the
            // frame fixed while the text scrolls.
            float inset = dashPaint.getStrokeWidth() / 2;
            canvas.drawRect(getScrollX() + inset, getScrollY() + inset,
                    getScrollX() + getWidth() - inset, getScrollY() + getHeight() - inset, dashPaint);
        }
    }
}
