/*
 * Mutable Gson and Java-serializable model of one option group, keyed by optClCd and optClNm. It
 * holds two separate OptionDetailData lists read from rpstChoiDtlList and optChoiDtlList. Like
 * ComboData it extends the field-less BaseOptionData.
 */
package com.torsalor.mop.data.model.order;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * BaseOptionData is not Serializable, so its no-arg constructor must stay accessible for Java
 * deserialization of this class.
 */
@StabilityInferred(parameters = 0)
public final class OptionData extends BaseOptionData implements Serializable {
    public static final int $stable = 8;

    @SerializedName("optClCd")
    @Nullable
    private String optClCd;

    @SerializedName("optClNm")
    @Nullable
    private String optClNm;

    /**
     * Either list is null when its key is missing, so callers must check both before iterating.
     */
    @SerializedName("rpstChoiDtlList")
    @Nullable
    private ArrayList<OptionDetailData> rpstChoiDtlList;

    @SerializedName("optChoiDtlList")
    @Nullable
    private ArrayList<OptionDetailData> optChoiDtlList;

    @Nullable
    public final String getOptClCd() {
        return optClCd;
    }

    public final void setOptClCd(@Nullable String optClCd) {
        this.optClCd = optClCd;
    }

    @Nullable
    public final String getOptClNm() {
        return optClNm;
    }

    public final void setOptClNm(@Nullable String optClNm) {
        this.optClNm = optClNm;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it reach this model.
     */
    @Nullable
    public final ArrayList<OptionDetailData> getRpstChoiDtlList() {
        return rpstChoiDtlList;
    }

    public final void setRpstChoiDtlList(@Nullable ArrayList<OptionDetailData> rpstChoiDtlList) {
        this.rpstChoiDtlList = rpstChoiDtlList;
    }

    @Nullable
    public final ArrayList<OptionDetailData> getOptChoiDtlList() {
        return optChoiDtlList;
    }

    public final void setOptChoiDtlList(@Nullable ArrayList<OptionDetailData> optChoiDtlList) {
        this.optChoiDtlList = optChoiDtlList;
    }
}
