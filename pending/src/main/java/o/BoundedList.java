/*
 * Abstract list type that only passes its maximum capacity to the SizedList constructor.
 */
package o;

abstract class BoundedList<E> extends SizedList<E> {
    BoundedList(int maxCapacity) {
        super(maxCapacity);
    }
}
