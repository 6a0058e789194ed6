package o;

/** Base container that keeps the int given by its subclass (see HandlerExecutor). */
public abstract class BaseContainer<E> {
    protected final int value;

    protected BaseContainer(int value) {
        this.value = value;
    }
}
