/*
 * Integer ids for fourteen colors, all under the 0x7f08 high half, with low halves 0x0000 through
 * 0x000d assigned in a different order from the listing.
 */
package com.dorrevik;

public final class ColorRes {
  public static final int blue=0x7f080007;
  public static final int cpb_default_color=0x7f080003;
  public static final int dark_gray=0x7f080009;
  /**
   * The three gplus_color ids take the lowest values, and yellow (0x0001) is numbered between
   * green (0x0000) and red (0x0002).
   */
  public static final int gplus_color_green=0x7f080000;
  public static final int gplus_color_red=0x7f080002;
  public static final int gplus_color_yellow=0x7f080001;
  public static final int gray=0x7f080005;
  public static final int gray_light=0x7f080004;
  public static final int green=0x7f080006;
  public static final int holo_blue=0x7f08000a;
  public static final int holo_green=0x7f08000c;
  public static final int holo_orange=0x7f08000d;
  public static final int holo_purple=0x7f08000b;
  public static final int white=0x7f080008;
}
