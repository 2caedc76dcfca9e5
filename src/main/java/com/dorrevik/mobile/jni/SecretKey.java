package com.dorrevik.mobile.jni;

/**
 * <pre>
 * <b>功能</b>：系统key列表<br>
 */
public class SecretKey {

	static {
		// Runs once when the class initialises, so the library is loaded before any native getter
		// below can be called.
		System.loadLibrary("DorreVikMobile");
	}

	/**
	 * @return Mtj AppKey
	 */
    public native static String getMtjAppKey();

    /**
	 * @return 语音云AppId
	 */
    public native static String getVoiceCloudAppId();

    /**
     * @return 应用反馈key
     */
    public native static String getFeedBackAppKey();
    
    /**
	 * @return keystore的DN
	 */
	public native static String getKeyStoreDN();

    /**
	 * @return keystore的SN
	 */
	public native static String getKeyStoreSN();
}
