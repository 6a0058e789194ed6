package o;

/** Where a MessageWriter writes its message. */
public interface WriteTarget {
}
