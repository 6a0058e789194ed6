/*
 * Plain data holder pairing an id and a label with a rectangle of bounds.
 */
package o;

import android.graphics.RectF;

public class FieldChange {
    public Long id;
    public String label;

    public RectF bounds;
}
