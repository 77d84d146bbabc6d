package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Four-value enum with no fields; ordinals run NONE 0, FORCE 1, RECOMMEND 2, FAIL 3, and
 * getEntries keeps that order.
 */
public enum VersionCheckType {
    NONE,
    FORCE,
    RECOMMEND,
    FAIL;

    @NotNull
    public static EnumEntries<VersionCheckType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
