/*
 * Immutable pair of an integer id and a text label, fixed at construction.
 */
package o;

public class LabeledId {
    private final int id;
    private final String label;

    public LabeledId(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
