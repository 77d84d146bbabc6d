package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Four-value enum with no fields; getEntries returns URL, VIDEO, IMAGE and MARKET in declaration
 * order from a list built once.
 */
public enum MediaType {
    URL,
    VIDEO,
    IMAGE,
    MARKET;

    @NotNull
    public static EnumEntries<MediaType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
