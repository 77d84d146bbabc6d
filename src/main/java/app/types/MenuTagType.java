package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Forty-constant enum with no fields, so a constant is told apart only by its name and ordinal;
 * HOME, for instance, sits at ordinal 5 after COUPON, STORE_COUPON, MOBILE_TICKET, TICKET and
 * RNB_CLOSE.
 */
public enum MenuTagType {
    COUPON,
    STORE_COUPON,
    MOBILE_TICKET,
    TICKET,
    RNB_CLOSE,
    HOME,
    JOIN,
    LOGIN,
    NON_MB_LOGIN,
    NOTIFICATION,
    SETTING,
    CLUB,
    ORDER_TOOLTIP,
    MOVIE_BOOKING,
    THEATER_BOOKING,
    SPECIAL_BOOKING,
    ORDER,
    ALL_MOVIE,
    MOVIE_FEED,
    STORE,
    MEGA_GOODS_SHOP,
    SPECIAL,
    PRIVATE_BOOKING,
    MEMBERSHIP_GUIDE,
    PHOTO_CARD,
    DISCOUNT_GUIDE,
    EVENT,
    MEMBERSHIP_VIP,
    MEMBERSHIP_SPECIAL,
    VOTE_MOVIE,
    CUSTOMER_CENTER,
    CHANNEL_TALK,
    FIND_THEATER,
    PRIVACY,
    NOTICE_DETAIL,
    NOTICE,
    FACEBOOK,
    INSTAGRAM,
    YOUTUBE,
    MY_TORSALOR;

    @NotNull
    public static EnumEntries<MenuTagType> getEntries() {
        return entries;
    }

    /**
     * Inserting or reordering constants shifts every later ordinal and the order of this list, so
     * anything relying on position moves with it.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
