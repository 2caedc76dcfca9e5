/*
 * Serializable error value that carries a numeric code and a text description as public fields.
 */
package com.dorrevik.lib.message.vo;

import java.io.Serializable;

/** An error sent to the watch as JSON on "/error". */
public class MessageError implements Serializable {

    private static final long serialVersionUID = 1L;

    public String desc;
    public int code;
}
