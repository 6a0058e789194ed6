package o;

import java.util.HashMap;

/**
 * Deserialized by field name. The JSON keys "event" and "defaultAction" map onto events and
 * defaultActions.
 */
public final class ActionConfig {

    @JsonName(
            value = "event"
    )
    @JsonExposed
    private HashMap<String, EventConfig> events;

    @JsonName(
            value = "defaultAction"
    )
    @JsonExposed
    private HashMap<String, Integer> defaultActions;



    /**
     * This can be null when the key is missing from the JSON.
     */
    public final HashMap<String, Integer> getDefaultActions() {
        return this.defaultActions;
    }

    public final HashMap<String, EventConfig> getEvents() {
        return this.events;
    }


}
