/*
 * Abstract BaseContainer subclass that only passes its int argument on to the parent constructor.
 */
package o;

abstract class HandlerExecutor<E> extends BaseContainer<E> {
    HandlerExecutor(int i) {
        super(i);
    }
}
