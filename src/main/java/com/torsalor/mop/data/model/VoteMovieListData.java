/*
 * Holds a vote between a left and a right movie: for each side an image path, a representative
 * movie number and a vote count, plus a hideAt string and a choiceMovie string. Every field is
 * nullable and set only through plain setters, and no values are derived here.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class VoteMovieListData {

    /**
     * Kept as an unparsed string.
     */
    @SerializedName("hideAt")
    @Nullable
    private String hideAt;

    /**
     * Field names differ from the JSON keys: imgPathLeft, rpstMovieNoLeft and voteCntLeft fill
     * leftImage, leftNo and leftVoteCount, and the right side follows the same pattern.
     */
    @SerializedName("imgPathLeft")
    @Nullable
    private String leftImage;

    @SerializedName("rpstMovieNoLeft")
    @Nullable
    private String leftNo;

    /**
     * This is a boxed Integer, so a missing count is null rather than 0. Unboxing it for
     * arithmetic throws NullPointerException.
     */
    @SerializedName("voteCntLeft")
    @Nullable
    private Integer leftVoteCount;

    @SerializedName("imgPathRight")
    @Nullable
    private String rightImage;

    @SerializedName("rpstMovieNoRight")
    @Nullable
    private String rightNo;

    @SerializedName("voteCntRight")
    @Nullable
    private Integer rightVoteCount;
    @Nullable
    private String choiceMovie;


    @Nullable
    public final String getHideAt() {
        return this.hideAt;
    }

    public final void setHideAt(@Nullable String hideAt) {
        this.hideAt = hideAt;
    }

    @Nullable
    public final String getLeftImage() {
        return this.leftImage;
    }

    public final void setLeftImage(@Nullable String leftImage) {
        this.leftImage = leftImage;
    }

    @Nullable
    public final String getLeftNo() {
        return this.leftNo;
    }

    public final void setLeftNo(@Nullable String leftNo) {
        this.leftNo = leftNo;
    }

    @Nullable
    public final Integer getLeftVoteCount() {
        return this.leftVoteCount;
    }

    public final void setLeftVoteCount(@Nullable Integer leftVoteCount) {
        this.leftVoteCount = leftVoteCount;
    }

    @Nullable
    public final String getRightImage() {
        return this.rightImage;
    }

    public final void setRightImage(@Nullable String rightImage) {
        this.rightImage = rightImage;
    }

    @Nullable
    public final String getRightNo() {
        return this.rightNo;
    }

    public final void setRightNo(@Nullable String rightNo) {
        this.rightNo = rightNo;
    }

    @Nullable
    public final Integer getRightVoteCount() {
        return this.rightVoteCount;
    }

    public final void setRightVoteCount(@Nullable Integer rightVoteCount) {
        this.rightVoteCount = rightVoteCount;
    }

    @Nullable
    public final String getChoiceMovie() {
        return this.choiceMovie;
    }

    public final void setChoiceMovie(@Nullable String choiceMovie) {
        this.choiceMovie = choiceMovie;
    }
}
