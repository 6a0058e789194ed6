/*
 * Encodes any object to a byte array through one shared ObjectEncoder, which is built once with
 * EncoderConfig.INSTANCE.
 */
package o;

public abstract class ByteEncoder {
    private static final ObjectEncoder CODEC = ObjectEncoder.builder().configureWith(EncoderConfig.INSTANCE).build();

    public abstract MessagePayload toFlow();

    private ByteEncoder() {
    }

    public static byte[] encode(Object obj) {
        return CODEC.encode(obj);
    }
}
