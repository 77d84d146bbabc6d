/*
 * Keeps a photo bitmap and one Matrix that places it in view coordinates. Every translation, zoom
 * and rotation is appended to that matrix with post operations, so each one applies in view space
 * after the ones before. Zoom and rotation are also kept as absolute values, so setZoom() and
 * rotateAround() apply only the ratio or difference from the current value and then notify their
 * listeners. onTouchEvent() turns one-finger drags into translations, and two-finger moves into
 * pan, zoom and rotation around the fingers' midpoint. Crops reuse the same matrix and paint, so
 * they match what draw() shows.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * The photo being edited on the front of a card: a bitmap placed in the view by a matrix
 * (translate, zoom around a point, rotate around a point), with a brightness offset (in colour
 * units, -127.5..127.5). Dragging moves it; two fingers zoom (when scaling is enabled) and rotate
 * (when rotating is enabled). crop() renders a part of the view into a bitmap of any size.
 */
public class ImageClip {

    /**
     * Loads the bitmap from path through BitmapHelper at build time, so setPath() must come first.
     */
    public static class Builder {
        private String path;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public ImageClip build(Context context) {
            Bitmap bitmap = new BitmapHelper(context).loadScaledBitmap(path);
            return new ImageClip(bitmap);
        }
    }

    /**
     * A part of the view, rendered on request.
     */
    public class Crop {
        private final float left;
        private final float top;
        private final float right;
        private final float bottom;
        private final int width;
        private final int height;

        Crop(float left, float top, float right, float bottom, int width, int height) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.width = width;
            this.height = height;
        }

        public Bitmap renderBitmap() {
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Maps the view rectangle onto the output: crop(0, 0, 200, 100, 400, 200) scales by 2
            // both ways, so (200, 100) lands on the corner (400, 200). The max with 1 keeps an
            // empty rectangle from dividing by zero.
            canvas.scale(width / Math.max(1f, right - left), height / Math.max(1f, bottom - top));
            // Canvas transforms apply to drawing in reverse order, so this translate acts first
            // and moves (left, top) to the origin before the scale.
            canvas.translate(-left, -top);
            // Uses the clip's matrix and brightness at render time, not those at the time the crop
            // was made.
            draw(canvas);
            return result;
        }
    }

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Filtering smooths the bitmap when the matrix scales or rotates it; setBrightness() puts its
     * colour filter on this paint.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    private int viewWidth;
    private int viewHeight;

    /**
     * The absolute zoom and the whole-degree rotation already applied to the matrix.
     */
    private float scale = 1.0f;
    /**
     * With these defaults, the zoom is clamped only at zero from below.
     */
    private float minScale = 0.0f;
    private float maxScale = Float.MAX_VALUE;
    private int rotation = 0;
    private float brightness = 0.0f;

    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private IntValueListener rotationListener;
    private FloatValueListener zoomListener;

    // touch state
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;
    private int pointers = 0;

    public ImageClip(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getImageWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public int getImageHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /**
     * Sets the absolute zoom, around (px, py) in view coordinates.
     */
    public void setZoom(float scale, float px, float py) {
        // The zoom is clamped first, then the matrix is scaled by target over current: going from
        // 2 to 3 post-scales by 1.5 around (px, py).
        float target = Math.max(minScale, Math.min(maxScale, scale));
        matrix.postScale(target / this.scale, target / this.scale, px, py);
        this.scale = target;
        if (zoomListener != null) {
            zoomListener.onValueChanged(this.scale);
        }
    }

    public void setZoomAndLimits(float scale, float px, float py, float minScale, float maxScale) {
        // The limits widen to include the requested zoom: min 1 and max 4 with a zoom of 0.5 give
        // a minimum of 0.5, and the zoom is kept.
        this.minScale = Math.min(minScale, scale);
        this.maxScale = Math.max(maxScale, scale);
        setZoom(scale, px, py);
    }

    public void zoomAt(float scale, float px, float py) {
        setZoom(scale, px, py);
    }

    /**
     * Sets the absolute rotation in degrees, around (px, py) in view coordinates.
     */
    public void rotateAround(int angle, float px, float py) {
        // Only the difference is rotated: going from 10 to 25 degrees post-rotates by 15 around
        // (px, py).
        matrix.postRotate(angle - rotation, px, py);
        rotation = angle;
        if (rotationListener != null) {
            rotationListener.onValueChanged(rotation);
        }
    }

    public float getScale() {
        return scale;
    }

    public int getRotation() {
        return rotation;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
        // Adds brightness to red, green and blue in 0..255 units and leaves alpha alone; 50 lifts
        // each channel by 50, with results clamped to the valid range.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        // Zero removes the colour filter instead of applying an identity matrix.
        paint.setColorFilter(brightness == 0.0f ? null : new ColorMatrixColorFilter(colorMatrix));
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public void setRotationListener(IntValueListener listener) {
        this.rotationListener = listener;
    }

    public void setZoomListener(FloatValueListener listener) {
        this.zoomListener = listener;
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn before a bitmap exists or after recycle().
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointers = 1;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two-finger state starts from the first two pointers: their distance, their angle
                // and their midpoint.
                if (event.getPointerCount() >= 2) {
                    pointers = 2;
                    lastSpan = span(event);
                    lastAngle = angle(event);
                    lastX = (event.getX(0) + event.getX(1)) / 2;
                    lastY = (event.getY(0) + event.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Pan follows the midpoint, and zoom multiplies by the change in distance: fingers
                // moving from 100 to 150 px apart multiply the zoom by 1.5 around the midpoint.
                if (pointers >= 2 && event.getPointerCount() >= 2) {
                    float cx = (event.getX(0) + event.getX(1)) / 2;
                    float cy = (event.getY(0) + event.getY(1)) / 2;
                    translate(cx - lastX, cy - lastY);
                    lastX = cx;
                    lastY = cy;
                    float span = span(event);
                    // A zero starting distance skips the zoom for that move.
                    if (scaleEnabled && lastSpan > 0) {
                        setZoom(scale * span / lastSpan, cx, cy);
                    }
                    lastSpan = span;
                    float angle = angle(event);
                    if (rotateEnabled) {
                        // Rotation moves in whole degrees, and lastAngle advances only by the
                        // applied step, so slow turns add up: from 10 to 10.4 rounds to 0, and
                        // then 10.8 rounds to 1 and rotates once.
                        int step = Math.round(angle - lastAngle);
                        rotateAround(rotation + step, cx, cy);
                        lastAngle += step;
                    } else {
                        // With rotation off, the anchor still follows the fingers, so enabling
                        // rotation later does not jump by the angle turned meanwhile.
                        lastAngle = angle;
                    }
                } else if (pointers == 1) {
                    translate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The pan anchor moves to the finger still touching, so the next one-finger move
                // does not jump; if pointer 0 lifts, pointer 1 becomes the anchor.
                pointers = 1;
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture, so moves before the next ACTION_DOWN do nothing.
                pointers = 0;
                return true;
            default:
                return false;
        }
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        // The direction from pointer 0 to pointer 1, in degrees within -180..180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /**
     * The view area (x, y, width, height) at its own size.
     */
    public Crop crop(int x, int y, int width, int height) {
        return new Crop(x, y, x + width, y + height, width, height);
    }

    /**
     * The view area (left, top)-(right, bottom) scaled into width x height.
     */
    public Crop crop(int left, int top, int right, int bottom, int width, int height) {
        return new Crop(left, top, right, bottom, width, height);
    }

    /**
     * Shows the given image (a filtered copy of the photo) in place of the photo, at the photo's
     * size and placement.
     */
    public boolean overlay(Bitmap image) {
        // Returns false and changes nothing when either bitmap is missing.
        if (image == null || bitmap == null) {
            return false;
        }
        Bitmap scaled = image;
        // The image is resized to the photo's pixel size so that the same matrix places it exactly
        // where the photo was.
        if (image.getWidth() != bitmap.getWidth() || image.getHeight() != bitmap.getHeight()) {
            scaled = Bitmap.createScaledBitmap(image, bitmap.getWidth(), bitmap.getHeight(), true);
        }
        bitmap = scaled;
        return true;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // The reference is dropped afterwards, so draw() and the size getters take their empty
        // branch.
        bitmap = null;
    }
}
