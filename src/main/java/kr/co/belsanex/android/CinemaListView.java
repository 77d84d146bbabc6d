package kr.co.belsanex.android;

import android.graphics.Bitmap;

import java.util.List;

import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Screen contract for the finished photo card and its print cinema list. showTicket takes both the
 * card and its rendered back image.
 */
public interface CinemaListView {
    void showLoading();
    void hideLoading();

    void showTicket(@NotNull PhotoCard photoCard, @NotNull Bitmap ticketBackImage);
    void onCinemasError();
    void applyCardSize(int cardWidth, int cardHeight, int actualWidth, int actualHeight);
    void onCinemasLoaded(@NotNull List<CinemaInfo> cinemas);

    void onPhotoCardError();

}
