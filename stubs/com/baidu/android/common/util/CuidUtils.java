// Stands in for the Baidu common library's CuidUtils: a device id from ANDROID_ID.
package com.baidu.android.common.util;

import android.content.Context;
import android.provider.Settings;

import com.baidu.android.common.security.Encoder;

public final class CuidUtils {
  public static String getCuid(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
    return Encoder.encode(("cuid" + androidId).getBytes(), true);
  }
}
