package de.solsarel.pnwwp;

public final class R {

  public static final class array {
    public static final int damage_types = 0x7f080001;
    public static final int driver_types = 0x7f080000;
    public static final int in_city_penalties_10 = 0x7f080002;
    public static final int in_city_penalties_11_15 = 0x7f080003;
    public static final int in_city_penalties_16_20 = 0x7f080004;
    public static final int in_city_penalties_21_25 = 0x7f080005;
    public static final int in_city_penalties_26_30 = 0x7f080006;
    public static final int in_city_penalties_31_40 = 0x7f080007;
    public static final int in_city_penalties_41_50 = 0x7f080008;
    public static final int in_city_penalties_51_60 = 0x7f080009;
    public static final int in_city_penalties_61_70 = 0x7f08000a;
    public static final int in_city_penalties_70 = 0x7f08000b;
    public static final int out_city_penalties_10 = 0x7f08000c;
    public static final int out_city_penalties_11_15 = 0x7f08000d;
    public static final int out_city_penalties_16_20 = 0x7f08000e;
    public static final int out_city_penalties_21_25 = 0x7f08000f;
    public static final int out_city_penalties_26_30 = 0x7f080010;
    public static final int out_city_penalties_31_40 = 0x7f080011;
    public static final int out_city_penalties_41_50 = 0x7f080012;
    public static final int out_city_penalties_51_60 = 0x7f080013;
    public static final int out_city_penalties_61_70 = 0x7f080014;
    public static final int out_city_penalties_70 = 0x7f080015;
    public static final int persistent_classes = 0x7f080017;
    public static final int speed_ranges = 0x7f080016;
  }
  public static final class attr {
    /** Specifies the AdSize of ad. */
    public static final int adSize = 0x7f010000;
    /** Specifies the ID assigned to an ad unit. */
    public static final int adUnitId = 0x7f010001;
    /** Specifies the type of map to display. */
    public static final int mapType = 0x7f010002;
    /** Specifies a Camera's bearing. */
    public static final int cameraBearing = 0x7f010003;
    /** Specifies a Camera's target location. */
    public static final int cameraTargetLat = 0x7f010004;
    public static final int cameraTargetLng = 0x7f010005;
    /** Specifies a Camera's tilt angle. */
    public static final int cameraTilt = 0x7f010006;
    /** Specifies a Camera's zoom level. */
    public static final int cameraZoom = 0x7f010007;
    /** Specifies if a compass should be displayed with this view. */
    public static final int uiCompass = 0x7f010008;
    /** Specifies if rotate gestures should be enabled for this map view. */
    public static final int uiRotateGestures = 0x7f010009;
    /** Specifies if scroll gestures should be enabled for this map view. */
    public static final int uiScrollGestures = 0x7f01000a;
    /** Specifies if tilt gestures should be enabled for this map view. */
    public static final int uiTiltGestures = 0x7f01000b;
    /** Specifies if zoom controls should be enabled for this map view. */
    public static final int uiZoomControls = 0x7f01000c;
    /** Specifies if zoom gestures should be enabled for this map view. */
    public static final int uiZoomGestures = 0x7f01000d;
    /** Specifies if the map should bind to the view's lifecycle. */
    public static final int useViewLifecycle = 0x7f01000e;
    /** Specifies if the map should be displayed on top of other views. */
    public static final int zOrderOnTop = 0x7f01000f;
  }
  public static final class color {
    public static final int common_action_bar_splitter = 0x7f050009;
    public static final int common_signin_btn_dark_text_default = 0x7f050000;
    public static final int common_signin_btn_dark_text_disabled = 0x7f050002;
    public static final int common_signin_btn_dark_text_focused = 0x7f050003;
    public static final int common_signin_btn_dark_text_pressed = 0x7f050001;
    public static final int common_signin_btn_default_background = 0x7f050008;
    public static final int common_signin_btn_light_text_default = 0x7f050004;
    public static final int common_signin_btn_light_text_disabled = 0x7f050006;
    public static final int common_signin_btn_light_text_focused = 0x7f050007;
    public static final int common_signin_btn_light_text_pressed = 0x7f050005;
    public static final int common_signin_btn_text_dark = 0x7f050012;
    public static final int common_signin_btn_text_light = 0x7f050013;
    /** The color to be used for an EditText value */
    public static final int edit_text = 0x7f050011;
    /** The color to be used for the group titles background */
    public static final int group_title_bckg_color = 0x7f05000d;
    /** The color to be used for the group titles text */
    public static final int group_title_text_color = 0x7f05000e;
    /** Color for penalties result text area */
    public static final int penalties_result_color = 0x7f05000f;
    /** Default text color. */
    public static final int text_color = 0x7f050010;
    /** The window background color. */
    public static final int window_background_color = 0x7f05000a;
    /** The color to be used for a title bars background. */
    public static final int window_title_background_color = 0x7f05000b;
    /** The color used for title bars text value. */
    public static final int window_title_text_color = 0x7f05000c;
  }
  public static final class dimen {
    public static final int default_margin = 0x7f090000;
  }
  public static final class drawable {
    public static final int appinfo = 0x7f020000;
    public static final int appinfo_aktiv = 0x7f020001;
    public static final int appinfo_button_config = 0x7f020002;
    public static final int application_icon = 0x7f020003;
    public static final int application_icon_large = 0x7f020004;
    public static final int beratungsanfrage = 0x7f020005;
    public static final int beratungsanfrage_aktiv = 0x7f020006;
    public static final int beratungsanfrage_button_config = 0x7f020007;
    public static final int betreuersuche = 0x7f020008;
    public static final int betreuersuche_aktiv = 0x7f020009;
    public static final int betreuersuche_button_config = 0x7f02000a;
    public static final int blanko = 0x7f02000b;
    public static final int blanko_aktiv = 0x7f02000c;
    public static final int blanko_button_config = 0x7f02000d;
    public static final int blanko_gruen_aktiv = 0x7f02000e;
    public static final int bussgeldrechner = 0x7f02000f;
    public static final int bussgeldrechner_aktiv = 0x7f020010;
    public static final int bussgeldrechner_button_config = 0x7f020011;
    public static final int button_blanko = 0x7f020012;
    public static final int button_blanko_aktiv = 0x7f020013;
    public static final int button_blanko_config = 0x7f020014;
    public static final int button_blanko_pfeil = 0x7f020015;
    public static final int button_blanko_pfeil_aktiv = 0x7f020016;
    public static final int button_blanko_pfeil_config = 0x7f020017;
    public static final int button_blanko_small = 0x7f020018;
    public static final int button_blanko_small_aktiv = 0x7f020019;
    public static final int button_blanko_small_arrow = 0x7f02001a;
    public static final int button_blanko_small_arrow_aktiv = 0x7f02001b;
    public static final int button_blanko_small_arrow_config = 0x7f02001c;
    public static final int button_blanko_small_config = 0x7f02001d;
    public static final int button_call = 0x7f02001e;
    public static final int button_call_aktiv = 0x7f02001f;
    public static final int button_call_config = 0x7f020020;
    public static final int button_eckig = 0x7f020021;
    public static final int button_edge = 0x7f020022;
    public static final int button_edge_arrow = 0x7f020023;
    public static final int button_edge_arrow_aktiv = 0x7f020024;
    public static final int button_edge_arrow_config = 0x7f020025;
    public static final int button_email = 0x7f020026;
    public static final int button_email_aktiv = 0x7f020027;
    public static final int button_email_config = 0x7f020028;
    public static final int button_fotos = 0x7f020029;
    public static final int button_fotos_aktiv = 0x7f02002a;
    public static final int button_fotos_config = 0x7f02002b;
    public static final int button_reload = 0x7f02002c;
    public static final int button_reload_aktiv = 0x7f02002d;
    public static final int button_reload_config = 0x7f02002e;
    public static final int common_signin_btn_icon_dark = 0x7f02002f;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020030;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020031;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020032;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020033;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020034;
    public static final int common_signin_btn_icon_focus_light = 0x7f020035;
    public static final int common_signin_btn_icon_light = 0x7f020036;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020037;
    public static final int common_signin_btn_icon_normal_light = 0x7f020038;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020039;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02003a;
    public static final int common_signin_btn_text_dark = 0x7f02003b;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02003c;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02003d;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f02003e;
    public static final int common_signin_btn_text_disabled_light = 0x7f02003f;
    public static final int common_signin_btn_text_focus_dark = 0x7f020040;
    public static final int common_signin_btn_text_focus_light = 0x7f020041;
    public static final int common_signin_btn_text_light = 0x7f020042;
    public static final int common_signin_btn_text_normal_dark = 0x7f020043;
    public static final int common_signin_btn_text_normal_light = 0x7f020044;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020045;
    public static final int common_signin_btn_text_pressed_light = 0x7f020046;
    public static final int gradient_color_title = 0x7f020047;
    public static final int ic_launcher = 0x7f020048;
    public static final int ic_plusone_medium_off_client = 0x7f020049;
    public static final int ic_plusone_small_off_client = 0x7f02004a;
    public static final int ic_plusone_standard_off_client = 0x7f02004b;
    public static final int ic_plusone_tall_off_client = 0x7f02004c;
    public static final int icon = 0x7f02004d;
    public static final int kennzeichenfinder = 0x7f02004e;
    public static final int kennzeichenfinder_aktiv = 0x7f02004f;
    public static final int kennzeichenfinder_button_config = 0x7f020050;
    public static final int kfzversicherung = 0x7f020051;
    public static final int kfzversicherung_aktiv = 0x7f020052;
    public static final int kfzversicherung_button_config = 0x7f020053;
    public static final int meinedaten = 0x7f020054;
    public static final int meinedaten_aktiv = 0x7f020055;
    public static final int meinedaten_button_config = 0x7f020056;
    public static final int meineversicherung = 0x7f020057;
    public static final int meineversicherung_aktiv = 0x7f020058;
    public static final int meineversicherung_button_config = 0x7f020059;
    public static final int page_control = 0x7f02005a;
    public static final int page_control_aktiv = 0x7f02005b;
    public static final int pannenhilfe = 0x7f02005c;
    public static final int pannenhilfe_aktiv = 0x7f02005d;
    public static final int pannenhilfe_button_config = 0x7f02005e;
    public static final int parkplatzmerker = 0x7f02005f;
    public static final int parkplatzmerker_aktiv = 0x7f020060;
    public static final int parkplatzmerker_button_config = 0x7f020061;
    public static final int pw_blanco = 0x7f020062;
    public static final int pw_blanco_bild = 0x7f020063;
    public static final int pw_blanco_fluegel = 0x7f020064;
    public static final int splashscreen = 0x7f020065;
    public static final int startkopfbild = 0x7f020066;
    public static final int unfallservice = 0x7f020067;
    public static final int unfallservice_aktiv = 0x7f020068;
    public static final int unfallservice_button_config = 0x7f020069;
  }
  public static final class id {
    public static final int QueGroup = 0x7f0b0078;
    public static final int abroad_liability_loss_section_1 = 0x7f0b0006;
    public static final int abroad_liability_loss_section_2 = 0x7f0b0008;
    public static final int abroad_liability_loss_text_1_title = 0x7f0b0005;
    public static final int abroad_liability_loss_text_2_title = 0x7f0b0007;
    public static final int accident_service_btn_1 = 0x7f0b0009;
    public static final int accident_service_btn_2 = 0x7f0b000a;
    public static final int accident_service_btn_3 = 0x7f0b000b;
    public static final int accident_service_btn_4 = 0x7f0b000c;
    public static final int accident_service_btn_5 = 0x7f0b000d;
    public static final int album_photo_btn = 0x7f0b002f;
    public static final int app_info_phone_numbers = 0x7f0b000e;
    public static final int behavior_tips_btn_1 = 0x7f0b003f;
    public static final int behavior_tips_btn_2 = 0x7f0b0040;
    public static final int behavior_tips_btn_3 = 0x7f0b0041;
    public static final int camera_photo_btn = 0x7f0b002e;
    public static final int cancel_photo_btn = 0x7f0b0030;
    public static final int car_data_btn = 0x7f0b005a;
    public static final int cf_accident_data_section = 0x7f0b0019;
    public static final int cf_accident_opponent_section = 0x7f0b001b;
    public static final int cf_birthdate_txt = 0x7f0b0038;
    public static final int cf_city_txt = 0x7f0b0036;
    public static final int cf_common_data = 0x7f0b001c;
    public static final int cf_consultant_txt = 0x7f0b0039;
    public static final int cf_damage_type_txt = 0x7f0b003b;
    public static final int cf_date_txt = 0x7f0b0020;
    public static final int cf_delete_data_btn = 0x7f0b001d;
    public static final int cf_driver_type_txt = 0x7f0b003a;
    public static final int cf_happening_txt = 0x7f0b0023;
    public static final int cf_insurance_holder_data_section = 0x7f0b0015;
    public static final int cf_lastname_txt = 0x7f0b0034;
    public static final int cf_license_num_txt = 0x7f0b003c;
    public static final int cf_location_txt = 0x7f0b0022;
    public static final int cf_name_txt = 0x7f0b0033;
    public static final int cf_opponent_city_txt = 0x7f0b002b;
    public static final int cf_opponent_insurance_number_txt = 0x7f0b002d;
    public static final int cf_opponent_insurance_txt = 0x7f0b002c;
    public static final int cf_opponent_lastname_txt = 0x7f0b0029;
    public static final int cf_opponent_name_txt = 0x7f0b0028;
    public static final int cf_opponent_phone_txt = 0x7f0b002a;
    public static final int cf_phone_txt = 0x7f0b0037;
    public static final int cf_read_note_btn = 0x7f0b001e;
    public static final int cf_refresh_loc_btn = 0x7f0b0021;
    public static final int cf_report_data_section = 0x7f0b0013;
    public static final int cf_send_claim_form_data_btn = 0x7f0b001f;
    public static final int cf_street_txt = 0x7f0b0035;
    public static final int cf_vehicle_data_section = 0x7f0b0017;
    public static final int cf_vehicle_model_txt = 0x7f0b003d;
    public static final int cf_vehicle_number_txt = 0x7f0b003e;
    public static final int choose_consultant_webview = 0x7f0b000f;
    public static final int cityLettersSpinner = 0x7f0b0055;
    public static final int claim_form_accident_data_title = 0x7f0b0018;
    public static final int claim_form_accident_opponent_data_title = 0x7f0b001a;
    public static final int claim_form_insurance_data_title = 0x7f0b0014;
    public static final int claim_form_report_data_title = 0x7f0b0012;
    public static final int claim_form_vehicle_data_title = 0x7f0b0016;
    public static final int consultantSuccTxt = 0x7f0b0010;
    public static final int consultant_chk1 = 0x7f0b0031;
    public static final int consultant_chk2 = 0x7f0b0032;
    public static final int consultant_image_view = 0x7f0b0075;
    public static final int consultant_succ_btn = 0x7f0b0011;
    public static final int damage_report_btn_1 = 0x7f0b0042;
    public static final int damage_report_btn_2 = 0x7f0b0043;
    public static final int damage_report_btn_3 = 0x7f0b0044;
    public static final int delete_parking_place_data_btn = 0x7f0b006f;
    public static final int disclaimer_text_1 = 0x7f0b0045;
    public static final int domestic_liability_loss_section_1 = 0x7f0b0047;
    public static final int domestic_liability_loss_section_2 = 0x7f0b0049;
    public static final int domestic_liability_loss_text_1_title = 0x7f0b0046;
    public static final int domestic_liability_loss_text_2_title = 0x7f0b0048;
    public static final int emergency_numbers_btn_1 = 0x7f0b004a;
    public static final int emergency_numbers_btn_2 = 0x7f0b004b;
    public static final int horizontal_pager = 0x7f0b009b;
    public static final int hybrid = 0x7f0b0000;
    public static final int kasko_loss_section_1 = 0x7f0b004d;
    public static final int kasko_loss_section_2 = 0x7f0b004f;
    public static final int kasko_loss_section_3 = 0x7f0b0051;
    public static final int kasko_loss_section_4 = 0x7f0b0053;
    public static final int kasko_loss_text_1_title = 0x7f0b004c;
    public static final int kasko_loss_text_2_title = 0x7f0b004e;
    public static final int kasko_loss_text_3_title = 0x7f0b0050;
    public static final int kasko_loss_text_4_title = 0x7f0b0052;
    public static final int map = 0x7f0b005f;
    public static final int mapButtonHolder = 0x7f0b0061;
    public static final int markBtn = 0x7f0b006d;
    public static final int menu_grid_btn_00 = 0x7f0b009c;
    public static final int menu_grid_btn_01 = 0x7f0b009e;
    public static final int menu_grid_btn_02 = 0x7f0b00a0;
    public static final int menu_grid_btn_10 = 0x7f0b00a2;
    public static final int menu_grid_btn_11 = 0x7f0b00a4;
    public static final int menu_grid_btn_12 = 0x7f0b00a6;
    public static final int menu_grid_btn_1_00 = 0x7f0b00a8;
    public static final int menu_grid_btn_1_01 = 0x7f0b00aa;
    public static final int menu_grid_btn_1_02 = 0x7f0b00ac;
    public static final int menu_grid_btn_1_10 = 0x7f0b00ae;
    public static final int menu_grid_btn_1_11 = 0x7f0b00b0;
    public static final int menu_grid_lbl_00 = 0x7f0b009d;
    public static final int menu_grid_lbl_01 = 0x7f0b009f;
    public static final int menu_grid_lbl_02 = 0x7f0b00a1;
    public static final int menu_grid_lbl_10 = 0x7f0b00a3;
    public static final int menu_grid_lbl_11 = 0x7f0b00a5;
    public static final int menu_grid_lbl_12 = 0x7f0b00a7;
    public static final int menu_grid_lbl_1_00 = 0x7f0b00a9;
    public static final int menu_grid_lbl_1_01 = 0x7f0b00ab;
    public static final int menu_grid_lbl_1_02 = 0x7f0b00ad;
    public static final int menu_grid_lbl_1_10 = 0x7f0b00af;
    public static final int menu_grid_lbl_1_11 = 0x7f0b00b1;
    public static final int mpp_parking_camera_photo_btn = 0x7f0b0056;
    public static final int mpp_parking_cancel_photo_btn = 0x7f0b0058;
    public static final int mpp_parking_show_photo_btn = 0x7f0b0057;
    public static final int my_insurance_btn_1 = 0x7f0b005c;
    public static final int my_insurance_btn_2 = 0x7f0b005d;
    public static final int my_insurance_btn_3 = 0x7f0b005e;
    public static final int my_insurance_logo = 0x7f0b005b;
    public static final int my_location_identify_position_btn = 0x7f0b0063;
    public static final int my_location_numbers_btn = 0x7f0b0065;
    public static final int my_location_sms_btn = 0x7f0b0062;
    public static final int none = 0x7f0b0001;
    public static final int normal = 0x7f0b0002;
    public static final int notes_edit_text = 0x7f0b0070;
    public static final int pDataBirthdayTxt = 0x7f0b0086;
    public static final int pDataCityTxt = 0x7f0b0084;
    public static final int pDataFirstNameTxt = 0x7f0b0081;
    public static final int pDataLastNameTxt = 0x7f0b0082;
    public static final int pDataStreetTxt = 0x7f0b0083;
    public static final int pDataTelephoneTxt = 0x7f0b0085;
    public static final int p_and_i_text_1 = 0x7f0b008c;
    public static final int p_and_i_text_2 = 0x7f0b008e;
    public static final int p_and_i_text_3 = 0x7f0b0090;
    public static final int p_and_i_title_1 = 0x7f0b008b;
    public static final int p_and_i_title_2 = 0x7f0b008d;
    public static final int p_and_i_title_3 = 0x7f0b008f;
    public static final int pageDot1 = 0x7f0b00b2;
    public static final int pageDot2 = 0x7f0b00b3;
    public static final int pagingTextView = 0x7f0b00b4;
    public static final int parkingButtonHolder = 0x7f0b006c;
    public static final int parking_camera_photo_btn = 0x7f0b0088;
    public static final int parking_cancel_photo_btn = 0x7f0b008a;
    public static final int parking_note_input = 0x7f0b0067;
    public static final int parking_photo_btn1 = 0x7f0b0068;
    public static final int parking_photo_btn2 = 0x7f0b0069;
    public static final int parking_photo_btn3 = 0x7f0b006a;
    public static final int parking_photo_btn4 = 0x7f0b006b;
    public static final int parking_show_photo_btn = 0x7f0b0089;
    public static final int parking_time_input = 0x7f0b0066;
    public static final int pdata_delete_data_btn = 0x7f0b0087;
    public static final int penalty_amouth_textview = 0x7f0b007e;
    public static final int penalty_months_text = 0x7f0b0080;
    public static final int penalty_points_text = 0x7f0b007f;
    public static final int penalty_prompt_description = 0x7f0b007d;
    public static final int personal_data_btn = 0x7f0b0059;
    public static final int photo_btn1 = 0x7f0b0024;
    public static final int photo_btn2 = 0x7f0b0025;
    public static final int photo_btn3 = 0x7f0b0026;
    public static final int photo_btn4 = 0x7f0b0027;
    public static final int positioningNotrufLayout = 0x7f0b0064;
    public static final int positioning_map_location_address = 0x7f0b0060;
    public static final int protection_letter_text_1 = 0x7f0b0092;
    public static final int protection_letter_text_2 = 0x7f0b0094;
    public static final int protection_letter_title_1 = 0x7f0b0091;
    public static final int protection_letter_title_2 = 0x7f0b0093;
    public static final int result_city_text = 0x7f0b0054;
    public static final int roadTypePrompt = 0x7f0b0077;
    public static final int road_type_option1 = 0x7f0b0079;
    public static final int road_type_option2 = 0x7f0b007a;
    public static final int road_assistance_24h_btn_1 = 0x7f0b0095;
    public static final int road_assistance_24h_btn_2 = 0x7f0b0096;
    public static final int road_assistance_24h_btn_3 = 0x7f0b0097;
    public static final int road_assistance_btn_1 = 0x7f0b0098;
    public static final int road_assistance_btn_2 = 0x7f0b0099;
    public static final int road_assistance_btn_3 = 0x7f0b009a;
    public static final int routeBtn = 0x7f0b006e;
    public static final int satellite = 0x7f0b0003;
    public static final int send_note_btn_holder = 0x7f0b0071;
    public static final int send_notes_btn = 0x7f0b0072;
    public static final int speedRangePrompt = 0x7f0b007b;
    public static final int spinner_speed_range = 0x7f0b007c;
    public static final int start_page_image_view = 0x7f0b0073;
    public static final int startscr_consultant_info = 0x7f0b0076;
    public static final int startscreen_image_holder = 0x7f0b0074;
    public static final int terrain = 0x7f0b0004;
    public static final int vehicle1_title = 0x7f0b00bb;
    public static final int vehicle2_title = 0x7f0b00bd;
    public static final int vehicle3_title = 0x7f0b00bf;
    public static final int vehicle4_title = 0x7f0b00c1;
    public static final int vehicle5_title = 0x7f0b00c3;
    public static final int vehicle_city_in_sect = 0x7f0b00b8;
    public static final int vehicle_model_in_sect = 0x7f0b00b9;
    public static final int vehicle_number_in_sect = 0x7f0b00ba;
    public static final int vehicle_type_in_sect = 0x7f0b00b7;
    public static final int vehicle_data_section_1 = 0x7f0b00bc;
    public static final int vehicle_data_section_2 = 0x7f0b00be;
    public static final int vehicle_data_section_3 = 0x7f0b00c0;
    public static final int vehicle_data_section_4 = 0x7f0b00c2;
    public static final int vehicle_data_section_5 = 0x7f0b00c4;
    public static final int vehicle_data_delete_btn = 0x7f0b00c5;
    public static final int web_content_view = 0x7f0b00c6;
    public static final int window_title_bar = 0x7f0b00b6;
    public static final int window_title_bar_holder = 0x7f0b00b5;
  }
  public static final class integer {
    public static final int google_play_services_version = 0x7f070000;
  }
  public static final class layout {
    public static final int abroad_liability_loss_page = 0x7f030000;
    public static final int abroad_liability_loss_section_1 = 0x7f030001;
    public static final int abroad_liability_loss_section_2 = 0x7f030002;
    public static final int accident_service_page = 0x7f030003;
    public static final int app_info_page = 0x7f030004;
    public static final int choose_consultant_page = 0x7f030005;
    public static final int choose_consultant_succ_page = 0x7f030006;
    public static final int claim_form = 0x7f030007;
    public static final int claim_form_accident_data = 0x7f030008;
    public static final int claim_form_accident_opponent_data = 0x7f030009;
    public static final int claim_form_camera_dialog = 0x7f03000a;
    public static final int claim_form_common_data = 0x7f03000b;
    public static final int claim_form_insurance_holder_data = 0x7f03000c;
    public static final int claim_form_report_data = 0x7f03000d;
    public static final int claim_form_vehicle_data = 0x7f03000e;
    public static final int conduct_tips_page = 0x7f03000f;
    public static final int damage_report_form_page = 0x7f030010;
    public static final int damage_report_page = 0x7f030011;
    public static final int disclaimer_page = 0x7f030012;
    public static final int domestic_liability_loss_page = 0x7f030013;
    public static final int domestic_liability_loss_section_1 = 0x7f030014;
    public static final int domestic_liability_loss_section_2 = 0x7f030015;
    public static final int emergency_numbers_page = 0x7f030016;
    public static final int insurance_page = 0x7f030017;
    public static final int kasko_loss_page = 0x7f030018;
    public static final int kasko_loss_section_1 = 0x7f030019;
    public static final int kasko_loss_section_2 = 0x7f03001a;
    public static final int kasko_loss_section_3 = 0x7f03001b;
    public static final int kasko_loss_section_4 = 0x7f03001c;
    public static final int license_number_finder_page = 0x7f03001d;
    public static final int mpp_pre_camera_dialog = 0x7f03001e;
    public static final int my_data_page = 0x7f03001f;
    public static final int my_insurance_page = 0x7f030020;
    public static final int my_location_page = 0x7f030021;
    public static final int my_parking_place_page = 0x7f030022;
    public static final int notes_page = 0x7f030023;
    public static final int page_top_image = 0x7f030024;
    public static final int penalty_calculator_page = 0x7f030025;
    public static final int personal_data_page = 0x7f030026;
    public static final int pre_camera_dialog = 0x7f030027;
    public static final int privacy_and_information_page = 0x7f030028;
    public static final int protection_letter_page = 0x7f030029;
    public static final int road_assistance_24h_page = 0x7f03002a;
    public static final int road_assistance_page = 0x7f03002b;
    public static final int spinner_list_item = 0x7f03002c;
    public static final int splash_screen = 0x7f03002d;
    public static final int start_page = 0x7f03002e;
    public static final int title_bar = 0x7f03002f;
    public static final int vehicle_data_section = 0x7f030030;
    public static final int vehicles_data_page = 0x7f030031;
    public static final int web_content_page = 0x7f030032;
  }
  public static final class raw {
    public static final int cities = 0x7f040000;
  }
  public static final class string {
    public static final int IO_Exception_getFromLocation = 0x7f06011d;
    public static final int abroad_liability_loss_text_1 = 0x7f06001f;
    public static final int abroad_liability_loss_text_1_title = 0x7f06001e;
    public static final int abroad_liability_loss_text_2 = 0x7f060021;
    public static final int abroad_liability_loss_text_2_title = 0x7f060020;
    public static final int abroad_liability_loss_titlebar_text = 0x7f06001d;
    public static final int access_internet_dialog_message = 0x7f060115;
    public static final int accident_data_title = 0x7f06004e;
    public static final int accident_date = 0x7f06005c;
    public static final int accident_happening = 0x7f06005e;
    public static final int accident_location = 0x7f06005d;
    public static final int accident_opponent_title = 0x7f06004f;
    public static final int accident_photos = 0x7f06005f;
    public static final int accident_service_btn_1 = 0x7f060023;
    public static final int accident_service_btn_2 = 0x7f060024;
    public static final int accident_service_btn_3 = 0x7f060025;
    public static final int accident_service_btn_4 = 0x7f060026;
    public static final int accident_service_btn_5 = 0x7f060027;
    public static final int accident_service_titlebar_text = 0x7f060022;
    public static final int action_settings = 0x7f06001b;
    public static final int address_not_found = 0x7f060132;
    public static final int address_output_string = 0x7f06011f;
    public static final int alert_delete_data_msg = 0x7f06006a;
    public static final int alert_delete_personal_data_msg = 0x7f0600df;
    public static final int alert_personal_data_first_use = 0x7f0600e1;
    public static final int alert_send_email_msg = 0x7f060069;
    public static final int aparking_show_taken_photo = 0x7f0600e4;
    public static final int aparking_take_photo = 0x7f0600e3;
    public static final int app_info_text_1 = 0x7f060029;
    public static final int app_info_text_10 = 0x7f060031;
    public static final int app_info_text_11 = 0x7f060032;
    public static final int app_info_text_12 = 0x7f060033;
    public static final int app_info_text_13 = 0x7f060034;
    public static final int app_info_text_14 = 0x7f060035;
    public static final int app_info_text_15 = 0x7f060036;
    public static final int app_info_text_16 = 0x7f060037;
    public static final int app_info_text_17 = 0x7f060038;
    public static final int app_info_text_18 = 0x7f060039;
    public static final int app_info_text_19 = 0x7f06003a;
    public static final int app_info_text_2 = 0x7f06002a;
    public static final int app_info_text_3 = 0x7f06002b;
    public static final int app_info_text_4 = 0x7f06002c;
    public static final int app_info_text_5 = 0x7f06002d;
    public static final int app_info_text_6 = 0x7f06002e;
    public static final int app_info_text_8 = 0x7f06002f;
    public static final int app_info_text_9 = 0x7f060030;
    public static final int app_info_titlebar_text = 0x7f060028;
    public static final int app_name = 0x7f06001a;
    public static final int apre_camera_dialog_title = 0x7f0600e2;
    public static final int ask_consultant_success_page_regex = 0x7f06003e;
    public static final int ask_consultant_title = 0x7f06003b;
    public static final int ask_consultant_url_productive = 0x7f06003d;
    public static final int ask_consultant_url_root_productive = 0x7f060040;
    public static final int ask_consultant_url_root_test = 0x7f06003f;
    public static final int ask_consultant_url_test = 0x7f06003c;
    public static final int auth_client_needs_enabling_title = 0x7f060015;
    public static final int auth_client_needs_installation_title = 0x7f060016;
    public static final int auth_client_needs_update_title = 0x7f060017;
    public static final int auth_client_play_services_err_notification_msg = 0x7f060018;
    public static final int auth_client_requested_by_msg = 0x7f060019;
    public static final int auth_client_using_bad_version_title = 0x7f060014;
    public static final int btn10_text = 0x7f060109;
    public static final int btn11_text = 0x7f06010a;
    public static final int btn1_text = 0x7f060100;
    public static final int btn2_text = 0x7f060101;
    public static final int btn3_text = 0x7f060102;
    public static final int btn4_text = 0x7f060103;
    public static final int btn5_text = 0x7f060104;
    public static final int btn6_text = 0x7f060105;
    public static final int btn7_text = 0x7f060106;
    public static final int btn8_text = 0x7f060107;
    public static final int btn9_text = 0x7f060108;
    public static final int camera_not_available = 0x7f060116;
    public static final int cancel = 0x7f06007c;
    public static final int cancelled = 0x7f060125;
    public static final int car_data_btn_text = 0x7f0600ae;
    public static final int cf_send_email_message = 0x7f060070;
    public static final int cf_vehicle_data_title = 0x7f06004d;
    public static final int choose_car_dialog_title = 0x7f06013e;
    public static final int choose_consult_dialog_message = 0x7f060114;
    public static final int choose_consultant_succ_btn_text = 0x7f060049;
    public static final int choose_consultant_succ_text = 0x7f060048;
    public static final int choose_consultant_success_page_regex = 0x7f060044;
    public static final int choose_consultant_title = 0x7f060041;
    public static final int choose_consultant_url_productive = 0x7f060043;
    public static final int choose_consultant_url_root_productive = 0x7f060046;
    public static final int choose_consultant_url_root_test = 0x7f060045;
    public static final int choose_consultant_url_test = 0x7f060042;
    public static final int city_result_title = 0x7f0600aa;
    public static final int claim_data_customer_id = 0x7f060078;
    public static final int claim_data_security_token = 0x7f060077;
    public static final int claim_data_service_url = 0x7f060076;
    public static final int claim_form_notice_dialog_msg = 0x7f060073;
    public static final int claim_form_spinner_prompt = 0x7f060052;
    public static final int claim_form_title = 0x7f06004a;
    public static final int common_api_key = 0x7f060133;
    public static final int common_google_play_services_enable_button = 0x7f060006;
    public static final int common_google_play_services_enable_text = 0x7f060005;
    public static final int common_google_play_services_enable_title = 0x7f060004;
    public static final int common_google_play_services_install_button = 0x7f060003;
    public static final int common_google_play_services_install_text_phone = 0x7f060001;
    public static final int common_google_play_services_install_text_tablet = 0x7f060002;
    public static final int common_google_play_services_install_title = 0x7f060000;
    public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
    public static final int common_google_play_services_invalid_account_title = 0x7f06000b;
    public static final int common_google_play_services_network_error_text = 0x7f06000a;
    public static final int common_google_play_services_network_error_title = 0x7f060009;
    public static final int common_google_play_services_unknown_issue = 0x7f06000d;
    public static final int common_google_play_services_unsupported_date_text = 0x7f060010;
    public static final int common_google_play_services_unsupported_text = 0x7f06000f;
    public static final int common_google_play_services_unsupported_title = 0x7f06000e;
    public static final int common_google_play_services_update_button = 0x7f060011;
    public static final int common_google_play_services_update_text = 0x7f060008;
    public static final int common_google_play_services_update_title = 0x7f060007;
    public static final int common_signin_button_text = 0x7f060012;
    public static final int common_signin_button_text_long = 0x7f060013;
    public static final int conduct_tips_btn_1 = 0x7f06007e;
    public static final int conduct_tips_btn_2 = 0x7f06007f;
    public static final int conduct_tips_btn_3 = 0x7f060080;
    public static final int conduct_tips_titlebar_text = 0x7f06007d;
    public static final int consultant_choosen_succ_btn_text = 0x7f060082;
    public static final int consultant_choosen_succ_text = 0x7f060081;
    public static final int consultant_data1 = 0x7f060071;
    public static final int consultant_data2 = 0x7f060072;
    public static final int consultant_data_btn_text = 0x7f0600af;
    public static final int damage_report_alert_text_1 = 0x7f060088;
    public static final int damage_report_alert_text_2 = 0x7f06008a;
    public static final int damage_report_btn_1 = 0x7f060084;
    public static final int damage_report_btn_2 = 0x7f060085;
    public static final int damage_report_btn_3 = 0x7f060086;
    public static final int damage_report_tel_number_1 = 0x7f060089;
    public static final int damage_report_tel_number_2 = 0x7f06008b;
    public static final int damage_report_text = 0x7f060087;
    public static final int damage_report_titlebar_text = 0x7f060083;
    public static final int damage_type = 0x7f060054;
    public static final int damage_type_dialog_title = 0x7f06006e;
    public static final int db_init_progress_bar_text = 0x7f06010e;
    public static final int db_init_progress_bar_title = 0x7f06010d;
    public static final int default_city_result_text = 0x7f0600ab;
    public static final int delete_data_title = 0x7f06006c;
    public static final int delete_personal_data_title = 0x7f0600e0;
    public static final int disclaimer_text = 0x7f06008d;
    public static final int disclaimer_titlebar_text = 0x7f06008c;
    public static final int domestic_liability_loss_text_1 = 0x7f060090;
    public static final int domestic_liability_loss_text_1_title = 0x7f06008f;
    public static final int domestic_liability_loss_text_2 = 0x7f060092;
    public static final int domestic_liability_loss_text_2_title = 0x7f060091;
    public static final int domestic_liability_loss_titlebar_text = 0x7f06008e;
    public static final int driver_name = 0x7f060053;
    public static final int driver_type_dialog_title = 0x7f06006d;
    public static final int dummy_button = 0x7f060123;
    public static final int dummy_content = 0x7f060124;
    public static final int emergency_numbers_btn_1 = 0x7f060098;
    public static final int emergency_numbers_btn_2 = 0x7f060099;
    public static final int emergency_numbers_emergency_number = 0x7f060094;
    public static final int emergency_numbers_fire_alert_text = 0x7f060096;
    public static final int emergency_numbers_police_alert_text = 0x7f060097;
    public static final int emergency_numbers_police_number = 0x7f060095;
    public static final int emergency_numbers_titlebar_text = 0x7f060093;
    public static final int error = 0x7f06012a;
    public static final int exception = 0x7f060131;
    public static final int gps_not_available = 0x7f060117;
    public static final int hello = 0x7f06010c;
    public static final int hello_user = 0x7f060127;
    public static final int hello_world = 0x7f06001c;
    public static final int hint_tap = 0x7f060110;
    public static final int illegal_argument_exception = 0x7f06011e;
    public static final int insurance_content_text_1 = 0x7f06009c;
    public static final int insurance_content_text_2 = 0x7f06009d;
    public static final int insurance_content_title = 0x7f06009b;
    public static final int insurance_holder_PLZ = 0x7f060058;
    public static final int insurance_holder_address = 0x7f060057;
    public static final int insurance_holder_birthday = 0x7f06005a;
    public static final int insurance_holder_customer = 0x7f06005b;
    public static final int insurance_holder_data_title = 0x7f06004c;
    public static final int insurance_holder_lastname = 0x7f060056;
    public static final int insurance_holder_name = 0x7f060055;
    public static final int insurance_holder_telefon = 0x7f060059;
    public static final int insurance_titlebar_text = 0x7f06009a;
    public static final int kasko_loss_text_1 = 0x7f0600a0;
    public static final int kasko_loss_text_1_title = 0x7f06009f;
    public static final int kasko_loss_text_2 = 0x7f0600a2;
    public static final int kasko_loss_text_2_title = 0x7f0600a1;
    public static final int kasko_loss_text_3 = 0x7f0600a4;
    public static final int kasko_loss_text_3_title = 0x7f0600a3;
    public static final int kasko_loss_text_4 = 0x7f0600a6;
    public static final int kasko_loss_text_4_title = 0x7f0600a5;
    public static final int kasko_loss_titlebar_text = 0x7f06009e;
    public static final int latitude_longitude = 0x7f060118;
    public static final int license_finder_info_text = 0x7f0600a8;
    public static final int license_finder_title = 0x7f0600a7;
    public static final int license_number_title = 0x7f0600a9;
    public static final int mpp_alert_delete_parking_place_data_msg = 0x7f0600c7;
    public static final int mpp_current_location_saved_alert = 0x7f0600c5;
    public static final int mpp_delete_parking_place_data_title = 0x7f0600c8;
    public static final int mpp_info_text = 0x7f0600ba;
    public static final int mpp_location_not_found_alert = 0x7f0600c6;
    public static final int mpp_mark_parking_place_btn_text = 0x7f0600c0;
    public static final int mpp_parking_note_info_text = 0x7f0600be;
    public static final int mpp_parking_note_title = 0x7f0600bd;
    public static final int mpp_parking_photos_title = 0x7f0600bf;
    public static final int mpp_parking_place_dialog_text = 0x7f0600c3;
    public static final int mpp_parking_place_select_image = 0x7f0600c2;
    public static final int mpp_parking_show_taken_photo = 0x7f0600cb;
    public static final int mpp_parking_take_photo = 0x7f0600ca;
    public static final int mpp_parking_time_info_text = 0x7f0600bc;
    public static final int mpp_parking_time_title = 0x7f0600bb;
    public static final int mpp_pre_camera_dialog_title = 0x7f0600c9;
    public static final int mpp_route_btn_text = 0x7f0600c1;
    public static final int mpp_time_expired_message = 0x7f0600c4;
    public static final int mpp_titlebar_text = 0x7f0600b9;
    public static final int my_data_titlebar_text = 0x7f0600ac;
    public static final int my_insurance_btn1_text = 0x7f0600b1;
    public static final int my_insurance_btn2_text = 0x7f0600b2;
    public static final int my_insurance_btn3_text = 0x7f0600b3;
    public static final int my_insurance_intro_text = 0x7f0600b4;
    public static final int my_insurance_title = 0x7f0600b0;
    public static final int my_location_address_not_found = 0x7f0600b6;
    public static final int my_location_identify_position_btn = 0x7f0600b8;
    public static final int my_location_sms_btn = 0x7f0600b7;
    public static final int my_location_titlebar_text = 0x7f0600b5;
    public static final int no = 0x7f060112;
    public static final int no_address_found = 0x7f060120;
    public static final int no_friends_selected = 0x7f06012e;
    public static final int no_geocoder_available = 0x7f060121;
    public static final int no_place_selected = 0x7f06012f;
    public static final int no_resolution = 0x7f06011a;
    public static final int notes_titlebar_text = 0x7f0600cc;
    public static final int ok = 0x7f060113;
    public static final int opponent_insurance = 0x7f060064;
    public static final int opponent_insurance_num = 0x7f060065;
    public static final int opponent_lastname = 0x7f060061;
    public static final int opponent_license = 0x7f060062;
    public static final int opponent_name = 0x7f060060;
    public static final int opponent_telefon = 0x7f060063;
    public static final int p_and_i_text_1 = 0x7f0600e7;
    public static final int p_and_i_text_2 = 0x7f0600e9;
    public static final int p_and_i_text_3 = 0x7f0600eb;
    public static final int p_and_i_title_1 = 0x7f0600e6;
    public static final int p_and_i_title_2 = 0x7f0600e8;
    public static final int p_and_i_title_3 = 0x7f0600ea;
    public static final int p_and_i_titlebar_text = 0x7f0600e5;
    public static final int paging_text = 0x7f06010b;
    public static final int penalty_amouth_text = 0x7f0600d4;
    public static final int penalty_calculator_title = 0x7f0600cd;
    public static final int penalty_months_text = 0x7f0600d6;
    public static final int penalty_points_text = 0x7f0600d5;
    public static final int penalty_prompt = 0x7f0600d3;
    public static final int permission_not_granted = 0x7f060126;
    public static final int personal_data_birthday = 0x7f0600dd;
    public static final int personal_data_btn_text = 0x7f0600ad;
    public static final int personal_data_city = 0x7f0600db;
    public static final int personal_data_customer = 0x7f0600de;
    public static final int personal_data_first_name = 0x7f0600d8;
    public static final int personal_data_last_name = 0x7f0600d9;
    public static final int personal_data_phone = 0x7f0600dc;
    public static final int personal_data_street_address = 0x7f0600da;
    public static final int personal_data_title = 0x7f0600d7;
    public static final int photo_post = 0x7f06012c;
    public static final int pick_seattle_place = 0x7f060130;
    public static final int play_services_available = 0x7f06011c;
    public static final int pre_camera_dialog_title = 0x7f060079;
    public static final int progress_bar_text = 0x7f06010f;
    public static final int protection_letter_text_1 = 0x7f0600ee;
    public static final int protection_letter_text_2 = 0x7f0600f0;
    public static final int protection_letter_title_1 = 0x7f0600ed;
    public static final int protection_letter_title_2 = 0x7f0600ef;
    public static final int protection_letter_titlebar_text = 0x7f0600ec;
    public static final int read_note_title = 0x7f060050;
    public static final int report_data_title = 0x7f06004b;
    public static final int request_status_not_ok = 0x7f060075;
    public static final int request_status_ok = 0x7f060074;
    public static final int resolved = 0x7f060119;
    public static final int road_assistance_24h_btn_1 = 0x7f0600f2;
    public static final int road_assistance_24h_btn_2 = 0x7f0600f3;
    public static final int road_assistance_24h_btn_3 = 0x7f0600f4;
    public static final int road_assistance_24h_tel_1 = 0x7f0600f7;
    public static final int road_assistance_24h_tel_1_alert = 0x7f0600f6;
    public static final int road_assistance_24h_tel_2 = 0x7f0600f9;
    public static final int road_assistance_24h_tel_2_alert = 0x7f0600f8;
    public static final int road_assistance_24h_tel_3_alert = 0x7f0600fa;
    public static final int road_assistance_24h_tel_4 = 0x7f0600fb;
    public static final int road_assistance_24h_text = 0x7f0600f5;
    public static final int road_assistance_24h_titlebar_text = 0x7f0600f1;
    public static final int road_assistance_btn_1 = 0x7f0600fd;
    public static final int road_assistance_btn_2 = 0x7f0600fe;
    public static final int road_assistance_btn_3 = 0x7f0600ff;
    public static final int road_assistance_titlebar_text = 0x7f0600fc;
    public static final int road_type_opt1 = 0x7f0600cf;
    public static final int road_type_opt2 = 0x7f0600d0;
    public static final int road_type_prompt = 0x7f0600ce;
    public static final int select_image = 0x7f06006b;
    public static final int send_claim_form_data = 0x7f060051;
    public static final int share_location_dialog_message = 0x7f060047;
    public static final int speed_range_prompt = 0x7f0600d1;
    public static final int speed_range_text = 0x7f0600d2;
    public static final int status_update = 0x7f06012b;
    public static final int success = 0x7f060128;
    public static final int successfully_posted_post = 0x7f060129;
    public static final int take_album_photo = 0x7f06007b;
    public static final int take_photo = 0x7f06007a;
    public static final int title_activity_info_image = 0x7f060122;
    public static final int unknown_activity_request_code = 0x7f06011b;
    public static final int validation_message = 0x7f06006f;
    public static final int vehicle1_data_title = 0x7f060135;
    public static final int vehicle2_data_title = 0x7f060136;
    public static final int vehicle3_data_title = 0x7f060137;
    public static final int vehicle4_data_title = 0x7f060138;
    public static final int vehicle5_data_title = 0x7f060139;
    public static final int vehicle_city = 0x7f060066;
    public static final int vehicle_city_text = 0x7f06013b;
    public static final int vehicle_data_title = 0x7f060134;
    public static final int vehicle_model = 0x7f060067;
    public static final int vehicle_model_text = 0x7f06013c;
    public static final int vehicle_number = 0x7f060068;
    public static final int vehicle_number_text = 0x7f06013d;
    public static final int vehicle_type_text = 0x7f06013a;
    public static final int yes = 0x7f060111;
    public static final int you_picked = 0x7f06012d;
  }
  public static final class style {
    public static final int PNWWP_Theme = 0x7f0a0031;
    public static final int claim_form_button_holder = 0x7f0a002b;
    public static final int content_holder = 0x7f0a0021;
    public static final int content_holder_layout = 0x7f0a0020;
    public static final int content_holder_vertical = 0x7f0a0022;
    public static final int default_edit_text = 0x7f0a001c;
    public static final int default_edit_text_area = 0x7f0a001e;
    public static final int default_edit_text_floats_only = 0x7f0a001d;
    public static final int default_edit_text_parking_place = 0x7f0a001f;
    public static final int default_group_title = 0x7f0a0015;
    public static final int default_label = 0x7f0a0016;
    public static final int default_text = 0x7f0a0017;
    public static final int default_text_with_paddings = 0x7f0a0018;
    public static final int default_text_with_paddings_centered = 0x7f0a001a;
    public static final int default_text_with_small_paddings = 0x7f0a0019;
    public static final int default_text_location_address = 0x7f0a001b;
    public static final int image_button = 0x7f0a000b;
    public static final int image_button_center_text = 0x7f0a0013;
    public static final int image_button_center_text_with_arrow = 0x7f0a0014;
    public static final int image_button_left_text = 0x7f0a000f;
    public static final int image_button_left_text_smaller_padding_left = 0x7f0a0011;
    public static final int image_button_left_text_smaller_text = 0x7f0a0012;
    public static final int image_button_left_text_with_arrow = 0x7f0a0010;
    public static final int image_button_medium_size = 0x7f0a000c;
    public static final int image_button_medium_size_claimform = 0x7f0a000d;
    public static final int image_button_mini_size = 0x7f0a000e;
    public static final int expandable_list_action_item = 0x7f0a0029;
    public static final int expandable_list_group_separator = 0x7f0a0027;
    public static final int expandable_list_group_title = 0x7f0a0025;
    public static final int text_list_item = 0x7f0a0026;
    public static final int spinner_list_item = 0x7f0a0024;
    public static final int penalties_result = 0x7f0a0023;
    public static final int item_row = 0x7f0a0028;
    public static final int map_view_button_holder = 0x7f0a002a;
    public static final int photo_btn = 0x7f0a002d;
    public static final int pre_camera_dialog_title = 0x7f0a002e;
    public static final int line_break = 0x7f0a002f;
    public static final int small_note_subtitle = 0x7f0a0030;
    public static final int menu_grid = 0x7f0a0003;
    public static final int menu_grid_content_row = 0x7f0a0004;
    public static final int menu_grid_content_cell = 0x7f0a0005;
    public static final int menu_grid_btn = 0x7f0a0006;
    public static final int menu_grid_lbl = 0x7f0a0007;
    public static final int map_view_button_spacer = 0x7f0a002c;
    public static final int thumbnail_image = 0x7f0a0008;
    public static final int thumbnail_image_page_button_holder = 0x7f0a0009;
    public static final int thumbnail_image_page_text_holder = 0x7f0a000a;
    public static final int root_layout = 0x7f0a0001;
    public static final int root_layout_center = 0x7f0a0002;
    public static final int window_title_bar = 0x7f0a0000;
  }
  public static final class styleable {
    /** Attributes that can be used with a AdsAttrs.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #AdsAttrs_adSize adSize}</code></td><td>Specifies the AdSize of ad.</td></tr>
       <tr><td><code>{@link #AdsAttrs_adUnitId adUnitId}</code></td><td>Specifies the ID assigned to an ad unit.</td></tr>
       </table>
       @see #AdsAttrs_adSize
       @see #AdsAttrs_adUnitId
     */
    public static final int[] AdsAttrs = {
      0x7f010000, 0x7f010001
    };
    /**
      <p>This symbol is the offset where the {@link R.attr#adSize}
      attribute's value can be found in the {@link #AdsAttrs} array.

      @see #AdsAttrs
     */
    public static final int AdsAttrs_adSize = 0;
    /**
      <p>This symbol is the offset where the {@link R.attr#adUnitId}
      attribute's value can be found in the {@link #AdsAttrs} array.

      @see #AdsAttrs
     */
    public static final int AdsAttrs_adUnitId = 1;
    /** Attributes that can be used with a MapAttrs.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #MapAttrs_cameraBearing cameraBearing}</code></td><td>Specifies a Camera's bearing.</td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLat cameraTargetLat}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLng cameraTargetLng}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTilt cameraTilt}</code></td><td>Specifies a Camera's tilt angle.</td></tr>
       <tr><td><code>{@link #MapAttrs_cameraZoom cameraZoom}</code></td><td>Specifies a Camera's zoom level.</td></tr>
       <tr><td><code>{@link #MapAttrs_mapType mapType}</code></td><td>Specifies the type of map to display.</td></tr>
       <tr><td><code>{@link #MapAttrs_uiCompass uiCompass}</code></td><td>Specifies if a compass should be displayed with this view.</td></tr>
       <tr><td><code>{@link #MapAttrs_uiRotateGestures uiRotateGestures}</code></td><td>Specifies if rotate gestures should be enabled for this map view.</td></tr>
       <tr><td><code>{@link #MapAttrs_uiScrollGestures uiScrollGestures}</code></td><td>Specifies if scroll gestures should be enabled for this map view.</td></tr>
       <tr><td><code>{@link #MapAttrs_uiTiltGestures uiTiltGestures}</code></td><td>Specifies if tilt gestures should be enabled for this map view.</td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomControls uiZoomControls}</code></td><td>Specifies if zoom controls should be enabled for this map view.</td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomGestures uiZoomGestures}</code></td><td>Specifies if zoom gestures should be enabled for this map view.</td></tr>
       <tr><td><code>{@link #MapAttrs_useViewLifecycle useViewLifecycle}</code></td><td>Specifies if the map should bind to the view's lifecycle.</td></tr>
       <tr><td><code>{@link #MapAttrs_zOrderOnTop zOrderOnTop}</code></td><td>Specifies if the map should be displayed on top of other views.</td></tr>
       </table>
       @see #MapAttrs_cameraBearing
       @see #MapAttrs_cameraTargetLat
       @see #MapAttrs_cameraTargetLng
       @see #MapAttrs_cameraTilt
       @see #MapAttrs_cameraZoom
       @see #MapAttrs_mapType
       @see #MapAttrs_uiCompass
       @see #MapAttrs_uiRotateGestures
       @see #MapAttrs_uiScrollGestures
       @see #MapAttrs_uiTiltGestures
       @see #MapAttrs_uiZoomControls
       @see #MapAttrs_uiZoomGestures
       @see #MapAttrs_useViewLifecycle
       @see #MapAttrs_zOrderOnTop
     */
    public static final int[] MapAttrs = {
      0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
      0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
      0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
      0x7f01000e, 0x7f01000f
    };
    /**
      <p>This symbol is the offset where the {@link R.attr#cameraBearing}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_cameraBearing = 1;
    /**
      <p>This symbol is the offset where the {@link R.attr#cameraTargetLat}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_cameraTargetLat = 2;
    /**
      <p>This symbol is the offset where the {@link R.attr#cameraTargetLng}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_cameraTargetLng = 3;
    /**
      <p>This symbol is the offset where the {@link R.attr#cameraTilt}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_cameraTilt = 4;
    /**
      <p>This symbol is the offset where the {@link R.attr#cameraZoom}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_cameraZoom = 5;
    /**
      <p>This symbol is the offset where the {@link R.attr#mapType}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_mapType = 0;
    /**
      <p>This symbol is the offset where the {@link R.attr#uiCompass}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_uiCompass = 6;
    /**
      <p>This symbol is the offset where the {@link R.attr#uiRotateGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_uiRotateGestures = 7;
    /**
      <p>This symbol is the offset where the {@link R.attr#uiScrollGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_uiScrollGestures = 8;
    /**
      <p>This symbol is the offset where the {@link R.attr#uiTiltGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_uiTiltGestures = 9;
    /**
      <p>This symbol is the offset where the {@link R.attr#uiZoomControls}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_uiZoomControls = 10;
    /**
      <p>This symbol is the offset where the {@link R.attr#uiZoomGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_uiZoomGestures = 11;
    /**
      <p>This symbol is the offset where the {@link R.attr#useViewLifecycle}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_useViewLifecycle = 12;
    /**
      <p>This symbol is the offset where the {@link R.attr#zOrderOnTop}
      attribute's value can be found in the {@link #MapAttrs} array.

      @see #MapAttrs
     */
    public static final int MapAttrs_zOrderOnTop = 13;
  }
}
