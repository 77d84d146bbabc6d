package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Three-value enum with no fields; ordinals run NONE 0, UNFOLDING 1, FOLDING 2, and getEntries
 * returns them in that order.
 */
public enum ScreenOrientation {
    NONE,
    UNFOLDING,
    FOLDING;

    @NotNull
    public static EnumEntries<ScreenOrientation> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
