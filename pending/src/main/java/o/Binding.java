/*
 * Combines Writable and Accessor over a target of type T, exposing its value, delegate and a
 * Reader.
 */
package o;

public interface Binding<T, V> extends Writable<V>, Accessor<T, V> {

    interface Reader<T, V> extends Writable.Writer<V>, Accessor<T, V> {}

    V get(T t);

    Object getDelegate(T t);

    Reader<T, V> getGetter();
}
