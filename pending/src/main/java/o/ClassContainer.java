/*
 * A container that can also report an associated class, possibly null.
 */
package o;

public interface ClassContainer extends Container {

    @org.jetbrains.annotations.Nullable
    Class<?> getType();
}
