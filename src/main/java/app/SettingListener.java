package app;

/** Told when an integer setting changes: its key, the new value, whether the change came from the remote side, and a log note. */
public interface SettingListener {
    void onSettingChanged(String key, int value, boolean fromRemote, String log);
}
