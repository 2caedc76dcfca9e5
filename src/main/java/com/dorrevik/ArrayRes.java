/*
 * Lists integer ids for five arrays that share the 0x7f07 high half, with low halves 0x0000 to
 * 0x0004 assigned in a different order from the declarations.
 */
package com.dorrevik;

public final class ArrayRes {
  public static final int common_location_array=0x7f070002;
  public static final int gplus_colors=0x7f070000;
  public static final int speech_language_array=0x7f070001;
  public static final int voice_btn_tip_array=0x7f070003;
  public static final int weather_date_array=0x7f070004;
}
