package app.bridge;

import com.torsalor.mop.data.model.HeaderButtonData;
import com.torsalor.mop.data.model.OpenData;
import com.torsalor.mop.data.model.SetHeaderData;

import org.jetbrains.annotations.NotNull;

/**
 * HeaderView inherits this together with HeaderController.
 */
public interface HeaderBinder {

    /**
     * 헤더를 업데이트하는 함수
     * @param headerModel : 헤더 데이터 모델
     */
    public void setHeader(@NotNull final SetHeaderData headerModel, final boolean animated);

    /**
     * 헤더 버튼을 설정하는 함수
     */
    public void setHeaderButton(@NotNull HeaderButtonData headerButton);

    /**
     * 화면 이동 처리
     * @param openDataModel : 화면 이동 데이터 모델
     */
    public void openPage(@NotNull OpenData openDataModel);

    /**
     * 헤더 숨김 처리
     */
    public void hideHeader();

    public static final class DefaultImpls {
        /**
         * Bit 2 marks animated as omitted, so it defaults to false. A non-null handler always
         * throws instead.
         */
        public static void setHeader$default(HeaderBinder ourUriIsThisInterface, SetHeaderData headerModel, boolean animated, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setHeader");
            } else {
                if ((mask & 2) != 0) {
                    animated = false;
                }

                ourUriIsThisInterface.setHeader(headerModel, animated);
            }
        }
    }
}
