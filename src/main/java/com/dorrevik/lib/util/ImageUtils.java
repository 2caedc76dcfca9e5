/*
 * Reads the image chosen in a gallery-pick Intent. getPath resolves a file path from a file URI or
 * the MediaStore DATA column, decodeBitmap reads the content stream directly, and scaleBitmap
 * shrinks the decoded bitmap for use as a background. Each method returns null rather than
 * throwing when the intent, URI, row or stream is missing.
 */
package com.dorrevik.lib.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

public final class ImageUtils {

    /** Longest side of a scaled background image, in pixels. */
    static final int MAX_SIDE = 320;

    /** File path of the image a gallery pick returned, or null when it has none. */
    public static String getPath(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // A file URI carries the path itself, so no content query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // A null cursor from the resolver, or an empty one, falls through to the final null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            // no path column: the caller decodes from the stream
        } finally {
            // Closing in finally releases the cursor on every path, including the early return of
            // the column value.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Decodes the image a gallery pick returned through its content stream, or null. */
    public static Bitmap decodeBitmap(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(data.getData());
            // The inner finally closes the stream even when decoding throws; a failure to open or
            // close the stream lands in the outer catch and yields null.
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The bitmap shrunk so that its longest side is at most MAX_SIDE; null stays null. */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        // Example: a 1280 by 960 bitmap gets scale 0.25 and becomes 320 by 240. Bitmaps already
        // within MAX_SIDE are returned as the same object, not copied.
        float scale = (float) MAX_SIDE / side;
        // Passing true filters the pixels, which smooths the downscaled image.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
