package kr.co.belsanex.android.torsalor;

public final class R {
    private R() {}

    public static final class anim {
        public static final int rotate = 2130772028;
        public static final int slide_in_bottom = 2130772034;
        public static final int slide_out_bottom = 2130772035;

        private anim() {}
    }

    public static final class attr {
        public static final int backgroundDrawable = 2130968658;
        public static final int spi_dotColor = 2130969857;
        public static final int spi_dotSelectedColor = 2130969858;
        public static final int spi_dotSelectedSize = 2130969859;
        public static final int spi_dotSize = 2130969860;
        public static final int spi_dotSpacing = 2130969861;
        public static final int spi_looped = 2130969862;
        public static final int spi_visibleDotCount = 2130969863;
        public static final int spi_visibleDotThreshold = 2130969864;
        public static final int thumbSize = 2130970043;

        private attr() {}
    }

    public static final class color {
        public static final int black = 2131099684;
        public static final int black_80 = 2131099685;
        public static final int blueberry = 2131099686;
        public static final int button_bg_disable = 2131099697;
        public static final int button_text_normal = 2131099700;
        public static final int button_text_pressed = 2131099701;
        public static final int colorAccent = 2131099940;
        public static final int colorPrimary = 2131099941;
        public static final int colorPrimaryDark = 2131099942;
        public static final int grayish = 2131100048;
        public static final int indicator_select = 2131100052;
        public static final int next_button_text_disable = 2131100715;
        public static final int next_button_text_enable = 2131100716;
        public static final int s_button_normal_text = 2131100744;
        public static final int s_indicator = 2131100745;
        public static final int s_next_button_text = 2131100746;
        public static final int transparent = 2131100767;
        public static final int white = 2131100770;

        private color() {}
    }

    public static final class dimen {
        public static final int actionBarSize = 2131165265;
        public static final int cropPhotoCardHeight = 2131165352;
        public static final int cropPhotoCardWidth = 2131165353;
        public static final int photoCardHeight = 2131166109;
        public static final int photoCardMargin = 2131166110;
        public static final int photoCardTextMarginTop = 2131166111;
        public static final int photoCardWidth = 2131166112;
        public static final int poseRecyclerViewPadding = 2131166115;
        public static final int poseThumbnailSize = 2131166116;
        public static final int seek_bar_width = 2131166127;
        public static final int seek_bg_height = 2131166128;
        public static final int seek_thumb_size = 2131166129;
        public static final int view_pager_card_margin = 2131166148;

        private dimen() {}
    }

    public static final class drawable {
        public static final int blueberry_bg_stroke = 2131230886;
        public static final int btn_bright_n = 2131230889;
        public static final int btn_bright_p = 2131230890;
        public static final int btn_camera = 2131230891;
        public static final int btn_camera_small = 2131230892;
        public static final int btn_filter_n = 2131230897;
        public static final int btn_filter_p = 2131230898;
        public static final int btn_none_category = 2131230900;
        public static final int btn_none_filter = 2131230901;
        public static final int btn_rotation_n = 2131230906;
        public static final int btn_rotation_p = 2131230907;
        public static final int btn_scale_n = 2131230908;
        public static final int btn_scale_p = 2131230909;
        public static final int btn_template = 2131230910;
        public static final int button_normal_bg_n = 2131230914;
        public static final int button_normal_bg_p = 2131230915;
        public static final int button_normal_bg_round_p = 2131230916;
        public static final int button_normal_bg_stroke_gray_n = 2131230917;
        public static final int button_normal_bg_stroke_n = 2131230918;
        public static final int button_normal_bg_stroke_round_n = 2131230919;
        public static final int dash_grash_rect = 2131231147;
        public static final int dash_line = 2131231148;
        public static final int dot_circle_drawable = 2131231157;
        public static final int dot_drawable = 2131231158;
        public static final int gray_circle = 2131231190;
        public static final int ico_back_violet = 2131231229;
        public static final int ico_bright_detail = 2131231233;
        public static final int ico_cam_back_white = 2131231237;
        public static final int ico_camera = 2131231238;
        public static final int ico_cancel = 2131231239;
        public static final int ico_card_print = 2131231240;
        public static final int ico_down_mint = 2131231244;
        public static final int ico_float_down = 2131231245;
        public static final int ico_gallery = 2131231246;
        public static final int ico_loading = 2131231258;
        public static final int ico_next_black = 2131231262;
        public static final int ico_next_violet = 2131231263;
        public static final int ico_next_white = 2131231264;
        public static final int ico_record = 2131231267;
        public static final int ico_reverse = 2131231268;
        public static final int ico_rotation_c = 2131231269;
        public static final int ico_rotation_cc = 2131231270;
        public static final int ico_scro_detail = 2131231271;
        public static final int ico_wording = 2131231279;
        public static final int ico_x = 2131231280;
        public static final int img_ad_default = 2131231284;
        public static final int img_cam_frame = 2131231285;
        public static final int img_check_off = 2131231286;
        public static final int img_check_on = 2131231287;
        public static final int img_random_back = 2131231290;
        public static final int img_seekbar_rotation = 2131231291;
        public static final int img_seekbar_scale = 2131231292;
        public static final int indicator = 2131231296;
        public static final int torsalor_logo_black = 2131231330;
        public static final int torsalor_logo_purple = 2131231331;
        public static final int rect_pose_focus = 2131231470;
        public static final int rect_print_place = 2131231471;
        public static final int rect_white_gray_storke = 2131231472;
        public static final int s_btn_bright = 2131231525;
        public static final int s_btn_camera = 2131231526;
        public static final int s_btn_camera_small = 2131231527;
        public static final int s_btn_filter = 2131231528;
        public static final int s_btn_rotation = 2131231529;
        public static final int s_btn_scale = 2131231530;
        public static final int s_button_normal_bg = 2131231531;
        public static final int s_button_normal_bg_stroke = 2131231532;
        public static final int s_button_normal_bg_stroke_gray = 2131231533;
        public static final int s_button_normal_bg_stroke_round = 2131231534;
        public static final int s_ico_button_normal_next = 2131231535;
        public static final int s_ico_next = 2131231536;
        public static final int s_ico_next_button = 2131231537;
        public static final int s_img_check = 2131231538;
        public static final int s_next_bottom_layer_bg = 2131231539;
        public static final int seek_background = 2131231541;
        public static final int seek_thumb = 2131231542;
        public static final int selected_filter = 2131231543;
        public static final int template_background = 2131231549;

        private drawable() {}
    }

    public static final class id {
        public static final int adLayout = 2131361885;
        public static final int adTextView = 2131361886;
        public static final int albumTextLayout = 2131361896;
        public static final int arrowImageView = 2131361916;
        public static final int backButton = 2131361926;
        public static final int backImageView = 2131361928;
        public static final int bottomLayout = 2131361970;
        public static final int brightnessImageButton = 2131362003;
        public static final int brightnessSeekBar = 2131362004;
        public static final int buttonLayout = 2131362025;
        public static final int cameraTextLayout = 2131362039;
        public static final int cardLayout = 2131362052;
        public static final int cardView = 2131362057;
        public static final int cardView2 = 2131362058;
        public static final int categoryImageView = 2131362061;
        public static final int categoryLayout = 2131362062;
        public static final int categoryRecyclerView = 2131362063;
        public static final int cinemaNameTextView = 2131362729;
        public static final int closeButton = 2131362736;
        public static final int closeWidgetButton = 2131362737;
        public static final int closeWidgetLayout = 2131362738;
        public static final int completeTextView = 2131362749;
        public static final int completeTextViewDesc = 2131362750;
        public static final int completedButton = 2131362751;
        public static final int contentLayout = 2131362764;
        public static final int deleteButton = 2131362796;
        public static final int descLayout = 2131362799;
        public static final int descTextView = 2131362800;
        public static final int divView = 2131362820;
        public static final int downProgressBar = 2131362828;
        public static final int downloadImageView = 2131362830;
        public static final int editButton = 2131362848;
        public static final int emptyContentImageView = 2131362855;
        public static final int emptyContentTextView = 2131362856;
        public static final int engTitleTextView = 2131362861;
        public static final int expireDateLayout = 2131362872;
        public static final int expireDateTextView = 2131362873;
        public static final int filterImageButton = 2131362886;
        public static final int filterLayout = 2131362887;
        public static final int filterNameTextView = 2131362888;
        public static final int filterRecyclerView = 2131362889;
        public static final int flipButton = 2131362900;
        public static final int frontImageView = 2131362905;
        public static final int guideline2 = 2131362922;
        public static final int imageClipLayout = 2131362966;
        public static final int imageCloseImageView = 2131362967;
        public static final int imageView = 2131362968;
        public static final int imageView2 = 2131362969;
        public static final int indicator1 = 2131362982;
        public static final int indicator2 = 2131362983;
        public static final int indicator3 = 2131362984;
        public static final int indicatorLayout = 2131362985;
        public static final int infoTextView = 2131362987;
        public static final int inputEditText = 2131362989;
        public static final int inputLayout = 2131362990;
        public static final int loadPictureTextView = 2131363046;
        public static final int makePhotoCardButton = 2131363063;
        public static final int torsalorAdImageView = 2131363092;
        public static final int movieRecyclerView = 2131363114;
        public static final int myPhotoCardButton = 2131363140;
        public static final int nextButton = 2131363153;
        public static final int nextImageView = 2131363154;
        public static final int noneImageView = 2131363161;
        public static final int noneLayout = 2131363162;
        public static final int noneSelectImageView = 2131363163;
        public static final int orLayout = 2131363200;
        public static final int orTextView = 2131363201;
        public static final int pageIndicatorView = 2131363214;
        public static final int photoCameraButton = 2131363226;
        public static final int photoCardDescTextView = 2131363227;
        public static final int photoCardDescTextView2 = 2131363228;
        public static final int photoCardDescTextView3 = 2131363229;
        public static final int photoCardDescTextView4 = 2131363230;
        public static final int photoCardDescTextView5 = 2131363231;
        public static final int photoCardDescTextView6 = 2131363232;
        public static final int photoCardImageView = 2131363233;
        public static final int photoCardTextView = 2131363234;
        public static final int poseFocusView = 2131363240;
        public static final int poseImageView = 2131363241;
        public static final int poseLayout = 2131363242;
        public static final int poseRecyclerView = 2131363243;
        public static final int posterImageView = 2131363246;
        public static final int printExpireDateTextView = 2131363254;
        public static final int printMethodDescTextView = 2131363255;
        public static final int printMethodTextView = 2131363256;
        public static final int printPlacePhotoCardButton = 2131363257;
        public static final int printPlaceTextView = 2131363258;
        public static final int printPopButton = 2131363259;
        public static final int printedDateTextView = 2131363260;
        public static final int printedPhotoCardButton = 2131363261;
        public static final int printedRecyclerView = 2131363262;
        public static final int progressBar = 2131363264;
        public static final int promotionEndTextView = 2131363268;
        public static final int promotionImageView = 2131363269;
        public static final int promotionViewPager = 2131363270;
        public static final int qrCardView = 2131363271;
        public static final int qrCodeImageView = 2131363272;
        public static final int randomBackTextLayout = 2131363278;
        public static final int randomBackTextView = 2131363279;
        public static final int readyPhotoCardButton = 2131363281;
        public static final int readyRecyclerView = 2131363282;
        public static final int revNoTextView = 2131363298;
        public static final int rootView = 2131363311;
        public static final int rotateCButton = 2131363312;
        public static final int rotateCCButton = 2131363313;
        public static final int rotateImageButton = 2131363314;
        public static final int rotateSeekBar = 2131363315;
        public static final int saveButton = 2131363326;
        public static final int scaleImageButton = 2131363331;
        public static final int scaleSeekBar = 2131363332;
        public static final int selectImageLayout = 2131363361;
        public static final int selectMovieListLayout = 2131363363;
        public static final int selectRandomLayout = 2131363364;
        public static final int selectedImageLayout = 2131363368;
        public static final int selectedImageView = 2131363369;
        public static final int sfv_video = 2131363373;
        public static final int shareButton = 2131363376;
        public static final int stepTwoTextView = 2131363426;
        public static final int takePictureButton = 2131363459;
        public static final int takePictureTextView = 2131363460;
        public static final int templateButton = 2131363461;
        public static final int templateLayout = 2131363462;
        public static final int textInputCheckBox = 2131363467;
        public static final int textView2 = 2131363474;
        public static final int textView5 = 2131363475;
        public static final int thumbnailImageView = 2131363493;
        public static final int ticketBackRandomDescLayout = 2131363495;
        public static final int ticketViewPager = 2131363507;
        public static final int titleTextView = 2131363511;
        public static final int toggleButton = 2131363514;
        public static final int toolbar = 2131363516;
        public static final int toolbarLayout = 2131363517;
        public static final int topDiv = 2131363520;
        public static final int twoStepTextView = 2131363561;
        public static final int underLineFocusView = 2131363581;
        public static final int viewCountTextView = 2131363595;
        public static final int widgetLayout = 2131363623;

        private id() {}
    }

    public static final class layout {
        public static final int activity_camera = 2131558429;
        public static final int activity_edit_back_photo = 2131558433;
        public static final int activity_edit_completed = 2131558434;
        public static final int activity_edit_front_photo = 2131558435;
        public static final int activity_make_photo_card = 2131558439;
        public static final int activity_movie_list = 2131558440;
        public static final int activity_my_photocard = 2131558441;
        public static final int activity_select = 2131558447;
        public static final int layout_item_category = 2131558687;
        public static final int layout_item_filter = 2131558688;
        public static final int layout_item_image = 2131558689;
        public static final int layout_item_movie = 2131558690;
        public static final int layout_item_my_photo_card = 2131558691;
        public static final int layout_item_pose = 2131558692;
        public static final int layout_item_promotion = 2131558693;
        public static final int layout_item_qr = 2131558694;

        private layout() {}
    }

    public static final class string {
        public static final int agree = 2131951647;
        public static final int album = 2131951648;
        public static final int android_date_text = 2131951650;
        public static final int android_print_expire_date = 2131951651;
        public static final int android_print_wait_photo_desc = 2131951652;
        public static final int camera = 2131951703;
        public static final int cancel = 2131951705;
        public static final int closed_promotion = 2131952034;
        public static final int complete = 2131952080;
        public static final int create_photo_card = 2131952085;
        public static final int create_photo_card_desc = 2131952086;
        public static final int date_desc = 2131952087;
        public static final int delete_printed_photo_card = 2131952092;
        public static final int delete_ready_photo_card = 2131952093;
        public static final int deny = 2131952094;
        public static final int edit = 2131952099;
        public static final int edit_photo = 2131952100;
        public static final int empty_photo_card = 2131952102;
        public static final int empty_printed_photo_card = 2131952103;
        public static final int error_camera = 2131952106;
        public static final int error_movie_list = 2131952108;
        public static final int error_picker = 2131952109;
        public static final int error_service = 2131952110;
        public static final int eula_desc = 2131952111;
        public static final int eula_title = 2131952112;
        public static final int front_card_edit_desc = 2131952134;
        public static final int input_photo_card_number = 2131952153;
        public static final int input_text = 2131952154;
        public static final int load_picture = 2131952170;
        public static final int make_photo_card = 2131952267;
        public static final int max_photo_card_desc = 2131952290;
        public static final int max_photo_card_title = 2131952291;
        public static final int my_photo_card = 2131952400;
        public static final int next = 2131952420;
        public static final int none_filter = 2131952421;
        public static final int ok = 2131952429;
        public static final int one_step_desc = 2131952430;
        public static final int one_step_title = 2131952431;
        public static final int photo_ticket_back_desc = 2131952439;
        public static final int photocard_complete_message = 2131952440;
        public static final int photocard_complete_message2 = 2131952441;
        public static final int photocard_difference_message = 2131952442;
        public static final int photocard_difference_message2 = 2131952443;
        public static final int print = 2131952446;
        public static final int print_button = 2131952447;
        public static final int print_cinema = 2131952448;
        public static final int print_completed_photo_desc = 2131952449;
        public static final int print_completed_photo_desc_1 = 2131952450;
        public static final int print_desc = 2131952451;
        public static final int print_method = 2131952452;
        public static final int print_place = 2131952453;
        public static final int print_wait_photo_desc_2 = 2131952454;
        public static final int print_wait_photo_desc_3 = 2131952455;
        public static final int printed_expire_date_desc = 2131952456;
        public static final int printed_photo_card = 2131952457;
        public static final int promotion_end = 2131952459;
        public static final int promotion_end_title = 2131952460;
        public static final int read_qrcode = 2131952463;
        public static final int ready_print = 2131952464;
        public static final int register_photo_title = 2131952465;
        public static final int require_permission_desc = 2131952466;
        public static final int require_permission_title = 2131952467;
        public static final int save = 2131952477;
        public static final int select_main_title = 2131952482;
        public static final int select_movie_list = 2131952483;
        public static final int select_movie_list2 = 2131952484;
        public static final int select_random_talk = 2131952485;
        public static final int select_random_talk_desc = 2131952486;
        public static final int select_random_talk_desc_second = 2131952487;
        public static final int share = 2131952493;
        public static final int take_picture = 2131952509;
        public static final int two_step_desc = 2131952530;
        public static final int two_step_title = 2131952531;
        public static final int warning_data_network = 2131952536;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int AppTheme_NoTitleBar = 2132017166;
        public static final int Button = 2132017445;
        public static final int Button_Bold = 2132017446;
        public static final int Button_Normal = 2132017447;
        public static final int Button_Normal_RoundStroke = 2132017448;
        public static final int Button_Normal_Stroke = 2132017449;
        public static final int Button_Normal_Stroke_Grayish = 2132017450;
        public static final int ScrollingPagerIndicator = 2132017562;

        private style() {}
    }

    public static final class styleable {
        public static final int ScrollingPagerIndicator_spi_dotColor = 0;
        public static final int ScrollingPagerIndicator_spi_dotSelectedColor = 1;
        public static final int ScrollingPagerIndicator_spi_dotSelectedSize = 2;
        public static final int ScrollingPagerIndicator_spi_dotSize = 3;
        public static final int ScrollingPagerIndicator_spi_dotSpacing = 4;
        public static final int ScrollingPagerIndicator_spi_looped = 5;
        public static final int ScrollingPagerIndicator_spi_visibleDotCount = 6;
        public static final int ScrollingPagerIndicator_spi_visibleDotThreshold = 7;
        public static final int SeekBarImpl_backgroundDrawable = 0;
        public static final int SeekBarImpl_thumbSize = 1;
        public static final int[] ScrollingPagerIndicator = new int[] {
                2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864
        };
        public static final int[] SeekBarImpl = new int[] {
                2130968658, 2130970043
        };

        private styleable() {}
    }
}
