/*
 * Callback type with no body of its own, handed to ElementWaiter.waitForElement.
 */
package o;

public class ViewElementFinder$SnapshotListener implements ElementWaiter.Callback {}
