/*
 * Declares the integer ids of the program's string entries as public constants that all share the
 * 0x7f0b high half, with low halves running from 0x0000 (cpb_default_sweep_speed) to 0x0059
 * (office). The constants are listed by name, but the numbers are grouped by origin, so values
 * jump around when read top to bottom; the blocks noted below show which ranges belong together.
 * Each field is a compile-time constant, so Java inlines its value into the classes that use it,
 * and changing a number here takes effect in those classes only after they are recompiled.
 */
package com.dorrevik;

public final class StringRes {
  /**
   * The about and about_msg ids are consecutive (0x0033 and 0x0034), and the first entry in the
   * listing is not the lowest-numbered one.
   */
  public static final int about=0x7f0b0033;
  public static final int about_msg=0x7f0b0034;
  public static final int analytics_page_open=0x7f0b0052;
  public static final int android_wear_is_not_connected=0x7f0b0054;
  public static final int apk_check_tip=0x7f0b002c;
  public static final int app_name=0x7f0b0024;
  public static final int app_slogan=0x7f0b0025;
  /**
   * The six bd_fb entries fill the contiguous block 0x001e to 0x0023 in the order feedback,
   * input_content, send, hint_text, hint_text_default_name, net_fail_toast, not in alphabetical
   * order.
   */
  public static final int bd_fb_feedback=0x7f0b001e;
  public static final int bd_fb_hint_text=0x7f0b0021;
  public static final int bd_fb_hint_text_default_name=0x7f0b0022;
  public static final int bd_fb_input_content=0x7f0b001f;
  public static final int bd_fb_net_fail_toast=0x7f0b0023;
  public static final int bd_fb_send=0x7f0b0020;
  public static final int bus_step_instruction=0x7f0b004f;
  public static final int cancel=0x7f0b002b;
  public static final int check_update=0x7f0b0032;
  public static final int clear_history=0x7f0b003d;
  /**
   * The common_ entries fill 0x0002 to 0x001d, with the android_wear strings interleaved among the
   * google_play_services ones; for example, android_wear_update_title at 0x0010 sits between
   * update_title at 0x000f and update_text at 0x0011.
   */
  public static final int common_android_wear_notification_needs_update_text=0x7f0b0005;
  public static final int common_android_wear_update_text=0x7f0b0012;
  public static final int common_android_wear_update_title=0x7f0b0010;
  public static final int common_google_play_services_enable_button=0x7f0b000e;
  public static final int common_google_play_services_enable_text=0x7f0b000d;
  public static final int common_google_play_services_enable_title=0x7f0b000c;
  public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0b0007;
  public static final int common_google_play_services_install_button=0x7f0b000b;
  public static final int common_google_play_services_install_text_phone=0x7f0b0009;
  public static final int common_google_play_services_install_text_tablet=0x7f0b000a;
  public static final int common_google_play_services_install_title=0x7f0b0008;
  public static final int common_google_play_services_invalid_account_text=0x7f0b0016;
  public static final int common_google_play_services_invalid_account_title=0x7f0b0015;
  public static final int common_google_play_services_needs_enabling_title=0x7f0b0006;
  public static final int common_google_play_services_network_error_text=0x7f0b0014;
  public static final int common_google_play_services_network_error_title=0x7f0b0013;
  public static final int common_google_play_services_notification_needs_installation_title=0x7f0b0003;
  public static final int common_google_play_services_notification_needs_update_title=0x7f0b0004;
  public static final int common_google_play_services_notification_ticker=0x7f0b0002;
  public static final int common_google_play_services_unknown_issue=0x7f0b0017;
  public static final int common_google_play_services_unsupported_text=0x7f0b0019;
  public static final int common_google_play_services_unsupported_title=0x7f0b0018;
  public static final int common_google_play_services_update_button=0x7f0b001a;
  public static final int common_google_play_services_update_text=0x7f0b0011;
  public static final int common_google_play_services_update_title=0x7f0b000f;
  public static final int common_open_on_phone=0x7f0b001d;
  public static final int common_signin_button_text=0x7f0b001b;
  public static final int common_signin_button_text_long=0x7f0b001c;
  public static final int confirm=0x7f0b002a;
  public static final int copyright=0x7f0b0026;
  /**
   * The two cpb_default speed ids take the lowest values, 0x0001 and 0x0000, and are string
   * entries, unlike the cpb_default sweep-angle ids in IntegerRes.
   */
  public static final int cpb_default_rotation_speed=0x7f0b0001;
  public static final int cpb_default_sweep_speed=0x7f0b0000;
  public static final int end_location=0x7f0b003c;
  public static final int feedback=0x7f0b0031;
  public static final int find_no_update=0x7f0b0038;
  public static final int get_location_fail=0x7f0b0042;
  public static final int go_home=0x7f0b0058;
  /**
   * The three google_services entries are numbered in reverse of their listing: is_uninstalled is
   * 0x0055, is_need_update is 0x0056 and is_disable is 0x0057.
   */
  public static final int google_services_is_disable=0x7f0b0057;
  public static final int google_services_is_need_update=0x7f0b0056;
  public static final int google_services_is_uninstalled=0x7f0b0055;
  public static final int is_naving_tip=0x7f0b004c;
  public static final int language=0x7f0b0027;
  public static final int location_hint=0x7f0b0041;
  public static final int location_nav=0x7f0b0039;
  public static final int my_location=0x7f0b003a;
  public static final int nav_fail=0x7f0b0048;
  public static final int nav_no_bus=0x7f0b0047;
  public static final int nav_no_result=0x7f0b0046;
  public static final int nav_result_ambiguous=0x7f0b0049;
  public static final int nav_resutl_is_nearly=0x7f0b004a;
  public static final int no_update=0x7f0b0037;
  public static final int office=0x7f0b0059;
  public static final int other=0x7f0b0030;
  public static final int plz_check_network=0x7f0b0053;
  public static final int preference=0x7f0b002d;
  public static final int request_weather_fail=0x7f0b0051;
  public static final int setting_go_home_location=0x7f0b003e;
  public static final int setting_go_office_location=0x7f0b003f;
  public static final int settting=0x7f0b0040;
  public static final int speech_fail=0x7f0b0043;
  public static final int speech_language_choice_dialog_title=0x7f0b002f;
  public static final int speech_language_setting=0x7f0b002e;
  public static final int speech_result_tip=0x7f0b004d;
  public static final int start_location=0x7f0b003b;
  public static final int suggest_nav_line=0x7f0b0044;
  public static final int sync_data_wear_success=0x7f0b004b;
  public static final int tip=0x7f0b0028;
  public static final int try_nav_again=0x7f0b0045;
  public static final int update=0x7f0b0036;
  public static final int update_title=0x7f0b0035;
  public static final int walk_step_instruction=0x7f0b004e;
  public static final int warning=0x7f0b0029;
  public static final int weather_instruction=0x7f0b0050;
}
