package com.baidu.android.feedback.util;

import android.content.Context;

public final class UserStore {

    /**
     * Returns an empty string rather than null when the app has stored no user name.
     */
    public static String getUserName(Context context) {
        // Get user name from the shared preferences stored by the app implementer
        return SystemUtils.getPreference(context, "baidu_feedback_info",
                "userName");
    }
}
