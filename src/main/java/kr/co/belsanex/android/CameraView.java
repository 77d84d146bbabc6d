package kr.co.belsanex.android;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from NoticeController to the photo card home screen.
 */
public interface CameraView {

    void enableCapture();

    void disableCapture();

    void hideProgress();

    void onCountCheckFailed();

    void showDefaultNoticeImage();

    void showProgress();

    /**
     * The image path must not be null.
     */
    void showNoticeImage(@NotNull String imagePath);

    void onPermissionsMissing();

    void onPreviewReady();

    void onResumed();


}
