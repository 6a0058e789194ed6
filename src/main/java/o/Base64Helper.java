/*
 * Null-tolerant Base64 helpers built on Guava's BaseEncoding: encode uses the standard alphabet,
 * and decode tries the standard alphabet first, then falls back to the URL-safe alphabet on
 * trimmed input.
 */
package o;

import com.google.common.io.BaseEncoding;

public class Base64Helper {

    static public String encode(byte[] bytes) {
        if (bytes == null)
            return null;
        return BaseEncoding.base64().encode(bytes);
    }

    static public byte[] decode(String base64) {
        if (base64 == null)
            return null;
        try {
            return BaseEncoding.base64()
                    .decode(base64);
        } catch (IllegalArgumentException e) {
            // Only a failure caused by a decoding error triggers the fallback; any other
            // IllegalArgumentException is rethrown unchanged.
            if (e.getCause() instanceof BaseEncoding.DecodingException) {
                return BaseEncoding.base64Url()
                        .decode(base64.trim());
            } else {
                throw e;
            }
        }
    }
}
