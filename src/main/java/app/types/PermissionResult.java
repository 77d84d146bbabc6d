package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Three-value enum with no fields; declaration order is REJECTION, GRANTED, NEVER, so GRANTED has
 * ordinal 1, and getEntries keeps that order.
 */
public enum PermissionResult {
    REJECTION,
    GRANTED,
    NEVER;

    @NotNull
    public static EnumEntries<PermissionResult> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
