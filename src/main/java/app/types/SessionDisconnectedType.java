package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Seven-value enum whose int code starts equal to its ordinal, from NORMAL 0 to UNKNOWN 6, read
 * through getCode.
 */
public enum SessionDisconnectedType {
    NORMAL(0),
    QUIT(1),
    DORMANCY(2),
    REMOTE_LOGOUT(3),
    PASSWORD(4),
    SESSION(5),
    UNKNOWN(6);

    @NotNull
    public static EnumEntries<SessionDisconnectedType> getEntries() {
        return entries;
    }

    private int code;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private SessionDisconnectedType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Each constant is one shared instance, so this changes the code every holder of that constant
     * sees, after which code and ordinal may differ.
     */
    public final void setCode(int i) {
        this.code = i;
    }
}
