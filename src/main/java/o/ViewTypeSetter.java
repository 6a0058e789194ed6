/*
 * Contract for applying a type string to a view of type T.
 */
package o;

import android.view.View;

public interface ViewTypeSetter<T extends View> {
    void setType(T view, String type);
}
