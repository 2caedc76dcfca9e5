/*
 * Holder for an input stream together with its name, content type and repeatable flag, and it can
 * be built only through the factory a.
 */
package com.loopj.android.http;

import java.io.InputStream;

public final class j {

    public final InputStream a;

    public final String b;

    public final String c;

    public final boolean d;

    /**
     * Private, so every instance goes through a, which is where the default content type is
     * applied.
     */
    private j(InputStream stream, String name, String contentType, boolean repeatable) {
        this.a = stream;
        this.b = name;
        this.c = contentType;
        this.d = repeatable;
    }

    static j a(InputStream stream, String name, String contentType, boolean repeatable) {
        // A null content type becomes application/octet-stream, while an empty string is kept as
        // it is and the stream and name are not checked.
        return new j(stream, name, contentType != null ? contentType : "application/octet-stream", repeatable);
    }

}
