/*
 * Accepts every input unconditionally and turns a Drawable into a shouldPreserveIconSpacing by
 * delegating to onNestedPreScroll.valueOf. The requested width, height and options are ignored.
 */
package o;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public class onWindowSystemUiVisibilityChanged implements MenuBuilder$ItemInvoker {
    public boolean values() {
        return true;
    }

    @Override
    public boolean $values(Object obj, setOptionalIconsVisible options) throws IOException {
        return values();
    }

    public shouldPreserveIconSpacing<Drawable> valueOf(Drawable drawable) {
        return onNestedPreScroll.valueOf(drawable);
    }

    @Override
    public shouldPreserveIconSpacing valueOf(Object obj, int width, int height, setOptionalIconsVisible options) throws IOException {
        return valueOf((Drawable) obj);
    }
}
