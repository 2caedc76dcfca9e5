/*
 * Empty final class declaring no ids, so nothing can be referenced through it.
 */
package com.dorrevik;

public final class RootRes {
}
