/*
 * Computes a fingerprint of the app's own signing certificate as an upper-case, colon-separated
 * hex string. getSignatureSha1 takes the first signature from the package info, parses it as
 * X.509, hashes its full encoding with SHA-1 and formats the 20 digest bytes with toHex. Any
 * failure along the way prints a stack trace and yields an empty string.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureHelper {

    public static String getSignatureSha1(Context ctx) {
        String sig;
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Only the first of possibly several signatures is hashed.
            Signature signature = info.signatures[0];
            ByteArrayInputStream stream = new ByteArrayInputStream(signature.toByteArray());
            Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X509")
                    .generateCertificate(stream);
            MessageDigest md;
            md = java.security.MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate, not just its public key.
            byte[] publicKey = md.digest(certificate.getEncoded());
            sig = toHex(publicKey);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            sig = "";
        }
        return sig;
    }

    /**
     * Turn the byte array to a colon-separated hex string. Example source {1, 2, 3, 4} => retuls
     * "01:02:03:04"
     */
    private static String toHex(byte[] arr) {
        StringBuilder buf = new StringBuilder(arr.length << 1);
        for (int i = 0; i < arr.length; i++) {
            // toHexString sign-extends negative bytes, so -85 becomes "ffffffab" and only its last
            // two characters are kept, giving AB. A single digit such as "5" is padded to "05".
            String istr = Integer.toHexString(arr[i]);
            int len = istr.length();
            if (len == 1) {
                istr = '0' + istr;
            }
            if (len > 2) {
                istr = istr.substring(len - 2, len);
            }
            buf.append(istr.toUpperCase());
            if (i < arr.length - 1) {
                buf.append(':');
            }
        }
        return buf.toString();
    }
}
