/*
 * Holder whose final fields keep a file, a name and a MIME type exactly as passed, with no null
 * checks.
 */
package com.loopj.android.http;

import java.io.File;

public final class i {

    public final File a;

    public final String b;

    public final String c;

    public i(File file, String name, String mimeType) {
        this.a = file;
        this.b = name;
        this.c = mimeType;
    }

}
