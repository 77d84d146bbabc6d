package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 공지사항 데이터
 */

@StabilityInferred(parameters = 0)
public final class NoticeData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("artiNo")
    @Nullable
    private Integer artiNo;         //공지사항 번호
    @SerializedName("artiTitle")
    @Nullable
    private String artiTitle;       //공지사항 제목
    @SerializedName("cate2Nm")
    @Nullable
    private String cate2Nm;         //공지사항 카테고리(예. 이벤트)
    @SerializedName("cate3Nm")
    @Nullable
    private String cate3Nm;         //공지사항 카테고리(예. 큐마켓)
    @SerializedName("isNew")
    @Nullable
    private String isNew;           //신규 공지사항 여부('Y' or 'N')

    /**
     * 공지사항 번호 얻기
     * @return 공지사항 번호
     */
    @Nullable
    public final Integer getArtiNo() {
        return artiNo;
    }

    /**
     * 공지사항 제목 얻기
     * @return 공지사항 제목
     */
    @Nullable
    public final String getArtiTitle() {
        return artiTitle;
    }

    /**
     * 공지사항 카테고리(예. 이벤트) 얻기
     * @return 공지사항 카테고리(예. 이벤트)
     */
    @Nullable
    public final String getCate2Nm() {
        return cate2Nm;
    }

    /**
     * 공지사항 카테고리(예. 큐마켓) 얻기
     * @return 공지사항 카테고리(예. 큐마켓)
     */
    @Nullable
    public final String getCate3Nm() {
        return cate3Nm;
    }

    /**
     * 신규 공지사항 여부('Y' or 'N') 얻기
     * @return 신규 공지사항 여부('Y' or 'N')
     */
    @Nullable
    public final String isNew() {
        // Returns the String flag despite the boolean-style name; it is not a truth value.
        return isNew;
    }

    /**
     * 공지사항 번호 설정
     * @param artiNo 공지사항 번호
     */
    public final void setArtiNo(@Nullable Integer artiNo) {
        this.artiNo = artiNo;
    }

    /**
     * 공지사항 제목 설정
     * @param artiTitle 공지사항 제목
     */
    public final void setArtiTitle(@Nullable String artiTitle) {
        this.artiTitle = artiTitle;
    }

    /**
     * 공지사항 카테고리(예. 이벤트) 설정
     * @param cate2Nm 공지사항 카테고리(예. 이벤트)
     */
    public final void setCate2Nm(@Nullable String cate2Nm) {
        this.cate2Nm = cate2Nm;
    }

    /**
     * 공지사항 카테고리(예. 큐마켓) 설정
     * @param cate3Nm 공지사항 카테고리(예. 큐마켓)
     */
    public final void setCate3Nm(@Nullable String cate3Nm) {
        this.cate3Nm = cate3Nm;
    }

    /**
     * 신규 공지사항 여부('Y' or 'N') 설정
     * @param isNew 신규 공지사항 여부('Y' or 'N')
     */
    public final void setNew(@Nullable String isNew) {
        // Bean-style name for the isNew field; Gson binds by field, so renaming this method does
        // not change the JSON.
        this.isNew = isNew;
    }
}
