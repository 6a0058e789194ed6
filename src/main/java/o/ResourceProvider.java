/*
 * Wraps one Context so callers read resources by id without holding a view or activity; every
 * getter delegates to that context, with colours and drawables going through ContextCompat.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Gives presenters and view models the app's strings, colours, sizes and drawables. */
public class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        // Keeps the application context when there is one, so the provider does not hold on to the
        // Activity it was given; otherwise the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * Picks the plural form for quantity, then fills it with formatArgs.
     */
    public String getQuantityString(int resId, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(resId, quantity, formatArgs);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public float getDimension(int resId) {
        return context.getResources().getDimension(resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
