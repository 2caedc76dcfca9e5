/*
 * A plain holder of a size and a bold flag, with no behaviour.
 */
package com.dorrevik.lib.widget;

/** Text size in sp and weight for the watch face's text paints. */
public class TextStyle {
	public float textSize;
	public boolean bold;
}
