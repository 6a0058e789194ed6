/*
 * Instance wrapper that forwards encode and decode to ByteEncoding's static methods.
 */
package o;

public class ByteCodec {
    public String encode(byte[] buffer) {
        return ByteEncoding.encode(buffer);
    }

    public byte[] decode(String data) {
        return ByteEncoding.decode(data);
    }
}
