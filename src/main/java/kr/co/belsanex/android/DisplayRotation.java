/*
 * Combines the display's rotation with the camera's mounting orientation from Camera.getCameraInfo
 * into one rotation in degrees from 0 to 359.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Clockwise rotation for Camera.setDisplayOrientation so the preview stands upright on the
 * current display.
 */
public class DisplayRotation {
    private DisplayRotation() {
    }

    public static int calculate(Context context, int cameraId) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayRotation = manager.getDefaultDisplay().getRotation();
        int degrees;
        switch (displayRotation) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0; break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        // A negative cameraId, such as a no-camera marker, is looked up as camera 0.
        Camera.getCameraInfo(Math.max(cameraId, 0), info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front camera's image is mirrored
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For example, a back camera mounted at 90 degrees on a display rotated 90 degrees needs
        // 0. A front camera at 270 degrees on an unrotated display needs 90.
        return (info.orientation - degrees + 360) % 360;
    }
}
