/*
 * Two title language choices, each carrying a flag that is true only for the korealTitle constant;
 * getEntries exposes the constants as a list.
 */
package kr.co.belsanex.android;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 영화 제목 한국어/영어 선택을 위한 enum.
 */
public enum TitleLanguage {
    korealTitle(true),
    englishTitle(false);

    private final boolean koreanTitle;

    /**
     * Built once when the class loads, so getEntries returns the same list on each call instead of
     * copying the array as values() does.
     */
    @NotNull
    private static final EnumEntries<TitleLanguage> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TitleLanguage> getEntries() {
        return entries;
    }

    TitleLanguage(boolean koreanTitle) {
        this.koreanTitle = koreanTitle;
    }

    public final boolean isKoreanTitle() {
        return koreanTitle;
    }
}
