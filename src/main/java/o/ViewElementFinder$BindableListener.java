/*
 * Callback type with no body of its own, handed to ElementWaiter.waitForBindables.
 */
package o;

public class ViewElementFinder$BindableListener implements ElementWaiter.Callback {}
