/*
 * Declares the callbacks that drive the card-back editing screen: upload progress and its outcome,
 * which side of the card is shown, the movie back or random back, the front image, opening the
 * finished card and the submit button's enabled state.
 */
package kr.co.belsanex.android;

import android.graphics.Bitmap;

import kr.co.belsanex.android.torsalor.model.MovieInfo;

import org.jetbrains.annotations.NotNull;

public interface EditBackView {
	public void showUploadProgress();
    public void onUploadFailed();
    public void showRandomBack();
    
    public void hideProgress();
    public void showBackSide(final boolean random);

    public void showMovieBack(@NotNull Bitmap bitmap, @NotNull MovieInfo movieInfo);
	public void showFrontImage(@NotNull Bitmap bitmap);

    public void onUploadRejected();
	public void clearBackSide();

    public void openCompletedCard(int photoCardId);
    public void showFrontSide();

    public void showFrontAfterLoad();
    public void setSubmitEnabled(boolean enable);
}
