/*
 * Contract pairing a module initialization call with its release.
 */
package o;

public interface DecorContentParent {
    void initializeModule();

    void releaseModule();
}
