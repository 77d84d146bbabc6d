package kr.co.belsanex.android;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

/**
 * 비디오 플레이어 추상 클래스
 */
public abstract class VideoPlayer {

	/**
	 * Stored here and handed to the MediaPlayer at play(). Setting it after play() does not affect
	 * a player that has already started.
	 */
	protected MediaPlayer.OnCompletionListener onCompletionListener;

	/**
	 * 플레이어가 재생을 성공적으로 완료 후 호출될 리스너 등록
	 */
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		onCompletionListener = l;
	}

	/**
	 * 동영상을 재생한다.
	 */
	public abstract void play();

	/**
	 * 동영상 재생을 위해 할당한 리소스를 해제한다.
	 */
	public abstract void release();

	/**
	 * 동영상의 주어진 시간에 해당하는 프레임으로 이동한다.
	 */
	public abstract void seekTo(int position);

	/**
	 * 현재 재생위치
	 */
	public abstract int getCurrentPosition();

	/**
	 * 간단한 속성값만 할당시켜 Player 생성해서 리턴하는 factory method
	 */
	public static VideoPlayer create(Context mContext, String dataSource, Surface surface) {
		// Both factories always return VideoPlayerDefault. A string source takes priority over a
		// resource ID when the player starts.
		return new VideoPlayerDefault(mContext, dataSource, surface);
	}
	/**
	 * raw 리소스로 Player 생성해서 리턴하는 factory method
	 */
	public static VideoPlayer create(Context mContext, int dataSourceResId, Surface surface) {
		return new VideoPlayerDefault(mContext, dataSourceResId, surface);
	}
}
