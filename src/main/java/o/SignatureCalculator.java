package o;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs and checks watermark timelines with the source's watermark key: HMAC-SHA256 over the
 * timeline's serialized bytes.
 */
public class SignatureCalculator {
    private final SecretKeySpec key;

    public SignatureCalculator(String key) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
    }

    public byte[] calculate(byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(key);
        return mac.doFinal(data);
    }

    /** True when the signature is the one this key gives for the data. */
    public boolean matches(byte[] data, byte[] signature) throws GeneralSecurityException {
        return MessageDigest.isEqual(calculate(data), signature);
    }
}
