/*
 * Holds one value marked as empty; toString renders it as Empty[value].
 */
package o;

final class EmptyWrapper {
    public final Object value;

    public EmptyWrapper(Object obj) {
        this.value = obj;
    }

    @Override
    public String toString() {
        return "Empty[" + this.value + ']';
    }
}
