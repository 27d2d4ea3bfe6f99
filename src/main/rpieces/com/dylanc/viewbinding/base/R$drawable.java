/*
 * Holds int identifiers for drawable resources, one public static final field per drawable, read
 * directly as R$drawable.name wherever code asks for a drawable by id. The class has no state and
 * no methods, and its private constructor blocks instances, so it is used only through its static
 * fields. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it. Editing a value here therefore leaves already compiled callers with the old number
 * until they are rebuilt.
 */
package com.dylanc.viewbinding.base;

/**
 * Being final with only constant fields, any of these values can serve as a case label in a
 * switch, because Java accepts a static final int set by a literal as a constant expression.
 */
public final class R$drawable {
  /**
   * Every value in this class has 0x7f08 as its high 16 bits and rises in declaration order, which
   * is also alphabetical order by name here. No two fields share a value, so a reverse lookup from
   * value to name yields exactly one name.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The low halves run without gaps from 0x0007 here up to 0x0045 at
   * abc_spinner_textfield_background_material, so neighbours in this stretch differ by exactly
   * one.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  /**
   * The next field is 0x7f080048, not 0x7f080046: the low half skips 0x46 and 0x47. Code must
   * never derive an id by adding an offset to a neighbouring field, because gaps like this one
   * break the arithmetic.
   */
  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  /**
   * After 0x7f08004c the next value is 0x7f080050, skipping three numbers, so index arithmetic
   * would already be wrong here as well.
   */
  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * From 0x7f080055 the sequence jumps to 0x7f08005a, skipping four values before the pair that
   * follows.
   */
  public static final int abc_vector_test = 0x7f080055;

  public static final int avd_hide_password = 0x7f08005a;

  public static final int avd_show_password = 0x7f08005b;

  /**
   * The four btn_checkbox fields are consecutive, 0x75 through 0x78, and the four btn_radio fields
   * below are consecutive too, 0x97 through 0x9a, with a gap between the two runs.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080075;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080076;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080077;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080078;

  public static final int btn_radio_off_mtrl = 0x7f080097;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080098;

  public static final int btn_radio_on_mtrl = 0x7f080099;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009a;

  public static final int design_fab_background = 0x7f0800c3;

  public static final int design_ic_visibility = 0x7f0800c4;

  public static final int design_ic_visibility_off = 0x7f0800c5;

  public static final int design_password_eye = 0x7f0800c6;

  public static final int design_snackbar_background = 0x7f0800c7;

  /**
   * The following field is 0x7f08029b, a low-half gap of 0x29b minus 0x14a, that is 667 minus 330,
   * or 337. That leaves 336 unused numbers between two fields that sit side by side here.
   */
  public static final int ic_clock_black_24dp = 0x7f08014a;

  public static final int ic_keyboard_black_24dp = 0x7f08029b;

  /**
   * The four ic_mtrl fields form one unbroken run, 0x2b8 to 0x2bb.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0802b8;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802b9;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802ba;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802bb;

  /**
   * The material_ prefix run starts at 0x3f8 and continues without gaps through 0x401, ten values
   * in all.
   */
  public static final int material_cursor_drawable = 0x7f0803f8;

  public static final int material_ic_calendar_black_24dp = 0x7f0803f9;

  public static final int material_ic_clear_black_24dp = 0x7f0803fa;

  public static final int material_ic_edit_black_24dp = 0x7f0803fb;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803fc;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803fd;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803fe;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803ff;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080400;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080401;

  /**
   * The mtrl_ fields are consecutive from 0x40f to 0x414. After that they skip 0x415 and 0x417, as
   * the next two fields show.
   */
  public static final int mtrl_dialog_background = 0x7f08040f;

  public static final int mtrl_dropdown_arrow = 0x7f080410;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080411;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080412;

  public static final int mtrl_ic_cancel = 0x7f080413;

  public static final int mtrl_ic_error = 0x7f080414;

  public static final int mtrl_popupmenu_background = 0x7f080416;

  public static final int mtrl_tabs_default_indicator = 0x7f080418;

  /**
   * From navigation_empty_icon at 0x419 through notify_panel_notification_icon_bg at 0x425 the
   * values run without gaps. That makes thirteen consecutive ids, twelve of them for the
   * notification and notify fields.
   */
  public static final int navigation_empty_icon = 0x7f080419;

  public static final int notification_action_background = 0x7f08041a;

  public static final int notification_bg = 0x7f08041b;

  public static final int notification_bg_low = 0x7f08041c;

  public static final int notification_bg_low_normal = 0x7f08041d;

  public static final int notification_bg_low_pressed = 0x7f08041e;

  public static final int notification_bg_normal = 0x7f08041f;

  public static final int notification_bg_normal_pressed = 0x7f080420;

  public static final int notification_icon_background = 0x7f080421;

  public static final int notification_template_icon_bg = 0x7f080422;

  public static final int notification_template_icon_low_bg = 0x7f080423;

  public static final int notification_tile_bg = 0x7f080424;

  public static final int notify_panel_notification_icon_bg = 0x7f080425;

  /**
   * This value, 0x7f080519, sits 0xf4, or 244, above the previous field, another wide gap in the
   * sequence.
   */
  public static final int test_custom_background = 0x7f080519;

  /**
   * The two tooltip_frame fields are adjacent, 0x51e and 0x51f, and hold the highest values in the
   * class.
   */
  public static final int tooltip_frame_dark = 0x7f08051e;

  public static final int tooltip_frame_light = 0x7f08051f;

  /**
   * The private constructor keeps any other class from creating an instance, so the fields above
   * are only ever reached statically.
   */
  private R$drawable() {
  }
}
