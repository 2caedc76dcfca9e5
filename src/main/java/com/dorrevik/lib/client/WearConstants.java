/*
 * Declares a final class that has no members.
 */
package com.dorrevik.lib.client;

public final class WearConstants {
}
