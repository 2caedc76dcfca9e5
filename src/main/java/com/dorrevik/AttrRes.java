/*
 * Declares integer ids for eleven attributes that share the 0x7f01 high half, with low halves
 * running from 0x0000 to 0x000a.
 */
package com.dorrevik;

public final class AttrRes {
  public static final int cpbStyle=0x7f010000;

  public static final int cpb_color=0x7f010001;

  public static final int cpb_colors=0x7f010002;

  public static final int cpb_max_sweep_angle=0x7f010005;

  public static final int cpb_min_sweep_angle=0x7f010004;

  public static final int cpb_rotation_speed=0x7f010007;

  /**
   * Declared after the rotation speed but numbered 0x0003, so StyleableRes index 3 must keep
   * matching this low half.
   */
  public static final int cpb_stroke_width=0x7f010003;

  public static final int cpb_sweep_speed=0x7f010006;

  public static final int circleCrop=0x7f01000a;

  public static final int imageAspectRatio=0x7f010009;

  public static final int imageAspectRatioAdjust=0x7f010008;
}
