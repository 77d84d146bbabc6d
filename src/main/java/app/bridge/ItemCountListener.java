package app.bridge;

import com.torsalor.mop.data.model.order.ItemDetailData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemCountListener {

    /**
     * 아이템 수량 증가 처리
     * @param data :아이템 데이터 모델
     */
    public void increaseCount(@NotNull ItemDetailData data);

    /**
     * 아이템 수량 감소 처리
     * @param data :아이템 데이터 모델
     */
    public void decreaseCount(@NotNull ItemDetailData data);

    /**
     * 아이템 수량 변경 처리
     * @param data :아이템 데이터 모델
     */
    public void changeCount(@Nullable final ItemDetailData data);

    public void setLoading(final boolean isLoading);

    public static final class DefaultImpls {
        /**
         * Bit 1 marks data, the first parameter, as omitted, so changeCount is called with null.
         * Implementations must handle a null item, and a non-null handler always throws.
         */
        public static void changeCount$default(ItemCountListener ourUriIsThisAbstract, ItemDetailData data, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeCount");
            } else {
                if ((mask & 1) != 0) {
                    data = null;
                }

                ourUriIsThisAbstract.changeCount(data);
            }
        }
    }
}
