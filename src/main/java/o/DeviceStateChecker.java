package o;

/** Questions about the device's state that background work asks before it runs (see DeviceStateProvider). */
public interface DeviceStateChecker {
    boolean isScreenOff();

    boolean isAppInForeground();

    boolean isDataSaverEnabled();

    /** Drops the held context; the checks may not be asked afterwards. */
    void release();
}
