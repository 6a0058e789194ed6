/*
 * Abstract base that holds a Context for subclasses and declares a TintSpec getter and setter
 * pair.
 */
package o;

import android.content.Context;

abstract class ButtonTintBase {
    protected final Context context;

    abstract TintSpec getTint();

    abstract void setTint(TintSpec attributes);

    ButtonTintBase(Context context) {
        this.context = context;
    }
}
