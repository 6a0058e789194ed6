package o;

import java.util.Base64;

/** Turns bytes into text and back (Base64), for ByteCodec. */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    public static String encode(byte[] buffer) {
        return Base64.getEncoder().encodeToString(buffer);
    }

    public static byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }
}
