package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two-state enum with no fields, READY before LOADED; getEntries returns them as a list fixed at
 * class initialization.
 */
public enum LoadState2 {
    READY,
    LOADED;

    @NotNull
    public static EnumEntries<LoadState2> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
