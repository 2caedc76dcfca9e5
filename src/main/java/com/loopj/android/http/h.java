/*
 * Map seeded with a single key-value pair, whose key and value are also kept in the final fields a
 * and b.
 */
package com.loopj.android.http;

import java.util.HashMap;

/**
 * Later put or remove calls change the map's contents but never a or b, so those fields reflect
 * only the construction-time pair.
 */
final class h extends HashMap<String, String> {

    final String a;

    final String b;

    h(String key, String value) {
        super();
        this.a = key;
        this.b = value;
        put(key, value);
    }
}
