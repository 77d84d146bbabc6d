/*
 * Opens a camera through the legacy android.hardware.Camera API and wraps it with its facing and
 * sensor orientation in a CameraSession, while closeCamera stops and releases it. open takes an
 * explicit camera index, or a negative one to pick the first back-facing camera and otherwise fall
 * back to camera 0.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.hardware.Camera;

import java.io.IOException;

import kr.co.belsanex.android.common.logger.Logger;

public class CameraOpener {

    // Camera ID reserved to mean "don't care"
    public static final int NO_CAMERA = -1;

    private CameraOpener() {

    }


    /**
     * Does nothing for a null session. The preview callback is cleared before stopPreview and
     * release so that no more frames are handed to it while the camera shuts down.
     */
    public static void closeCamera(CameraSession cameraSession) {
        if(cameraSession != null){
            cameraSession.getCamera().setPreviewCallback(null);
            cameraSession.getCamera().stopPreview();
            cameraSession.getCamera().release();
        }
    }

    /**
     * Opens a camera.
     *
     * @param cameraId Camera ID of camera to use. A value of < 0 means "don't care"
     */
    public static CameraSession open(Context context, int cameraId) throws IOException {
        Logger logger = Logger.getLogger("OpenCameraInterface");

        Camera camera = null;
        CameraFacing facing;
        int orientation;

        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            throw new IOException("No cameras!");
        }

        boolean explicitCameraId = cameraId >= 0;

        Camera.CameraInfo selectedCameraInfo = null;
        if (!explicitCameraId) {
            selectedCameraInfo = null;
            // Stops at the first back-facing camera: with camera 0 front and camera 1 back,
            // cameraId becomes 1.
            for (int i = 0; i < numCameras && selectedCameraInfo == null; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (CameraFacing.values()[cameraInfo.facing] == CameraFacing.BACK) {
                    selectedCameraInfo = cameraInfo;
                    cameraId = i;
                }
            }
            // No back-facing camera found: fall through to camera #0 below
            if (selectedCameraInfo == null) {
                // Setting cameraId to numCameras makes the range check below fail, which routes
                // auto mode to the camera-0 fallback.
                cameraId = numCameras;
            }
        } else if (cameraId < numCameras) {
            selectedCameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, selectedCameraInfo);
        }

        if (cameraId < numCameras) {
            logger.i("Opening camera #" + cameraId);
            camera = Camera.open(cameraId);
        } else {
            // An explicit id that is out of range leaves camera null, so the IOException below is
            // thrown before selectedCameraInfo, still null here, is read.
            if (explicitCameraId) {
                logger.w("Requested camera does not exist: " + cameraId);
                camera = null;
            } else {
                logger.i("No camera facing " + CameraFacing.BACK + "; returning camera #0");
                camera = Camera.open(0);
                cameraId = 0;
                selectedCameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(0, selectedCameraInfo);
            }
        }

        if (camera == null) {
            throw new IOException("No cameras!");
        }

        // CameraFacing.values() is indexed by CameraInfo.facing, so the enum's declaration order
        // must match the platform constants (back 0, front 1).
        facing = CameraFacing.values()[selectedCameraInfo.facing];
        orientation = selectedCameraInfo.orientation;

        return new CameraSession(context, cameraId, camera, facing, orientation);
    }

}
