/*
 * Pairs a fixed setMock target with a mutable integer mode; construction and mode changes are
 * package-private, so outside code can only read both.
 */
package o;

public class getDismissalId {
    /**
     * Starting mode held until setMode replaces it.
     */
    private int mode = 268435460;
    private final setMock target;

    getDismissalId(setMock target) {
        this.target = target;
    }

    public setMock getTarget() {
        return this.target;
    }

    public int getMode() {
        return this.mode;
    }

    void setMode(int i) {
        this.mode = i;
    }
}
