package com.torsalor.mop.data.model.theaterList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 공통 인터페이스 정의
public interface RegionTheaterTypeData {
    @Nullable
    String getAreaCd();     // 지역 코드

    @Nullable
    String getAreaCdNm();   // 지역 이름

    @Nullable
    Integer getAreaBrchCnt();       // 지역 별 지점 수

    @Nullable
    Integer getFormBrchCnt();

    @NotNull
    String getBrchNm(); // 지점 이름

    @NotNull
    String getBrchNo(); // 지점 번호
}
