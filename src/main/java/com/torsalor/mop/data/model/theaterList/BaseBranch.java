package com.torsalor.mop.data.model.theaterList;

import org.jetbrains.annotations.NotNull;

/**
 * Branch contract; both getters are declared never null.
 */
public interface BaseBranch {

    @NotNull
    String getBrchNm(); // 지점 이름

    @NotNull
    String getBrchNo(); // 지점 번호
}
