/*
 * Plays a video from a path or URI string, or from a raw resource, onto a given Surface through an
 * Android MediaPlayer. Nothing is allocated until play, which creates the player, prepares it
 * synchronously and starts from the remembered position. release frees the player and clears the
 * string source, so a later play falls back to the raw resource if one was given.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

import kr.co.belsanex.android.common.logger.Logger;

/**
 * VideoPlayer Default Implementation
 */
public class VideoPlayerDefault extends VideoPlayer {

	private Logger logger = Logger.getLogger("VideoPlayerDefault");

	private MediaPlayer mediaPlayer = null;
    private Context context;
    private String dataSource;
    /**
     * -1 means no raw resource; play checks it only when the string source is empty.
     */
    private int rawResourceId = -1;
    private Surface surface;
    private int position;

	VideoPlayerDefault(Context context, String dataSource, Surface surface) {
        this.context = context;
        this.dataSource = dataSource;
        this.surface = surface;
	}
	VideoPlayerDefault(Context context, int rawResourceId, Surface surface) {
        this.context = context;
        this.rawResourceId = rawResourceId;
        this.surface = surface;
	}

	@Override
	public int getCurrentPosition() {
		if (mediaPlayer != null) {
			return mediaPlayer.getCurrentPosition();
		} else {
			return 0;
		}
	}

	@Override
	public void play() {
		logger.v("play : " + dataSource + ", videoRawResourceId : " + rawResourceId);

        try {
            mediaPlayer = new MediaPlayer();
            if (!TextUtils.isEmpty(dataSource)) {
                mediaPlayer.setDataSource(dataSource);
            } else if(rawResourceId != -1) {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawResourceId);
                // A negative declared length means the descriptor runs to the end of the file, so
                // the overload without offset and length is used.
                if (afd.getDeclaredLength() < 0) {
                    mediaPlayer.setDataSource(afd.getFileDescriptor());
                } else {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                }
            }

			mediaPlayer.setOnCompletionListener(onCompletionListener);
			mediaPlayer.setSurface(surface);
			mediaPlayer.prepare();
			// Applies a position set through seekTo before play; for example, 5000 starts five
			// seconds in, and the default is zero.
			mediaPlayer.seekTo(position);
			mediaPlayer.start();
		} catch (IOException e) {
			logger.e(Log.getStackTraceString(e));
		}
	}

	@Override
	public void release() {
		logger.v("release : " + dataSource);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		dataSource = null;
	}

	@Override
	public void seekTo(int position){
		this.position = position;
		if (mediaPlayer != null) {
			mediaPlayer.seekTo(position);
		}
	}


}
