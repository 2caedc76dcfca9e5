/*
 * Stand-in for the native library libDorreVikMobile that com.dorrevik.mobile.jni.SecretKey loads.
 * It holds no key: every getter returns an empty string, so the APK signature check never passes.
 */
#include <jni.h>

#define EMPTY_GETTER(name) \
    JNIEXPORT jstring JNICALL Java_com_dorrevik_mobile_jni_SecretKey_##name(JNIEnv *env, jclass cls) { \
        return (*env)->NewStringUTF(env, ""); \
    }

EMPTY_GETTER(getMtjAppKey)
EMPTY_GETTER(getVoiceCloudAppId)
EMPTY_GETTER(getFeedBackAppKey)
EMPTY_GETTER(getKeyStoreDN)
EMPTY_GETTER(getKeyStoreSN)
