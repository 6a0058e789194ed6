/*
 * Empty abstract class with no members; being package-private, it can only be subclassed within
 * this package.
 */
package o;

abstract class DragStarted {
}
