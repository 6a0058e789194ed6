package common;

import android.app.Application;

import com.app.dream11.chat.ProcessUtils;

/**
 * Start-up of the app's main process. The other processes run the application's setup from its
 * onCreate and only hand their device info to init; the main process is started here, and its
 * callback (the application) runs that same setup once.
 */
public final class ProcessHandler {
    public static final ProcessHandler INSTANCE = new ProcessHandler();

    /** Told once the main process has been started. */
    public interface Callback {
        void onProcessStarted(Application application, DeviceInfo deviceInfo);
    }

    private Callback callback;
    private DeviceInfo deviceInfo;
    private Application started;

    private ProcessHandler() {
    }

    public boolean isMainProcess() {
        return ProcessUtils.isMainProcess(ProcessUtils.packageName());
    }

    /**
     * Loads the device info of the main process, hands it to init and tells the callback; a second
     * call for the same application does nothing.
     */
    public synchronized void start(Application application) {
        if (started == application) return;
        started = application;
        DeviceInfo info = DeviceInfoLoader.load(application);
        init(info);
        Callback cb = callback;
        if (cb != null) cb.onProcessStarted(application, info);
    }

    /** Keeps the device info of this process and brings its settings store up. */
    public void init(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        if (SettingsStoreHolder.store == null) {
            SettingsStoreHolder.store = new SettingsStore(deviceInfo.getStorage().getPreferences());
        }
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public boolean isStarted() {
        return started != null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
