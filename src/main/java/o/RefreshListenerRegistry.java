/*
 * Keeps FontsChangedListener objects through weak references in a lazily created singleton.
 * notifyListeners calls each one that has not been garbage-collected.
 */
package o;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RefreshListenerRegistry {
    public static RefreshListenerRegistry instance;
    /**
     * Cleared references are skipped but never removed, so the list only grows.
     */
    public List<WeakReference<FontsChangedListener>> listeners = new ArrayList();

    public static RefreshListenerRegistry getInstance() {
        if (instance == null) {
            instance = new RefreshListenerRegistry();
        }
        return instance;
    }

    public void notifyListeners() {
        try {
            // An exception from one listener ends the loop, and the listeners after it are not
            // notified on that call.
            for (WeakReference<FontsChangedListener> listener : this.listeners) {
                FontsChangedListener fontsChangedListener = listener.get();
                if (fontsChangedListener != null) {
                    fontsChangedListener.onFontsChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addListener(WeakReference<FontsChangedListener> textView) {
        this.listeners.add(textView);
    }
}
