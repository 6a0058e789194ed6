package o;

import java.util.HashMap;

/**
 * What the events plugin hands its callers: fire an event, add global properties that every later
 * event carries. LoggingEventsMediator is the implementation over o.EventsMediator.
 */
public abstract class BaseEventsMediator {
    public abstract void fireEvent(MelvofenEvent event);

    public abstract void addGlobalProps(HashMap<String, Object> map);
}
