package app.bridge;

import org.jetbrains.annotations.Nullable;

/**
 * 웹뷰 이벤트를 전달하기 위한 리스너 인터페이스.
 */
public interface WebViewListener {
	/**
	 * url may be null, so handlers cannot assume the loading address is known.
	 */
	void startTimer(@Nullable String url);
	void stopTimer();
}
