/*
 * Operations a template screen exposes: loader and state switches, showing templates, opening the
 * camera, gallery or photo editors with file paths, a photo preview, and error reports, one of
 * which carries a numeric code.
 */
package kr.co.belsanex.android;

import java.util.List;

import kr.co.belsanex.android.torsalor.model.TemplateInfo;

import org.jetbrains.annotations.NotNull;

public interface TemplateView {
    void showLoader();
    void hideLoader();
    void showReadyState();
    void showInitialState();

    void showTemplates(@NotNull List<TemplateInfo> templateInfo);
    void openCameraWithTemplate(@NotNull TemplateInfo templateInfo);

    void showPhotoPreview(@NotNull String imageFile);
    void openFrontPhotoEditor(@NotNull String photoFile);
    void openBackPhotoEditor(@NotNull String cacheFile);

    void openGallery();
    void openCamera();

    void showPickerError();
    void showServiceError(int code);
    void showServiceErrorAndExit();
}
