/*
 * A Gson model with one field, eventDestination, which is filled only from JSON because it has no
 * setter or constructor.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a serialized "eventDestination" field with no setter.
 */
public final class EventDestinationHolder {
    @Expose
    @SerializedName(value = "eventDestination")
    private com.dream.sports.events.filters.EventDestinations eventDestination;

    public final com.dream.sports.events.filters.EventDestinations getEventDestination() {
        return this.eventDestination;
    }
}
