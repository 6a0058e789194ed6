/*
 * Declares only abstract operations, with no bodies in this interface: get and put calls keyed by
 * a string for long values and map values, a header setter, enabled and ready checks, a timestamp,
 * a config getter, execute and convert.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface isInputMethodNotNeeded {
    Object convert(VelocityTrackerCompat<? super ResourceManagerInternal$ColorFilterLruCache<? extends Object>> velocityTrackerCompat);

    HashMap<String, HashMap<String, Object>> getAllData();

    checkVectorDrawableSetup getConfig();

    ConcurrentHashMap<String, shouldUpRecreateTask> getTasks(String str);

    long getTimestamp();

    boolean isEnabled();

    boolean isReady();

    void execute();

    ConcurrentHashMap<String, String> lookup(String str);

    void setHeaders(Map<String, String> map);

    <T> void putTasks(String str, Map<String, ? extends T> map);

    long getLong(String str);

    void setLong(String str, long j);
}
