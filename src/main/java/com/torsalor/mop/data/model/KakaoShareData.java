package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 카카오톡 공유에 대한 데이터
 */

@StabilityInferred(parameters = 0)
public final class KakaoShareData implements ShareData {

    /**
     * Compose stability marker; static, so Gson skips it.
     */
    public static final int $stable = 8;

    @SerializedName("vote")
    private boolean vote = false;                       //양자택일 투표 이면 true 로 설정
    @SerializedName("voteLeftButtonTitle")
    @Nullable
    private String voteLeftButtonTitle;                 //vote == true 인 경우 왼쪽 버튼 명칭
    @SerializedName("voteLeftWebUrl")
    @Nullable
    private String voteLeftWebUrl;                      //vote == true 인 경우 왼쪽 버튼 링크
    @SerializedName("voteRightButtonTitle")
    @Nullable
    private String voteRightButtonTitle;                //vote == true 인 경우 오른쪽 버튼 명칭
    @SerializedName("voteRightWebUrl")
    @Nullable
    private String voteRightWebUrl;                     //vote == true 인 경우 오른쪽 버튼 링크
    @SerializedName("objectType")
    @Nullable
    private String objectType;                          //공유할 객체 타입
    @SerializedName("title")
    @Nullable
    private String title;                               //영화 제목
    @SerializedName("content")
    @Nullable
    private String content;                             //컨텐츠 설명
    @SerializedName("imageUrl")
    @Nullable
    private String imageUrl;                            //포스터 이미지 링크 URL
    @SerializedName("webUrl")
    @Nullable
    private String webUrl;                              //보기 눌렀을 때 사용되는 링크
    @SerializedName("buttonTitle")
    @Nullable
    private String buttonTitle;                         //공유 버튼 이름
    @SerializedName("text")
    @Nullable
    private String text;                                //공유 설명

    /**
     * 버튼 명칭 얻기
     * @return 버튼 명칭
     */
    @Nullable
    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    /**
     * 컨텐츠 설명 얻기
     * @return 컨텐츠 설명
     */
    @Nullable
    public final String getContent() {
        return this.content;
    }

    /**
     * 포스터 이미지 링크 URL 얻기
     * @return 포스터 이미지 링크 URL
     */
    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * 공유할 객체 타입 얻기
     * @return 공유할 객체 타입
     */
    @Nullable
    public final String getObjectType() {
        return this.objectType;
    }

    /**
     * 공유 설명 얻기
     * @return 공유 설명
     */
    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * 영화 제목 얻기
     * @return 영화 제목
     */
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * 양자택일 투표 여부 얻기
     * @return 양자택일 투표 여부
     */
    public final boolean getVote() {
        // Primitive, so an absent "vote" key reads as false; there is no way to tell missing from
        // an explicit false.
        return this.vote;
    }

    /**
     * vote == true 인 경우 왼쪽 버튼 명칭 얻기
     * @return vote == true 인 경우 왼쪽 버튼 명칭
     */
    @Nullable
    public final String getVoteLeftButtonTitle() {
        return this.voteLeftButtonTitle;
    }

    /**
     * vote == true 인 경우 왼쪽 버튼 링크 얻기
     * @return vote == true 인 경우 왼쪽 버튼 링크
     */
    @Nullable
    public final String getVoteLeftWebUrl() {
        return this.voteLeftWebUrl;
    }

    /**
     * vote == true 인 경우 오른쪽 버튼 명칭 얻기
     * @return vote == true 인 경우 오른쪽 버튼 명칭
     */
    @Nullable
    public final String getVoteRightButtonTitle() {
        return this.voteRightButtonTitle;
    }

    /**
     * vote == true 인 경우 오른쪽 버튼 링크 얻기
     * @return vote == true 인 경우 오른쪽 버튼 링크
     */
    @Nullable
    public final String getVoteRightWebUrl() {
        return this.voteRightWebUrl;
    }

    /**
     * 보기 눌렀을 때 사용되는 링크 얻기
     * @return 보기 눌렀을 때 사용되는 링크
     */
    @Nullable
    public final String getWebUrl() {
        return this.webUrl;
    }

    /**
     * 버튼 명칭 설정
     * @param btnTitle 버튼 명칭
     */
    public final void setButtonTitle(@Nullable String  btnTitle) {
        this.buttonTitle = btnTitle;
    }

    /**
     * 컨텐츠 설명 설정
     * @param kakaoContent 컨텐츠 설명
     */
    public final void setContent(@Nullable String kakaoContent) {
        this.content = kakaoContent;
    }

    /**
     * 포스터 이미지 링크 URL 설정
     * @param kakaoImangeUrl 포스터 이미지 링크 URL
     */
    public final void setImageUrl(@Nullable String kakaoImangeUrl) {
        this.imageUrl = kakaoImangeUrl;
    }

    /**
     * 공유할 객체 타입 설정
     * @param objectType 공유할 객체 타입
     */
    public final void setObjectType(@Nullable String objectType) {
        this.objectType = objectType;
    }

    /**
     * 공유 설명 설정
     * @param shareText 공유 설명
     */
    public final void setText(@Nullable String shareText) {
        this.text = shareText;
    }

    /**
     * 영화 제목 설정
     * @param kakaoTitile 영화 제목
     */
    public final void setTitle(@Nullable String kakaoTitile) {
        this.title = kakaoTitile;
    }

    /**
     * 양자택일 투표 여부 설정
     * @param kakaoVote 양자택일 투표 여부
     */
    public final void setVote(boolean kakaoVote) {
        this.vote = kakaoVote;
    }

    /**
     * vote == true 인 경우 왼쪽 버튼 명칭 설정
     * @param kakaoVoteLeftTitle vote == true 인 경우 왼쪽 버튼 명칭
     */
    public final void setVoteLeftButtonTitle(@Nullable String kakaoVoteLeftTitle) {
        this.voteLeftButtonTitle = kakaoVoteLeftTitle;
    }

    /**
     * vote == true 인 경우 왼쪽 버튼 링크 설정
     * @param kakaoVoteLeftUrl vote == true 인 경우 왼쪽 버튼 링크
     */
    public final void setVoteLeftWebUrl(@Nullable String kakaoVoteLeftUrl) {
        this.voteLeftWebUrl = kakaoVoteLeftUrl;
    }

    /**
     * vote == true 인 경우 오른쪽 버튼 명칭 설정
     * @param kakaoVoteRightTitle vote == true 인 경우 오른쪽 버튼 명칭
     */
    public final void setVoteRightButtonTitle(@Nullable String kakaoVoteRightTitle) {
        this.voteRightButtonTitle = kakaoVoteRightTitle;
    }

    /**
     * vote == true 인 경우 오른쪽 버튼 링크 설정
     * @param kakaoVoteRightUrl vote == true 인 경우 오른쪽 버튼 링크
     */
    public final void setVoteRightWebUrl(@Nullable String kakaoVoteRightUrl) {
        this.voteRightWebUrl = kakaoVoteRightUrl;
    }

    /**
     * 보기 눌렀을 때 사용되는 링크 설정
     * @param kakaoWebUrl 보기 눌렀을 때 사용되는 링크
     */
    public final void setWebUrl(@Nullable String kakaoWebUrl) {
        this.webUrl = kakaoWebUrl;
    }
}
