package app.bridge;

import android.app.Activity;

import app.types.ParentRefreshType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 액티비티 전환 및 사용자 알림을 담당하는 인터페이스.
 */
public interface ActivityNavigator {

    /**
     * 다른 액티비티를 연다.
     *
     * @param activity 현재 액티비티
     * @param parent   부모 화면 새로고침 타입
     * @param url      연결할 URL
     * @param data     전달할 데이터
     */
    void openActivity(@NotNull Activity activity, @NotNull ParentRefreshType parent, @Nullable String url, @Nullable Object data, boolean own);

    /**
     * 사용자에게 알림 메시지를 표시한다.
     *
     * @param msg 표시할 메시지
     */
    void showMessage(@NotNull String msg);
}
