/*
 * Moves, scales and rotates the touched view directly from its touch events. A single finger drags
 * the view through its translation. A second finger switches to pinch-and-twist, which scales both
 * axes by the change in finger distance and rotates by the change in finger angle. touchMode and
 * the start values captured on each down event carry state between events, so a drag needs
 * ACTION_DOWN to arrive before the moves.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import kr.co.belsanex.android.common.logger.Logger;

public class StickerTouchListener implements View.OnTouchListener {
    private Logger logger = Logger.getLogger("StickerViewTouchDelegate");

    /**
     * 0 means idle, 1 means a one-finger drag and 2 means a two-finger pinch.
     */
    private int touchMode;

    private PointF startPoint = new PointF();
    private PointF startTranslation = new PointF();
    private PointF midPoint = new PointF();
    private float initialDistance = 0f;
    private float initialAngle = 0;
    private float initialScale = 0f;
    private float initialRotation = 0f;

    public StickerTouchListener(Context context) {
    }

    /**
     * Averages the first finger's saved down position, not its current one, with pointer 1's
     * current position. For example, (100,200) and (300,400) give (200,300).
     */
    private void updateMidPoint(PointF out, MotionEvent motionEvent) {
        out.set(
                (startPoint.x + motionEvent.getX(1)) / 2f,
                (startPoint.y + motionEvent.getY(1)) / 2f);
    }

    private float distance(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    /**
     * Degrees in -180..180 of the vector from point 1 to point 0. For example, (10,0) from (0,0)
     * gives 0 and (0,10) from (0,0) gives 90.
     */
    public float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(
                Math.atan2(y0 - y1, x0 - x1));
    }

    private float getPointerDistance(MotionEvent motionEvent) {
        return distance(
                motionEvent.getX(0), motionEvent.getY(0),
                motionEvent.getX(1), motionEvent.getY(1));
    }

    private float getPointerAngle(MotionEvent motionEvent) {
        return angle(
                motionEvent.getX(0), motionEvent.getY(0),
                motionEvent.getX(1), motionEvent.getY(1));
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        int action = (motionEvent.getAction() & MotionEvent.ACTION_MASK);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchMode = 1;
                // The finger position and the view's translation are saved together, so each move
                // applies an offset from the start.
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                startTranslation.x = v.getTranslationX();
                startTranslation.y = v.getTranslationY();
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                touchMode = 2;
                initialRotation = v.getRotation();
                // The x scale alone is taken as the base, and the same value is later written to
                // both axes.
                initialScale = v.getScaleX();
                updateMidPoint(midPoint, motionEvent);
                initialDistance = getPointerDistance(motionEvent);
                initialAngle = getPointerAngle(motionEvent);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (touchMode == 1) {
                    v.setTranslationX(startTranslation.x + (motionEvent.getX() - startPoint.x));
                    v.setTranslationY(startTranslation.y + (motionEvent.getY() - startPoint.y));
                } else if (touchMode == 2) {
                    // For example, fingers moving from 200 to 300 px apart give a ratio of 1.5 and
                    // a scale of 0.5. The change is added rather than multiplied, so a base of 2
                    // becomes 2.5. If both fingers went down on the same spot, initialDistance is
                    // 0 and the ratio is infinite or NaN.
                    float distanceRatio = getPointerDistance(motionEvent) / initialDistance;
                    float scale = (distanceRatio - 1f);
                    float angle = (getPointerAngle(motionEvent) - initialAngle);

                    v.setScaleX(initialScale + scale);
                    v.setScaleY(initialScale + scale);
                    // The remainder keeps the rotation within (-360,360), so 350 plus 20 becomes
                    // 10.
                    v.setRotation((initialRotation + angle) % 360f);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, and the finger still down does not resume
            // dragging until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                touchMode = 0;
                break;
            }
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
