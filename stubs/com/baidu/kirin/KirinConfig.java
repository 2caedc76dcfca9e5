// Stands in for the Baidu update SDK's com.baidu.kirin.KirinConfig: the user's answer to an update offer.
package com.baidu.kirin;

public final class KirinConfig {
    public static final int CONFIRM_UPDATE = 1;
    public static final int NO_YET_UPDATE = 2;
}
