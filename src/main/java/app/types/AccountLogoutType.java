/*
 * Enum of three logout kinds, each bound to a fixed string code given in its constructor and read
 * back through getCode; getEntries exposes the constants as a Kotlin EnumEntries list.
 */
package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccountLogoutType {
    NORMAL("MB"),
    QUIT("QUIT"),
    DORMANCY("DORM");

    @NotNull
    public static EnumEntries<AccountLogoutType> getEntries() {
        return entries;
    }

    @NotNull
    private final String code;

    /**
     * Built once from values() when the class initializes, so every getEntries call returns the
     * same list in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private AccountLogoutType(String str) {
        this.code = str;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
