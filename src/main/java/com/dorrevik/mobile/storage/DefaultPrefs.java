/*
 * Inherits SharedPrefs' static string helpers and adds nothing of its own.
 */
package com.dorrevik.mobile.storage;

public final class DefaultPrefs extends SharedPrefs {

}
