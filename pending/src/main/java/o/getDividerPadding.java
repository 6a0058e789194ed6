package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a serialized "eventDestination" field with no setter.
 */
public final class getDividerPadding {
    @Expose
    @SerializedName(value = "eventDestination")
    private getVirtualChildCount eventDestination;

    public final getVirtualChildCount getEventDestination() {
        return this.eventDestination;
    }
}
