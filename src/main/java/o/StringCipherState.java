package o;

/** Shared state of VmaxAccountInfo's char decoding: its lock and the position in the array. */
public final class StringCipherState {
    public static final Object lock = new Object();
    public static int index = 0;
    public static char current;

    private StringCipherState() {
    }
}
