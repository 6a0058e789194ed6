/*
 * Immutable value holding an integer position with a float offset and size, fixed by the
 * constructor.
 */
package o;

public class ToolPosition {
    public ToolPosition(int position, float offset, float size) {
        this.position = position;
        this.offset = offset;
        this.size = size;
    }

    public final int position;
    public final float offset;
    public final float size;
}
