package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 로그인에 대한 데이터
 */

@StabilityInferred(parameters = 0)
public final class LoginData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("mbClassCd")
    @Nullable
    private String mbClassCd;               //로그인 사용자의 회원 구분
    @SerializedName("snsLogin")
    @Nullable
    private String snsLogin;                //SNS(예. PAYCO)로 로그인 했는지 여부
    @SerializedName("JSESSIONID")
    @Nullable
    private String jsessionid;              //서버에서 사용하는 세션 값
    @SerializedName("loginId")
    @Nullable
    private String loginId;                 //로그인 아이디
    @SerializedName("encLoginId")
    @Nullable
    private String encLoginId;              //암호화된 로그인 아이디
    @SerializedName("mbNm")
    @Nullable
    private String mbNm;                    //이름
    @SerializedName("mbUid")
    @Nullable
    private String mbUid;                   //레거시 멤버십 번호(예. 00000000)
    @SerializedName("autoLogin")
    @Nullable
    private String autoLogin;               //자동 로그인 처리 여부
    @SerializedName("encMbNo")
    @Nullable
    private String encMbNo;                 //암호화된 멤버십 카드 번호
    @SerializedName("mbNo")
    @Nullable
    private String mbNo;                    //멤버십 카드 번호
    @SerializedName("SESSION")
    @Nullable
    private String session;                 //세션 값
    @SerializedName("playYn")
    @Nullable
    private String playYn;                  //'Y' 인 경우 재생 처리, 'N' 인 경우 대기 처리
    @SerializedName("action")
    @Nullable
    private String action;                  //영화 예매 후 다른 화면에서 이동해 왔는지 여부
    @SerializedName("locationYn")
    @Nullable
    private String locationYn;              //극장 위치 정보 조회 사용 여부
    @SerializedName("nonMbLogin")
    @Nullable
    private String nonMbLogin;              //Y 인 경우 비회원 인증 후 예매된 것이다. N 인 경우 회원 예매로 회원권 우선 적용
    @SerializedName("nonMbNm")
    @Nullable
    private String nonMbNm;                 //비회원 이름
    @SerializedName("nonMbByymmdd")
    @Nullable
    private String nonMbByymmdd;            //비회원 생년월일(예. 831223)
    @SerializedName("nonMbEnPwd")
    @Nullable
    private String nonMbEnPwd;              //비회원 예매번호
    @SerializedName("nonMbTelno")
    @Nullable
    private String nonMbTelno;              //비회원 연락처(예. 01012345678)

    /**
     * 멤버십 카드 자동 로그인 여부 얻기
     * @return 멤버십 카드 자동 로그인 여부
     */
    @Nullable
    public final String getAutoLogin() {
        return this.autoLogin;
    }

    /**
     * 멤버십 카드 번호(암호화) 얻기
     * @return 멤버십 카드 번호(암호화)
     */
    @Nullable
    public final String getEncMbNo() {
        return this.encMbNo;
    }

    /**
     * 로그인 아이디(암호화) 얻기
     * @return 로그인 아이디(암호화)
     */
    @Nullable
    public final String getEncLoginId() {
        return this.encLoginId;
    }

    /**
     * 서버 세션 값 얻기
     * @return 서버 세션 값
     */
    @Nullable
    public final String getJsessionid() {
        // Several fields have getters but no setters; they are filled only by Gson from JSON.
        return this.jsessionid;
    }

    /**
     * 로그인 아이디 얻기
     * @return 로그인 아이디
     */
    @Nullable
    public final String getLoginId() {
        return this.loginId;
    }

    /**
     * 회원 구분 얻기
     * @return 회원 구분
     */
    @Nullable
    public final String getMbClassCd() {
        return this.mbClassCd;
    }

    /**
     * 이름 얻기
     * @return 이름
     */
    @Nullable
    public final String getMbNm() {
        return this.mbNm;
    }

    /**
     * 멤버십 카드 번호 얻기
     * @return 멤버십 카드 번호
     */
    @Nullable
    public final String getMbNo() {
        return this.mbNo;
    }

    /**
     * 레거시 멤버십 번호(예. 00000000) 얻기
     * @return 레거시 멤버십 번호(예. 00000000)
     */
    @Nullable
    public final String getMbUid() {
        return this.mbUid;
    }

    /**
     * 비회원 생년월일(예. 831223) 얻기
     * @return 비회원 생년월일(예. 831223)
     */
    @Nullable
    public final String getNonMbByymmdd() {
        return this.nonMbByymmdd;
    }

    /**
     * 비회원 예매번호 얻기
     * @return 비회원 예매번호
     */
    @Nullable
    public final String getNonMbEnPwd() {
        return this.nonMbEnPwd;
    }

    /**
     * SNS 로그인 여부 얻기
     * @return SNS 로그인 여부
     */
    @Nullable
    public final String getSnsLogin() {
        return this.snsLogin;
    }

    /**
     * Y 인 경우 비회원 인증 후 예매된 것이다. N 인 경우 회원 예매로 회원권 우선 적용 얻기
     * @return Y 인 경우 비회원 인증 후 예매된 것이다. N 인 경우 회원 예매로 회원권 우선 적용
     */
    @Nullable
    public final String getNonMbLogin() {
        return this.nonMbLogin;
    }

    /**
     * 비회원 이름 얻기
     * @return 비회원 이름
     */
    @Nullable
    public final String getNonMbNm() {
        return this.nonMbNm;
    }

    /**
     * 비회원 연락처(예. 01012345678) 얻기
     * @return 비회원 연락처(예. 01012345678)
     */
    @Nullable
    public final String getNonMbTelno() {
        return this.nonMbTelno;
    }

    /**
     * 영화 예매 후 다른 화면에서 이동해 왔는지 여부 얻기
     * @return 영화 예매 후 다른 화면에서 이동해 왔는지 여부
     */
    @Nullable
    public final String getAction() {
        return this.action;
    }

    /**
     * 극장 위치 정보 조회 사용 여부 얻기
     * @return 극장 위치 정보 조회 사용 여부
     */
    @Nullable
    public final String getLocationYn() {
        return this.locationYn;
    }

    /**
     * 'Y' 인 경우 재생 처리, 'N' 인 경우 대기 처리 얻기
     * @return 'Y' 인 경우 재생 처리, 'N' 인 경우 대기 처리
     */
    @Nullable
    public final String getPlayYn() {
        return this.playYn;
    }

    /**
     * 세션 값 얻기
     * @return 세션 값
     */
    @Nullable
    public final String getSession() {
        return this.session;
    }

    /**
     * 멤버십 카드 번호(암호화) 설정
     * @param encMbNo 멤버십 카드 번호(암호화)
     */
    public final void setEncMbNo(@Nullable String encMbNo) {
        this.encMbNo = encMbNo;
    }

    /**
     * 극장 위치 정보 조회 사용 여부 설정
     * @param locaYn 극장 위치 정보 조회 사용 여부
     */
    public final void setLocationYn(@Nullable String locaYn) {
        this.locationYn = locaYn;
    }

    /**
     * 회원 구분 설정
     * @param classCd 회원 구분
     */
    public final void setMbClassCd(@Nullable String classCd) {
        this.mbClassCd = classCd;
    }

    /**
     * 이름 설정
     * @param mbNm 이름
     */
    public final void setMbNm(@Nullable String mbNm) {
        this.mbNm = mbNm;
    }

    /**
     * 멤버십 카드 번호 설정
     * @param mbNo 멤버십 카드 번호
     */
    public final void setMbNo(@Nullable String mbNo) {
        this.mbNo = mbNo;
    }

    /**
     * 레거시 멤버십 번호(예. 00000000) 설정
     * @param mbUid 레거시 멤버십 번호(예. 00000000)
     */
    public final void setMbUid(@Nullable String mbUid) {
        this.mbUid = mbUid;
    }

    /**
     * Y 인 경우 비회원 인증 후 예매된 것이다. N 인 경우 회원 예매로 회원권 적용 설정
     * @param nonMbLogin Y 인 경우 비회원 인증 후 예매된 것이다. N 인 경우 회원 예매로 회원권 우선 적용
     */
    public final void setNonMbLogin(@Nullable String nonMbLogin) {
        this.nonMbLogin = nonMbLogin;
    }

    /**
     * 비회원 이름 설정
     * @param nonMbNm 비회원 이름
     */
    public final void setNonMbNm(@Nullable String nonMbNm) {
        this.nonMbNm = nonMbNm;
    }

    /**
     * 'Y' 인 경우 재생 처리, 'N' 인 경우 대기 처리 설정
     * @param playYn 'Y' 인 경우 재생 처리, 'N' 인 경우 대기 처리
     */
    public final void setPlayYn(@Nullable String playYn) {
        this.playYn = playYn;
    }

    /**
     * SNS 로그인 여부 설정
     * @param snsLogin SNS 로그인 여부
     */
    public final void setSnsLogin(@Nullable String snsLogin) {
        this.snsLogin = snsLogin;
    }
}
