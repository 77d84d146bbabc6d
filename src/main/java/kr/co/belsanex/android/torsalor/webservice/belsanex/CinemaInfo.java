package kr.co.belsanex.android.torsalor.webservice.belsanex;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of getPrintCinemaList's cinemaList: a region and the cinemas in it where a card can be
 * printed. Gson fills it; both fields may be null when the server leaves them out.
 */
public class CinemaInfo {

    // 지역명
    @SerializedName("stateName")
    private String stateName;

    // 지역의 영화관 이름들
    @SerializedName("cinemaNames")
    private String cinemaNames;

    public String getStateName() {
        return stateName;
    }

    /**
     * All of the region's cinema names come in this one String, not a list, and it is null when
     * the field is absent.
     */
    public String getCinemaNames() {
        return cinemaNames;
    }
}
