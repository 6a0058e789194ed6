/*
 * Shared empty IntList: it has size zero, rejects every get with IndexOutOfBoundsException and
 * prints as [].
 */
package o;

class EmptyIntList implements IntList {
    @Override
    public int size() {
        return 0;
    }

    static final EmptyIntList INSTANCE = new EmptyIntList();

    @Override
    public int hashCode() {
        // Same value java.util.List gives an empty list.
        return 1;
    }

    @Override
    public int get(int i) {
        throw new IndexOutOfBoundsException("Empty int list");
    }

    @Override
    public String toString() {
        return "[]";
    }

    private EmptyIntList() {
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any IntList of size zero, not only to this instance.
        return this == obj || ((obj instanceof IntList) && ((IntList) obj).size() == 0);
    }
}
