/*
 * Four dimension ids under the 0x7f09 high half, where cpb_default_stroke_width holds the lowest
 * value, 0x0000.
 */
package com.dorrevik;

public final class DimenRes {
  public static final int activity_horizontal_margin=0x7f090001;
  public static final int activity_vertical_margin=0x7f090002;
  public static final int cpb_default_stroke_width=0x7f090000;
  public static final int home_tab_bar_height=0x7f090003;
}
