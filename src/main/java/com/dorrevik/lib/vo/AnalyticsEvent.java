/*
 * Plain serializable holder with two public string fields and no behaviour.
 */
package com.dorrevik.lib.vo;

import java.io.Serializable;

/** A stats event from the watch: event id and label. */
public class AnalyticsEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	public String label;
	public String value;
}
