/*
 * Gson-mapped config: JSON key "event" fills events with EventConfig values and "defaultAction"
 * fills defaultActions with integers. Getters return the maps themselves, which are null when the
 * key is absent.
 */
package o;

import java.util.HashMap;
import com.app.dream11.model.EventConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ActionConfig {

    @SerializedName(
            value = "event"
    )
    @Expose
    private HashMap<String, EventConfig> events;

    @SerializedName(
            value = "defaultAction"
    )
    @Expose
    private HashMap<String, Integer> defaultActions;



    public final HashMap<String, Integer> getDefaultActions() {
        return this.defaultActions;
    }

    public final HashMap<String, EventConfig> getEvents() {
        return this.events;
    }


}
