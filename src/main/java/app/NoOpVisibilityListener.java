/*
 * Implements VisibilityListener with shown, hidden and dismissed callbacks that do nothing.
 */
package app;

class NoOpVisibilityListener implements VisibilityListener {
    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onDismissed() {

    }
}
