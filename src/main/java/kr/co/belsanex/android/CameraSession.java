/*
 * Holds an opened camera with its id, facing and sensor orientation, and applies a preview size
 * and display orientation to it in configure.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import kr.co.belsanex.android.common.logger.Logger;

public class CameraSession {

    private Logger logger = Logger.getLogger("OpenCamera");

    private final int cameraId;
    private final Camera camera;
    private final CameraFacing facing;
    private final int orientation;
    private Context context;
    /**
     * Stays 0 until configure has run.
     */
    private int displayRotation;

    public CameraSession(Context context, int cameraId, Camera camera, CameraFacing facing, int orientation) {
        this.context = context;
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getDisplayRotation() {
        return displayRotation;
    }

    /**
     * Reads the current parameters and sets the preview size that PreviewSizeFinder picks from the
     * target size and ratio. It writes them back with a single setParameters call, then rotates
     * the preview by the angle DisplayRotation computes for this camera id.
     */
    public void configure(int targetPreviewWidth, int targetPreviewHeight, float targetRatio) {
        Camera.Parameters parameters = camera.getParameters();
        Point preview = PreviewSizeFinder.find(parameters, new Point(targetPreviewWidth, targetPreviewHeight), targetRatio);
        parameters.setPreviewSize(preview.x, preview.y);
        displayRotation = DisplayRotation.calculate(context, cameraId);

        camera.setParameters(parameters);
        camera.setDisplayOrientation(displayRotation);
        logger.d("Preview size on screen: " + preview + ", cwRotationFromDisplayToCamera : " + displayRotation);
    }
}
