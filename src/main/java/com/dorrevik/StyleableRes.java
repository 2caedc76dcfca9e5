/*
 * Pairs two arrays of attribute ids with index constants, where each index gives the position of
 * an AttrRes id inside its array.
 */
package com.dorrevik;

public final class StyleableRes {
  public static final int CircularProgressBar_cpbStyle=0;
  public static final int CircularProgressBar_cpb_color=1;
  public static final int CircularProgressBar_cpb_colors=2;
  public static final int CircularProgressBar_cpb_max_sweep_angle=5;
  public static final int CircularProgressBar_cpb_min_sweep_angle=4;
  public static final int CircularProgressBar_cpb_rotation_speed=7;
  public static final int CircularProgressBar_cpb_stroke_width=3;
  public static final int CircularProgressBar_cpb_sweep_speed=6;
  /**
   * Holds the AttrRes ids in ascending order; for example,
   * CircularProgressBar[CircularProgressBar_cpb_stroke_width] is element 3, 0x7f010003, which
   * equals AttrRes.cpb_stroke_width, so the array and its indices must change together.
   */
  public static final int[] CircularProgressBar={
          0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
          0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
  };
  public static final int LoadingImageView_circleCrop=2;
  public static final int LoadingImageView_imageAspectRatio=1;
  public static final int LoadingImageView_imageAspectRatioAdjust=0;
  /**
   * LoadingImageView_imageAspectRatioAdjust is 0 because its id, 0x7f010008, is the smallest of
   * the three.
   */
  public static final int[] LoadingImageView={
          0x7f010008, 0x7f010009, 0x7f01000a
  };
}
