/*
 * Combines FusableSource's fusion-capable queue with ResourceHandle in one type.
 */
package o;

public interface FusableListener<T> extends FusableSource<T>, ResourceHandle {
}
