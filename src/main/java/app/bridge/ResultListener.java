package app.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 결과 콜백 인터페이스.
 */
public interface ResultListener {

    /**
     * 실행 결과를 처리한다.
     *
     * @param success 성공 여부
     * @param data    결과 문자열
     * @param desc    설명 문자열
     */
    void onResult(boolean success, @NotNull String data, @Nullable String desc);

    /**
     * 토글 상태 변경을 처리한다.
     *
     * @param isToggle 스위치 활성화 여부
     */
    void onToggle(boolean isToggle);
}
