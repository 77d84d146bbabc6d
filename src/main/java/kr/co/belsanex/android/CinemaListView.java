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

    void showTicket(@NotNull PhotoCard photoCard, @NotNull Bitmap blurBitmap);
    void onDataReady();
    void applyCardSize(int left, int top, int right, int bottom);
    void onCinemasLoaded(@NotNull List<CinemaInfo> cinemas);

    void onFinished();

}
