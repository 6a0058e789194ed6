/*
 * Contract for an object that can report its initial state as a string.
 */
package o;

public interface InitialStateSource {
    String getInitialState();
}
