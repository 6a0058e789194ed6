/*
 * Holds two ints, set once by the constructor and read only through getters.
 */
package o;

public class IntPair {
    private int first = 0;
    private int second = 0;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }
}
