package kr.co.belsanex.android;

/**
 * Camera facing in the order of Camera.CameraInfo.facing (CAMERA_FACING_BACK = 0, FRONT = 1).
 */
public enum CameraFacing {
    /**
     * Keep this order: ordinals 0 and 1 line up with the CameraInfo facing constants.
     */
    BACK,
    FRONT
}
