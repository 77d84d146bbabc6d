/*
 * Declares how header buttons are looked up by side and how a simple login is dispatched by its
 * type. It also holds a static bridge that sets any omitted login manager to null before it calls
 * simpleLoginType.
 */
package app.bridge;

import app.types.MenuSide;

import com.torsalor.mop.common.manager.FacebookManager;
import com.torsalor.mop.common.manager.KakaoManager;
import com.torsalor.mop.common.manager.NaverLoginManager;
import com.torsalor.mop.data.model.HeaderButtonModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HeaderController {

    /**
     * 헤더 버튼 모델을 반환하는 함수
     * @param type : 헤더 버튼 위치
     */
    @Nullable
    public HeaderButtonModel getHeaderButton(@NotNull MenuSide type);

    /**
     * 간편 로그인 타입에 따른 로그인 처리
     * @param type 로그인 타입
     */
    public void simpleLoginType(@Nullable String type, @Nullable FacebookManager facebookManager, @Nullable NaverLoginManager naverLoginManager, @Nullable KakaoManager kakaoManager);

    /**
     * Static helper for callers that leave out trailing arguments. Each mask bit stands for one
     * parameter position: 1 for the first, 2 for the second, 4 for the third and 8 for the fourth.
     */
    public static final class DefaultImpls {
        public static void simpleLoginType$default(HeaderController ourUriIsThisAbstract, String type, FacebookManager facebookManager, NaverLoginManager naverLoginManager, KakaoManager kakaoManager, int mask, Object handler) {
            if (handler != null) {
                // A non-null handler is rejected with an exception, so the call never reaches the
                // implementation.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: simpleLoginType");
            } else {
                if ((mask & 2) != 0) {
                    facebookManager = null;
                }

                if ((mask & 4) != 0) {
                    naverLoginManager = null;
                }

                if ((mask & 8) != 0) {
                    kakaoManager = null;
                }

                // Example: mask 10 (2 plus 8) passes null for the Facebook and Kakao managers. It
                // keeps the Naver manager and the type as given, because bit 1 is never checked.
                ourUriIsThisAbstract.simpleLoginType(type, facebookManager, naverLoginManager, kakaoManager);
            }
        }
    }
}
