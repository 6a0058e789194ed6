package o;

/** Shared state of SecretKeyUtil's table decoding: its lock, the table index and the chars being built. */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static char previous;
    public static int position;

    private DecoderState() {
    }
}
