// Stands in for the Baidu common library's Encoder: MD5 hex digest of the bytes.
package com.baidu.android.common.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Encoder {
  public static String encode(byte[] data, boolean upperCase) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
        sb.append(String.format(upperCase ? "%02X" : "%02x", b));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
