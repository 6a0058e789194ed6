/*
 * ContentViewBase variant with fixed constructor parameters, where valueAt returns 156 for indices
 * up to 8 and 155 for higher indices.
 */
package o;

final class HeadsUpContentView extends ContentViewBase {
    HeadsUpContentView() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int fixedValue() {
        return 10;
    }

    @Override
    public int valueAt(int i) {
        return i <= 8 ? 156 : 155;
    }
}
