package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Five-value enum with no fields; getEntries returns BASKET, FAVORITE, ITEM_DETAIL, COUPON_LIST
 * and BASKET_RECOMMEND in that order, built once from values().
 */
public enum OptionSourceType {
    BASKET,
    FAVORITE,
    ITEM_DETAIL,
    COUPON_LIST,
    BASKET_RECOMMEND;

    @NotNull
    public static EnumEntries<OptionSourceType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
