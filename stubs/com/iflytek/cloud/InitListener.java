// Stands in for the speech cloud SDK's InitListener.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
