package kr.co.belsanex.android;

import android.graphics.Bitmap;

import kr.co.belsanex.android.torsalor.model.MovieInfo;

import org.jetbrains.annotations.NotNull;

public interface EditBackView {
	public void onStart();
    public void invalidate();
    public void onOverlayChanged();
    
    public void onStop();
    public void setVisible(final boolean visible);

    /**
     * The bitmap and movieInfo are declared non-null. Implementations receive the loaded bitmap
     * together with its movie data.
     */
    public void onMovieBitmapLoaded(@NotNull Bitmap bitmap, @NotNull MovieInfo movieInfo);
	public void onBitmapLoaded(@NotNull Bitmap bitmap);

    public void dismiss();
	public void recycle();

    public void setPosition(int position);
    public void refresh();

    public void lockLayout();
    public void setEnabled(boolean enable);
}
