/*
 * Combines FusableSource's fusion-capable queue with UpstreamHandle in one type.
 */
package o;

public interface FuseableQueue<T> extends FusableSource<T>, UpstreamHandle {
}
