/*
 * Builds the header bytes for one file part during construction and keeps them in b alongside the
 * file in a. The header is assembled by writing, in a fixed order, a byte array held by the owner
 * l and the results of static members of l into an in-memory stream.
 */
package com.loopj.android.http;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

final class m {

    final l c;
    public byte[] b;
    public File a;

    public m(l owner, String key, File file, String type, String customFileName) {
        // Assigned before the header is built because the builder reads c.e; moving this line
        // after the call to a would dereference a null owner.
        this.c = owner;
        // TextUtils.isEmpty treats null and empty alike, so file.getName() is used, and file must
        // be non-null, only when no custom name is given.
        b = a(key, (TextUtils.isEmpty(customFileName) ? file.getName() : customFileName), type);
        this.a = file;
    }

    private byte[] a(String key, String fileName, String type) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            baos.write(c.e);
            baos.write(l.b(key, fileName));
            baos.write(l.c(type));
            baos.write(l.b);
            baos.write(l.a_3);
        } catch (IOException e) {
            // ByteArrayOutputStream does no real I/O, but write(byte[]) declares IOException; if
            // one were thrown, it is logged and the bytes written so far are still returned.
            Log.e("SimpleMultipartEntity", "createHeader ByteArrayOutputStream exception", e);
        }
        return baos.toByteArray();
    }

}
