/*
 * Computes SHA-256 fingerprints of another package's signing certificates. It reads them through
 * PackageManager with the API that the running Android version offers.
 */
package shared;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;

/** Package look-ups: the signing certificates of an installed package. */
public final class PackageUtil {
    private PackageUtil() {
    }

    /**
     * SHA-256 fingerprints (upper-case hex, colon separated) of the package's signing
     * certificates; empty when the package is unknown or unsigned.
     */
    public static ArrayList<String> getSignatures(Context context, String packageName) {
        ArrayList<String> result = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signatures;
            // From Android P on, a package with several signers reports its current signers. A
            // package with a single signer reports its certificate history, which can hold more
            // than one certificate after key rotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null
                        : info.signingInfo.hasMultipleSigners()
                        ? info.signingInfo.getApkContentsSigners()
                        : info.signingInfo.getSigningCertificateHistory();
            } else {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            if (signatures == null) return result;
            for (Signature signature : signatures) {
                result.add(fingerprint(signature.toByteArray()));
            }
        } catch (Exception ignored) {
            // Any failure, including an unknown package name, empties the list so that no partial
            // result is returned.
            result.clear();
        }
        return result;
    }

    private static String fingerprint(byte[] cert) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(cert);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            if (i > 0) sb.append(':');
            // Masking with 0xff turns a negative byte into a value from 0 to 255. For example,
            // bytes 0x0A and 0xFF become 0A:FF, and a 32-byte digest gives 32 pairs.
            sb.append(String.format("%02X", digest[i] & 0xff));
        }
        return sb.toString();
    }
}
