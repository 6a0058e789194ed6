/*
 * Immutable holder whose getIndex returns the value given to the constructor.
 */
package o;

final class ItemIndex implements IndexProvider {
    public ItemIndex(int i) {
        this.index = i;
    }

    private final int index;

    @Override
    public int getIndex() {
        return this.index;
    }
}
