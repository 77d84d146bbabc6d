package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Three-value enum with no fields; ordinals run NONE_LOGIN 0, NON_MB_LOGIN 1, MB_LOGIN 2, and
 * getEntries keeps that order.
 */
public enum LoginState {
    NONE_LOGIN,
    NON_MB_LOGIN,
    MB_LOGIN;

    @NotNull
    public static EnumEntries<LoginState> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
