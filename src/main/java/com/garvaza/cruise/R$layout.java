/*
 * Maps each layout resource name to the int ID that Android code can hand to calls such as
 * setContentView or LayoutInflater.inflate to load that layout. Every entry shares the high half
 * 0x7f03. The low 16 bits count up by one from 0x0000 to 0x0127, giving 296 IDs in ascending ASCII
 * order of field name. The class holds no state and no behaviour; callers only read its constants.
 * Each number only resolves correctly against the resource table packaged with the same build.
 */
package com.garvaza.cruise;

/**
 * Holds only public static final int fields set from literals, so Java treats each one as a
 * compile-time constant and copies its value into every class that reads it. After a value here
 * changes, classes that use it keep the old number until they are recompiled too.
 */
public final class R$layout {
  /**
   * The abc_ group fills the first 25 slots, 0x0000 through 0x0018. This name sorts first of all
   * 296, so it gets the lowest ID, 0x7f030000.
   */
  public static final int abc_action_bar_title_item = 0x7f030000;
  public static final int abc_action_bar_up_container = 0x7f030001;
  public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
  public static final int abc_action_menu_item_layout = 0x7f030003;
  public static final int abc_action_menu_layout = 0x7f030004;
  public static final int abc_action_mode_bar = 0x7f030005;
  public static final int abc_action_mode_close_item_material = 0x7f030006;
  public static final int abc_activity_chooser_view = 0x7f030007;
  public static final int abc_activity_chooser_view_list_item = 0x7f030008;
  public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
  public static final int abc_alert_dialog_material = 0x7f03000a;
  public static final int abc_dialog_title_material = 0x7f03000b;
  public static final int abc_expanded_menu_layout = 0x7f03000c;
  public static final int abc_list_menu_item_checkbox = 0x7f03000d;
  public static final int abc_list_menu_item_icon = 0x7f03000e;
  public static final int abc_list_menu_item_layout = 0x7f03000f;
  public static final int abc_list_menu_item_radio = 0x7f030010;
  public static final int abc_popup_menu_item_layout = 0x7f030011;
  public static final int abc_screen_content_include = 0x7f030012;
  public static final int abc_screen_simple = 0x7f030013;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
  public static final int abc_screen_toolbar = 0x7f030015;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
  public static final int abc_search_view = 0x7f030017;
  public static final int abc_select_dialog_material = 0x7f030018;
  /**
   * The activity_ group starts one past the last abc_ value: 0x7f030018 + 1 = 0x7f030019, index
   * 25, which matches the 25 abc_ names sorted before it.
   */
  public static final int activity_about = 0x7f030019;
  public static final int activity_about_viewer = 0x7f03001a;
  public static final int activity_address_add = 0x7f03001b;
  public static final int activity_album_comments = 0x7f03001c;
  public static final int activity_album_comments_add = 0x7f03001d;
  public static final int activity_album_detail = 0x7f03001e;
  /**
   * Each ID is just the field's position in name order, so the numbers are not stable across
   * resource changes. Adding a layout named activity_album_extra would sort it between
   * activity_album_detail and activity_album_for_port, taking 0x7f03001f and pushing this and
   * every later value up by one. Refer to layouts by field name, never by a copied number.
   */
  public static final int activity_album_for_port = 0x7f03001f;
  public static final int activity_album_group = 0x7f030020;
  public static final int activity_albums = 0x7f030021;
  public static final int activity_albums_pager = 0x7f030022;
  public static final int activity_all_members = 0x7f030023;
  public static final int activity_chat_detail = 0x7f030024;
  public static final int activity_chat_member = 0x7f030025;
  public static final int activity_create_group = 0x7f030026;
  public static final int activity_create_single_custom_message = 0x7f030027;
  public static final int activity_crop_image = 0x7f030028;
  public static final int activity_delivery_address_edit = 0x7f030029;
  public static final int activity_delivery_address_list = 0x7f03002a;
  public static final int activity_edit_note_name = 0x7f03002b;
  public static final int activity_edit_signature = 0x7f03002c;
  public static final int activity_evaluate_builder = 0x7f03002d;
  public static final int activity_evaluate_cabin = 0x7f03002e;
  public static final int activity_evaluate_cabin_num = 0x7f03002f;
  public static final int activity_evaluate_display = 0x7f030030;
  public static final int activity_evaluate_list = 0x7f030031;
  public static final int activity_evaluate_personal = 0x7f030032;
  public static final int activity_evaluate_personal_photo = 0x7f030033;
  public static final int activity_fix_profile = 0x7f030034;
  public static final int activity_fragment = 0x7f030035;
  public static final int activity_fragment_with_header = 0x7f030036;
  public static final int activity_guide = 0x7f030037;
  public static final int activity_help = 0x7f030038;
  public static final int activity_hot_ship = 0x7f030039;
  public static final int activity_image_browser = 0x7f03003a;
  public static final int activity_info = 0x7f03003b;
  public static final int activity_jpush_notif = 0x7f03003c;
  public static final int activity_logcat = 0x7f03003d;
  public static final int activity_lottery = 0x7f03003e;
  public static final int activity_main = 0x7f03003f;
  public static final int activity_matches_calendar = 0x7f030040;
  public static final int activity_matches_search = 0x7f030041;
  public static final int activity_me_info = 0x7f030042;
  public static final int activity_notif = 0x7f030043;
  public static final int activity_notif_detail = 0x7f030044;
  public static final int activity_notification_setting = 0x7f030045;
  public static final int activity_order_form = 0x7f030046;
  public static final int activity_order_pre = 0x7f030047;
  public static final int activity_order_success = 0x7f030048;
  public static final int activity_pay = 0x7f030049;
  public static final int activity_pay_alipay_main = 0x7f03004a;
  public static final int activity_pick_picture_detail = 0x7f03004b;
  public static final int activity_pick_picture_total = 0x7f03004c;
  public static final int activity_play_video = 0x7f03004d;
  public static final int activity_recycler = 0x7f03004e;
  public static final int activity_register = 0x7f03004f;
  public static final int activity_reply = 0x7f030050;
  public static final int activity_reset_nick_name = 0x7f030051;
  public static final int activity_reset_password = 0x7f030052;
  public static final int activity_review_display = 0x7f030053;
  public static final int activity_route_detail = 0x7f030054;
  public static final int activity_sailing_date = 0x7f030055;
  public static final int activity_search = 0x7f030056;
  public static final int activity_select_area = 0x7f030057;
  public static final int activity_send_file = 0x7f030058;
  public static final int activity_setting = 0x7f030059;
  public static final int activity_ship_selector = 0x7f03005a;
  /**
   * When one name is a prefix of another, the shorter sorts first. activity_ship_selector
   * therefore gets 0x5a and this one gets 0x5b; the same rule puts activity_splash before
   * activity_splash_code26.
   */
  public static final int activity_ship_selector2 = 0x7f03005b;
  public static final int activity_splash = 0x7f03005c;
  public static final int activity_splash_code26 = 0x7f03005d;
  public static final int activity_user_collection = 0x7f03005e;
  public static final int activity_user_config = 0x7f03005f;
  public static final int activity_user_info = 0x7f030060;
  public static final int activity_user_order = 0x7f030061;
  public static final int activity_user_review_collect = 0x7f030062;
  public static final int activity_user_share_code = 0x7f030063;
  public static final int activity_user_trade_detail = 0x7f030064;
  public static final int activity_vspot_selector = 0x7f030065;
  /**
   * base_ follows the 77 activity_ entries: 0x19 + 77 = 25 + 77 = 102 = 0x66, so
   * base_bar_without_title sits at index 102.
   */
  public static final int base_bar_without_title = 0x7f030066;
  public static final int base_title_bar = 0x7f030067;
  public static final int comment_dynamic_item = 0x7f030068;
  public static final int conv_list_head_view = 0x7f030069;
  /**
   * The design_ group holds 12 consecutive IDs, 0x6a through 0x75. 0x6a = 106, which equals the
   * count of names that sort ahead of design_bottom_sheet_dialog.
   */
  public static final int design_bottom_sheet_dialog = 0x7f03006a;
  public static final int design_layout_snackbar = 0x7f03006b;
  public static final int design_layout_snackbar_include = 0x7f03006c;
  public static final int design_layout_tab_icon = 0x7f03006d;
  public static final int design_layout_tab_text = 0x7f03006e;
  public static final int design_menu_item_action_area = 0x7f03006f;
  public static final int design_navigation_item = 0x7f030070;
  public static final int design_navigation_item_header = 0x7f030071;
  public static final int design_navigation_item_separator = 0x7f030072;
  public static final int design_navigation_item_subheader = 0x7f030073;
  public static final int design_navigation_menu = 0x7f030074;
  public static final int design_navigation_menu_item = 0x7f030075;
  public static final int dialog_add_friend_to_conv_list = 0x7f030076;
  public static final int dialog_group_setting = 0x7f030077;
  public static final int dialog_login = 0x7f030078;
  public static final int dialog_set_sex = 0x7f030079;
  public static final int drop_down_menu = 0x7f03007a;
  public static final int dynamic_detail = 0x7f03007b;
  public static final int dynamic_item = 0x7f03007c;
  public static final int dynamic_menu_popwindow = 0x7f03007d;
  public static final int dynamic_post = 0x7f03007e;
  public static final int dynamic_topic_item = 0x7f03007f;
  public static final int dynamic_topic_list = 0x7f030080;
  /**
   * empty_view, 0x81 = 129, sits alone between the dynamic_ and fragment_ groups, because 'e'
   * falls between 'd' and 'f'.
   */
  public static final int empty_view = 0x7f030081;
  /**
   * The fragment_ group runs from 0x82 to 0x9e, 29 entries: 130 + 28 = 158 = 0x9e.
   */
  public static final int fragment_activity = 0x7f030082;
  public static final int fragment_album_detail = 0x7f030083;
  public static final int fragment_conv_list = 0x7f030084;
  public static final int fragment_evaluate_header = 0x7f030085;
  public static final int fragment_guide = 0x7f030086;
  public static final int fragment_home_container = 0x7f030087;
  public static final int fragment_info = 0x7f030088;
  public static final int fragment_main_distribute = 0x7f030089;
  public static final int fragment_main_dynamic = 0x7f03008a;
  public static final int fragment_main_evaluate = 0x7f03008b;
  public static final int fragment_main_homepage = 0x7f03008c;
  public static final int fragment_main_route = 0x7f03008d;
  public static final int fragment_main_route_code_15 = 0x7f03008e;
  public static final int fragment_main_user = 0x7f03008f;
  public static final int fragment_pay_alipay_external = 0x7f030090;
  public static final int fragment_photo_group = 0x7f030091;
  public static final int fragment_recycler = 0x7f030092;
  public static final int fragment_review_cabin = 0x7f030093;
  public static final int fragment_review_port = 0x7f030094;
  public static final int fragment_review_ship = 0x7f030095;
  public static final int fragment_route_detail_cost = 0x7f030096;
  public static final int fragment_route_detail_desc = 0x7f030097;
  public static final int fragment_route_detail_notice = 0x7f030098;
  public static final int fragment_route_detail_travel = 0x7f030099;
  public static final int fragment_send_audio = 0x7f03009a;
  public static final int fragment_send_doc = 0x7f03009b;
  public static final int fragment_send_image = 0x7f03009c;
  public static final int fragment_send_other = 0x7f03009d;
  public static final int fragment_send_video = 0x7f03009e;
  public static final int friend_list = 0x7f03009f;
  public static final int friend_list_item = 0x7f0300a0;
  public static final int home_bar_item = 0x7f0300a1;
  public static final int include_global_head_bar = 0x7f0300a2;
  public static final int include_global_head_bar_1 = 0x7f0300a3;
  /**
   * ASCII puts digits before lowercase letters, '1' (0x31) ahead of 'b' (0x62). That is why
   * include_global_head_bar_1 gets 0xa3 and this _base variant gets 0xa4.
   */
  public static final int include_global_head_bar_base = 0x7f0300a4;
  public static final int include_picker_address = 0x7f0300a5;
  /**
   * The item_ group is the largest after activity_. It runs from 0xa6 = 166 to 0xcf = 207, 42
   * entries.
   */
  public static final int item_all_member = 0x7f0300a6;
  public static final int item_audio = 0x7f0300a7;
  public static final int item_cabin_grid = 0x7f0300a8;
  public static final int item_conversation = 0x7f0300a9;
  public static final int item_delivery_address_list = 0x7f0300aa;
  public static final int item_document = 0x7f0300ab;
  public static final int item_group = 0x7f0300ac;
  public static final int item_member = 0x7f0300ad;
  public static final int item_other = 0x7f0300ae;
  public static final int item_other_date_list = 0x7f0300af;
  public static final int item_pick_picture_detail = 0x7f0300b0;
  public static final int item_pick_picture_total = 0x7f0300b1;
  public static final int item_recycle_address = 0x7f0300b2;
  public static final int item_recycle_checkbox_seekbar = 0x7f0300b3;
  public static final int item_recycle_coupon_card = 0x7f0300b4;
  public static final int item_recycle_evaluate_eva_general = 0x7f0300b5;
  public static final int item_recycle_evaluate_eva_personal = 0x7f0300b6;
  public static final int item_recycle_evaluate_satisfactory = 0x7f0300b7;
  public static final int item_recycle_evaluate_satisfactory_port = 0x7f0300b8;
  public static final int item_recycle_route_card = 0x7f0300b9;
  public static final int item_recycle_simple_photo = 0x7f0300ba;
  public static final int item_recycle_text = 0x7f0300bb;
  /**
   * Underscore (0x5f) sorts before 'r' (0x72). As a result, every item_recycle_ name takes 0xb2
   * through 0xbb before any item_recycler_ name, which starts here at 0xbc.
   */
  public static final int item_recycler_album_card = 0x7f0300bc;
  public static final int item_recycler_album_comments_card = 0x7f0300bd;
  public static final int item_recycler_child = 0x7f0300be;
  public static final int item_recycler_hot_port = 0x7f0300bf;
  public static final int item_recycler_hot_port_second = 0x7f0300c0;
  public static final int item_recycler_hot_ship = 0x7f0300c1;
  public static final int item_recycler_matches_calendar = 0x7f0300c2;
  public static final int item_recycler_matches_card = 0x7f0300c3;
  public static final int item_recycler_notif_card = 0x7f0300c4;
  public static final int item_recycler_parent = 0x7f0300c5;
  public static final int item_recycler_tag = 0x7f0300c6;
  public static final int item_recycler_text_card = 0x7f0300c7;
  public static final int item_route = 0x7f0300c8;
  public static final int item_route_progress_list = 0x7f0300c9;
  public static final int item_search_result = 0x7f0300ca;
  public static final int item_simple_album = 0x7f0300cb;
  public static final int item_simple_text = 0x7f0300cc;
  public static final int item_tag_ship = 0x7f0300cd;
  public static final int item_trade_list = 0x7f0300ce;
  public static final int item_video = 0x7f0300cf;
  /**
   * The jmui_ group runs from 0xd0 = 208 to 0xe7 = 231, 24 entries. It contains the send and
   * receive chat item layouts, each kept in name order rather than grouped by direction.
   */
  public static final int jmui_activity_chat = 0x7f0300d0;
  public static final int jmui_chat_item_group_change = 0x7f0300d1;
  public static final int jmui_chat_item_receive_file = 0x7f0300d2;
  public static final int jmui_chat_item_receive_image = 0x7f0300d3;
  public static final int jmui_chat_item_receive_location = 0x7f0300d4;
  public static final int jmui_chat_item_receive_text = 0x7f0300d5;
  public static final int jmui_chat_item_receive_voice = 0x7f0300d6;
  public static final int jmui_chat_item_send_file = 0x7f0300d7;
  public static final int jmui_chat_item_send_image = 0x7f0300d8;
  public static final int jmui_chat_item_send_location = 0x7f0300d9;
  public static final int jmui_chat_item_send_text = 0x7f0300da;
  public static final int jmui_chat_item_send_video = 0x7f0300db;
  public static final int jmui_chat_item_send_voice = 0x7f0300dc;
  public static final int jmui_default_toast = 0x7f0300dd;
  public static final int jmui_dialog_base = 0x7f0300de;
  public static final int jmui_dialog_base_with_button = 0x7f0300df;
  public static final int jmui_dialog_del_recommend = 0x7f0300e0;
  /**
   * jmui_dialog_del_recommend comes before this one because '_' (0x5f) sorts below 'e' (0x65) at
   * the first differing character. That gives it 0xe0 and this entry 0xe1.
   */
  public static final int jmui_dialog_delete_conv = 0x7f0300e1;
  public static final int jmui_dialog_msg_alert = 0x7f0300e2;
  public static final int jmui_dialog_record_voice = 0x7f0300e3;
  public static final int jmui_dialog_reset_password = 0x7f0300e4;
  public static final int jmui_dialog_set_avatar = 0x7f0300e5;
  public static final int jmui_drop_down_list_header = 0x7f0300e6;
  public static final int jmui_loading_view = 0x7f0300e7;
  public static final int jpush_popwin_layout = 0x7f0300e8;
  public static final int jpush_webview_layout = 0x7f0300e9;
  public static final int listview_footer = 0x7f0300ea;
  public static final int listview_header = 0x7f0300eb;
  public static final int load_more = 0x7f0300ec;
  public static final int login = 0x7f0300ed;
  public static final int menu_title_bar = 0x7f0300ee;
  public static final int menu_title_bar_with_button = 0x7f0300ef;
  public static final int nav_header_main = 0x7f0300f0;
  /**
   * The notification_ group spans 0xf1 through 0xf8, eight entries, with the media templates
   * first.
   */
  public static final int notification_media_action = 0x7f0300f1;
  public static final int notification_media_cancel_action = 0x7f0300f2;
  public static final int notification_template_big_media = 0x7f0300f3;
  public static final int notification_template_big_media_narrow = 0x7f0300f4;
  public static final int notification_template_lines = 0x7f0300f5;
  public static final int notification_template_media = 0x7f0300f6;
  public static final int notification_template_part_chronometer = 0x7f0300f7;
  public static final int notification_template_part_time = 0x7f0300f8;
  public static final int pop_common = 0x7f0300f9;
  public static final int pop_common_item = 0x7f0300fa;
  public static final int pop_consult = 0x7f0300fb;
  public static final int pop_dialog_lottery_success = 0x7f0300fc;
  public static final int pop_dialog_nor = 0x7f0300fd;
  public static final int pop_generaltip = 0x7f0300fe;
  /**
   * 0xff = 255 is the last value that fits in the lowest byte. The next entry,
   * pop_route_date_selector, carries into the second byte as 0x100. The low 16 bits leave room for
   * indexes up to 0xffff, so the carry needs no special handling.
   */
  public static final int pop_other_date_list = 0x7f0300ff;
  public static final int pop_route_date_selector = 0x7f030100;
  public static final int pop_route_reorder_list = 0x7f030101;
  public static final int pop_route_selector = 0x7f030102;
  public static final int pop_route_sort_list = 0x7f030103;
  public static final int pop_route_time_list = 0x7f030104;
  public static final int pop_update2 = 0x7f030105;
  /**
   * port_docked_info follows pop_update2 because at the third character 'r' sorts after 'p'. That
   * places it at 0x106 although the pop_ prefix ends here.
   */
  public static final int port_docked_info = 0x7f030106;
  public static final int progress_dialog = 0x7f030107;
  public static final int pull_to_refresh_head = 0x7f030108;
  public static final int qzone_album_item = 0x7f030109;
  public static final int qzone_dynamic = 0x7f03010a;
  public static final int qzone_foot = 0x7f03010b;
  public static final int qzone_header = 0x7f03010c;
  public static final int qzone_header_bar = 0x7f03010d;
  public static final int qzone_index = 0x7f03010e;
  public static final int qzone_index_activity = 0x7f03010f;
  public static final int qzone_route = 0x7f030110;
  public static final int refresh_head = 0x7f030111;
  public static final int route_between = 0x7f030112;
  public static final int route_between_date_item = 0x7f030113;
  public static final int route_between_line_item = 0x7f030114;
  public static final int select_dialog_item_material = 0x7f030115;
  public static final int select_dialog_multichoice_material = 0x7f030116;
  public static final int select_dialog_singlechoice_material = 0x7f030117;
  /**
   * shanchi sorts between select_dialog_ and support_ because 'h' falls between 'e' and 'u'. That
   * gives it index 0x118 = 280.
   */
  public static final int shanchi = 0x7f030118;
  public static final int support_simple_spinner_dropdown_item = 0x7f030119;
  public static final int update = 0x7f03011a;
  public static final int vspot_item = 0x7f03011b;
  public static final int web_activity = 0x7f03011c;
  public static final int xrecyclerview = 0x7f03011d;
  public static final int xrecyclerview_no_head = 0x7f03011e;
  /**
   * The z_imageselector_ group sorts last because 'z' is the highest leading letter. It takes nine
   * IDs, 0x11f through 0x127.
   */
  public static final int z_imageselector_actionbar = 0x7f03011f;
  public static final int z_imageselector_default = 0x7f030120;
  public static final int z_imageselector_fragment_multi_image = 0x7f030121;
  public static final int z_imageselector_item_pager_image = 0x7f030122;
  public static final int z_imageselector_list_item_camera = 0x7f030123;
  public static final int z_imageselector_list_item_folder = 0x7f030124;
  public static final int z_imageselector_list_item_image = 0x7f030125;
  public static final int z_imageselector_pager = 0x7f030126;
  /**
   * This is the highest layout ID, 0x7f030127, index 0x127 = 295, confirming 296 constants in
   * total. A new layout whose name sorts after this one would take 0x7f030128 without moving any
   * existing value.
   */
  public static final int z_imageselector_selected_imgs_item = 0x7f030127;
}
