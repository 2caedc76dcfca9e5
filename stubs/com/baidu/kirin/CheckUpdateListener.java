// Stands in for the Baidu update SDK's com.baidu.kirin.CheckUpdateListener.
package com.baidu.kirin;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.HashMap;

public interface CheckUpdateListener {
    /** updateInfo holds appurl, version and note when a newer version is found. */
    void checkUpdateResponse(KirinCheckState checkState, HashMap<String, String> updateInfo);
}
