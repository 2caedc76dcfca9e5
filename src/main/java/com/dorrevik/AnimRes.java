/*
 * Holds two integer ids, push_up_in and push_up_out, which are adjacent values sharing the 0x7f04
 * high half.
 */
package com.dorrevik;

public final class AnimRes {
  public static final int push_up_in=0x7f040000;
  public static final int push_up_out=0x7f040001;
}
