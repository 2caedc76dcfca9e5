// Stands in for the Baidu update SDK's com.baidu.kirin.objects.KirinCheckState.
package com.baidu.kirin.objects;

public enum KirinCheckState {
    ALREADY_UP_TO_DATE, NEWER_VERSION_FOUND, ERROR_CHECK_VERSION
}
