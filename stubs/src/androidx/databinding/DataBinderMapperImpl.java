// The app's layout-to-binding map that the data-binding compiler would generate (decision 4: no
// annotation processing, so it is written by hand; one entry per data-binding layout in res/layout).
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torsalor.mop.R;
import com.torsalor.mop.databinding.*;

import java.util.HashMap;

/**
 * This class holds the layout table itself, whereas in a normal data-binding build the class with
 * this name in androidx.databinding extends MergedDataBinderMapper and only registers the app's
 * own generated mapper, which holds the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITY_AD_VIDEO_PLAY = 1;
    private static final int LAYOUT_ACTIVITY_COUPON_ADD = 2;
    private static final int LAYOUT_ACTIVITY_COUPON_INFO = 3;
    private static final int LAYOUT_ACTIVITY_COUPON_LIST = 4;
    private static final int LAYOUT_ACTIVITY_GIFT_ITEM_LIST = 5;
    private static final int LAYOUT_ACTIVITY_ITEM_DETAIL = 6;
    private static final int LAYOUT_ACTIVITY_MAIN = 7;
    private static final int LAYOUT_ACTIVITY_NUTRITION_INFO = 8;
    private static final int LAYOUT_ACTIVITY_ORDER_SHORTCUT = 9;
    private static final int LAYOUT_ACTIVITY_PUSH_AGREE = 10;
    private static final int LAYOUT_ACTIVITY_SCANNER = 11;
    private static final int LAYOUT_ACTIVITY_SETTINGS = 12;
    private static final int LAYOUT_ACTIVITY_THEATER_LIST = 13;
    private static final int LAYOUT_ACTIVITY_TICKET_BOOK = 14;
    private static final int LAYOUT_ACTIVITY_WEB = 15;
    private static final int LAYOUT_BANNER_VIEW = 16;
    private static final int LAYOUT_ERROR_DISCONNECT = 17;
    private static final int LAYOUT_ERROR_TIMEOUT = 18;
    private static final int LAYOUT_FRAGMENT_BASKET = 19;
    private static final int LAYOUT_FRAGMENT_CAPTURE = 20;
    private static final int LAYOUT_FRAGMENT_HOME_PAGE_VIEW = 21;
    private static final int LAYOUT_FRAGMENT_LOGIN_DEVICE = 22;
    private static final int LAYOUT_FRAGMENT_ORDER_ITEM_LIST = 23;
    private static final int LAYOUT_FRAGMENT_PERSONAL_OPTION_BOTTOM_SHEET = 24;
    private static final int LAYOUT_FRAGMENT_VOTE_MOVIE_RESULT = 25;
    private static final int LAYOUT_GIFT_CARD_HEADER_HOLDER = 26;
    private static final int LAYOUT_GIFT_CARD_HOLDER = 27;
    private static final int LAYOUT_HEADER_TYPE = 28;
    private static final int LAYOUT_HEADER_TYPE_HOME = 29;
    private static final int LAYOUT_HEADER_TYPE_ORDER = 30;
    private static final int LAYOUT_LOGIN_DEVICE_HOLDER = 31;
    private static final int LAYOUT_ORDER_COUPON_HOLDER = 32;
    private static final int LAYOUT_ORDER_MAIN_BANNER = 33;
    private static final int LAYOUT_ORDER_OPTION_ITEM_TITLE_HOLDER = 34;
    private static final int LAYOUT_ORDER_OPTION_RADIO_HOLDER = 35;
    private static final int LAYOUT_ORDER_OPTION_TEXT_BUTTON_HOLDER = 36;
    private static final int LAYOUT_ORDER_THEARER_HOLDER = 37;
    private static final int LAYOUT_RECOMMEND_MENU_HOLDER = 38;
    private static final int LAYOUT_RESERVATION_HOLDER = 39;
    private static final int LAYOUT_TITLE_TYPE_TEXT = 40;
    private static final int LAYOUT_WEBVIEW_CONTAINER = 41;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_video_play, LAYOUT_ACTIVITY_AD_VIDEO_PLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_add, LAYOUT_ACTIVITY_COUPON_ADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_info, LAYOUT_ACTIVITY_COUPON_INFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITY_COUPON_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_item_list, LAYOUT_ACTIVITY_GIFT_ITEM_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_detail, LAYOUT_ACTIVITY_ITEM_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nutrition_info, LAYOUT_ACTIVITY_NUTRITION_INFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_shortcut, LAYOUT_ACTIVITY_ORDER_SHORTCUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_agree, LAYOUT_ACTIVITY_PUSH_AGREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITY_SCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITY_SETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theater_list, LAYOUT_ACTIVITY_THEATER_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_book, LAYOUT_ACTIVITY_TICKET_BOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITY_WEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_view, LAYOUT_BANNER_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_disconnect, LAYOUT_ERROR_DISCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_timeout, LAYOUT_ERROR_TIMEOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENT_BASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture, LAYOUT_FRAGMENT_CAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_view, LAYOUT_FRAGMENT_HOME_PAGE_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_device, LAYOUT_FRAGMENT_LOGIN_DEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_list, LAYOUT_FRAGMENT_ORDER_ITEM_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_option_bottom_sheet, LAYOUT_FRAGMENT_PERSONAL_OPTION_BOTTOM_SHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote_movie_result, LAYOUT_FRAGMENT_VOTE_MOVIE_RESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_card_header_holder, LAYOUT_GIFT_CARD_HEADER_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_card_holder, LAYOUT_GIFT_CARD_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_type, LAYOUT_HEADER_TYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_type_home, LAYOUT_HEADER_TYPE_HOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_type_order, LAYOUT_HEADER_TYPE_ORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_device_holder, LAYOUT_LOGIN_DEVICE_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_coupon_holder, LAYOUT_ORDER_COUPON_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_main_banner, LAYOUT_ORDER_MAIN_BANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_option_item_title_holder, LAYOUT_ORDER_OPTION_ITEM_TITLE_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_option_radio_holder, LAYOUT_ORDER_OPTION_RADIO_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_option_text_button_holder, LAYOUT_ORDER_OPTION_TEXT_BUTTON_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_thearer_holder, LAYOUT_ORDER_THEARER_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_menu_holder, LAYOUT_RECOMMEND_MENU_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_holder, LAYOUT_RESERVATION_HOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_type_text, LAYOUT_TITLE_TYPE_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_container, LAYOUT_WEBVIEW_CONTAINER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITY_AD_VIDEO_PLAY: {
                    if ("layout/activity_ad_video_play_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ad_video_play is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COUPON_ADD: {
                    if ("layout/activity_coupon_add_0".equals(tag)) {
                        return new CouponAddHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coupon_add is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COUPON_INFO: {
                    if ("layout/activity_coupon_info_0".equals(tag)) {
                        return new CouponInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coupon_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COUPON_LIST: {
                    if ("layout/activity_coupon_list_0".equals(tag)) {
                        return new CouponListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_GIFT_ITEM_LIST: {
                    if ("layout/activity_gift_item_list_0".equals(tag)) {
                        return new HeaderFragmentContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gift_item_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_ITEM_DETAIL: {
                    if ("layout/activity_item_detail_0".equals(tag)) {
                        return new ActivityItemDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_MAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_NUTRITION_INFO: {
                    if ("layout/activity_nutrition_info_0".equals(tag)) {
                        return new ActivityNutritionInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nutrition_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_ORDER_SHORTCUT: {
                    if ("layout/activity_order_shortcut_0".equals(tag)) {
                        return new HeaderLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_shortcut is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_PUSH_AGREE: {
                    if ("layout/activity_push_agree_0".equals(tag)) {
                        return new PushAgreeContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_push_agree is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_SCANNER: {
                    if ("layout/activity_scanner_0".equals(tag)) {
                        return new ActivityScannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_SETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_THEATER_LIST: {
                    if ("layout/activity_theater_list_0".equals(tag)) {
                        return new TheaterListSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_theater_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_TICKET_BOOK: {
                    if ("layout/activity_ticket_book_0".equals(tag)) {
                        return new TicketBookActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ticket_book is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_WEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebActivityCaptureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case LAYOUT_BANNER_VIEW: {
                    if ("layout/banner_view_0".equals(tag)) {
                        return new MainPopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
                }
                case LAYOUT_ERROR_DISCONNECT: {
                    if ("layout/error_disconnect_0".equals(tag)) {
                        return new ErrorRetryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_disconnect is invalid. Received: " + tag);
                }
                case LAYOUT_ERROR_TIMEOUT: {
                    if ("layout/error_timeout_0".equals(tag)) {
                        return new ErrorTimeoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_timeout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_BASKET: {
                    if ("layout/fragment_basket_0".equals(tag)) {
                        return new BasketFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_CAPTURE: {
                    if ("layout/fragment_capture_0".equals(tag)) {
                        return new TicketCaptureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_capture is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_HOME_PAGE_VIEW: {
                    if ("layout/fragment_home_page_view_0".equals(tag)) {
                        return new MainNavBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_page_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_LOGIN_DEVICE: {
                    if ("layout/fragment_login_device_0".equals(tag)) {
                        return new FragmentLoginDeviceBindingDeviceImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_device is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_ORDER_ITEM_LIST: {
                    if ("layout/fragment_order_item_list_0".equals(tag)) {
                        return new OrderItemListFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_item_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_PERSONAL_OPTION_BOTTOM_SHEET: {
                    if ("layout/fragment_personal_option_bottom_sheet_0".equals(tag)) {
                        return new PersonalOptionBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_option_bottom_sheet is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_VOTE_MOVIE_RESULT: {
                    if ("layout/fragment_vote_movie_result_0".equals(tag)) {
                        return new VoteMovieResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vote_movie_result is invalid. Received: " + tag);
                }
                case LAYOUT_GIFT_CARD_HEADER_HOLDER: {
                    if ("layout/gift_card_header_holder_0".equals(tag)) {
                        return new CardBarcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gift_card_header_holder is invalid. Received: " + tag);
                }
                case LAYOUT_GIFT_CARD_HOLDER: {
                    if ("layout/gift_card_holder_0".equals(tag)) {
                        return new GiftCardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gift_card_holder is invalid. Received: " + tag);
                }
                case LAYOUT_HEADER_TYPE: {
                    if ("layout/header_type_0".equals(tag)) {
                        return new MenuDrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_type is invalid. Received: " + tag);
                }
                case LAYOUT_HEADER_TYPE_HOME: {
                    if ("layout/header_type_home_0".equals(tag)) {
                        return new TabBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_type_home is invalid. Received: " + tag);
                }
                case LAYOUT_HEADER_TYPE_ORDER: {
                    if ("layout/header_type_order_0".equals(tag)) {
                        return new ItemMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_type_order is invalid. Received: " + tag);
                }
                case LAYOUT_LOGIN_DEVICE_HOLDER: {
                    if ("layout/login_device_holder_0".equals(tag)) {
                        return new FragmentLoginDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_device_holder is invalid. Received: " + tag);
                }
                case LAYOUT_ORDER_COUPON_HOLDER: {
                    if ("layout/order_coupon_holder_0".equals(tag)) {
                        return new OrderCouponItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_coupon_holder is invalid. Received: " + tag);
                }
                case LAYOUT_ORDER_MAIN_BANNER: {
                    if ("layout/order_main_banner_0".equals(tag)) {
                        return new BannerImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_main_banner is invalid. Received: " + tag);
                }
                case LAYOUT_ORDER_OPTION_ITEM_TITLE_HOLDER: {
                    if ("layout/order_option_item_title_holder_0".equals(tag)) {
                        return new ItemDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_option_item_title_holder is invalid. Received: " + tag);
                }
                case LAYOUT_ORDER_OPTION_RADIO_HOLDER: {
                    if ("layout/order_option_radio_holder_0".equals(tag)) {
                        return new OrderOptionRadioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_option_radio_holder is invalid. Received: " + tag);
                }
                case LAYOUT_ORDER_OPTION_TEXT_BUTTON_HOLDER: {
                    if ("layout/order_option_text_button_holder_0".equals(tag)) {
                        return new DividerTitleButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_option_text_button_holder is invalid. Received: " + tag);
                }
                case LAYOUT_ORDER_THEARER_HOLDER: {
                    if ("layout/order_thearer_holder_0".equals(tag)) {
                        return new TheaterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_thearer_holder is invalid. Received: " + tag);
                }
                case LAYOUT_RECOMMEND_MENU_HOLDER: {
                    if ("layout/recommend_menu_holder_0".equals(tag)) {
                        return new StoreItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommend_menu_holder is invalid. Received: " + tag);
                }
                case LAYOUT_RESERVATION_HOLDER: {
                    if ("layout/reservation_holder_0".equals(tag)) {
                        return new ReservationCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reservation_holder is invalid. Received: " + tag);
                }
                case LAYOUT_TITLE_TYPE_TEXT: {
                    if ("layout/title_type_text_0".equals(tag)) {
                        return new TitleTypeTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_type_text is invalid. Received: " + tag);
                }
                case LAYOUT_WEBVIEW_CONTAINER: {
                    if ("layout/webview_container_0".equals(tag)) {
                        return new WebviewContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for webview_container is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root, so no binding spans several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "loginDevice");
            sKeys.put(2, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

        static {
            sKeys.put("layout/activity_ad_video_play_0", R.layout.activity_ad_video_play);
            sKeys.put("layout/activity_coupon_add_0", R.layout.activity_coupon_add);
            sKeys.put("layout/activity_coupon_info_0", R.layout.activity_coupon_info);
            sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
            sKeys.put("layout/activity_gift_item_list_0", R.layout.activity_gift_item_list);
            sKeys.put("layout/activity_item_detail_0", R.layout.activity_item_detail);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_nutrition_info_0", R.layout.activity_nutrition_info);
            sKeys.put("layout/activity_order_shortcut_0", R.layout.activity_order_shortcut);
            sKeys.put("layout/activity_push_agree_0", R.layout.activity_push_agree);
            sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_theater_list_0", R.layout.activity_theater_list);
            sKeys.put("layout/activity_ticket_book_0", R.layout.activity_ticket_book);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/banner_view_0", R.layout.banner_view);
            sKeys.put("layout/error_disconnect_0", R.layout.error_disconnect);
            sKeys.put("layout/error_timeout_0", R.layout.error_timeout);
            sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
            sKeys.put("layout/fragment_capture_0", R.layout.fragment_capture);
            sKeys.put("layout/fragment_home_page_view_0", R.layout.fragment_home_page_view);
            sKeys.put("layout/fragment_login_device_0", R.layout.fragment_login_device);
            sKeys.put("layout/fragment_order_item_list_0", R.layout.fragment_order_item_list);
            sKeys.put("layout/fragment_personal_option_bottom_sheet_0", R.layout.fragment_personal_option_bottom_sheet);
            sKeys.put("layout/fragment_vote_movie_result_0", R.layout.fragment_vote_movie_result);
            sKeys.put("layout/gift_card_header_holder_0", R.layout.gift_card_header_holder);
            sKeys.put("layout/gift_card_holder_0", R.layout.gift_card_holder);
            sKeys.put("layout/header_type_0", R.layout.header_type);
            sKeys.put("layout/header_type_home_0", R.layout.header_type_home);
            sKeys.put("layout/header_type_order_0", R.layout.header_type_order);
            sKeys.put("layout/login_device_holder_0", R.layout.login_device_holder);
            sKeys.put("layout/order_coupon_holder_0", R.layout.order_coupon_holder);
            sKeys.put("layout/order_main_banner_0", R.layout.order_main_banner);
            sKeys.put("layout/order_option_item_title_holder_0", R.layout.order_option_item_title_holder);
            sKeys.put("layout/order_option_radio_holder_0", R.layout.order_option_radio_holder);
            sKeys.put("layout/order_option_text_button_holder_0", R.layout.order_option_text_button_holder);
            sKeys.put("layout/order_thearer_holder_0", R.layout.order_thearer_holder);
            sKeys.put("layout/recommend_menu_holder_0", R.layout.recommend_menu_holder);
            sKeys.put("layout/reservation_holder_0", R.layout.reservation_holder);
            sKeys.put("layout/title_type_text_0", R.layout.title_type_text);
            sKeys.put("layout/webview_container_0", R.layout.webview_container);
        }
    }
}
