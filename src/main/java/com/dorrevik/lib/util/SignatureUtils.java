/*
 * Reads a package's signing certificate through PackageManager and parses it with the X.509
 * CertificateFactory to get its subject name and serial number.
 */
package com.dorrevik.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class SignatureUtils {

    /**
     * The signer DN and serial number of the package's first signing certificate, or null when the
     * package or its certificate can't be read.
     */
    public static String[] getSignatureInfo(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // catch below turns that, and any parse error, into null.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(info.signatures[0].toByteArray()));
            // BigInteger.toString renders the serial number as a decimal string.
            return new String[]{cert.getSubjectDN().getName(), cert.getSerialNumber().toString()};
        } catch (Exception e) {
            return null;
        }
    }
}
