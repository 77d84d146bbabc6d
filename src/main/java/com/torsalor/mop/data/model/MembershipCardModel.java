package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 멤버십 카드 관련 데이터 클래스
 */

@StabilityInferred(parameters = 0)
public final class MembershipCardModel {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("memberCardInfoMap")
    @Nullable
    private MembershipCardData membershipCard;      //멤버십 카드 관련 데이터

    /**
     * 멤버십 카드 관련 데이터 얻기
     * @return 멤버십 카드 관련 데이터
     */
    @Nullable
    public final MembershipCardData getMembershipCard() {
        return this.membershipCard;
    }

    /**
     * 멤버십 카드 관련 데이터 설정
     * @param membershipCard 멤버십 카드 관련 데이터
     */
    public final void setMembershipCard(@Nullable MembershipCardData membershipCard) {
        this.membershipCard = membershipCard;
    }
}
