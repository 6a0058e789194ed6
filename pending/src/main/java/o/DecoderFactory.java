/*
 * Supplies PubRecDecoder objects: get, decoder and newDecoder each build a new decoder, while
 * getInstance returns the one factory that Holder creates lazily on first use.
 */
package o;

public final class DecoderFactory implements InstanceFactory {

    static final class Holder {
        private static final DecoderFactory INSTANCE = new DecoderFactory();
    }

    @Override
    public Object get() {
        return decoder();
    }

    public static PubRecDecoder decoder() {
        return newDecoder();
    }

    public static DecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static PubRecDecoder newDecoder() {
        return new PubRecDecoder();
    }
}
