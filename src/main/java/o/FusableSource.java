/*
 * Queue type that adds requestFusion, which takes and returns an int fusion mode.
 */
package o;

public interface FusableSource<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
