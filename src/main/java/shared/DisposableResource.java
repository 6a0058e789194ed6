/*
 * Something that can be released with dispose, with isDisposed reporting whether that has
 * happened.
 */
package shared;

public interface DisposableResource {
	void dispose();
	
	boolean isDisposed();
}
