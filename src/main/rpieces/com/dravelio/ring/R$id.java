/*
 * Holds a flat table of named int constants with no logic, state or methods beyond a private
 * constructor. Each field is static final with a literal value, so javac treats it as a
 * compile-time constant: the value is copied into any class that reads it, and the field can serve
 * as a switch case label. Names are listed in character-code order, with capitalised names first,
 * and the values rise down the file with gaps between some neighbours. Every value begins with
 * 0x7f0a, so all of them are positive ints and differ only in their low 16 bits.
 */
package com.dravelio.ring;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated. Callers reach the constants only through the class name, as in R$id.btn_ok.
 */
public final class R$id {
  /**
   * This is the lowest value in the table, with 0x0007 in the low 16 bits. Because the class is
   * sorted by name, capitalised names such as this one come before every lowercase name.
   */
  public static final int BorderView = 0x7f0a0007;

  /**
   * Both is 0x7f0a0008 and Center is 0x7f0a000a, and no field here holds 0x7f0a0009. Code must not
   * assume that two adjacent fields differ by exactly one.
   */
  public static final int Both = 0x7f0a0008;

  /**
   * Java names are case-sensitive, so Center (0x7f0a000a) and center (0x7f0a00d2) are separate
   * fields with different values. Using one in place of the other compiles without complaint but
   * yields a different id.
   */
  public static final int Center = 0x7f0a000a;

  public static final int Custom = 0x7f0a000b;

  public static final int Insight_card_bg = 0x7f0a000f;

  public static final int Sign = 0x7f0a0019;

  public static final int Slider = 0x7f0a001a;

  /**
   * This is the first lowercase name; it sorts after Slider because uppercase letters have lower
   * character codes than lowercase ones. Its value, 0x7f0a001e, skips three values past Slider's
   * 0x7f0a001a.
   */
  public static final int aMap_view = 0x7f0a001e;

  /**
   * The value jumps from aMap_view's 0x7f0a001e to 0x7f0a0058 here. Numeric ranges between named
   * fields can therefore span many values that no field in this class holds.
   */
  public static final int activity_main = 0x7f0a0058;

  public static final int activity_navigation = 0x7f0a0059;

  public static final int activity_statistics_data = 0x7f0a005a;

  public static final int add_daily_tag = 0x7f0a005c;

  public static final int angle = 0x7f0a0066;

  public static final int anim_breath = 0x7f0a0067;

  public static final int anim_count_down = 0x7f0a0068;

  public static final int anim_finding = 0x7f0a0069;

  public static final int anim_guide = 0x7f0a006a;

  public static final int anim_loading = 0x7f0a006b;

  public static final int anim_playing = 0x7f0a006c;

  public static final int anim_time_picker = 0x7f0a006d;

  public static final int anima = 0x7f0a006e;

  public static final int app_layout = 0x7f0a0073;

  public static final int appbar = 0x7f0a0074;

  public static final int average = 0x7f0a007e;

  public static final int avg_heart_rate = 0x7f0a007f;

  public static final int band_measure_view = 0x7f0a0080;

  public static final int bar = 0x7f0a0081;

  public static final int bar_title = 0x7f0a0082;

  public static final int bar_title_recovery = 0x7f0a0083;

  public static final int barrier = 0x7f0a0084;

  public static final int barrier_recovery_content = 0x7f0a0085;

  public static final int barrier_recovery_top = 0x7f0a0086;

  public static final int blood_oxygen_chart = 0x7f0a008c;

  public static final int blood_oxygen_handle_view = 0x7f0a008d;

  public static final int blood_pressure_display_view = 0x7f0a008e;

  public static final int bluetooth_transmission_range_title = 0x7f0a008f;

  public static final int bo_display_view = 0x7f0a0090;

  public static final int border = 0x7f0a0091;

  public static final int bottomBorder = 0x7f0a0094;

  public static final int bp_horizontal_display_view = 0x7f0a0099;

  public static final int brightness_title = 0x7f0a009a;

  public static final int bt_select_done = 0x7f0a009b;

  public static final int btn_add_alarm = 0x7f0a009c;

  public static final int btn_add_band = 0x7f0a009d;

  public static final int btn_bound_device = 0x7f0a009e;

  public static final int btn_connect = 0x7f0a009f;

  public static final int btn_display_custom_function = 0x7f0a00a0;

  public static final int btn_done = 0x7f0a00a1;

  public static final int btn_enter = 0x7f0a00a2;

  public static final int btn_firmware_restore = 0x7f0a00a3;

  public static final int btn_function_guide_skip = 0x7f0a00a4;

  public static final int btn_function_guide_start = 0x7f0a00a5;

  public static final int btn_goal_setting = 0x7f0a00a6;

  public static final int btn_ok = 0x7f0a00a7;

  public static final int btn_permit = 0x7f0a00a8;

  public static final int btn_physiological_start = 0x7f0a00a9;

  public static final int btn_retry = 0x7f0a00aa;

  public static final int btn_save_qr_code = 0x7f0a00ab;

  public static final int btn_screen_lock = 0x7f0a00ac;

  public static final int btn_start_or_stop = 0x7f0a00ad;

  public static final int btn_title_back = 0x7f0a00ae;

  public static final int btn_to_indicator_light_setting = 0x7f0a00af;

  public static final int btn_training_end = 0x7f0a00b0;

  public static final int btn_training_pause = 0x7f0a00b1;

  public static final int btn_training_start = 0x7f0a00b2;

  public static final int btn_turn_on = 0x7f0a00b3;

  public static final int btn_unbind = 0x7f0a00b4;

  public static final int btn_upgrade = 0x7f0a00b5;

  public static final int btn_user_remove_device = 0x7f0a00b6;

  public static final int camera_description1 = 0x7f0a00ba;

  public static final int camera_description2 = 0x7f0a00bb;

  public static final int camera_description3 = 0x7f0a00bc;

  public static final int camera_description_img = 0x7f0a00bd;

  public static final int camera_description_title = 0x7f0a00be;

  public static final int camera_view = 0x7f0a00bf;

  public static final int card_sleep_body_clock = 0x7f0a00c2;

  /**
   * The weekday fields follow the alphabet, not the calendar: friday 0x7f0a00c4, monday c5,
   * saturday c6, sunday c7, thursday c8, tuesday cc, wednesday cd. Code that turns a day index
   * into an id needs an explicit table, not base plus offset.
   */
  public static final int cb_friday = 0x7f0a00c4;

  public static final int cb_monday = 0x7f0a00c5;

  public static final int cb_saturday = 0x7f0a00c6;

  public static final int cb_sunday = 0x7f0a00c7;

  public static final int cb_thursday = 0x7f0a00c8;

  /**
   * These three fields (c9 to cb) fall between cb_thursday (c8) and cb_tuesday (cc). A range test
   * from cb_friday to cb_wednesday would therefore also match them.
   */
  public static final int cb_touch_read_type_left = 0x7f0a00c9;

  public static final int cb_touch_read_type_up = 0x7f0a00ca;

  public static final int cb_touch_type = 0x7f0a00cb;

  public static final int cb_tuesday = 0x7f0a00cc;

  public static final int cb_wednesday = 0x7f0a00cd;

  public static final int cd_online_histroy = 0x7f0a00ce;

  public static final int cd_white = 0x7f0a00cf;

  public static final int cd_white_history = 0x7f0a00d0;

  public static final int cdr_stressed_tips = 0x7f0a00d1;

  /**
   * Lowercase counterpart of Center; the two must not be confused, since 0x7f0a00d2 and 0x7f0a000a
   * are different ids.
   */
  public static final int center = 0x7f0a00d2;

  public static final int chart_blood_oxygen = 0x7f0a00da;

  public static final int chart_bo = 0x7f0a00db;

  public static final int chart_day_blood_oxygen = 0x7f0a00dc;

  public static final int chart_day_heart_rate = 0x7f0a00dd;

  public static final int chart_day_hrv = 0x7f0a00de;

  public static final int chart_day_skin_temp = 0x7f0a00df;

  public static final int chart_day_stress = 0x7f0a00e0;

  public static final int chart_get_up_same_group_compared = 0x7f0a00e1;

  public static final int chart_heart_rate = 0x7f0a00e2;

  public static final int chart_hrv = 0x7f0a00e3;

  public static final int chart_last_seven_times = 0x7f0a00e4;

  public static final int chart_last_week_sleep_trend = 0x7f0a00e5;

  public static final int chart_sleep_early_same_group_compared = 0x7f0a00e6;

  public static final int chart_sleep_less_same_group_compared = 0x7f0a00e7;

  public static final int chart_sleep_status = 0x7f0a00e8;

  public static final int chart_steps = 0x7f0a00e9;

  public static final int chart_stress = 0x7f0a00ea;

  public static final int chart_temp = 0x7f0a00eb;

  /**
   * This mixed-case name sorts among the lowercase "c" names by its later letters: "ci" comes
   * after "ch" of chart_temp and before "cl" of cl_activity.
   */
  public static final int circlesProgressChart = 0x7f0a00f5;

  public static final int cl_activity = 0x7f0a00f7;

  public static final int cl_bottom_data = 0x7f0a00f8;

  public static final int cl_bottom_title = 0x7f0a00f9;

  public static final int cl_camera_description = 0x7f0a00fa;

  public static final int cl_container_finding = 0x7f0a00fb;

  public static final int cl_container_no_data = 0x7f0a00fc;

  public static final int cl_container_unconnected = 0x7f0a00fd;

  public static final int cl_container_unfind = 0x7f0a00fe;

  public static final int cl_content = 0x7f0a00ff;

  public static final int cl_count_down_timer = 0x7f0a0100;

  public static final int cl_detected_tips = 0x7f0a0101;

  public static final int cl_insights_reminder = 0x7f0a0102;

  public static final int cl_item = 0x7f0a0103;

  public static final int cl_path_share = 0x7f0a0104;

  public static final int cl_recovery = 0x7f0a0105;

  public static final int cl_strava_share = 0x7f0a0106;

  public static final int cl_view = 0x7f0a0107;

  /**
   * clamp comes after every cl_ name because '_' (0x5F) has a lower character code than 'a'
   * (0x61). So cl_view is 0x7f0a0107 and clamp is 0x7f0a0108.
   */
  public static final int clamp = 0x7f0a0108;

  public static final int clockProgressChart = 0x7f0a010c;

  public static final int cn_function_guide = 0x7f0a010f;

  public static final int cn_function_guide_tab = 0x7f0a0110;

  public static final int constraintLayout = 0x7f0a0116;

  public static final int container = 0x7f0a0117;

  public static final int cpv_lock = 0x7f0a011f;

  public static final int cpv_unlock = 0x7f0a0120;

  public static final int custom_heart_rate_range = 0x7f0a0124;

  public static final int custom_toast_layout = 0x7f0a0125;

  public static final int cv_bottom_tip = 0x7f0a0127;

  public static final int cv_insight_title = 0x7f0a0128;

  public static final int cv_online_course = 0x7f0a0129;

  public static final int cv_physiologcal = 0x7f0a012a;

  public static final int cv_white_background = 0x7f0a012b;

  public static final int cvd_falling_tips = 0x7f0a012c;

  public static final int daily_goal = 0x7f0a012d;

  public static final int daily_tag_add_done = 0x7f0a012e;

  public static final int daily_tags = 0x7f0a012f;

  public static final int daily_tags_type_eat = 0x7f0a0130;

  public static final int daily_tags_type_entertainment = 0x7f0a0131;

  public static final int daily_tags_type_exercise = 0x7f0a0132;

  public static final int daily_tags_type_feelings = 0x7f0a0133;

  public static final int daily_tags_type_symptoms = 0x7f0a0134;

  public static final int delete_daily_tag = 0x7f0a013d;

  public static final int effective_activity_chart = 0x7f0a0164;

  public static final int et_daily_add_tag = 0x7f0a016b;

  public static final int et_daily_user_dairy = 0x7f0a016c;

  public static final int exhale_context = 0x7f0a016d;

  public static final int exo_controller = 0x7f0a0178;

  public static final int exo_duration = 0x7f0a017b;

  public static final int exo_ffwd = 0x7f0a017f;

  public static final int exo_pause = 0x7f0a018a;

  public static final int exo_play = 0x7f0a018b;

  public static final int exo_position = 0x7f0a018e;

  public static final int exo_progress = 0x7f0a0190;

  public static final int exo_rew = 0x7f0a0193;

  public static final int falling_cv = 0x7f0a01a4;

  public static final int fl_average_stress = 0x7f0a01b7;

  public static final int fl_img = 0x7f0a01b8;

  public static final int fl_map = 0x7f0a01b9;

  public static final int fl_measure = 0x7f0a01ba;

  public static final int fl_meditationAdapter = 0x7f0a01bb;

  public static final int fl_recovery_generate_btn = 0x7f0a01bc;

  public static final int fl_recovery_history_card = 0x7f0a01bd;

  public static final int fl_recovery_report_action = 0x7f0a01be;

  public static final int fl_recovery_report_card = 0x7f0a01bf;

  public static final int fl_recovery_result_card = 0x7f0a01c0;

  public static final int fl_select_daily = 0x7f0a01c1;

  public static final int fl_tv_img = 0x7f0a01c2;

  public static final int fr_no_data = 0x7f0a01c6;

  public static final int gl_statistics_data = 0x7f0a01cd;

  public static final int goal_progress_view = 0x7f0a01cf;

  public static final int google_map_view = 0x7f0a01d1;

  public static final int gps_route = 0x7f0a01d2;

  public static final int gps_signal_view = 0x7f0a01d3;

  public static final int group_recovery_score = 0x7f0a01d7;

  public static final int health_img = 0x7f0a01dd;

  public static final int health_navigation = 0x7f0a01de;

  public static final int health_state_content = 0x7f0a01df;

  public static final int hear_rate_last_seven_time = 0x7f0a01e0;

  public static final int heart_rate_chart = 0x7f0a01e1;

  public static final int heart_rate_handle_view = 0x7f0a01e2;

  public static final int heart_rate_intervals_title = 0x7f0a01e3;

  public static final int heart_rate_zone = 0x7f0a01e4;

  public static final int home_nap = 0x7f0a01e8;

  public static final int home_nap_hour = 0x7f0a01e9;

  public static final int home_nap_minutes = 0x7f0a01ea;

  public static final int home_nap_period = 0x7f0a01eb;

  public static final int hr_slider_bar = 0x7f0a01ef;

  public static final int hrv_bar_chart = 0x7f0a01f0;

  public static final int hrv_chart = 0x7f0a01f1;

  public static final int hrv_handle_view = 0x7f0a01f2;

  public static final int hrv_heart_rate_range = 0x7f0a01f3;

  public static final int ic_close_anim = 0x7f0a01f5;

  public static final int ic_close_sleep_clock = 0x7f0a01f6;

  public static final int ic_close_workout_detected = 0x7f0a01f7;

  public static final int ic_gesture_tips = 0x7f0a01f8;

  public static final int ic_line_chart_empty = 0x7f0a01f9;

  public static final int ic_line_chart_empty_img = 0x7f0a01fa;

  public static final int ig_play = 0x7f0a01ff;

  public static final int image = 0x7f0a0202;

  public static final int img_bar_bg = 0x7f0a0203;

  public static final int in_band_data = 0x7f0a0205;

  public static final int include = 0x7f0a0206;

  public static final int include_recovery_history_card = 0x7f0a0207;

  public static final int include_recovery_report_card = 0x7f0a0208;

  public static final int include_recovery_result_card = 0x7f0a0209;

  public static final int include_recovery_today_report_card = 0x7f0a020a;

  public static final int included = 0x7f0a020b;

  public static final int included_cardview = 0x7f0a020c;

  public static final int included_layout_data = 0x7f0a020d;

  public static final int insight_dialog_view = 0x7f0a020f;

  public static final int insight_view1 = 0x7f0a0210;

  public static final int iv_alarm = 0x7f0a0215;

  public static final int iv_alerts = 0x7f0a0216;

  public static final int iv_anima = 0x7f0a0217;

  public static final int iv_app_icon = 0x7f0a0218;

  public static final int iv_arrow = 0x7f0a0219;

  public static final int iv_awake = 0x7f0a021a;

  public static final int iv_back = 0x7f0a021b;

  public static final int iv_bg = 0x7f0a021c;

  public static final int iv_bluetooth_transmission_range_continue = 0x7f0a021d;

  public static final int iv_blur = 0x7f0a021e;

  public static final int iv_brightness_continue = 0x7f0a021f;

  public static final int iv_calender = 0x7f0a0220;

  public static final int iv_charging = 0x7f0a0221;

  public static final int iv_clock = 0x7f0a0222;

  public static final int iv_close = 0x7f0a0223;

  public static final int iv_connect = 0x7f0a0224;

  public static final int iv_connected = 0x7f0a0225;

  public static final int iv_continue = 0x7f0a0226;

  public static final int iv_cover = 0x7f0a0227;

  public static final int iv_custom_display_function_continue = 0x7f0a0228;

  public static final int iv_daily_mood = 0x7f0a0229;

  public static final int iv_data_type = 0x7f0a022a;

  public static final int iv_date_after = 0x7f0a022b;

  public static final int iv_date_before = 0x7f0a022c;

  public static final int iv_deep_sleep = 0x7f0a022d;

  public static final int iv_device = 0x7f0a022e;

  public static final int iv_disconnect = 0x7f0a022f;

  /**
   * The numbered iv_disconnect_ fields are consecutive: _1 is 0x7f0a0230 through _4 at 0x7f0a0233.
   * The word-suffixed iv_disconnect_ fields that follow start at 0x7f0a0234.
   */
  public static final int iv_disconnect_1 = 0x7f0a0230;

  public static final int iv_disconnect_2 = 0x7f0a0231;

  public static final int iv_disconnect_3 = 0x7f0a0232;

  public static final int iv_disconnect_4 = 0x7f0a0233;

  public static final int iv_disconnect_calories = 0x7f0a0234;

  public static final int iv_disconnect_goal = 0x7f0a0235;

  public static final int iv_disconnect_rate = 0x7f0a0236;

  public static final int iv_disconnect_steps = 0x7f0a0237;

  public static final int iv_disconnect_time = 0x7f0a0238;

  public static final int iv_display_continue_switch = 0x7f0a0239;

  public static final int iv_display_time = 0x7f0a023a;

  public static final int iv_eye_movement = 0x7f0a023b;

  public static final int iv_goal_achieved = 0x7f0a023c;

  public static final int iv_handle = 0x7f0a023d;

  public static final int iv_handle_line = 0x7f0a023e;

  public static final int iv_head_img = 0x7f0a023f;

  public static final int iv_heart_rate_intervals_continue = 0x7f0a0240;

  public static final int iv_heart_rate_zone_disconnect = 0x7f0a0241;

  public static final int iv_heart_rate_zone_tips = 0x7f0a0242;

  public static final int iv_highest_heart_rate = 0x7f0a0243;

  public static final int iv_history = 0x7f0a0244;

  public static final int iv_history_preview = 0x7f0a0245;

  public static final int iv_home_user_tips = 0x7f0a0246;

  public static final int iv_home_user_touch = 0x7f0a0247;

  public static final int iv_imgs = 0x7f0a0248;

  public static final int iv_insight_close = 0x7f0a0249;

  public static final int iv_insight_src = 0x7f0a024a;

  public static final int iv_insight_tips = 0x7f0a024b;

  public static final int iv_insights_notify = 0x7f0a024c;

  public static final int iv_item_badge = 0x7f0a024d;

  public static final int iv_item_icon = 0x7f0a024e;

  public static final int iv_last_month = 0x7f0a024f;

  public static final int iv_light = 0x7f0a0250;

  public static final int iv_light_sleep = 0x7f0a0251;

  public static final int iv_location = 0x7f0a0252;

  public static final int iv_logo = 0x7f0a0253;

  public static final int iv_low_battery = 0x7f0a0254;

  public static final int iv_lowest_heart_rate = 0x7f0a0255;

  public static final int iv_marker_type = 0x7f0a0256;

  public static final int iv_measure = 0x7f0a0257;

  public static final int iv_meditation_recently = 0x7f0a0258;

  public static final int iv_meditation_stress = 0x7f0a0259;

  public static final int iv_message = 0x7f0a025a;

  public static final int iv_message_icon = 0x7f0a025b;

  public static final int iv_music = 0x7f0a025c;

  public static final int iv_nap = 0x7f0a025d;

  public static final int iv_next_month = 0x7f0a025e;

  public static final int iv_no_device = 0x7f0a025f;

  public static final int iv_period_calculate = 0x7f0a0260;

  public static final int iv_period_timeline = 0x7f0a0261;

  public static final int iv_period_watch = 0x7f0a0262;

  public static final int iv_permission_logo = 0x7f0a0263;

  public static final int iv_phone = 0x7f0a0264;

  public static final int iv_photo = 0x7f0a0265;

  public static final int iv_physiological_fertile_period_reminders = 0x7f0a0266;

  public static final int iv_physiological_menstrual_reminders = 0x7f0a0267;

  public static final int iv_physiological_over_reminders = 0x7f0a0268;

  public static final int iv_physiological_rush_hour_reminders = 0x7f0a0269;

  public static final int iv_postscript = 0x7f0a026a;

  public static final int iv_power_off = 0x7f0a026b;

  public static final int iv_ppt = 0x7f0a026c;

  public static final int iv_pulldown_animation = 0x7f0a026d;

  public static final int iv_qr_code = 0x7f0a026e;

  public static final int iv_read = 0x7f0a026f;

  public static final int iv_record = 0x7f0a0270;

  public static final int iv_recovery_ai_anim = 0x7f0a0271;

  public static final int iv_rem = 0x7f0a0272;

  public static final int iv_reminder = 0x7f0a0273;

  public static final int iv_reset = 0x7f0a0274;

  public static final int iv_rest_heart_tips = 0x7f0a0275;

  public static final int iv_restful = 0x7f0a0276;

  public static final int iv_right_arrow = 0x7f0a0277;

  public static final int iv_save = 0x7f0a0278;

  public static final int iv_select = 0x7f0a0279;

  public static final int iv_settings = 0x7f0a027a;

  public static final int iv_share = 0x7f0a027b;

  public static final int iv_share_back = 0x7f0a027c;

  public static final int iv_shutter = 0x7f0a027d;

  public static final int iv_sleep_tips = 0x7f0a027e;

  public static final int iv_smart_touch = 0x7f0a027f;

  public static final int iv_smart_touch_left = 0x7f0a0280;

  public static final int iv_smart_touch_read = 0x7f0a0281;

  public static final int iv_smart_touch_up = 0x7f0a0282;

  public static final int iv_sos_continue = 0x7f0a0283;

  public static final int iv_strava = 0x7f0a0284;

  public static final int iv_switch = 0x7f0a0285;

  public static final int iv_switch_camera = 0x7f0a0286;

  public static final int iv_temp_continue = 0x7f0a0287;

  public static final int iv_thumb = 0x7f0a0288;

  public static final int iv_tips = 0x7f0a0289;

  public static final int iv_title_back = 0x7f0a028a;

  public static final int iv_title_back_online_done = 0x7f0a028b;

  public static final int iv_today_insight_reminder = 0x7f0a028c;

  public static final int iv_type_img = 0x7f0a028d;

  public static final int iv_unconnected = 0x7f0a028e;

  public static final int iv_unit_format = 0x7f0a028f;

  public static final int iv_upgrade = 0x7f0a0290;

  public static final int iv_user_device_battery = 0x7f0a0291;

  public static final int iv_user_device_screenshot = 0x7f0a0292;

  public static final int iv_vibration_intensity_continue = 0x7f0a0293;

  public static final int iv_video = 0x7f0a0294;

  public static final int iv_white_background = 0x7f0a0295;

  public static final int iv_white_background_history = 0x7f0a0296;

  public static final int iv_white_imgs = 0x7f0a0297;

  public static final int iv_white_noise_cover = 0x7f0a0298;

  public static final int iv_workout = 0x7f0a0299;

  public static final int iv_workout_detected_sign = 0x7f0a029a;

  public static final int iv_workout_detected_tips = 0x7f0a029b;

  public static final int iv_workout_detected_tips_activity = 0x7f0a029c;

  public static final int iv_workout_heart_rate_title_disconnect = 0x7f0a029d;

  public static final int iv_workout_steps_stride_title_disconnect = 0x7f0a029e;

  public static final int la_view = 0x7f0a02a1;

  public static final int layout_center = 0x7f0a02a6;

  public static final int layout_day = 0x7f0a02a7;

  public static final int layout_exercise_day = 0x7f0a02a8;

  public static final int layout_finish_continue = 0x7f0a02a9;

  public static final int layout_head = 0x7f0a02aa;

  public static final int layout_lock_pause = 0x7f0a02ab;

  public static final int layout_tap_motion = 0x7f0a02ac;

  public static final int layout_workout_data_calories_one = 0x7f0a02ad;

  /**
   * The layout_workout_data_ suffixes sort as words, so their values do not follow the counting
   * order. one is 0x7f0a02b0, two 0x2b4, three 0x2b3, four 0x2af, five 0x2ae, six 0x2b2 and seven
   * 0x2b1. Map a position to its id through a lookup, not arithmetic.
   */
  public static final int layout_workout_data_five = 0x7f0a02ae;

  public static final int layout_workout_data_four = 0x7f0a02af;

  public static final int layout_workout_data_one = 0x7f0a02b0;

  public static final int layout_workout_data_seven = 0x7f0a02b1;

  public static final int layout_workout_data_six = 0x7f0a02b2;

  public static final int layout_workout_data_three = 0x7f0a02b3;

  public static final int layout_workout_data_two = 0x7f0a02b4;

  public static final int layout_workout_goal = 0x7f0a02b5;

  public static final int layout_workout_main_data = 0x7f0a02b6;

  public static final int left = 0x7f0a02b7;

  public static final int line_divider = 0x7f0a02be;

  public static final int line_top = 0x7f0a02bf;

  public static final int line_training_default = 0x7f0a02c0;

  /**
   * The same word sorting applies here: one 0x7f0a02c3, two 0x2c5, three 0x2c4, four 0x2c2 and
   * five 0x2c1. Counting order is nearly the reverse of value order.
   */
  public static final int line_vertical_five = 0x7f0a02c1;

  public static final int line_vertical_four = 0x7f0a02c2;

  public static final int line_vertical_one = 0x7f0a02c3;

  public static final int line_vertical_three = 0x7f0a02c4;

  public static final int line_vertical_two = 0x7f0a02c5;

  /**
   * A name sorts before any longer name it is a prefix of, so linearLayout (0x7f0a02c7) precedes
   * linearLayout2 (0x2c8), then linearLayout3 and linearLayout4 in turn.
   */
  public static final int linearLayout = 0x7f0a02c7;

  public static final int linearLayout2 = 0x7f0a02c8;

  public static final int linearLayout3 = 0x7f0a02c9;

  public static final int linearLayout4 = 0x7f0a02ca;

  /**
   * ll is the shortest ll name and so the lowest, at 0x7f0a02cd.
   */
  public static final int ll = 0x7f0a02cd;

  /**
   * The double underscore is part of this field's name and must be typed exactly. Because '_'
   * sorts before lowercase letters, this field (0x7f0a02ce) comes ahead of ll_activity_records
   * (0x2cf).
   */
  public static final int ll__sleep_latency = 0x7f0a02ce;

  public static final int ll_activity_records = 0x7f0a02cf;

  public static final int ll_aerobic_hour = 0x7f0a02d0;

  public static final int ll_alarm = 0x7f0a02d1;

  public static final int ll_anaerobic_hour = 0x7f0a02d2;

  public static final int ll_app_name = 0x7f0a02d3;

  public static final int ll_average_hrv_stress = 0x7f0a02d4;

  public static final int ll_avg_heart_rate = 0x7f0a02d5;

  public static final int ll_avg_rate = 0x7f0a02d6;

  public static final int ll_avg_stride = 0x7f0a02d7;

  public static final int ll_avg_time = 0x7f0a02d8;

  public static final int ll_bed_time = 0x7f0a02d9;

  public static final int ll_calories = 0x7f0a02da;

  public static final int ll_calories_detect = 0x7f0a02db;

  public static final int ll_color_info = 0x7f0a02dc;

  public static final int ll_connect = 0x7f0a02dd;

  public static final int ll_constraint_layout = 0x7f0a02de;

  public static final int ll_content = 0x7f0a02df;

  public static final int ll_content_view = 0x7f0a02e0;

  public static final int ll_count_down = 0x7f0a02e1;

  public static final int ll_countinue_end = 0x7f0a02e2;

  public static final int ll_daily_tag = 0x7f0a02e3;

  public static final int ll_data = 0x7f0a02e4;

  public static final int ll_data_field = 0x7f0a02e5;

  public static final int ll_data_field_main_data = 0x7f0a02e6;

  public static final int ll_data_part_three = 0x7f0a02e7;

  public static final int ll_data_type = 0x7f0a02e8;

  public static final int ll_dialog_online = 0x7f0a02e9;

  public static final int ll_display_demo = 0x7f0a02ea;

  public static final int ll_display_time = 0x7f0a02eb;

  public static final int ll_display_time_light = 0x7f0a02ec;

  public static final int ll_duration = 0x7f0a02ed;

  public static final int ll_empty = 0x7f0a02ee;

  public static final int ll_exhale = 0x7f0a02ef;

  public static final int ll_expand = 0x7f0a02f0;

  public static final int ll_guide_to_setting = 0x7f0a02f1;

  public static final int ll_handle_back = 0x7f0a02f2;

  public static final int ll_heart = 0x7f0a02f3;

  public static final int ll_heart_rate_aerobic = 0x7f0a02f4;

  public static final int ll_heart_rate_anaerobic = 0x7f0a02f5;

  public static final int ll_heart_rate_light = 0x7f0a02f6;

  public static final int ll_heart_rate_max = 0x7f0a02f7;

  public static final int ll_heart_rate_state_description = 0x7f0a02f8;

  public static final int ll_heart_rate_weight = 0x7f0a02f9;

  public static final int ll_heart_rate_zone = 0x7f0a02fa;

  public static final int ll_home_user_touch_type = 0x7f0a02fb;

  public static final int ll_hr = 0x7f0a02fc;

  public static final int ll_hr_alert = 0x7f0a02fd;

  public static final int ll_hrv = 0x7f0a02fe;

  public static final int ll_inhale = 0x7f0a02ff;

  public static final int ll_insight_learn_more = 0x7f0a0300;

  public static final int ll_item_meditation_history = 0x7f0a0301;

  public static final int ll_light_hour = 0x7f0a0302;

  public static final int ll_max_hour = 0x7f0a0303;

  public static final int ll_maximum_heart_rate = 0x7f0a0304;

  public static final int ll_medium = 0x7f0a0305;

  public static final int ll_mood_grade = 0x7f0a0306;

  public static final int ll_nap = 0x7f0a0307;

  public static final int ll_no_reminder = 0x7f0a0308;

  public static final int ll_number_picker = 0x7f0a0309;

  public static final int ll_pace = 0x7f0a030a;

  public static final int ll_physiological = 0x7f0a030b;

  public static final int ll_physiological_cycle = 0x7f0a030c;

  public static final int ll_physiological_last = 0x7f0a030d;

  public static final int ll_physiological_menstrual = 0x7f0a030e;

  public static final int ll_pop_workout_fragment = 0x7f0a030f;

  public static final int ll_posture = 0x7f0a0310;

  public static final int ll_rate = 0x7f0a0311;

  public static final int ll_recentlyCompleted = 0x7f0a0312;

  public static final int ll_recovery_action = 0x7f0a0313;

  public static final int ll_recovery_comment = 0x7f0a0314;

  public static final int ll_recovery_generating = 0x7f0a0315;

  public static final int ll_recovery_insufficient = 0x7f0a0316;

  public static final int ll_recovery_status_row = 0x7f0a0317;

  public static final int ll_remind_later = 0x7f0a0318;

  public static final int ll_ring_power_off = 0x7f0a0319;

  public static final int ll_save = 0x7f0a031a;

  public static final int ll_select_tag = 0x7f0a031b;

  public static final int ll_set_reminder = 0x7f0a031c;

  public static final int ll_share = 0x7f0a031d;

  public static final int ll_signal = 0x7f0a031e;

  public static final int ll_sleep_average_bo = 0x7f0a031f;

  public static final int ll_sleep_data = 0x7f0a0320;

  public static final int ll_sleep_early_chart = 0x7f0a0321;

  public static final int ll_sleep_efficiency = 0x7f0a0322;

  public static final int ll_sleep_hr = 0x7f0a0323;

  public static final int ll_sleep_light = 0x7f0a0324;

  public static final int ll_sleep_quality_gomore = 0x7f0a0325;

  public static final int ll_sleep_quality_tips = 0x7f0a0326;

  public static final int ll_sleep_rem = 0x7f0a0327;

  public static final int ll_sleep_restful = 0x7f0a0328;

  public static final int ll_sleep_state_description = 0x7f0a0329;

  public static final int ll_sleep_temperature = 0x7f0a032a;

  public static final int ll_smart_touch = 0x7f0a032b;

  public static final int ll_start = 0x7f0a032c;

  public static final int ll_start_end_time = 0x7f0a032d;

  public static final int ll_start_workout = 0x7f0a032e;

  public static final int ll_statistics_data = 0x7f0a032f;

  public static final int ll_step_chart = 0x7f0a0330;

  public static final int ll_steps = 0x7f0a0331;

  public static final int ll_strava = 0x7f0a0332;

  public static final int ll_stress_medium = 0x7f0a0333;

  public static final int ll_stress_normal = 0x7f0a0334;

  public static final int ll_stress_quality_tips = 0x7f0a0335;

  public static final int ll_stress_relaxed = 0x7f0a0336;

  public static final int ll_stress_stressed = 0x7f0a0337;

  public static final int ll_tap_motion = 0x7f0a0338;

  public static final int ll_time_picker = 0x7f0a0339;

  public static final int ll_times = 0x7f0a033a;

  public static final int ll_title_container = 0x7f0a033b;

  public static final int ll_today_pb = 0x7f0a033c;

  public static final int ll_touch_read = 0x7f0a033d;

  public static final int ll_training_detail = 0x7f0a033e;

  public static final int ll_training_hr = 0x7f0a033f;

  public static final int ll_training_setting = 0x7f0a0340;

  public static final int ll_training_state = 0x7f0a0341;

  public static final int ll_user_header_info = 0x7f0a0342;

  public static final int ll_week = 0x7f0a0343;

  public static final int ll_weight_hour = 0x7f0a0344;

  public static final int ll_wn = 0x7f0a0345;

  public static final int ll_workout_heart_rate_title = 0x7f0a0346;

  public static final int ll_workout_top_data = 0x7f0a0347;

  public static final int ly_indicator_light = 0x7f0a034f;

  public static final int main_navigation = 0x7f0a0350;

  public static final int marker_vertical_line = 0x7f0a0353;

  public static final int meditation_header = 0x7f0a037d;

  public static final int meditation_img_main = 0x7f0a037e;

  public static final int meditation_local_class_stressed_postscript_subtitle1 = 0x7f0a037f;

  public static final int mirror = 0x7f0a0383;

  public static final int mood_slider = 0x7f0a038e;

  public static final int mp_value = 0x7f0a0390;

  public static final int nap_hour = 0x7f0a03aa;

  public static final int nap_minute = 0x7f0a03ab;

  public static final int nav_host_band_data = 0x7f0a03ad;

  public static final int nav_host_fragment_activity_main = 0x7f0a03ae;

  public static final int nav_view = 0x7f0a03b0;

  public static final int navigation_activity = 0x7f0a03b1;

  public static final int navigation_activity_detail_fragment = 0x7f0a03b2;

  public static final int navigation_activity_fragment = 0x7f0a03b3;

  public static final int navigation_blood_oxygen_fragment = 0x7f0a03ba;

  public static final int navigation_blood_pressure_fragment = 0x7f0a03bb;

  public static final int navigation_day = 0x7f0a03bc;

  public static final int navigation_hrv_once_fragment = 0x7f0a03be;

  public static final int navigation_meditation = 0x7f0a03bf;

  public static final int navigation_month = 0x7f0a03c0;

  public static final int navigation_once_heart_rate_fragment = 0x7f0a03c1;

  public static final int navigation_popular_workout_fragment = 0x7f0a03c2;

  public static final int navigation_recovery = 0x7f0a03c3;

  public static final int navigation_recovery_fragment = 0x7f0a03c4;

  public static final int navigation_sleep = 0x7f0a03c5;

  public static final int navigation_sleep_detail_fragment = 0x7f0a03c6;

  public static final int navigation_sleep_fragment = 0x7f0a03c7;

  public static final int navigation_stress_fragment = 0x7f0a03c8;

  public static final int navigation_temp_once_fragment = 0x7f0a03c9;

  public static final int navigation_today = 0x7f0a03ca;

  public static final int navigation_user = 0x7f0a03cb;

  public static final int navigation_week = 0x7f0a03cc;

  public static final int normal = 0x7f0a03d4;

  public static final int notification_content_information = 0x7f0a03d7;

  public static final int notification_content_main = 0x7f0a03d8;

  public static final int notification_img_background = 0x7f0a03d9;

  public static final int notification_img_icon = 0x7f0a03da;

  public static final int notification_text_message = 0x7f0a03dd;

  public static final int notification_text_title = 0x7f0a03de;

  public static final int nsv_content = 0x7f0a03df;

  public static final int nvp_meditation = 0x7f0a03e0;

  public static final int oneSided = 0x7f0a03e7;

  public static final int optimal_bedtime_info = 0x7f0a03ea;

  public static final int overlay = 0x7f0a03ee;

  public static final int part_clock_view = 0x7f0a03f6;

  public static final int pb_audio = 0x7f0a03fa;

  public static final int pb_bo = 0x7f0a03fb;

  public static final int pb_goal = 0x7f0a03fc;

  public static final int pb_synchronize_data = 0x7f0a03fd;

  public static final int pc_sleep_ratio = 0x7f0a03fe;

  public static final int pc_stress_ratio = 0x7f0a03ff;

  /**
   * Single-digit suffixes sort the same as numbers, so physiological_1 through physiological_9 run
   * without gaps from 0x7f0a0403 to 0x7f0a040b. For n from 1 to 9 in these values, physiological_n
   * equals physiological_1 + (n - 1); for example, 5 gives 0x7f0a0407.
   */
  public static final int physiological_1 = 0x7f0a0403;

  public static final int physiological_2 = 0x7f0a0404;

  public static final int physiological_3 = 0x7f0a0405;

  public static final int physiological_4 = 0x7f0a0406;

  public static final int physiological_5 = 0x7f0a0407;

  public static final int physiological_6 = 0x7f0a0408;

  public static final int physiological_7 = 0x7f0a0409;

  public static final int physiological_8 = 0x7f0a040a;

  public static final int physiological_9 = 0x7f0a040b;

  public static final int physiological_guide_content = 0x7f0a040c;

  public static final int player_controller = 0x7f0a0416;

  public static final int progress = 0x7f0a0419;

  public static final int progress_view_unlock = 0x7f0a041d;

  public static final int progressbar_training_goal = 0x7f0a041e;

  public static final int progressbar_upgrade = 0x7f0a041f;

  public static final int rcv_alarm = 0x7f0a0423;

  public static final int rcv_band_data = 0x7f0a0424;

  public static final int rcv_day_of_month = 0x7f0a0425;

  public static final int rcv_goals = 0x7f0a0426;

  public static final int rcv_history_calendar = 0x7f0a0427;

  public static final int rcv_last_seven_goals = 0x7f0a0428;

  public static final int rcv_meditation = 0x7f0a0429;

  public static final int rcv_message_list = 0x7f0a042a;

  public static final int rcv_nap = 0x7f0a042b;

  public static final int rcv_profile = 0x7f0a042c;

  public static final int rcv_records = 0x7f0a042d;

  public static final int rcv_scan_devices = 0x7f0a042e;

  public static final int rcv_smart_touch_list = 0x7f0a042f;

  public static final int rcv_user_band_options = 0x7f0a0430;

  public static final int rcv_workout = 0x7f0a0431;

  public static final int rcv_workout_records = 0x7f0a0432;

  public static final int recovery_activity = 0x7f0a0433;

  public static final int recovery_progress_chart = 0x7f0a0434;

  public static final int recovery_result_progress_chart = 0x7f0a0435;

  public static final int recovery_sleep = 0x7f0a0436;

  public static final int recovery_sleep_ratio = 0x7f0a0437;

  public static final int repeat = 0x7f0a043a;

  public static final int right = 0x7f0a043e;

  public static final int rl_alarm = 0x7f0a0442;

  public static final int rl_beta_firmware_update = 0x7f0a0443;

  public static final int rl_blood_oxygen = 0x7f0a0444;

  public static final int rl_blood_oxygen_sleep = 0x7f0a0445;

  public static final int rl_bluetooth_transmission_range = 0x7f0a0446;

  public static final int rl_bottom_right = 0x7f0a0447;

  public static final int rl_breath = 0x7f0a0448;

  public static final int rl_brightness = 0x7f0a0449;

  public static final int rl_count_down_timer = 0x7f0a044a;

  public static final int rl_custom_display_function = 0x7f0a044b;

  public static final int rl_cycle_setting = 0x7f0a044c;

  public static final int rl_data = 0x7f0a044d;

  public static final int rl_data_part_two = 0x7f0a044e;

  public static final int rl_device_color = 0x7f0a044f;

  public static final int rl_device_size = 0x7f0a0450;

  public static final int rl_disconnect = 0x7f0a0451;

  public static final int rl_display_switch = 0x7f0a0452;

  public static final int rl_display_time = 0x7f0a0453;

  public static final int rl_firmware_info = 0x7f0a0454;

  public static final int rl_firmware_reset = 0x7f0a0455;

  public static final int rl_firmware_upgrade = 0x7f0a0456;

  public static final int rl_header_not_band = 0x7f0a0457;

  public static final int rl_heart_rate = 0x7f0a0458;

  public static final int rl_heart_rate_alert = 0x7f0a0459;

  public static final int rl_heart_rate_intervals = 0x7f0a045a;

  public static final int rl_hrv = 0x7f0a045b;

  public static final int rl_hrv_value = 0x7f0a045c;

  public static final int rl_insight_title = 0x7f0a045d;

  public static final int rl_item_workout_detected_select = 0x7f0a045e;

  public static final int rl_last_week_sleep_trend = 0x7f0a045f;

  public static final int rl_menstrual_cycle = 0x7f0a0460;

  public static final int rl_nap = 0x7f0a0461;

  public static final int rl_physiological = 0x7f0a0462;

  public static final int rl_physiological_phase = 0x7f0a0463;

  public static final int rl_picker = 0x7f0a0464;

  public static final int rl_power_off = 0x7f0a0465;

  public static final int rl_privacy_policy = 0x7f0a0466;

  public static final int rl_read_left = 0x7f0a0467;

  public static final int rl_read_up = 0x7f0a0468;

  public static final int rl_records = 0x7f0a0469;

  public static final int rl_reminder_mode = 0x7f0a046a;

  public static final int rl_reminder_time = 0x7f0a046b;

  public static final int rl_reminder_to_move = 0x7f0a046c;

  public static final int rl_screen_unlock = 0x7f0a046d;

  public static final int rl_sleep = 0x7f0a046e;

  public static final int rl_sleep_blood_oxygen = 0x7f0a046f;

  public static final int rl_sleep_chronotype = 0x7f0a0470;

  public static final int rl_sleep_efficiency = 0x7f0a0471;

  public static final int rl_sleep_ratio = 0x7f0a0472;

  public static final int rl_sleep_timing = 0x7f0a0473;

  public static final int rl_software_license = 0x7f0a0474;

  public static final int rl_sos = 0x7f0a0475;

  public static final int rl_stress = 0x7f0a0476;

  public static final int rl_stress_full_day = 0x7f0a0477;

  public static final int rl_stress_ratio = 0x7f0a0478;

  public static final int rl_temp_unit_format = 0x7f0a0479;

  public static final int rl_temp_value = 0x7f0a047a;

  public static final int rl_title = 0x7f0a047b;

  public static final int rl_title_bar = 0x7f0a047c;

  public static final int rl_top = 0x7f0a047d;

  public static final int rl_touch_common = 0x7f0a047e;

  public static final int rl_touch_turn = 0x7f0a047f;

  public static final int rl_training_records = 0x7f0a0480;

  public static final int rl_unit_format = 0x7f0a0481;

  public static final int rl_user_band_battery = 0x7f0a0482;

  public static final int rl_user_setting = 0x7f0a0483;

  public static final int rl_vibration_intensity = 0x7f0a0484;

  public static final int rl_warranty = 0x7f0a0485;

  public static final int rl_workout_top_data = 0x7f0a0486;

  public static final int root = 0x7f0a0487;

  public static final int rounded = 0x7f0a0488;

  public static final int rv = 0x7f0a048a;

  public static final int rv_detected_item = 0x7f0a048b;

  public static final int rv_light = 0x7f0a048c;

  public static final int rv_medium = 0x7f0a048d;

  public static final int rv_normal = 0x7f0a048e;

  public static final int rv_recently = 0x7f0a048f;

  public static final int rv_relaxed = 0x7f0a0490;

  public static final int rv_restful = 0x7f0a0491;

  public static final int rv_stressed = 0x7f0a0492;

  public static final int rv_workout_item = 0x7f0a0493;

  public static final int sbtn_alarm = 0x7f0a0499;

  public static final int sbtn_all = 0x7f0a049a;

  public static final int sbtn_blood_oxygen_sleep = 0x7f0a049b;

  public static final int sbtn_end_of_ovulation = 0x7f0a049c;

  public static final int sbtn_heart_rate_alert = 0x7f0a049d;

  public static final int sbtn_low_battery_remider = 0x7f0a049e;

  public static final int sbtn_menstrual_cycle = 0x7f0a049f;

  public static final int sbtn_menstrual_reminder = 0x7f0a04a0;

  public static final int sbtn_message = 0x7f0a04a1;

  public static final int sbtn_ovulation_day_reminder = 0x7f0a04a2;

  public static final int sbtn_ovulation_reminder = 0x7f0a04a3;

  public static final int sbtn_reminder_to_move = 0x7f0a04a4;

  public static final int sbtn_smart_touch = 0x7f0a04a5;

  public static final int sbtn_sos = 0x7f0a04a6;

  public static final int sbtn_stress_full_day = 0x7f0a04a7;

  public static final int sbtn_training_day = 0x7f0a04a8;

  public static final int sbv_heart_rate_zone = 0x7f0a04a9;

  public static final int scale = 0x7f0a04aa;

  public static final int sd_tv_title = 0x7f0a04b1;

  public static final int shadow_add_alarm = 0x7f0a04c0;

  public static final int shadow_btn = 0x7f0a04c1;

  public static final int shadow_connect = 0x7f0a04c2;

  public static final int shadow_unbind = 0x7f0a04c3;

  public static final int skin_temp_bar_chart = 0x7f0a04cd;

  public static final int skin_temp_handle_view = 0x7f0a04ce;

  public static final int sl_start = 0x7f0a04d1;

  public static final int sleep_activity_status = 0x7f0a04d2;

  public static final int sleep_alignment_info = 0x7f0a04d3;

  public static final int sleep_analysis = 0x7f0a04d4;

  public static final int sleep_blood_oxygen = 0x7f0a04d5;

  public static final int sleep_body_clock = 0x7f0a04d6;

  public static final int sleep_chronotype = 0x7f0a04d7;

  public static final int sleep_day_sleeptime = 0x7f0a04d8;

  public static final int sleep_handle_view = 0x7f0a04d9;

  public static final int sleep_heart_rate = 0x7f0a04da;

  public static final int sleep_hour = 0x7f0a04db;

  public static final int sleep_hrv = 0x7f0a04dc;

  public static final int sleep_last_week_sleep_trend = 0x7f0a04dd;

  public static final int sleep_minute = 0x7f0a04de;

  public static final int sleep_nap = 0x7f0a04df;

  public static final int sleep_navigation = 0x7f0a04e0;

  public static final int sleep_quality_segmented = 0x7f0a04e1;

  public static final int sleep_quality_view = 0x7f0a04e2;

  public static final int sleep_ratio = 0x7f0a04e3;

  public static final int sleep_segmented_view = 0x7f0a04e4;

  public static final int sleep_temperature = 0x7f0a04e5;

  public static final int sleep_view_early_chart = 0x7f0a04e6;

  public static final int sleep_view_get_up_chart = 0x7f0a04e7;

  public static final int sleep_view_sleep_less_chart = 0x7f0a04e8;

  public static final int smart_touch_hint = 0x7f0a04ea;

  public static final int sos_title = 0x7f0a04f0;

  public static final int step_handle_view = 0x7f0a050a;

  public static final int step_same_group_compared_chart = 0x7f0a050b;

  public static final int steps_chart_layout = 0x7f0a050c;

  public static final int steps_statistics_chart = 0x7f0a050d;

  public static final int sticky_layout = 0x7f0a050e;

  public static final int strava_check = 0x7f0a0510;

  public static final int stress_cv = 0x7f0a0511;

  public static final int stress_handle_view = 0x7f0a0512;

  public static final int stress_ratio = 0x7f0a0513;

  public static final int stress_slider_bar = 0x7f0a0514;

  public static final int sv_context = 0x7f0a051b;

  public static final int sv_insight = 0x7f0a051c;

  public static final int sv_recovery_desc = 0x7f0a051d;

  public static final int sv_recovery_result_desc = 0x7f0a051e;

  public static final int sv_tv_insight_content = 0x7f0a051f;

  public static final int sv_tv_insight_title = 0x7f0a0520;

  public static final int swipe_band_data = 0x7f0a0521;

  public static final int tab_blood_oxygen_bar = 0x7f0a0526;

  public static final int tab_goals_bar = 0x7f0a0527;

  public static final int tab_heart_rate_bar = 0x7f0a0528;

  public static final int tab_hrv_bar = 0x7f0a0529;

  public static final int tab_skin_temp_bar = 0x7f0a052a;

  public static final int tab_sleep_bar = 0x7f0a052b;

  public static final int tab_steps_bar = 0x7f0a052c;

  public static final int tab_stress_bar = 0x7f0a052d;

  public static final int tag_recovery_bound_score = 0x7f0a0535;

  public static final int tag_recovery_listeners_registered = 0x7f0a0536;

  public static final int tap_motion_hint = 0x7f0a053e;

  public static final int temp_title = 0x7f0a053f;

  public static final int temperature_chart = 0x7f0a0540;

  public static final int textView = 0x7f0a054d;

  public static final int textView2 = 0x7f0a054e;

  public static final int toast_icon = 0x7f0a055f;

  public static final int toast_text = 0x7f0a0560;

  public static final int today_card_recovery = 0x7f0a0561;

  public static final int today_sleep_nap = 0x7f0a0562;

  public static final int today_svg = 0x7f0a0563;

  public static final int today_synchronize_seekbar = 0x7f0a0564;

  public static final int toolbar = 0x7f0a0566;

  public static final int toolbar_layout = 0x7f0a0567;

  public static final int topBorder = 0x7f0a0569;

  public static final int top_data = 0x7f0a056b;

  public static final int touch_control_layout = 0x7f0a056c;

  public static final int training_day_goal = 0x7f0a056e;

  /**
   * The double underscore after tv puts this field first among the tv names, at 0x7f0a0577. It
   * must be referenced with both underscores.
   */
  public static final int tv__unit = 0x7f0a0577;

  public static final int tv_accessibility_hint = 0x7f0a0578;

  public static final int tv_activation_date = 0x7f0a0579;

  public static final int tv_activity_goal = 0x7f0a057a;

  public static final int tv_activity_steps = 0x7f0a057b;

  public static final int tv_activity_title = 0x7f0a057c;

  public static final int tv_add_band_tips = 0x7f0a057d;

  public static final int tv_add_tag_cancel = 0x7f0a057e;

  public static final int tv_add_tag_confirm = 0x7f0a057f;

  public static final int tv_aerobic_hour = 0x7f0a0580;

  public static final int tv_aerobic_minute = 0x7f0a0581;

  public static final int tv_aerobic_value = 0x7f0a0582;

  public static final int tv_again = 0x7f0a0583;

  public static final int tv_agree = 0x7f0a0584;

  public static final int tv_ai_info = 0x7f0a0585;

  public static final int tv_ai_tip = 0x7f0a0586;

  public static final int tv_alarm_edit_back = 0x7f0a0587;

  public static final int tv_alarm_repeat = 0x7f0a0588;

  public static final int tv_alarm_time = 0x7f0a0589;

  public static final int tv_anaerobic_hour = 0x7f0a058a;

  public static final int tv_anaerobic_minute = 0x7f0a058b;

  public static final int tv_anaerobic_value = 0x7f0a058c;

  public static final int tv_anim_guide_description = 0x7f0a058d;

  public static final int tv_anim_guide_title = 0x7f0a058e;

  public static final int tv_app_name_version = 0x7f0a058f;

  public static final int tv_app_verison = 0x7f0a0590;

  public static final int tv_average_hr = 0x7f0a0591;

  public static final int tv_avg_rate = 0x7f0a0592;

  public static final int tv_avg_stride = 0x7f0a0593;

  public static final int tv_bed_time_hour = 0x7f0a0594;

  public static final int tv_bed_time_min = 0x7f0a0595;

  public static final int tv_bed_time_title = 0x7f0a0596;

  public static final int tv_blood_oxygen_reference = 0x7f0a0597;

  public static final int tv_blood_oxygen_sleep = 0x7f0a0598;

  public static final int tv_blood_oxygen_sleep_message = 0x7f0a0599;

  public static final int tv_bluetooth_transmission_range = 0x7f0a059a;

  public static final int tv_breath_status = 0x7f0a059b;

  public static final int tv_breath_times = 0x7f0a059c;

  public static final int tv_breathed_duration = 0x7f0a059d;

  public static final int tv_breathing = 0x7f0a059e;

  public static final int tv_breathing_context = 0x7f0a059f;

  public static final int tv_brightness_value = 0x7f0a05a0;

  public static final int tv_calories = 0x7f0a05a1;

  public static final int tv_calories_goal = 0x7f0a05a2;

  public static final int tv_calories_item = 0x7f0a05a3;

  public static final int tv_calories_title = 0x7f0a05a4;

  public static final int tv_calories_unit = 0x7f0a05a5;

  public static final int tv_camera_count_down = 0x7f0a05a6;

  public static final int tv_cancel = 0x7f0a05a7;

  public static final int tv_change_log = 0x7f0a05a8;

  public static final int tv_clock = 0x7f0a05a9;

  public static final int tv_code_hash = 0x7f0a05aa;

  public static final int tv_colon = 0x7f0a05ab;

  public static final int tv_compliment = 0x7f0a05ac;

  public static final int tv_confirm = 0x7f0a05ad;

  public static final int tv_connect = 0x7f0a05ae;

  public static final int tv_connected_hint = 0x7f0a05af;

  public static final int tv_connected_suggest = 0x7f0a05b0;

  public static final int tv_content = 0x7f0a05b1;

  public static final int tv_content_only = 0x7f0a05b2;

  public static final int tv_continue = 0x7f0a05b3;

  public static final int tv_count_down = 0x7f0a05b4;

  public static final int tv_count_time = 0x7f0a05b5;

  public static final int tv_course = 0x7f0a05b6;

  public static final int tv_current_state = 0x7f0a05b7;

  public static final int tv_current_version = 0x7f0a05b8;

  public static final int tv_custom_display_function = 0x7f0a05b9;

  public static final int tv_cycle_elevation = 0x7f0a05ba;

  public static final int tv_cycle_elevation_title = 0x7f0a05bb;

  public static final int tv_daily_calories = 0x7f0a05bc;

  public static final int tv_daily_exercise = 0x7f0a05bd;

  public static final int tv_daily_mood = 0x7f0a05be;

  public static final int tv_daily_step = 0x7f0a05bf;

  public static final int tv_daily_tag = 0x7f0a05c0;

  public static final int tv_daily_tag_diary = 0x7f0a05c1;

  public static final int tv_daily_tag_info = 0x7f0a05c2;

  public static final int tv_daily_tags_1 = 0x7f0a05c3;

  public static final int tv_daily_tags_2 = 0x7f0a05c4;

  public static final int tv_data_part_one_unit = 0x7f0a05c5;

  public static final int tv_data_part_one_value = 0x7f0a05c6;

  public static final int tv_data_part_three_unit = 0x7f0a05c7;

  public static final int tv_data_part_three_value = 0x7f0a05c8;

  public static final int tv_data_part_three_value_title = 0x7f0a05c9;

  public static final int tv_data_part_two_unit = 0x7f0a05ca;

  public static final int tv_data_part_two_value = 0x7f0a05cb;

  public static final int tv_data_type = 0x7f0a05cc;

  public static final int tv_date = 0x7f0a05cd;

  public static final int tv_date_now = 0x7f0a05ce;

  public static final int tv_day = 0x7f0a05cf;

  public static final int tv_dbp = 0x7f0a05d0;

  /**
   * The tv_dbp_ day fields sort by the spelled ordinal: first 0x7f0a05d2, second 0x5d4, third
   * 0x5d7, fourth 0x5d3, fifth 0x5d1, sixth 0x5d6, seventh 0x5d5. Code that walks the seven days
   * in order needs an explicit array of these fields.
   */
  public static final int tv_dbp_fifth_day = 0x7f0a05d1;

  public static final int tv_dbp_first_day = 0x7f0a05d2;

  public static final int tv_dbp_fourth_day = 0x7f0a05d3;

  public static final int tv_dbp_second_day = 0x7f0a05d4;

  public static final int tv_dbp_seventh_day = 0x7f0a05d5;

  public static final int tv_dbp_sixth_day = 0x7f0a05d6;

  public static final int tv_dbp_third_day = 0x7f0a05d7;

  public static final int tv_delete = 0x7f0a05d8;

  public static final int tv_description = 0x7f0a05d9;

  public static final int tv_detect_date = 0x7f0a05da;

  public static final int tv_detected_sign = 0x7f0a05db;

  public static final int tv_device_color = 0x7f0a05dc;

  public static final int tv_device_color_and_size = 0x7f0a05dd;

  public static final int tv_device_name = 0x7f0a05de;

  public static final int tv_device_size = 0x7f0a05df;

  public static final int tv_disagree = 0x7f0a05e0;

  public static final int tv_disconnect_tips = 0x7f0a05e1;

  public static final int tv_display_switch = 0x7f0a05e2;

  public static final int tv_display_time = 0x7f0a05e3;

  public static final int tv_display_time_title = 0x7f0a05e4;

  public static final int tv_distance_unit = 0x7f0a05e5;

  public static final int tv_distance_value = 0x7f0a05e6;

  public static final int tv_done = 0x7f0a05e7;

  public static final int tv_download = 0x7f0a05e8;

  public static final int tv_duration = 0x7f0a05e9;

  public static final int tv_duration_goal = 0x7f0a05ea;

  public static final int tv_duration_hour = 0x7f0a05eb;

  public static final int tv_duration_min = 0x7f0a05ec;

  public static final int tv_duration_unit = 0x7f0a05ed;

  public static final int tv_duration_value = 0x7f0a05ee;

  public static final int tv_edit = 0x7f0a05ef;

  public static final int tv_efficiency_title = 0x7f0a05f0;

  public static final int tv_efficiency_unit = 0x7f0a05f1;

  public static final int tv_efficiency_value = 0x7f0a05f2;

  public static final int tv_eighteen = 0x7f0a05f3;

  public static final int tv_eighty = 0x7f0a05f4;

  public static final int tv_eighty_five = 0x7f0a05f5;

  public static final int tv_elevation = 0x7f0a05f6;

  public static final int tv_elevation_title = 0x7f0a05f7;

  public static final int tv_end = 0x7f0a05f8;

  public static final int tv_end_date = 0x7f0a05f9;

  public static final int tv_end_sleep_time = 0x7f0a05fa;

  public static final int tv_end_time = 0x7f0a05fb;

  public static final int tv_exercise_goal = 0x7f0a05fc;

  public static final int tv_exercise_hour_unit = 0x7f0a05fd;

  public static final int tv_exercise_min_unit = 0x7f0a05fe;

  public static final int tv_expanded_date = 0x7f0a05ff;

  public static final int tv_expanded_greeting = 0x7f0a0600;

  public static final int tv_expanded_title = 0x7f0a0601;

  public static final int tv_expiry_date = 0x7f0a0602;

  public static final int tv_finding_hint = 0x7f0a0603;

  public static final int tv_finish = 0x7f0a0604;

  public static final int tv_firmware_info = 0x7f0a0605;

  public static final int tv_firmware_reset = 0x7f0a0606;

  public static final int tv_firmware_upgrade = 0x7f0a0607;

  public static final int tv_firmware_version = 0x7f0a0608;

  public static final int tv_get_up_compared_percent = 0x7f0a0609;

  public static final int tv_get_up_same_age_gender = 0x7f0a060a;

  public static final int tv_goal_unit = 0x7f0a060b;

  public static final int tv_goal_value = 0x7f0a060c;

  public static final int tv_goals_description = 0x7f0a060d;

  public static final int tv_goals_num = 0x7f0a060e;

  public static final int tv_heart_avg = 0x7f0a060f;

  public static final int tv_heart_bpm = 0x7f0a0610;

  public static final int tv_heart_grade = 0x7f0a0611;

  /**
   * The capital M sorts before every lowercase letter, so this field (0x7f0a0612) precedes
   * tv_heart_rate_aerobic (0x613). It must be written with this exact casing.
   */
  public static final int tv_heart_rate_Minute = 0x7f0a0612;

  public static final int tv_heart_rate_aerobic = 0x7f0a0613;

  public static final int tv_heart_rate_alert = 0x7f0a0614;

  public static final int tv_heart_rate_anaerobic = 0x7f0a0615;

  public static final int tv_heart_rate_highest = 0x7f0a0616;

  public static final int tv_heart_rate_hour = 0x7f0a0617;

  public static final int tv_heart_rate_intervals = 0x7f0a0618;

  public static final int tv_heart_rate_item = 0x7f0a0619;

  public static final int tv_heart_rate_light = 0x7f0a061a;

  public static final int tv_heart_rate_lowest = 0x7f0a061b;

  public static final int tv_heart_rate_max = 0x7f0a061c;

  public static final int tv_heart_rate_weight = 0x7f0a061d;

  public static final int tv_heart_rate_zone_title = 0x7f0a061e;

  public static final int tv_heart_title = 0x7f0a061f;

  public static final int tv_hint = 0x7f0a0620;

  public static final int tv_home_user_touch = 0x7f0a0621;

  public static final int tv_home_user_touch_active = 0x7f0a0622;

  public static final int tv_home_user_touch_type = 0x7f0a0623;

  public static final int tv_hour = 0x7f0a0624;

  /**
   * tv_hour_1 to tv_hour_3 are consecutive, 0x7f0a0625 to 0x627. tv_hour_unit follows at 0x628.
   */
  public static final int tv_hour_1 = 0x7f0a0625;

  public static final int tv_hour_2 = 0x7f0a0626;

  public static final int tv_hour_3 = 0x7f0a0627;

  public static final int tv_hour_unit = 0x7f0a0628;

  public static final int tv_hr_value = 0x7f0a0629;

  public static final int tv_hrv = 0x7f0a062a;

  public static final int tv_hrv_avg = 0x7f0a062b;

  public static final int tv_hrv_bpm = 0x7f0a062c;

  public static final int tv_hrv_grade = 0x7f0a062d;

  public static final int tv_hrv_title = 0x7f0a062e;

  public static final int tv_hrv_unit = 0x7f0a062f;

  public static final int tv_hrv_value = 0x7f0a0630;

  public static final int tv_hundred = 0x7f0a0631;

  public static final int tv_indicator_light_hint = 0x7f0a0632;

  public static final int tv_inhale_context = 0x7f0a0633;

  public static final int tv_insight_activity_dismiss = 0x7f0a0634;

  public static final int tv_insight_activity_set = 0x7f0a0635;

  public static final int tv_insight_bottom_tip = 0x7f0a0636;

  public static final int tv_insight_learn_more = 0x7f0a0637;

  public static final int tv_insight_reContent = 0x7f0a0638;

  public static final int tv_insight_reTitle = 0x7f0a0639;

  public static final int tv_insight_reminder_time = 0x7f0a063a;

  public static final int tv_insight_title = 0x7f0a063b;

  public static final int tv_intensity = 0x7f0a063c;

  public static final int tv_introduce = 0x7f0a063d;

  public static final int tv_item_data_unit = 0x7f0a063e;

  public static final int tv_item_measure_data = 0x7f0a063f;

  public static final int tv_item_measure_time = 0x7f0a0640;

  public static final int tv_item_name = 0x7f0a0641;

  public static final int tv_kcal = 0x7f0a0642;

  public static final int tv_kcal_unit = 0x7f0a0643;

  public static final int tv_kcal_value = 0x7f0a0644;

  public static final int tv_km_unit = 0x7f0a0645;

  public static final int tv_latency_title = 0x7f0a0646;

  public static final int tv_latency_unit = 0x7f0a0647;

  public static final int tv_latency_value = 0x7f0a0648;

  public static final int tv_learn_more = 0x7f0a0649;

  public static final int tv_left_title = 0x7f0a064a;

  public static final int tv_light_hour = 0x7f0a064b;

  public static final int tv_light_minute = 0x7f0a064c;

  public static final int tv_light_percent = 0x7f0a064d;

  public static final int tv_light_percent_no_data = 0x7f0a064e;

  public static final int tv_light_ref = 0x7f0a064f;

  public static final int tv_light_title = 0x7f0a0650;

  public static final int tv_light_value = 0x7f0a0651;

  public static final int tv_loading_tips = 0x7f0a0653;

  public static final int tv_local_again = 0x7f0a0654;

  public static final int tv_location_content_one = 0x7f0a0655;

  public static final int tv_location_title = 0x7f0a0656;

  public static final int tv_look_help = 0x7f0a0657;

  public static final int tv_low_battery_remider = 0x7f0a0658;

  public static final int tv_mac_address = 0x7f0a0659;

  public static final int tv_main_value = 0x7f0a065a;

  public static final int tv_marker_content = 0x7f0a065b;

  public static final int tv_max_hint = 0x7f0a065c;

  public static final int tv_max_hour = 0x7f0a065d;

  public static final int tv_max_minute = 0x7f0a065e;

  public static final int tv_maximum_heart_rate = 0x7f0a065f;

  public static final int tv_maximum_heart_rate_value = 0x7f0a0660;

  public static final int tv_measure = 0x7f0a0661;

  public static final int tv_measure_date = 0x7f0a0662;

  public static final int tv_meditation_local_class_stressed_inhale_subtitle = 0x7f0a0663;

  public static final int tv_meditation_tiome = 0x7f0a0664;

  public static final int tv_medium = 0x7f0a0665;

  public static final int tv_medium_percent = 0x7f0a0666;

  public static final int tv_menstrual_cycle = 0x7f0a0667;

  public static final int tv_message_name = 0x7f0a0668;

  public static final int tv_met_unit = 0x7f0a0669;

  public static final int tv_met_value = 0x7f0a066a;

  public static final int tv_min = 0x7f0a066b;

  /**
   * tv_min_1 to tv_min_3 are consecutive, 0x7f0a066c to 0x66e. They sit after tv_min and before
   * tv_minute, since '_' sorts before 'u'.
   */
  public static final int tv_min_1 = 0x7f0a066c;

  public static final int tv_min_2 = 0x7f0a066d;

  public static final int tv_min_3 = 0x7f0a066e;

  public static final int tv_minute = 0x7f0a066f;

  public static final int tv_minute_unit = 0x7f0a0670;

  public static final int tv_month = 0x7f0a0671;

  public static final int tv_mood_title = 0x7f0a0672;

  public static final int tv_net_error = 0x7f0a0674;

  public static final int tv_ninety = 0x7f0a0675;

  public static final int tv_ninety_five = 0x7f0a0676;

  public static final int tv_no_data = 0x7f0a0677;

  public static final int tv_no_device_tip = 0x7f0a0678;

  public static final int tv_no_reminder = 0x7f0a0679;

  public static final int tv_no_thanks = 0x7f0a067a;

  public static final int tv_normal_percent = 0x7f0a067b;

  public static final int tv_number = 0x7f0a067c;

  public static final int tv_oauth_failed = 0x7f0a067d;

  public static final int tv_oauth_failed_tips = 0x7f0a067e;

  public static final int tv_oauth_ing = 0x7f0a067f;

  public static final int tv_ok = 0x7f0a0680;

  public static final int tv_pace = 0x7f0a0681;

  public static final int tv_pace_title = 0x7f0a0682;

  public static final int tv_pause = 0x7f0a0683;

  public static final int tv_period = 0x7f0a0684;

  public static final int tv_permission_hint = 0x7f0a0685;

  public static final int tv_permission_request = 0x7f0a0686;

  public static final int tv_physiological_cycle_days = 0x7f0a0687;

  public static final int tv_physiological_description = 0x7f0a0688;

  public static final int tv_physiological_last_days = 0x7f0a0689;

  public static final int tv_physiological_menstrual_days = 0x7f0a068a;

  public static final int tv_physiological_phase = 0x7f0a068b;

  public static final int tv_postscript = 0x7f0a068c;

  /**
   * tv_postscript_context_1 to _4 run without gaps, from 0x7f0a068d to 0x690, directly after
   * tv_postscript at 0x68c.
   */
  public static final int tv_postscript_context_1 = 0x7f0a068d;

  public static final int tv_postscript_context_2 = 0x7f0a068e;

  public static final int tv_postscript_context_3 = 0x7f0a068f;

  public static final int tv_postscript_context_4 = 0x7f0a0690;

  public static final int tv_profile_info = 0x7f0a0691;

  public static final int tv_profile_title = 0x7f0a0692;

  public static final int tv_progress = 0x7f0a0693;

  public static final int tv_rate = 0x7f0a0695;

  public static final int tv_rate_title = 0x7f0a0696;

  public static final int tv_recommend_data = 0x7f0a0697;

  public static final int tv_recommend_step_length = 0x7f0a0698;

  public static final int tv_recovery_action_btn = 0x7f0a0699;

  public static final int tv_recovery_desc = 0x7f0a069a;

  public static final int tv_recovery_generate_btn = 0x7f0a069b;

  public static final int tv_recovery_generating_text = 0x7f0a069c;

  public static final int tv_recovery_report_desc = 0x7f0a069d;

  public static final int tv_recovery_report_title = 0x7f0a069e;

  public static final int tv_recovery_result_ai_info = 0x7f0a069f;

  public static final int tv_recovery_result_desc = 0x7f0a06a0;

  public static final int tv_recovery_result_score = 0x7f0a06a1;

  public static final int tv_recovery_result_title = 0x7f0a06a2;

  public static final int tv_recovery_result_value = 0x7f0a06a3;

  public static final int tv_recovery_score = 0x7f0a06a4;

  public static final int tv_recovery_status_badge = 0x7f0a06a5;

  public static final int tv_recovery_status_text = 0x7f0a06a6;

  public static final int tv_recovery_title = 0x7f0a06a7;

  public static final int tv_recovery_value = 0x7f0a06a8;

  public static final int tv_relaxed_percent = 0x7f0a06a9;

  public static final int tv_rem_hour = 0x7f0a06aa;

  public static final int tv_rem_minute = 0x7f0a06ab;

  public static final int tv_rem_percent = 0x7f0a06ac;

  public static final int tv_rem_percent_no_data = 0x7f0a06ad;

  public static final int tv_rem_ref = 0x7f0a06ae;

  public static final int tv_rem_title = 0x7f0a06af;

  public static final int tv_remind_later = 0x7f0a06b0;

  public static final int tv_reminder_content = 0x7f0a06b1;

  public static final int tv_reminder_ok = 0x7f0a06b2;

  public static final int tv_reminder_set = 0x7f0a06b3;

  public static final int tv_reminder_time = 0x7f0a06b4;

  public static final int tv_reminder_title = 0x7f0a06b5;

  public static final int tv_reminder_to_move = 0x7f0a06b6;

  public static final int tv_request_background_location = 0x7f0a06b7;

  public static final int tv_reset_state = 0x7f0a06b8;

  public static final int tv_restful_hour = 0x7f0a06b9;

  public static final int tv_restful_minute = 0x7f0a06ba;

  public static final int tv_restful_percent = 0x7f0a06bb;

  public static final int tv_restful_percent_no_data = 0x7f0a06bc;

  public static final int tv_restful_ref = 0x7f0a06bd;

  public static final int tv_restore_state = 0x7f0a06be;

  public static final int tv_ring_alarm = 0x7f0a06bf;

  public static final int tv_ring_power_off = 0x7f0a06c0;

  public static final int tv_run_countdown = 0x7f0a06c1;

  public static final int tv_same_age_gender = 0x7f0a06c2;

  public static final int tv_save = 0x7f0a06c3;

  public static final int tv_sbp = 0x7f0a06c4;

  /**
   * Same word ordering as the tv_dbp_ group: first 0x7f0a06c6, second 0x6c8, third 0x6cb, fourth
   * 0x6c7, fifth 0x6c5, sixth 0x6ca, seventh 0x6c9. Pairing each tv_sbp_ day with its tv_dbp_ day
   * has to go by name, not by offset.
   */
  public static final int tv_sbp_fifth_day = 0x7f0a06c5;

  public static final int tv_sbp_first_day = 0x7f0a06c6;

  public static final int tv_sbp_fourth_day = 0x7f0a06c7;

  public static final int tv_sbp_second_day = 0x7f0a06c8;

  public static final int tv_sbp_seventh_day = 0x7f0a06c9;

  public static final int tv_sbp_sixth_day = 0x7f0a06ca;

  public static final int tv_sbp_third_day = 0x7f0a06cb;

  public static final int tv_share = 0x7f0a06cc;

  public static final int tv_short_time_tips = 0x7f0a06cd;

  public static final int tv_six = 0x7f0a06ce;

  public static final int tv_skill = 0x7f0a06cf;

  public static final int tv_skill_title = 0x7f0a06d0;

  public static final int tv_sleep_apnea_level = 0x7f0a06d1;

  public static final int tv_sleep_average_bo = 0x7f0a06d2;

  public static final int tv_sleep_average_hr = 0x7f0a06d3;

  public static final int tv_sleep_average_temperature = 0x7f0a06d4;

  public static final int tv_sleep_blood_oxygen_title = 0x7f0a06d5;

  public static final int tv_sleep_chronotype = 0x7f0a06d6;

  public static final int tv_sleep_chronotype_description = 0x7f0a06d7;

  public static final int tv_sleep_chronotype_title = 0x7f0a06d8;

  public static final int tv_sleep_early_compared_percent = 0x7f0a06d9;

  public static final int tv_sleep_early_same_age_gender = 0x7f0a06da;

  public static final int tv_sleep_efficiency_unit = 0x7f0a06db;

  public static final int tv_sleep_efficiency_value = 0x7f0a06dc;

  public static final int tv_sleep_less_compared_percent = 0x7f0a06dd;

  public static final int tv_sleep_less_same_age_gender = 0x7f0a06de;

  public static final int tv_sleep_nap_title = 0x7f0a06df;

  public static final int tv_sleep_quality = 0x7f0a06e0;

  public static final int tv_sleep_quality_grade = 0x7f0a06e1;

  public static final int tv_sleep_quality_score = 0x7f0a06e2;

  public static final int tv_sleep_quality_title = 0x7f0a06e3;

  public static final int tv_sleep_ratio_title = 0x7f0a06e4;

  public static final int tv_sleep_score_title = 0x7f0a06e5;

  public static final int tv_sleep_time_hour = 0x7f0a06e6;

  public static final int tv_sleep_time_minute = 0x7f0a06e7;

  public static final int tv_sleep_timing_value = 0x7f0a06e8;

  public static final int tv_slow = 0x7f0a06e9;

  public static final int tv_smart_alarm_edit_save = 0x7f0a06ea;

  public static final int tv_smart_touch = 0x7f0a06eb;

  public static final int tv_smart_touch_active = 0x7f0a06ec;

  public static final int tv_smart_touch_active_read = 0x7f0a06ed;

  public static final int tv_smart_touch_low_battery = 0x7f0a06ee;

  public static final int tv_smart_touch_message = 0x7f0a06ef;

  public static final int tv_smart_touch_music = 0x7f0a06f0;

  public static final int tv_smart_touch_phone = 0x7f0a06f1;

  public static final int tv_smart_touch_photo = 0x7f0a06f2;

  public static final int tv_smart_touch_ppt = 0x7f0a06f3;

  public static final int tv_smart_touch_read = 0x7f0a06f4;

  public static final int tv_smart_touch_read_left = 0x7f0a06f5;

  public static final int tv_smart_touch_read_up = 0x7f0a06f6;

  public static final int tv_smart_touch_switch = 0x7f0a06f7;

  public static final int tv_smart_touch_tips = 0x7f0a06f8;

  public static final int tv_smart_touch_type = 0x7f0a06f9;

  public static final int tv_smart_touch_type_read = 0x7f0a06fa;

  public static final int tv_smart_touch_video = 0x7f0a06fb;

  public static final int tv_sos_switch_hint = 0x7f0a06fc;

  public static final int tv_sos_title = 0x7f0a06fd;

  public static final int tv_start = 0x7f0a06fe;

  public static final int tv_start_date = 0x7f0a06ff;

  public static final int tv_start_now = 0x7f0a0700;

  public static final int tv_start_sleep_time = 0x7f0a0701;

  public static final int tv_start_time = 0x7f0a0702;

  public static final int tv_start_workout = 0x7f0a0703;

  public static final int tv_statement_terms_content = 0x7f0a0704;

  public static final int tv_step_compared_percentage = 0x7f0a0705;

  public static final int tv_step_end = 0x7f0a0706;

  public static final int tv_step_item = 0x7f0a0707;

  public static final int tv_step_start = 0x7f0a0708;

  public static final int tv_step_unit = 0x7f0a0709;

  public static final int tv_steps = 0x7f0a070a;

  public static final int tv_steps_goal = 0x7f0a070b;

  public static final int tv_steps_title = 0x7f0a070c;

  public static final int tv_steps_unit = 0x7f0a070d;

  public static final int tv_steps_value = 0x7f0a070e;

  public static final int tv_stop_sleep_time = 0x7f0a070f;

  public static final int tv_strava = 0x7f0a0710;

  public static final int tv_strava_connected = 0x7f0a0711;

  public static final int tv_stress_full_day = 0x7f0a0712;

  public static final int tv_stress_ratio_title = 0x7f0a0713;

  public static final int tv_stress_title = 0x7f0a0714;

  public static final int tv_stress_value = 0x7f0a0715;

  public static final int tv_stressed_percent = 0x7f0a0716;

  public static final int tv_stride_unit = 0x7f0a0717;

  public static final int tv_temp = 0x7f0a0718;

  public static final int tv_temp_unit = 0x7f0a0719;

  public static final int tv_temp_unit_format = 0x7f0a071a;

  public static final int tv_temp_value = 0x7f0a071b;

  public static final int tv_time = 0x7f0a071c;

  public static final int tv_time_1 = 0x7f0a071d;

  public static final int tv_time_hour = 0x7f0a071e;

  public static final int tv_time_minute = 0x7f0a071f;

  public static final int tv_time_noon = 0x7f0a0720;

  public static final int tv_times = 0x7f0a0721;

  public static final int tv_times_unit = 0x7f0a0722;

  public static final int tv_times_value = 0x7f0a0723;

  public static final int tv_timing_title = 0x7f0a0724;

  public static final int tv_timing_value = 0x7f0a0725;

  public static final int tv_tips = 0x7f0a0726;

  public static final int tv_title = 0x7f0a0727;

  public static final int tv_title_1 = 0x7f0a0728;

  public static final int tv_title_date = 0x7f0a0729;

  public static final int tv_title_insight = 0x7f0a072a;

  public static final int tv_title_today = 0x7f0a072b;

  public static final int tv_today_data_description = 0x7f0a072c;

  public static final int tv_today_insight_reminder = 0x7f0a072d;

  public static final int tv_today_reminder_time = 0x7f0a072e;

  public static final int tv_toolbar_title = 0x7f0a072f;

  public static final int tv_total_times = 0x7f0a0730;

  public static final int tv_total_times_title = 0x7f0a0731;

  public static final int tv_training_calories = 0x7f0a0732;

  public static final int tv_training_current_value = 0x7f0a0733;

  /**
   * tv_training_detail_1 to _3 are 0x7f0a0734 to 0x736. The _name_ variants follow as a separate
   * consecutive run, 0x737 to 0x739, because "n" sorts after the digits.
   */
  public static final int tv_training_detail_1 = 0x7f0a0734;

  public static final int tv_training_detail_2 = 0x7f0a0735;

  public static final int tv_training_detail_3 = 0x7f0a0736;

  public static final int tv_training_detail_name_1 = 0x7f0a0737;

  public static final int tv_training_detail_name_2 = 0x7f0a0738;

  public static final int tv_training_detail_name_3 = 0x7f0a0739;

  public static final int tv_training_exercise = 0x7f0a073a;

  public static final int tv_training_goal_value = 0x7f0a073b;

  public static final int tv_training_hr = 0x7f0a073c;

  public static final int tv_training_step = 0x7f0a073d;

  public static final int tv_trend_title = 0x7f0a073e;

  /**
   * Each description is followed directly by its _title field, so the two alternate. For n from 1
   * to 4, description n is 0x7f0a073f + 2*(n - 1) and its title is one more; for example, n = 3
   * gives 0x743 and 0x744.
   */
  public static final int tv_tv_description_1 = 0x7f0a073f;

  public static final int tv_tv_description_1_title = 0x7f0a0740;

  public static final int tv_tv_description_2 = 0x7f0a0741;

  public static final int tv_tv_description_2_title = 0x7f0a0742;

  public static final int tv_tv_description_3 = 0x7f0a0743;

  public static final int tv_tv_description_3_title = 0x7f0a0744;

  public static final int tv_tv_description_4 = 0x7f0a0745;

  public static final int tv_tv_description_4_title = 0x7f0a0746;

  public static final int tv_twelve = 0x7f0a0747;

  public static final int tv_twenty_four = 0x7f0a0748;

  public static final int tv_type_name = 0x7f0a0749;

  public static final int tv_unconnected_hint = 0x7f0a074a;

  public static final int tv_unit_format = 0x7f0a074b;

  public static final int tv_unit_format_title = 0x7f0a074c;

  public static final int tv_update = 0x7f0a074d;

  public static final int tv_user_device_address = 0x7f0a074e;

  public static final int tv_user_device_battery = 0x7f0a074f;

  public static final int tv_user_device_connect_state = 0x7f0a0750;

  public static final int tv_user_device_name = 0x7f0a0751;

  public static final int tv_user_info_unit = 0x7f0a0752;

  public static final int tv_vibration_intensity = 0x7f0a0753;

  public static final int tv_warranty = 0x7f0a0754;

  public static final int tv_wear_reminder = 0x7f0a0755;

  public static final int tv_week_effective_description = 0x7f0a0756;

  public static final int tv_weight_hour = 0x7f0a0757;

  public static final int tv_weight_minute = 0x7f0a0758;

  public static final int tv_weight_value = 0x7f0a0759;

  public static final int tv_white_noise = 0x7f0a075a;

  public static final int tv_white_noise_tips = 0x7f0a075b;

  public static final int tv_workout_calories = 0x7f0a075c;

  public static final int tv_workout_data_four_title = 0x7f0a075d;

  public static final int tv_workout_data_four_unit = 0x7f0a075e;

  public static final int tv_workout_data_four_value = 0x7f0a075f;

  /**
   * The tv_workout_data_ groups sort by word (four, one, three, two), so the four group (0x75d to
   * 0x75f) comes before the one group (0x760 to 0x764). The one group also has _detect variants
   * placed beside their base names.
   */
  public static final int tv_workout_data_one_title = 0x7f0a0760;

  public static final int tv_workout_data_one_title_detect = 0x7f0a0761;

  public static final int tv_workout_data_one_unit = 0x7f0a0762;

  public static final int tv_workout_data_one_value = 0x7f0a0763;

  public static final int tv_workout_data_one_value_detect = 0x7f0a0764;

  public static final int tv_workout_data_three_title = 0x7f0a0765;

  public static final int tv_workout_data_three_unit = 0x7f0a0766;

  public static final int tv_workout_data_three_value = 0x7f0a0767;

  public static final int tv_workout_data_two_title = 0x7f0a0768;

  public static final int tv_workout_data_two_unit = 0x7f0a0769;

  public static final int tv_workout_data_two_value = 0x7f0a076a;

  public static final int tv_workout_date = 0x7f0a076b;

  public static final int tv_workout_describe = 0x7f0a076c;

  public static final int tv_workout_duration = 0x7f0a076d;

  public static final int tv_workout_edit_calories = 0x7f0a076e;

  public static final int tv_workout_hr = 0x7f0a076f;

  public static final int tv_workout_name = 0x7f0a0770;

  public static final int tv_workout_records_duration = 0x7f0a0771;

  public static final int tv_workout_records_kcal = 0x7f0a0772;

  public static final int tv_workout_records_kcal_unit = 0x7f0a0773;

  public static final int tv_workout_records_times = 0x7f0a0774;

  public static final int tv_year_month = 0x7f0a0775;

  public static final int tv_zero = 0x7f0a0776;

  public static final int twoSided = 0x7f0a0777;

  public static final int txt_function_guide_content = 0x7f0a0778;

  /**
   * tv_function_guide_tab_1 to _6 are consecutive, 0x7f0a0779 to 0x77e. _content sits just below
   * at 0x778 and _title just above at 0x77f.
   */
  public static final int txt_function_guide_tab_1 = 0x7f0a0779;

  public static final int txt_function_guide_tab_2 = 0x7f0a077a;

  public static final int txt_function_guide_tab_3 = 0x7f0a077b;

  public static final int txt_function_guide_tab_4 = 0x7f0a077c;

  public static final int txt_function_guide_tab_5 = 0x7f0a077d;

  public static final int txt_function_guide_tab_6 = 0x7f0a077e;

  public static final int txt_function_guide_title = 0x7f0a077f;

  public static final int txt_medium = 0x7f0a0780;

  public static final int txt_normal = 0x7f0a0781;

  public static final int txt_relaxed = 0x7f0a0782;

  public static final int txt_stressed = 0x7f0a0783;

  public static final int v_empty = 0x7f0a0789;

  public static final int v_line = 0x7f0a078a;

  public static final int v_top_line = 0x7f0a078b;

  public static final int v_video_view = 0x7f0a078c;

  public static final int vibration_intensity_title = 0x7f0a078f;

  public static final int view_center = 0x7f0a0791;

  public static final int view_close = 0x7f0a0792;

  public static final int view_cover = 0x7f0a0793;

  public static final int view_data_field_main_data = 0x7f0a0794;

  public static final int view_divider = 0x7f0a0795;

  public static final int view_last_seven_time_record = 0x7f0a0796;

  public static final int view_line = 0x7f0a0797;

  public static final int view_margin = 0x7f0a0798;

  public static final int view_mask = 0x7f0a0799;

  public static final int view_measuring_point = 0x7f0a079a;

  public static final int view_recovery_empty_bottom_spacer = 0x7f0a079c;

  public static final int view_slipt = 0x7f0a079d;

  public static final int view_tips = 0x7f0a079e;

  public static final int view_vv_init = 0x7f0a07a4;

  public static final int vp_blood_oxygen_statistics_content = 0x7f0a07a7;

  public static final int vp_daily_tags = 0x7f0a07a8;

  public static final int vp_heart_rate_statistics_content = 0x7f0a07a9;

  public static final int vp_hrv_statistics_content = 0x7f0a07aa;

  public static final int vp_meditation_img = 0x7f0a07ab;

  public static final int vp_recently = 0x7f0a07ad;

  public static final int vp_skin_temp_statistics_content = 0x7f0a07ae;

  public static final int vp_sleep_statistics_content = 0x7f0a07af;

  public static final int vp_statistics_content = 0x7f0a07b0;

  public static final int vp_steps_statistics_content = 0x7f0a07b1;

  public static final int vp_stress_statistics_content = 0x7f0a07b2;

  public static final int vpi_meditation = 0x7f0a07b4;

  public static final int vv_gesture_guide = 0x7f0a07b5;

  public static final int vv_tap_motion_guide = 0x7f0a07b6;

  public static final int web_root = 0x7f0a07b8;

  public static final int wechat_not_bound_band = 0x7f0a07ba;

  public static final int wechat_sport_qr_code = 0x7f0a07bb;

  /**
   * These three run day 0x7f0a07bd, month 0x7be, year 0x7bf, which is alphabetical order and
   * matches neither day-month-year nor year-month-day by design.
   */
  public static final int wheel_date_picker_day = 0x7f0a07bd;

  public static final int wheel_date_picker_month = 0x7f0a07be;

  public static final int wheel_date_picker_year = 0x7f0a07bf;

  public static final int wheel_picker = 0x7f0a07c0;

  public static final int wp_daily_calories = 0x7f0a07c6;

  public static final int wp_daily_exercise_hour = 0x7f0a07c7;

  public static final int wp_daily_exercise_min = 0x7f0a07c8;

  public static final int wp_daily_step = 0x7f0a07c9;

  public static final int wp_date = 0x7f0a07ca;

  public static final int wp_number = 0x7f0a07cb;

  public static final int wp_period = 0x7f0a07cc;

  /**
   * Prefix sorting puts wp_time_hour (0x7f0a07cd) before wp_time_hour_type (0x7ce) and
   * wp_time_hour_type_en (0x7cf). wp_time_minute comes last at 0x7d0.
   */
  public static final int wp_time_hour = 0x7f0a07cd;

  public static final int wp_time_hour_type = 0x7f0a07ce;

  public static final int wp_time_hour_type_en = 0x7f0a07cf;

  public static final int wp_time_minute = 0x7f0a07d0;

  public static final int wp_training_calories = 0x7f0a07d1;

  public static final int wp_training_exercise_hour = 0x7f0a07d2;

  public static final int wp_training_exercise_min = 0x7f0a07d3;

  public static final int wp_training_step = 0x7f0a07d4;

  public static final int wp_unit = 0x7f0a07d5;

  public static final int wp_user_info = 0x7f0a07d6;

  /**
   * This is the last name in sort order and the highest value in the table, 0x7f0a07d7.
   */
  public static final int wp_user_info_unit = 0x7f0a07d7;

  /**
   * The private constructor stops any instance from being created, since the class holds only
   * static fields. Together with final, it keeps the class from ever being subclassed.
   */
  private R$id() {}
}
