/*
 * Callback that RefreshListenerRegistry.notifyListeners invokes on each registered listener still
 * reachable.
 */
package o;

public interface FontsChangedListener {
    void onFontsChanged();
}
