/*
 * Maps one PC001Entity element of the schedule response to plain String fields, each read from the
 * matching uppercase element. Every element is optional, so an absent one leaves its field null,
 * and strict=false lets unknown elements through without failing the parse. No value is parsed or
 * checked: dates, times, counts and URLs stay exactly as the text received, and the getters and
 * setters only read and write the fields.
 */
package kr.co.belsanex.android;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PC001Entity", strict = false)
public class ScheduleEntry {
    /**
     * The explicit null matches the default of the other fields, so a missing KOREANTITLE also
     * leaves this field null.
     */
    @Element(name = "KOREANTITLE", required = false)
    private String koreanTitle = null;
    @Element(name = "ENGLISHTITLE", required = false)
    private String englishTitle;
    @Element(name = "FILMRATING", required = false)
    private String filmRating;
    @Element(name = "SHOWMOVIETYPENAME", required = false)
    private String movieTypeName;
    /**
     * PLAY_DATE and PLAY_TIME are kept as separate raw strings, so callers that need a point in
     * time must parse and combine them.
     */
    @Element(name = "PLAY_DATE", required = false)
    private String playDate;
    @Element(name = "PLAY_TIME", required = false)
    private String playTime;
    @Element(name = "CINEMANAME", required = false)
    private String cinemaName;
    @Element(name = "SCREENNAME", required = false)
    private String screenName;
    @Element(name = "POSTER", required = false)
    private String poster;
    /**
     * VIEW_CNT stays a String, so a non-numeric or empty value is kept as it is. Convert it before
     * doing arithmetic.
     */
    @Element(name = "VIEW_CNT", required = false)
    private String viewCount;
    @Element(name = "CATEGORY", required = false)
    private String category;
    /**
     * Three numbered image URLs, independent of POSTER; any of them may be null.
     */
    @Element(name = "IMAGEURL1", required = false)
    private String imageUrl1;
    @Element(name = "IMAGEURL2", required = false)
    private String imageUrl2;
    @Element(name = "IMAGEURL3", required = false)
    private String imageUrl3;

    public String getCategory() {
        return category;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getFilmRating() {
        return filmRating;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public String getKoreanTitle() {
        return koreanTitle;
    }

    public String getPlayDate() {
        return playDate;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPoster() {
        return poster;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getMovieTypeName() {
        return movieTypeName;
    }

    public String getViewCount() {
        return viewCount;
    }

    /**
     * Setters store their values unchecked, and null is accepted like an absent element.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }

    public void setFilmRating(String filmRating) {
        this.filmRating = filmRating;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public void setImageUrl3(String imageUrl3) {
        this.imageUrl3 = imageUrl3;
    }

    public void setKoreanTitle(String koreanTitle) {
        this.koreanTitle = koreanTitle;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setMovieTypeName(String movieTypeName) {
        this.movieTypeName = movieTypeName;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
