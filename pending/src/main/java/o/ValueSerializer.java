/*
 * Writes values of type T through an encoder, described by a type descriptor.
 */
package o;

public interface ValueSerializer<T> {

    TypeDescriptor getDescriptor();

    void serialize(OutputEncoder encoder, T t);
}
