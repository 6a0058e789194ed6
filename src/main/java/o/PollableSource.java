/*
 * Queue type that redeclares poll with no checked exceptions.
 */
package o;

public interface PollableSource<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
