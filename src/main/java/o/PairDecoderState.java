package o;

/** Shared state of WrappedSecretKey's pair decoding: its lock and the position in the array. */
public final class PairDecoderState {
    public static final Object lock = new Object();
    public static int index;

    private PairDecoderState() {
    }
}
