/*
 * The calls a presenter makes on the front photo editor screen: placing and loading the image,
 * cropping it, showing and selecting filters, and switching the edit controls. It ends by
 * returning the saved card's file path through finishWithResult.
 */
package kr.co.belsanex.android;

import android.graphics.Bitmap;

import io.realm.RealmResults;
import kr.co.belsanex.android.torsalor.model.FilterInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Front photo editor screen, as EditFrontPhotoPresenter drives it.
 */
public interface EditFrontPhotoView {
    void setImageLayout(int x, int y, int width, int height);

    void loadImage(@NotNull String imageFile);

    /**
     * By its annotation, this never returns null.
     */
    @NotNull Bitmap cropImage(int width, int height);

    void finishWithResult(@NotNull String frontCardFilePath);

    void setFilterBitmap(@NotNull Bitmap filterBitmap);

    void showFilters(@NotNull RealmResults<FilterInfo> filterInfoRealm);

    void onFilterItemChanged(int position);

    void disableControls();

    void enableControls();

    void disableRotateAndScale();

    void showBrightnessControls();

    void showScaleControls();

    void showRotateControls();

    void hideFilterButton();

    void hideRotateButton();

    void onPhotoCleared();

    void onEditorShown();
}
