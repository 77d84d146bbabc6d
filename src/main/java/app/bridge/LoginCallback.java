package app.bridge;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 로그인 결과를 받기 위한 콜백 인터페이스.
 */
public interface LoginCallback {
	/**
	 * 로그인 처리 결과를 콜백에 전달한다.
	 *
	 * @param success 로그인 성공 여부
	 * @param result  로그인 결과 JSON 데이터
	 */
	void onComplete(boolean success, @Nullable final JSONObject result);
}
