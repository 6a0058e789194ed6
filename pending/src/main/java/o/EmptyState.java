/*
 * Holds a fixed active flag and never has a parent; toString prints Empty with Active or New
 * according to that flag.
 */
package o;

final class EmptyState implements StateHolder {
    private final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public Parent getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{"
                + (isActive() ? "Active" : "New")
                + '}';
    }
}
