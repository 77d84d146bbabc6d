package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two-constant enum whose int arguments leave no readable value behind, so callers work with the
 * constants themselves; getEntries returns both, DISCONNECT first.
 */
public enum ErrorType {
    DISCONNECT(-9999),
    TIMEOUT(-1001);

    @NotNull
    public static EnumEntries<ErrorType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    // the numeric code is not stored
    private ErrorType(int i) {
    }
}
