/*
 * Defines 935 named int constants in one final class that has no methods, no declared constructor
 * and no mutable state, so nothing here runs beyond class initialisation. The values form one
 * unbroken run from 2131296256 to 2131297190, rising by exactly one per field in declaration
 * order. Fields are declared in case-sensitive character-code order of their names, so a name's
 * sorted position fixes its value. Each field is static final and initialised with an int literal,
 * which makes it a compile-time constant that Java copies into every class reading it, and because
 * all values differ, any of them can share one switch as case labels.
 */
package app.ui.ids;

/**
 * Members are read statically, for example ViewIds.toolbar, and an instance would carry no data.
 * Because readers hold copies of the numbers, changing a value here without recompiling those
 * readers leaves them using the old number while this class reports the new one.
 */
public final class ViewIds {
    /**
     * The first field takes the base value 2131296256, and every later field equals that base plus
     * its zero-based position. For example, TOP_START sits at position 11 and holds 2131296256 +
     * 11 = 2131296267. Names that start with an uppercase letter come first because uppercase
     * letters have lower character codes than lowercase ones.
     */
    public static final int ALT = 2131296256;
    /**
     * Arrow sorts between ALT and BOTTOM_END because comparison is by character code. After the
     * shared 'A', uppercase 'L' (76) comes before lowercase 'r' (114), and 'r' is then compared
     * against nothing from BOTTOM_END, whose first letter 'B' (66) is already above 'A' (65).
     */
    public static final int Arrow = 2131296257;
    public static final int BOTTOM_END = 2131296258;
    public static final int BOTTOM_START = 2131296259;
    public static final int CTRL = 2131296260;
    public static final int FUNCTION = 2131296261;
    public static final int META = 2131296262;
    public static final int SHIFT = 2131296263;
    public static final int SYM = 2131296264;
    /**
     * Switch follows SYM because, after the shared 'S', uppercase 'Y' (89) is below lowercase 'w'
     * (119). Mixed-case names such as Switch and Arrow are distinct identifiers and would not
     * match a lowercase spelling elsewhere.
     */
    public static final int Switch = 2131296265;
    public static final int TOP_END = 2131296266;
    public static final int TOP_START = 2131296267;
    /**
     * The lowercase names start here at position 12, with value 2131296268. Every
     * uppercase-initial name has to come before this block, so keeping the run unbroken while
     * inserting another uppercase name would push every value from here on up by one.
     */
    public static final int accessibility_action_clickable_span = 2131296268;
    /**
     * Numbered suffixes sort as text, not as numbers. After action_0 and action_1 come action_10
     * through action_19, and only then action_2. So accessibility_custom_action_2 holds
     * 2131296281, while accessibility_custom_action_10 holds the smaller 2131296271.
     */
    public static final int accessibility_custom_action_0 = 2131296269;
    public static final int accessibility_custom_action_1 = 2131296270;
    public static final int accessibility_custom_action_10 = 2131296271;
    public static final int accessibility_custom_action_11 = 2131296272;
    public static final int accessibility_custom_action_12 = 2131296273;
    public static final int accessibility_custom_action_13 = 2131296274;
    public static final int accessibility_custom_action_14 = 2131296275;
    public static final int accessibility_custom_action_15 = 2131296276;
    public static final int accessibility_custom_action_16 = 2131296277;
    public static final int accessibility_custom_action_17 = 2131296278;
    public static final int accessibility_custom_action_18 = 2131296279;
    public static final int accessibility_custom_action_19 = 2131296280;
    /**
     * Suffix 2 takes the first slot after the ten two-digit "1x" suffixes, at zero-based index 12
     * within the numbered group. That gives 2131296269 + 12 = 2131296281, which is why its value
     * sits far from that of suffix 1.
     */
    public static final int accessibility_custom_action_2 = 2131296281;
    public static final int accessibility_custom_action_20 = 2131296282;
    public static final int accessibility_custom_action_21 = 2131296283;
    public static final int accessibility_custom_action_22 = 2131296284;
    public static final int accessibility_custom_action_23 = 2131296285;
    public static final int accessibility_custom_action_24 = 2131296286;
    public static final int accessibility_custom_action_25 = 2131296287;
    public static final int accessibility_custom_action_26 = 2131296288;
    public static final int accessibility_custom_action_27 = 2131296289;
    public static final int accessibility_custom_action_28 = 2131296290;
    public static final int accessibility_custom_action_29 = 2131296291;
    /**
     * To find a numbered field's value, count its textual rank in the group starting at
     * 2131296269. Suffix 3 follows 2 and 20 through 29, so its zero-based index is 23, giving
     * 2131296269 + 23 = 2131296292. Suffixes 30 and 31 follow it, then 4 through 9 in order.
     */
    public static final int accessibility_custom_action_3 = 2131296292;
    public static final int accessibility_custom_action_30 = 2131296293;
    public static final int accessibility_custom_action_31 = 2131296294;
    public static final int accessibility_custom_action_4 = 2131296295;
    public static final int accessibility_custom_action_5 = 2131296296;
    public static final int accessibility_custom_action_6 = 2131296297;
    public static final int accessibility_custom_action_7 = 2131296298;
    public static final int accessibility_custom_action_8 = 2131296299;
    /**
     * Suffix 9 is last of the 32 numbered fields, at index 31, so 2131296269 + 31 = 2131296300.
     * The numbered group therefore occupies 2131296269 through 2131296300 with no gaps.
     */
    public static final int accessibility_custom_action_9 = 2131296300;
    /**
     * A name that is a prefix of another sorts first, so action_bar (position 45, value
     * 2131296301) precedes action_bar_activity_content and the other action_bar_ names.
     */
    public static final int action_bar = 2131296301;
    public static final int action_bar_activity_content = 2131296302;
    public static final int action_bar_container = 2131296303;
    public static final int action_bar_root = 2131296304;
    public static final int action_bar_spinner = 2131296305;
    public static final int action_bar_subtitle = 2131296306;
    public static final int action_bar_title = 2131296307;
    public static final int action_container = 2131296308;
    public static final int action_context_bar = 2131296309;
    public static final int action_divider = 2131296310;
    public static final int action_image = 2131296311;
    public static final int action_menu_divider = 2131296312;
    public static final int action_menu_presenter = 2131296313;
    public static final int action_mode_bar = 2131296314;
    public static final int action_mode_bar_stub = 2131296315;
    public static final int action_mode_close_button = 2131296316;
    public static final int action_text = 2131296317;
    /**
     * actions comes after action_text because '_' (95) is below 's' (115). After a shared stem, a
     * name continuing with an underscore sorts ahead of one continuing with a lowercase letter.
     */
    public static final int actions = 2131296318;
    public static final int activity_chooser_view_content = 2131296319;
    public static final int add = 2131296320;
    public static final int alertTitle = 2131296321;
    public static final int all = 2131296322;
    /**
     * all_file_recyclerview follows all because of the prefix rule, and it precedes always because
     * '_' (95) is below 'w' (119) at the first differing character.
     */
    public static final int all_file_recyclerview = 2131296323;
    public static final int always = 2131296324;
    public static final int app_bar = 2131296325;
    public static final int app_version_divider = 2131296326;
    public static final int archive_action_export_pdf = 2131296327;
    public static final int archive_action_export_word = 2131296328;
    public static final int archive_action_logo = 2131296329;
    public static final int archive_action_name = 2131296330;
    public static final int archive_action_ocr = 2131296331;
    public static final int archive_action_share_more = 2131296332;
    public static final int archive_action_share_qq = 2131296333;
    public static final int archive_action_share_save = 2131296334;
    public static final int archive_action_share_wechat = 2131296335;
    public static final int archive_file_name = 2131296336;
    public static final int archive_image = 2131296337;
    public static final int archive_image_card = 2131296338;
    public static final int archive_more_divider = 2131296339;
    public static final int archive_share_content = 2131296340;
    public static final int archive_share_divider = 2131296341;
    public static final int archive_topbar = 2131296342;
    public static final int archive_update = 2131296343;
    public static final int async = 2131296344;
    public static final int auto = 2131296345;
    /**
     * autoTest and autoTestFilter follow auto and come before auto_setting because 'T' (84) is
     * below '_' (95), which is in turn below every lowercase letter. Uppercase letters, the
     * underscore and lowercase letters therefore rank in that order after a shared stem.
     */
    public static final int autoTest = 2131296346;
    public static final int autoTestFilter = 2131296347;
    public static final int auto_setting = 2131296348;
    public static final int awesome_action_close = 2131296349;
    public static final int awesome_action_negative = 2131296350;
    public static final int awesome_action_neutral = 2131296351;
    public static final int awesome_action_positive = 2131296352;
    public static final int awesome_bs_cancel = 2131296353;
    public static final int awesome_bs_cancel_divider = 2131296354;
    public static final int awesome_bs_content = 2131296355;
    public static final int awesome_bs_item_grid_image = 2131296356;
    public static final int awesome_bs_item_grid_text = 2131296357;
    public static final int awesome_bs_item_text = 2131296358;
    public static final int awesome_bs_title = 2131296359;
    public static final int awesome_bs_title_divider = 2131296360;
    public static final int awesome_content_message = 2131296361;
    public static final int awesome_dlg_actions = 2131296362;
    public static final int awesome_dlg_content = 2131296363;
    public static final int awesome_dlg_title = 2131296364;
    public static final int awesome_image_close = 2131296365;
    public static final int awesome_input_checkbox = 2131296366;
    public static final int awesome_input_edt = 2131296367;
    public static final int awesome_tips_content = 2131296368;
    public static final int awesome_tips_loading = 2131296369;
    public static final int awesome_tips_message = 2131296370;
    public static final int backId = 2131296371;
    public static final int back_container = 2131296372;
    public static final int barrier = 2131296373;
    public static final int beginning = 2131296374;
    /**
     * beta_cancel_button is at position 119, so its value is 2131296256 + 119 = 2131296375. Any
     * field's position can be recovered the same way, by subtracting the base from its value.
     */
    public static final int beta_cancel_button = 2131296375;
    public static final int beta_confirm_button = 2131296376;
    public static final int beta_title = 2131296377;
    public static final int beta_upgrade_feature = 2131296378;
    public static final int beta_upgrade_info = 2131296379;
    public static final int blackwhite = 2131296380;
    public static final int blocking = 2131296381;
    public static final int bottom = 2131296382;
    public static final int bottom_bar_container = 2131296383;
    public static final int bottom_space = 2131296384;
    public static final int box = 2131296385;
    public static final int box_layout = 2131296386;
    /**
     * btnClose (2131296387) and btn_close (2131296389) are separate fields. Java names are case-
     * and underscore-sensitive, so referring to the wrong spelling still compiles but yields a
     * different number.
     */
    public static final int btnClose = 2131296387;
    public static final int btn_cancel = 2131296388;
    public static final int btn_close = 2131296389;
    public static final int btn_contact_customer = 2131296390;
    public static final int btn_copy_wechat = 2131296391;
    public static final int btn_negative = 2131296392;
    public static final int btn_open_year_vip = 2131296393;
    public static final int btn_positive = 2131296394;
    public static final int btn_preview = 2131296395;
    public static final int btn_share = 2131296396;
    public static final int buttonPanel = 2131296397;
    public static final int button_certificate = 2131296398;
    public static final int button_certificate_now = 2131296399;
    public static final int button_rules = 2131296400;
    public static final int cameraButton = 2131296401;
    public static final int camera_open_bottom_anim_view = 2131296402;
    public static final int camera_open_top_anim_view = 2131296403;
    public static final int camera_scan_bottom_toolbar = 2131296404;
    public static final int camera_scan_gesture_intercept = 2131296405;
    public static final int camera_scan_guide_container = 2131296406;
    public static final int camera_scan_hd_container = 2131296407;
    public static final int camera_scan_img_album = 2131296408;
    public static final int camera_scan_img_anim = 2131296409;
    public static final int camera_scan_img_clip_preview = 2131296410;
    public static final int camera_scan_img_close = 2131296411;
    public static final int camera_scan_img_flash = 2131296412;
    public static final int camera_scan_img_hd = 2131296413;
    public static final int camera_scan_img_hd_red_pt = 2131296414;
    public static final int camera_scan_img_hd_tip = 2131296415;
    public static final int camera_scan_img_photograph = 2131296416;
    public static final int camera_scan_img_thumbnail = 2131296417;
    public static final int camera_scan_iv_tab_indicator = 2131296418;
    public static final int camera_scan_multiple_shots = 2131296419;
    public static final int camera_scan_preview_root = 2131296420;
    public static final int camera_scan_render_overlay_view = 2131296421;
    public static final int camera_scan_single_shots = 2131296422;
    public static final int camera_scan_surface_view_preview = 2131296423;
    public static final int camera_scan_tab_container = 2131296424;
    public static final int camera_scan_tab_item_text = 2131296425;
    public static final int camera_scan_table_record = 2131296426;
    public static final int camera_scan_tabview = 2131296427;
    public static final int camera_scan_top_bar_bg = 2131296428;
    public static final int camera_scan_top_bar_for_guide = 2131296429;
    public static final int camera_scan_top_intercept = 2131296430;
    public static final int camera_scan_txt_make_now = 2131296431;
    public static final int camera_scan_txt_pic_num = 2131296432;
    public static final int cancel_button = 2131296433;
    public static final int captcha_view = 2131296434;
    public static final int cardButton = 2131296435;
    public static final int center = 2131296436;
    public static final int center_horizontal = 2131296437;
    public static final int center_vertical = 2131296438;
    public static final int certificate_switcher = 2131296439;
    public static final int chains = 2131296440;
    /**
     * checkBox (2131296441) and checkbox (2131296444) differ only in case. They sit three slots
     * apart because checkBox_toolbar_folder_switch and check_agreement sort between them: 'B' (66)
     * is below '_' (95), which is below 'b' (98).
     */
    public static final int checkBox = 2131296441;
    public static final int checkBox_toolbar_folder_switch = 2131296442;
    public static final int check_agreement = 2131296443;
    public static final int checkbox = 2131296444;
    public static final int checked = 2131296445;
    public static final int chip = 2131296446;
    public static final int chip_group = 2131296447;
    public static final int choose = 2131296448;
    public static final int chronometer = 2131296449;
    public static final int circle = 2131296450;
    public static final int clean_cache_divider = 2131296451;
    public static final int clear_text = 2131296452;
    public static final int clip_horizontal = 2131296453;
    public static final int clip_vertical = 2131296454;
    public static final int collapseActionView = 2131296455;
    public static final int color = 2131296456;
    public static final int common_scan_privacy_tip = 2131296457;
    public static final int common_title_bar_img_back = 2131296458;
    public static final int common_title_bar_img_more = 2131296459;
    public static final int common_title_bar_img_more2 = 2131296460;
    public static final int common_title_bar_text_more = 2131296461;
    public static final int common_title_bar_txt_title = 2131296462;
    public static final int confirm_button = 2131296463;
    public static final int contact_helper_container = 2131296464;
    public static final int container = 2131296465;
    public static final int content = 2131296466;
    public static final int contentPanel = 2131296467;
    public static final int convert_to_word = 2131296468;
    public static final int converted_container = 2131296469;
    public static final int converted_view = 2131296470;
    public static final int converting_container = 2131296471;
    public static final int converting_view = 2131296472;
    public static final int coordinator = 2131296473;
    public static final int cs_feedback = 2131296474;
    public static final int cs_invoice = 2131296475;
    public static final int custom = 2131296476;
    public static final int customPanel = 2131296477;
    public static final int cut = 2131296478;
    public static final int cut_shade_bottom = 2131296479;
    public static final int cut_shade_left = 2131296480;
    public static final int cut_shade_right = 2131296481;
    public static final int cut_shade_top = 2131296482;
    public static final int dash_line = 2131296483;
    public static final int dataBinding = 2131296484;
    public static final int date_picker_actions = 2131296485;
    public static final int debug_copy_db = 2131296486;
    public static final int debug_reset = 2131296487;
    public static final int decor_content_parent = 2131296488;
    public static final int default_activity_button = 2131296489;
    public static final int desc = 2131296490;
    public static final int desc_container = 2131296491;
    public static final int design_bottom_sheet = 2131296492;
    public static final int design_menu_item_action_area = 2131296493;
    public static final int design_menu_item_action_area_stub = 2131296494;
    public static final int design_menu_item_text = 2131296495;
    public static final int design_navigation_view = 2131296496;
    public static final int dialog_button = 2131296497;
    public static final int dimensions = 2131296498;
    public static final int direct = 2131296499;
    public static final int disableHome = 2131296500;
    public static final int divider = 2131296501;
    public static final int doc_convert_max_size_limit = 2131296502;
    public static final int doc_recyclerview = 2131296503;
    public static final int doc_select_all_txt = 2131296504;
    public static final int doc_select_bar = 2131296505;
    public static final int doc_tip_bar = 2131296506;
    public static final int document_capture_img = 2131296507;
    public static final int document_container = 2131296508;
    public static final int document_grid_img = 2131296509;
    public static final int document_item_checkbox = 2131296510;
    public static final int doneButton = 2131296511;
    public static final int dropdown_menu = 2131296512;
    public static final int edit_container = 2131296513;
    public static final int edit_query = 2131296514;
    public static final int edit_text_search = 2131296515;
    public static final int emptyText = 2131296516;
    public static final int empty_container = 2131296517;
    public static final int empty_logo = 2131296518;
    public static final int end = 2131296519;
    /**
     * enterAlways and enterAlwaysCollapsed follow end by character order ('d' below 't').
     * enterAlways is at position 264, so its value is 2131296256 + 264 = 2131296520.
     */
    public static final int enterAlways = 2131296520;
    public static final int enterAlwaysCollapsed = 2131296521;
    public static final int error_tips = 2131296522;
    public static final int et_feedback_contact = 2131296523;
    public static final int et_feedback_msg = 2131296524;
    public static final int et_invoice_bank = 2131296525;
    public static final int et_invoice_bank_account = 2131296526;
    public static final int et_invoice_company_address = 2131296527;
    public static final int et_invoice_contact = 2131296528;
    public static final int et_invoice_email = 2131296529;
    public static final int et_invoice_taxid = 2131296530;
    public static final int et_invoice_title = 2131296531;
    public static final int et_phone = 2131296532;
    public static final int et_verification_code = 2131296533;
    public static final int excel_finish = 2131296534;
    public static final int excel_tip = 2131296535;
    public static final int exitUntilCollapsed = 2131296536;
    public static final int expand_activities_button = 2131296537;
    public static final int expanded_menu = 2131296538;
    /**
     * In export_2_excel and export_2_pdf, the digit '2' (50) ranks below every letter and below
     * '_', so names with a digit at the first differing character sort ahead of those with a
     * letter there.
     */
    public static final int export_2_excel = 2131296539;
    public static final int export_2_pdf = 2131296540;
    public static final int fade = 2131296541;
    public static final int feed_back_container = 2131296542;
    public static final int feedback_radio_group = 2131296543;
    public static final int feedback_title_bar = 2131296544;
    public static final int file_dir_list = 2131296545;
    public static final int file_list_recyclerview = 2131296546;
    public static final int file_name = 2131296547;
    public static final int fill = 2131296548;
    public static final int fill_horizontal = 2131296549;
    public static final int fill_vertical = 2131296550;
    public static final int filled = 2131296551;
    public static final int filter_chip = 2131296552;
    public static final int finish = 2131296553;
    public static final int fitToContents = 2131296554;
    public static final int fixed = 2131296555;
    public static final int fl_disable_click = 2131296556;
    public static final int folder_sheet_recyclerview = 2131296557;
    public static final int forever = 2131296558;
    public static final int fragmentContainer = 2131296559;
    public static final int fragment_container_view_tag = 2131296560;
    public static final int free_vip_image_view_friend = 2131296561;
    public static final int free_vip_img_close = 2131296562;
    public static final int free_vip_img_member_card = 2131296563;
    public static final int free_vip_rcd_avatar = 2131296564;
    public static final int free_vip_rcd_duration = 2131296565;
    public static final int free_vip_rcd_name = 2131296566;
    public static final int free_vip_recv_button = 2131296567;
    public static final int free_vip_right_iv_icon = 2131296568;
    public static final int free_vip_right_tv_subtitle = 2131296569;
    public static final int free_vip_right_tv_title = 2131296570;
    public static final int free_vip_rule_img_header = 2131296571;
    public static final int free_vip_rule_tv_content = 2131296572;
    public static final int free_vip_tv_congratulation = 2131296573;
    public static final int free_vip_vip_days = 2131296574;
    public static final int ghost_view = 2131296575;
    public static final int ghost_view_holder = 2131296576;
    public static final int gif_indicator = 2131296577;
    public static final int gone = 2131296578;
    public static final int gravity_center = 2131296579;
    public static final int gravity_left = 2131296580;
    public static final int gravity_none = 2131296581;
    public static final int gravity_right = 2131296582;
    public static final int gray = 2131296583;
    public static final int grid_container = 2131296584;
    public static final int group_divider = 2131296585;
    public static final int groups = 2131296586;
    public static final int header_container = 2131296587;
    public static final int hideable = 2131296588;
    public static final int home = 2131296589;
    public static final int homeAsUp = 2131296590;
    public static final int home_frag_container = 2131296591;
    public static final int home_tab_layout = 2131296592;
    public static final int home_tab_top_line = 2131296593;
    public static final int icon = 2131296594;
    public static final int icon_group = 2131296595;
    public static final int ifRoom = 2131296596;
    /**
     * image (2131296597) precedes imageView (2131296598) and imageView_parent by the prefix rule.
     * Those two precede image_folder_thumbnail because 'V' (86) is below '_' (95).
     */
    public static final int image = 2131296597;
    public static final int imageView = 2131296598;
    public static final int imageView_parent = 2131296599;
    public static final int image_folder_thumbnail = 2131296600;
    public static final int image_selected_icon = 2131296601;
    public static final int image_thumbnail = 2131296602;
    public static final int image_toolbar_back = 2131296603;
    public static final int image_toolbar_camera = 2131296604;
    /**
     * image_view (2131296605) is a different field from imageView (2131296598). The two spellings
     * are seven slots apart because the other image_ names sort between them.
     */
    public static final int image_view = 2131296605;
    public static final int imagepicker_item_root = 2131296606;
    public static final int img_arrow = 2131296607;
    public static final int img_bm_layout = 2131296608;
    public static final int img_bottom_root = 2131296609;
    public static final int img_canvas_view = 2131296610;
    public static final int img_card_front = 2131296611;
    public static final int img_card_verso = 2131296612;
    public static final int img_contact_helper = 2131296613;
    public static final int img_edit_comm = 2131296614;
    public static final int img_edit_filter_img = 2131296615;
    public static final int img_edit_filter_recycle_item = 2131296616;
    public static final int img_edit_filter_recyclerview = 2131296617;
    public static final int img_edit_filter_txt = 2131296618;
    public static final int img_edit_mc_view = 2131296619;
    public static final int img_feed_back = 2131296620;
    public static final int img_flayout_root = 2131296621;
    public static final int img_header = 2131296622;
    public static final int img_iv_preview = 2131296623;
    public static final int img_iv_rotation = 2131296624;
    public static final int img_llayout_opt = 2131296625;
    public static final int img_path_view = 2131296626;
    public static final int img_pdf_preview = 2131296627;
    public static final int img_preview_root = 2131296628;
    public static final int img_preview_rotation = 2131296629;
    public static final int img_preview_save = 2131296630;
    public static final int img_preview_size = 2131296631;
    public static final int img_recyclerview = 2131296632;
    public static final int img_rlayout_root = 2131296633;
    public static final int img_save_to_album = 2131296634;
    public static final int img_setting = 2131296635;
    public static final int img_share = 2131296636;
    public static final int img_sort = 2131296637;
    public static final int img_target_file = 2131296638;
    public static final int img_txt_add_watermark = 2131296639;
    public static final int img_txt_adj = 2131296640;
    public static final int img_txt_all = 2131296641;
    public static final int img_txt_back = 2131296642;
    public static final int img_txt_compare = 2131296643;
    public static final int img_txt_copy = 2131296644;
    public static final int img_txt_edit = 2131296645;
    public static final int img_txt_full_screen = 2131296646;
    public static final int img_txt_next = 2131296647;
    public static final int img_txt_ocr = 2131296648;
    public static final int img_txt_ocr_result = 2131296649;
    public static final int img_txt_previous_page = 2131296650;
    public static final int img_txt_recognize = 2131296651;
    public static final int img_txt_recognize_root = 2131296652;
    public static final int img_txt_rotation = 2131296653;
    public static final int img_txt_save = 2131296654;
    public static final int img_txt_select = 2131296655;
    public static final int img_txt_share = 2131296656;
    public static final int img_txt_translate = 2131296657;
    public static final int img_use_lead = 2131296658;
    public static final int img_viewpager = 2131296659;
    public static final int info = 2131296660;
    public static final int invisible = 2131296661;
    public static final int italic = 2131296662;
    public static final int item_desc = 2131296663;
    public static final int item_divider = 2131296664;
    public static final int item_icon = 2131296665;
    public static final int item_list = 2131296666;
    public static final int item_logo = 2131296667;
    public static final int item_sub_title = 2131296668;
    public static final int item_text = 2131296669;
    public static final int item_title = 2131296670;
    public static final int item_touch_helper_previous_elevation = 2131296671;
    /**
     * ivScanOrc and ivUnlockState come before iv_about_logo because uppercase letters sort below
     * '_'. All camel-case iv names therefore precede the iv_ names.
     */
    public static final int ivScanOrc = 2131296672;
    public static final int ivUnlockState = 2131296673;
    public static final int iv_about_logo = 2131296674;
    public static final int iv_app_name = 2131296675;
    public static final int iv_arrow = 2131296676;
    public static final int iv_avatar = 2131296677;
    public static final int iv_base_info = 2131296678;
    public static final int iv_close = 2131296679;
    public static final int iv_converting_success = 2131296680;
    public static final int iv_encryption = 2131296681;
    public static final int iv_icon1 = 2131296682;
    public static final int iv_icon2 = 2131296683;
    public static final int iv_img_back = 2131296684;
    public static final int iv_img_main = 2131296685;
    public static final int iv_login_logo = 2131296686;
    public static final int iv_top = 2131296687;
    public static final int iv_txt = 2131296688;
    public static final int labeled = 2131296689;
    public static final int largeLabel = 2131296690;
    public static final int left = 2131296691;
    public static final int line = 2131296692;
    public static final int line1 = 2131296693;
    public static final int line3 = 2131296694;
    public static final int linearLayout = 2131296695;
    public static final int listMode = 2131296696;
    public static final int list_item = 2131296697;
    /**
     * llContentContainer, llShareWxFriend and llShareWxMoment precede ll_about for the same
     * reason: 'C' (67) and 'S' (83) are below '_' (95).
     */
    public static final int llContentContainer = 2131296698;
    public static final int llShareWxFriend = 2131296699;
    public static final int llShareWxMoment = 2131296700;
    public static final int ll_about = 2131296701;
    public static final int ll_app_version = 2131296702;
    public static final int ll_check_update = 2131296703;
    public static final int ll_clean_cache = 2131296704;
    public static final int ll_destroy_account = 2131296705;
    public static final int ll_nick_name = 2131296706;
    public static final int ll_phone_num = 2131296707;
    public static final int ll_privacy_agreement = 2131296708;
    public static final int ll_user_agreement = 2131296709;
    public static final int ll_wechat = 2131296710;
    public static final int login_dialog_close = 2131296711;
    public static final int login_dialog_others = 2131296712;
    public static final int login_dialog_wechat = 2131296713;
    public static final int login_dialog_wechat_text = 2131296714;
    public static final int login_title_bar = 2131296715;
    public static final int logout_divider = 2131296716;
    public static final int masked = 2131296717;
    public static final int mediaButton = 2131296718;
    public static final int menu_arrow = 2131296719;
    public static final int menu_pdf_edge = 2131296720;
    public static final int menu_pdf_page_index = 2131296721;
    public static final int menu_pdf_page_type = 2131296722;
    public static final int menu_pdf_password = 2131296723;
    public static final int menu_subtitle = 2131296724;
    public static final int menu_switch = 2131296725;
    public static final int menu_title = 2131296726;
    public static final int menu_value = 2131296727;
    public static final int message = 2131296728;
    public static final int micro_adjust_reset = 2131296729;
    public static final int middle = 2131296730;
    public static final int mine_banner_container = 2131296731;
    public static final int mine_header = 2131296732;
    public static final int mine_login_fr = 2131296733;
    public static final int mine_nick = 2131296734;
    public static final int mini = 2131296735;
    public static final int month_grid = 2131296736;
    public static final int month_navigation_bar = 2131296737;
    public static final int month_navigation_fragment_toggle = 2131296738;
    public static final int month_navigation_next = 2131296739;
    public static final int month_navigation_previous = 2131296740;
    public static final int month_title = 2131296741;
    public static final int more_item = 2131296742;
    public static final int mtrl_calendar_day_selector_frame = 2131296743;
    public static final int mtrl_calendar_days_of_week = 2131296744;
    public static final int mtrl_calendar_frame = 2131296745;
    public static final int mtrl_calendar_main_pane = 2131296746;
    public static final int mtrl_calendar_months = 2131296747;
    public static final int mtrl_calendar_selection_frame = 2131296748;
    public static final int mtrl_calendar_text_input_frame = 2131296749;
    public static final int mtrl_calendar_year_selector_frame = 2131296750;
    /**
     * mtrl_card_checked_layer_id is at position 495, with value 2131296256 + 495 = 2131296751.
     * Roughly the middle of the run is here, since the run has 935 fields.
     */
    public static final int mtrl_card_checked_layer_id = 2131296751;
    public static final int mtrl_child_content_container = 2131296752;
    public static final int mtrl_internal_children_alpha_tag = 2131296753;
    public static final int mtrl_picker_fullscreen = 2131296754;
    public static final int mtrl_picker_header = 2131296755;
    public static final int mtrl_picker_header_selection_text = 2131296756;
    public static final int mtrl_picker_header_title_and_selection = 2131296757;
    public static final int mtrl_picker_header_toggle = 2131296758;
    public static final int mtrl_picker_text_input_date = 2131296759;
    public static final int mtrl_picker_text_input_range_end = 2131296760;
    public static final int mtrl_picker_text_input_range_start = 2131296761;
    public static final int mtrl_picker_title_text = 2131296762;
    public static final int multiply = 2131296763;
    public static final int navigation_header_container = 2131296764;
    public static final int never = 2131296765;
    public static final int nick_name_divider = 2131296766;
    /**
     * noId and noScroll come before none because 'I' (73) and 'S' (83) rank below 'n' (110) at the
     * third character.
     */
    public static final int noId = 2131296767;
    public static final int noScroll = 2131296768;
    public static final int none = 2131296769;
    public static final int normal = 2131296770;
    public static final int not_empty_container = 2131296771;
    public static final int not_verified = 2131296772;
    public static final int notification_background = 2131296773;
    public static final int notification_main_column = 2131296774;
    public static final int notification_main_column_container = 2131296775;
    public static final int ocr_export_as_word = 2131296776;
    public static final int ocr_iv_content = 2131296777;
    public static final int ocr_result_container = 2131296778;
    public static final int ocr_result_title_bar = 2131296779;
    public static final int ocr_txt_edit = 2131296780;
    public static final int ocr_txt_recognize = 2131296781;
    public static final int ocr_txt_rotation = 2131296782;
    public static final int off = 2131296783;
    public static final int on = 2131296784;
    public static final int onAttachStateChangeListener = 2131296785;
    public static final int onDateChanged = 2131296786;
    public static final int original = 2131296787;
    public static final int other_to_pdf_recyclerview = 2131296788;
    public static final int outline = 2131296789;
    public static final int packed = 2131296790;
    public static final int page_direction_group = 2131296791;
    public static final int page_direction_title = 2131296792;
    public static final int page_index = 2131296793;
    public static final int page_index_gravity_group = 2131296794;
    public static final int page_size_group = 2131296795;
    public static final int page_size_title = 2131296796;
    public static final int parallax = 2131296797;
    public static final int parent = 2131296798;
    public static final int parentPanel = 2131296799;
    public static final int parent_matrix = 2131296800;
    public static final int password_toggle = 2131296801;
    public static final int pathId = 2131296802;
    public static final int pdf_edit_root = 2131296803;
    public static final int pdf_item1 = 2131296804;
    public static final int pdf_item2 = 2131296805;
    public static final int pdf_iv_action1 = 2131296806;
    public static final int pdf_iv_action2 = 2131296807;
    public static final int pdf_iv_edit = 2131296808;
    public static final int pdf_line1 = 2131296809;
    public static final int pdf_line2 = 2131296810;
    public static final int pdf_preview_root = 2131296811;
    public static final int pdf_setting = 2131296812;
    public static final int pdf_sticker = 2131296813;
    public static final int pdf_to_other_recyclerview = 2131296814;
    public static final int pdf_txt_action1 = 2131296815;
    public static final int pdf_txt_action2 = 2131296816;
    public static final int pdf_txt_signature = 2131296817;
    public static final int pdf_txt_to_word = 2131296818;
    public static final int pdf_txt_watermark = 2131296819;
    public static final int peekHeight = 2131296820;
    public static final int percent = 2131296821;
    public static final int phone_divider = 2131296822;
    public static final int photograph_frag_container = 2131296823;
    public static final int pic_quality_recycler = 2131296824;
    public static final int pic_quality_select_radio_btn = 2131296825;
    public static final int pic_quality_title = 2131296826;
    public static final int pin = 2131296827;
    public static final int polygonView = 2131296828;
    public static final int privacy_agreement_divider = 2131296829;
    public static final int profile = 2131296830;
    public static final int profile_title_bar = 2131296831;
    public static final int progressBar = 2131296832;
    public static final int progressWheel = 2131296833;
    public static final int progress_circular = 2131296834;
    public static final int progress_container = 2131296835;
    public static final int progress_horizontal = 2131296836;
    public static final int progress_txt_a = 2131296837;
    public static final int progress_txt_b = 2131296838;
    public static final int progress_txt_c = 2131296839;
    public static final int puzzle = 2131296840;
    public static final int puzzle_action_save = 2131296841;
    public static final int puzzle_action_template = 2131296842;
    public static final int puzzle_action_watermark = 2131296843;
    public static final int puzzle_container = 2131296844;
    public static final int puzzle_entrance = 2131296845;
    public static final int puzzle_entrance_tips = 2131296846;
    public static final int puzzle_page_index = 2131296847;
    public static final int puzzle_page_size_container = 2131296848;
    public static final int puzzle_page_view = 2131296849;
    public static final int puzzle_paper_size = 2131296850;
    public static final int puzzle_recycler_view = 2131296851;
    public static final int puzzle_tab_bar = 2131296852;
    public static final int puzzle_tab_bar_divider = 2131296853;
    public static final int puzzle_template_image = 2131296854;
    public static final int puzzle_template_name = 2131296855;
    public static final int puzzle_template_recycler_view = 2131296856;
    public static final int puzzle_template_selected_box = 2131296857;
    public static final int puzzle_template_unselected_box = 2131296858;
    public static final int puzzle_title_bar = 2131296859;
    public static final int puzzle_view = 2131296860;
    public static final int radio = 2131296861;
    public static final int radio_feedback = 2131296862;
    public static final int radio_invoice = 2131296863;
    /**
     * rb_develop and rb_production are adjacent, at 2131296864 and 2131296865, because 'd'
     * precedes 'p'. Adjacency here comes only from name order, not from any grouping in the code.
     */
    public static final int rb_develop = 2131296864;
    public static final int rb_production = 2131296865;
    public static final int record_recyclerview = 2131296866;
    public static final int rectangle = 2131296867;
    public static final int recyclerView = 2131296868;
    public static final int relativeLayout = 2131296869;
    public static final int requestAccount = 2131296870;
    public static final int requestEmail = 2131296871;
    public static final int rg_environment = 2131296872;
    public static final int right = 2131296873;
    public static final int right_icon = 2131296874;
    public static final int right_side = 2131296875;
    public static final int rlScannerSearchAnswer = 2131296876;
    public static final int rl_signature_root = 2131296877;
    public static final int rl_to_word_root = 2131296878;
    public static final int rl_watermark_root = 2131296879;
    public static final int root = 2131296880;
    public static final int rounded = 2131296881;
    public static final int save2album_group = 2131296882;
    public static final int save2album_radio_normal = 2131296883;
    public static final int save2album_radio_vip = 2131296884;
    public static final int save_non_transition_alpha = 2131296885;
    public static final int save_overlay_view = 2131296886;
    public static final int save_text = 2131296887;
    public static final int scale = 2131296888;
    public static final int scanButton = 2131296889;
    public static final int scan_complete_txt = 2131296890;
    public static final int scan_line = 2131296891;
    public static final int scannedImage = 2131296892;
    public static final int school_email_input = 2131296893;
    public static final int school_name_input = 2131296894;
    public static final int screen = 2131296895;
    public static final int scroll = 2131296896;
    public static final int scrollIndicatorDown = 2131296897;
    public static final int scrollIndicatorUp = 2131296898;
    public static final int scrollView = 2131296899;
    public static final int scroll_content = 2131296900;
    public static final int scrollable = 2131296901;
    public static final int search_badge = 2131296902;
    public static final int search_bar = 2131296903;
    public static final int search_button = 2131296904;
    public static final int search_close_btn = 2131296905;
    public static final int search_edit_frame = 2131296906;
    public static final int search_go_btn = 2131296907;
    public static final int search_mag_icon = 2131296908;
    public static final int search_plate = 2131296909;
    public static final int search_src_text = 2131296910;
    public static final int search_voice_btn = 2131296911;
    /**
     * seek_bar_a, seek_bar_b and seek_bar_c take the consecutive values 2131296912 to 2131296914
     * because their names differ only in the final letter.
     */
    public static final int seek_bar_a = 2131296912;
    public static final int seek_bar_b = 2131296913;
    public static final int seek_bar_c = 2131296914;
    public static final int selectButton = 2131296915;
    public static final int select_dialog_listview = 2131296916;
    public static final int select_number_txt = 2131296917;
    public static final int selected = 2131296918;
    public static final int setting_container = 2131296919;
    public static final int setting_title_bar = 2131296920;
    public static final int shortcut = 2131296921;
    public static final int showCustom = 2131296922;
    public static final int showHome = 2131296923;
    public static final int showTitle = 2131296924;
    public static final int signature_bottom_bar = 2131296925;
    public static final int signature_confirm = 2131296926;
    public static final int signature_pic_edit_view = 2131296927;
    public static final int signature_rotation = 2131296928;
    public static final int signature_title_bar = 2131296929;
    public static final int skipCollapsed = 2131296930;
    public static final int slide = 2131296931;
    public static final int slide_bar = 2131296932;
    public static final int slide_recycle_view = 2131296933;
    public static final int smallLabel = 2131296934;
    public static final int snackbar_action = 2131296935;
    public static final int snackbar_text = 2131296936;
    public static final int snap = 2131296937;
    public static final int snapMargins = 2131296938;
    public static final int sourceFrame = 2131296939;
    public static final int sourceImageView = 2131296940;
    public static final int spacer = 2131296941;
    public static final int splash_logo = 2131296942;
    public static final int split_action_bar = 2131296943;
    public static final int spread = 2131296944;
    public static final int spread_inside = 2131296945;
    public static final int src_atop = 2131296946;
    public static final int src_in = 2131296947;
    public static final int src_over = 2131296948;
    public static final int standard = 2131296949;
    public static final int start = 2131296950;
    public static final int stretch = 2131296951;
    public static final int student_main_banner_1 = 2131296952;
    public static final int student_main_banner_2 = 2131296953;
    public static final int submenuarrow = 2131296954;
    public static final int submit_area = 2131296955;
    public static final int subtitle = 2131296956;
    public static final int sv_privacy_agreement = 2131296957;
    /**
     * tabContactHelper and tabMode come before every tab_ name because uppercase letters sort
     * below '_'. All tab_ names in turn come before the tabfile_ names because '_' (95) is below
     * 'f' (102).
     */
    public static final int tabContactHelper = 2131296958;
    public static final int tabMode = 2131296959;
    public static final int tab_file_back_btn = 2131296960;
    public static final int tab_file_explorer_back_btn = 2131296961;
    public static final int tab_file_explorer_new_btn = 2131296962;
    public static final int tab_file_explorer_root = 2131296963;
    public static final int tab_file_explorer_toolbar = 2131296964;
    public static final int tab_file_image_fold = 2131296965;
    public static final int tab_file_layout_convert_file = 2131296966;
    public static final int tab_file_layout_icon = 2131296967;
    public static final int tab_file_layout_root = 2131296968;
    public static final int tab_file_main_title = 2131296969;
    public static final int tab_file_title = 2131296970;
    public static final int tab_mine_banner = 2131296971;
    public static final int tab_mine_img_avatar = 2131296972;
    public static final int tab_mine_toolbar = 2131296973;
    public static final int tab_scan_account_book = 2131296974;
    public static final int tab_scan_art_painting = 2131296975;
    public static final int tab_scan_bank_card = 2131296976;
    public static final int tab_scan_blackboard = 2131296977;
    public static final int tab_scan_brainstorming = 2131296978;
    public static final int tab_scan_business_card = 2131296979;
    public static final int tab_scan_business_license = 2131296980;
    public static final int tab_scan_camera = 2131296981;
    public static final int tab_scan_certificate = 2131296982;
    public static final int tab_scan_contract = 2131296983;
    public static final int tab_scan_design = 2131296984;
    public static final int tab_scan_diary_draft = 2131296985;
    public static final int tab_scan_doc_convert = 2131296986;
    public static final int tab_scan_doc_convert_banner = 2131296987;
    public static final int tab_scan_doc_convert_title = 2131296988;
    public static final int tab_scan_driver_license = 2131296989;
    public static final int tab_scan_file_scan = 2131296990;
    public static final int tab_scan_id_card = 2131296991;
    public static final int tab_scan_move_ticket = 2131296992;
    public static final int tab_scan_notes = 2131296993;
    public static final int tab_scan_ocr = 2131296994;
    public static final int tab_scan_other = 2131296995;
    public static final int tab_scan_photo = 2131296996;
    public static final int tab_scan_service_title = 2131296997;
    public static final int tab_scan_small_ticket = 2131296998;
    public static final int tab_scan_staff_info = 2131296999;
    /**
     * tab_scan_tablayout_hot is at position 744, so its value is 2131296256 + 744 = 2131297000.
     * Fields from here on have values of 2131297000 and above.
     */
    public static final int tab_scan_tablayout_hot = 2131297000;
    public static final int tab_scan_tablayout_learn = 2131297001;
    public static final int tab_scan_tablayout_life = 2131297002;
    public static final int tab_scan_tablayout_root = 2131297003;
    public static final int tab_scan_tablayout_work = 2131297004;
    public static final int tab_scan_table_ocr = 2131297005;
    public static final int tab_scan_teaching = 2131297006;
    public static final int tab_scan_translate = 2131297007;
    public static final int tab_scan_viewpager = 2131297008;
    public static final int tab_scanner_vip_banner = 2131297009;
    /**
     * The tabfile_ block starts at position 754 with value 2131297010. It runs through
     * tabfile_view_item_divider at 2131297032, for 23 consecutive values.
     */
    public static final int tabfile_btn_new_file = 2131297010;
    public static final int tabfile_btn_select_file = 2131297011;
    public static final int tabfile_dir_root_textview = 2131297012;
    public static final int tabfile_edittext_search = 2131297013;
    public static final int tabfile_explorer_bottom_controller_layout = 2131297014;
    public static final int tabfile_explorer_cancel_button = 2131297015;
    public static final int tabfile_explorer_confirm_button = 2131297016;
    public static final int tabfile_explorer_rcview_list = 2131297017;
    public static final int tabfile_explorer_rcview_path = 2131297018;
    public static final int tabfile_framelayout_delete = 2131297019;
    public static final int tabfile_framelayout_move = 2131297020;
    public static final int tabfile_framelayout_rename = 2131297021;
    public static final int tabfile_framelayout_select = 2131297022;
    public static final int tabfile_item_checkbox = 2131297023;
    public static final int tabfile_item_icon = 2131297024;
    public static final int tabfile_item_title = 2131297025;
    public static final int tabfile_layout_bottom_panel = 2131297026;
    public static final int tabfile_layout_search = 2131297027;
    public static final int tabfile_recyclerview_file_list = 2131297028;
    public static final int tabfile_swipe_refresh = 2131297029;
    public static final int tabfile_textview_select = 2131297030;
    public static final int tabfile_toolbar = 2131297031;
    public static final int tabfile_view_item_divider = 2131297032;
    /**
     * The tag_ names follow tabfile_ because 'g' (103) is above 'b' (98) at the third character.
     * They take 2131297033 through 2131297040.
     */
    public static final int tag_accessibility_actions = 2131297033;
    public static final int tag_accessibility_clickable_spans = 2131297034;
    public static final int tag_accessibility_heading = 2131297035;
    public static final int tag_accessibility_pane_title = 2131297036;
    public static final int tag_screen_reader_focusable = 2131297037;
    public static final int tag_transition_group = 2131297038;
    public static final int tag_unhandled_key_event_manager = 2131297039;
    public static final int tag_unhandled_key_listeners = 2131297040;
    public static final int test_checkbox_android_button_tint = 2131297041;
    public static final int test_checkbox_app_button_tint = 2131297042;
    /**
     * text is followed by text1 to text4, then textEnd, textSpacerNoButtons, textSpacerNoTitle,
     * textStart, textView and textWatcher, and only then text_container. Digits rank below
     * uppercase letters, which rank below '_'.
     */
    public static final int text = 2131297043;
    public static final int text1 = 2131297044;
    public static final int text2 = 2131297045;
    public static final int text3 = 2131297046;
    public static final int text4 = 2131297047;
    public static final int textEnd = 2131297048;
    public static final int textSpacerNoButtons = 2131297049;
    public static final int textSpacerNoTitle = 2131297050;
    public static final int textStart = 2131297051;
    public static final int textView = 2131297052;
    public static final int textView2 = 2131297053;
    public static final int textView4 = 2131297054;
    public static final int textView5 = 2131297055;
    public static final int textView6 = 2131297056;
    public static final int textWatcher = 2131297057;
    public static final int text_container = 2131297058;
    public static final int text_folder_name = 2131297059;
    public static final int text_input_end_icon = 2131297060;
    public static final int text_input_start_icon = 2131297061;
    public static final int text_photo_count = 2131297062;
    public static final int text_selected_number = 2131297063;
    public static final int text_toolbar_done = 2131297064;
    public static final int text_toolbar_title = 2131297065;
    public static final int textinput_counter = 2131297066;
    public static final int textinput_error = 2131297067;
    public static final int textinput_helper_text = 2131297068;
    public static final int time = 2131297069;
    /**
     * title (2131297070) and titleBar (2131297071) precede title_bar (2131297075). titleBar and
     * title_bar are distinct fields whose values differ by four.
     */
    public static final int title = 2131297070;
    public static final int titleBar = 2131297071;
    public static final int titleDividerNoCustom = 2131297072;
    public static final int titleId = 2131297073;
    public static final int titleLayoutId = 2131297074;
    public static final int title_bar = 2131297075;
    public static final int title_template = 2131297076;
    /**
     * toolbar and toolbar_layout precede top because 'o' (111) is below 'p' (112) at the third
     * character. topBar then follows top by the prefix rule.
     */
    public static final int toolbar = 2131297077;
    public static final int toolbar_layout = 2131297078;
    public static final int top = 2131297079;
    public static final int topBar = 2131297080;
    public static final int topPanel = 2131297081;
    public static final int touch_outside = 2131297082;
    public static final int transition_current_scene = 2131297083;
    public static final int transition_layout_save = 2131297084;
    public static final int transition_position = 2131297085;
    public static final int transition_scene_layoutid_cache = 2131297086;
    public static final int transition_transform = 2131297087;
    public static final int translate = 2131297088;
    public static final int translate_container = 2131297089;
    public static final int translate_copy = 2131297090;
    public static final int translate_dest_content = 2131297091;
    public static final int translate_dest_language = 2131297092;
    public static final int translate_exchange = 2131297093;
    public static final int translate_options = 2131297094;
    public static final int translate_options_cover = 2131297095;
    public static final int translate_src_content = 2131297096;
    public static final int translate_src_language = 2131297097;
    public static final int translate_submit = 2131297098;
    public static final int translate_target_name = 2131297099;
    public static final int translate_target_status = 2131297100;
    public static final int translate_title_bar = 2131297101;
    public static final int translate_tool_bar = 2131297102;
    /**
     * The camel-case tv names from tvRule to tvUnlockStateTitle all come before tv_app_version,
     * again because uppercase letters rank below '_'.
     */
    public static final int tvRule = 2131297103;
    public static final int tvScabAddqqContent = 2131297104;
    public static final int tvScabAddqqtitle = 2131297105;
    public static final int tvSearchAnswer = 2131297106;
    public static final int tvSearchAnswerTitle = 2131297107;
    public static final int tvUnLockState = 2131297108;
    public static final int tvUnlockStateTitle = 2131297109;
    public static final int tv_app_version = 2131297110;
    public static final int tv_bind_account = 2131297111;
    public static final int tv_cache_size = 2131297112;
    public static final int tv_channel = 2131297113;
    public static final int tv_device = 2131297114;
    public static final int tv_doc_delete = 2131297115;
    public static final int tv_experience_immediately = 2131297116;
    public static final int tv_feedback_commit = 2131297117;
    public static final int tv_feedback_tip1 = 2131297118;
    public static final int tv_feedback_tip2 = 2131297119;
    public static final int tv_get_verification_code = 2131297120;
    public static final int tv_invoice_commit = 2131297121;
    public static final int tv_login = 2131297122;
    public static final int tv_login_agreement = 2131297123;
    public static final int tv_login_tip = 2131297124;
    public static final int tv_login_wechat_logo = 2131297125;
    public static final int tv_logout = 2131297126;
    public static final int tv_mine = 2131297127;
    public static final int tv_nick_name = 2131297128;
    public static final int tv_pdf_extract = 2131297129;
    public static final int tv_pdf_merge = 2131297130;
    public static final int tv_pdf_preview = 2131297131;
    public static final int tv_phone_num = 2131297132;
    public static final int tv_privacy_agreement = 2131297133;
    public static final int tv_save_to_album = 2131297134;
    public static final int tv_select = 2131297135;
    public static final int tv_service_qq = 2131297136;
    public static final int tv_sub_title2 = 2131297137;
    public static final int tv_title1 = 2131297138;
    public static final int tv_title2 = 2131297139;
    public static final int tv_token = 2131297140;
    public static final int tv_tool = 2131297141;
    public static final int tv_uid = 2131297142;
    public static final int tv_update_tips = 2131297143;
    public static final int tv_wechat_status = 2131297144;
    public static final int tv_welcome_tip = 2131297145;
    public static final int tv_welcome_title = 2131297146;
    public static final int txt_bubble = 2131297147;
    public static final int txt_convert_state = 2131297148;
    public static final int txt_converted_name = 2131297149;
    public static final int txt_converting_from = 2131297150;
    public static final int txt_converting_to = 2131297151;
    public static final int txt_dir_name = 2131297152;
    public static final int txt_go_to_record = 2131297153;
    public static final int txt_page_index = 2131297154;
    public static final int txt_processing_ocr = 2131297155;
    public static final int txt_processing_recognition = 2131297156;
    public static final int txt_vip_tip = 2131297157;
    /**
     * unchecked (2131297158) has a value unrelated to checked (2131296445). Each value follows
     * only from where the full name falls in character order.
     */
    public static final int unchecked = 2131297158;
    public static final int uniform = 2131297159;
    public static final int unlabeled = 2131297160;
    public static final int up = 2131297161;
    public static final int useLogo = 2131297162;
    public static final int use_lead_container = 2131297163;
    public static final int user_agreement_divider = 2131297164;
    public static final int verification_code_divider = 2131297165;
    public static final int verified = 2131297166;
    public static final int verify = 2131297167;
    public static final int view = 2131297168;
    public static final int view_offset_helper = 2131297169;
    public static final int view_pager = 2131297170;
    public static final int view_pager_container = 2131297171;
    public static final int view_pager_fragment = 2131297172;
    public static final int view_switcher = 2131297173;
    public static final int vip_bg = 2131297174;
    public static final int visible = 2131297175;
    public static final int visible_removing_fragment_view_tag = 2131297176;
    public static final int water_mark_dialog_btn = 2131297177;
    public static final int wb_custom = 2131297178;
    public static final int web_back = 2131297179;
    public static final int web_bottom_container = 2131297180;
    public static final int web_content = 2131297181;
    public static final int web_title = 2131297182;
    public static final int web_title_bar = 2131297183;
    public static final int welcome_img_center = 2131297184;
    public static final int welcome_img_header = 2131297185;
    public static final int welcome_tv_title = 2131297186;
    public static final int withText = 2131297187;
    public static final int wrap = 2131297188;
    public static final int wrap_content = 2131297189;
    /**
     * yesId is the last field, at position 934, with value 2131296256 + 934 = 2131297190. The next
     * number continuing the run would be 2131297191, still far below Integer.MAX_VALUE
     * (2147483647). Subtracting the base from any value here gives a position between 0 and 934
     * without overflow.
     */
    public static final int yesId = 2131297190;
}
