package common;

import java.util.HashMap;

/**
 * What the application offers to code that reports events and errors through it.
 */
public interface AppEventReporter {
    void handleEvent(String event);

    void logException(Exception exception);

    void trackComponentEvent(String name, HashMap<String, Object> properties);
}
