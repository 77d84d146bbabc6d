package kr.co.belsanex.android;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from the camera presenter to the screen.
 */
public interface CameraView {

    void enableCapture();

    void disableCapture();

    void onCameraStarted();

    void onCameraStopped();

    void showProgress();

    void hideProgress();

    /**
     * The message must not be null.
     */
    void showMessage(@NotNull String message);

    void onPreviewStopped();

    void onPreviewReady();

    void onResumed();


}
