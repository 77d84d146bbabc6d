package kr.co.belsanex.android;

import android.graphics.Bitmap;

import java.util.List;

import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Screen contract for the cinema list. showPhotoCard takes both the card and its prepared blurred
 * bitmap.
 */
public interface CinemaListView {
    void showLoading();
    void hideLoading();

    void showPhotoCard(@NotNull PhotoCard photoCard, @NotNull Bitmap blurBitmap);
    void showEmpty();
    void setPadding(int left, int top, int right, int bottom);
    void setCinemas(@NotNull List<CinemaInfo> cinemas);

    void refresh();

}
