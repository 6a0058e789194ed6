/*
 * Abstract generic element type that adds nothing to ElementContainer.
 */
package o;

abstract class BaseElement<E> extends ElementContainer<E> {
}
