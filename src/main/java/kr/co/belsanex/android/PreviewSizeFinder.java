package kr.co.belsanex.android;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

/**
 * Picks the supported preview size closest to a target ratio, and among those the one closest to
 * the target size.
 */
public class PreviewSizeFinder {
    private PreviewSizeFinder() {
    }

    public static Point find(Camera.Parameters parameters, Point target, float targetRatio) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size current = parameters.getPreviewSize();
        if (sizes == null || sizes.isEmpty()) {
            // Without a supported list, this keeps the current preview size, or falls back to the
            // target.
            return current != null ? new Point(current.width, current.height) : new Point(target);
        }

        Camera.Size best = null;
        float bestRatioDiff = Float.MAX_VALUE;
        int bestSizeDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // sizes are landscape; the ratio compares the long side over the short side
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float ratioDiff = Math.abs(ratio - targetRatio);
            // Only the long sides are compared, so the target may be given portrait or landscape.
            int sizeDiff = Math.abs(Math.max(size.width, size.height) - Math.max(target.x, target.y));
            // Ratios within 0.01 count as equal, and then the closer long side wins. For target
            // ratio 1.777, 1280x720 and 1920x1080 tie at 1.778, and 1920x1080 wins for a 1920
            // target.
            if (ratioDiff < bestRatioDiff - 0.01f
                    || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01f && sizeDiff < bestSizeDiff)) {
                best = size;
                bestRatioDiff = ratioDiff;
                bestSizeDiff = sizeDiff;
            }
        }
        return new Point(best.width, best.height);
    }
}
