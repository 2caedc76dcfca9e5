/*
 * Holds a data item's uri, node id and path; DataItemDeleter reads only uri.
 */
package com.dorrevik.lib.client;

import android.net.Uri;

public final class DataItemRecord {

    public Uri uri;
    public String nodeId;
    public String path;
}
