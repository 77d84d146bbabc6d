package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Four-value enum whose int code starts equal to its ordinal, INVALIDATE 0 through SERVER 3.
 */
public enum UserSessionType {
    INVALIDATE(0),
    AVAILABLE(1),
    RECONNECT(2),
    SERVER(3);

    @NotNull
    public static EnumEntries<UserSessionType> getEntries() {
        return entries;
    }

    private int code;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private UserSessionType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Mutating the code of a shared constant affects every user of it, so after a call getCode and
     * ordinal may disagree.
     */
    public final void setCode(int i) {
        this.code = i;
    }
}
