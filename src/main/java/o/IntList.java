package o;

/** A read-only list of ints (see EmptyIntList). */
public interface IntList {
    int size();

    int get(int index);
}
