package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two-value enum with no fields; getEntries returns FRONT then ENDING from a list built once from
 * values().
 */
public enum BannerPosition {
    FRONT,
    ENDING;

    @NotNull
    public static EnumEntries<BannerPosition> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
