package app.bridge;

import org.jetbrains.annotations.NotNull;

/**
 * 이름과 파라미터로 메시지를 전달하기 위한 콜백 인터페이스.
 */
public interface CallbackDispatcher {

	/**
	 * 이벤트 이름(name)과 파라미터를 전송한다.
	 *
	 * @param name 이벤트 이름
	 * @param data 전달할 파라미터
	 */
	void onMessage(@NotNull String name, @NotNull com.google.gson.JsonObject data);
}
