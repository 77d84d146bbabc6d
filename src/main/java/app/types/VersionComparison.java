package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Three-value enum with no fields; ordinals run OVER 0, UNDER 1, SAME 2, and getEntries returns
 * them in that order.
 */
public enum VersionComparison {
    OVER,
    UNDER,
    SAME;

    @NotNull
    public static EnumEntries<VersionComparison> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
