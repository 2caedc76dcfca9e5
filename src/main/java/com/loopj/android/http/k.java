/*
 * Interface declaring no methods, so implementing it adds no obligations.
 */
package com.loopj.android.http;

public interface k {
}
