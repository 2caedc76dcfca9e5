/*
 * Final class with no members, so it carries no state or behaviour.
 */
package com.loopj.android.http;

public final class b {
}
