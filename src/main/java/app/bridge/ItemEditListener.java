package app.bridge;

import com.torsalor.mop.data.model.order.ItemDetailData;

import org.jetbrains.annotations.NotNull;

/**
 * onItemRemoved takes a non-null item, unlike ItemCountListener.changeCount.
 */
public interface ItemEditListener {

    /**
     * 편집 상태 설정
     * @param isEdit :편집 활성화 여부
     */
    public void setEditMode(final boolean isEdit);

    /**
     * 아이템 제거 처리
     * @param data :아이템 데이터 모델
     */
    public void onItemRemoved(@NotNull ItemDetailData data);
}
