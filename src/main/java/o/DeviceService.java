package o;

import android.content.Context;

/**
 * The device as the services see it.
 */
public interface DeviceService {
    Context getContext();

    String getPackageName();
}
