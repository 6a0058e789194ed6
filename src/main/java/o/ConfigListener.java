package o;

/** Notified when a configuration it registered for changes. */
public interface ConfigListener {
    void onConfigChanged();
}
