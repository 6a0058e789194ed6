package o;

/** Base of element containers such as BaseElement; it holds no state of its own. */
public abstract class ElementContainer<E> {
}
