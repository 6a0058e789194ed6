/*
 * Contract for an event tracker with enable and init flags plus attribute and long-value reporting
 * by key.
 */
package o;

import java.util.HashMap;

public interface EventTracker {
    boolean isEnabled();

    void addAttributes(String key, HashMap<String, Object> attributes);

    void addLong(String key, long value);

    boolean isInitialized();
}
