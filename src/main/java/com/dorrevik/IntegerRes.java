/*
 * Three integer-resource ids under 0x7f0a; the cpb_default speed ids are declared in StringRes
 * instead.
 */
package com.dorrevik;

public final class IntegerRes {
  public static final int cpb_default_max_sweep_angle=0x7f0a0001;
  public static final int cpb_default_min_sweep_angle=0x7f0a0000;
  public static final int google_play_services_version=0x7f0a0002;
}
