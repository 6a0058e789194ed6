package o;

import android.content.Context;

/**
 * Gives the application context to classes that load assets or images.
 */
public interface ContextProvider {
    Context getContext();
}
