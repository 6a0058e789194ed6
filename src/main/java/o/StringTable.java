package o;

/** Shared state of FCPlayerModule's char decoding: its lock and the position in the array. */
public final class StringTable {
    public static final Object lock = new Object();
    public static int index = 0;

    private StringTable() {
    }
}
