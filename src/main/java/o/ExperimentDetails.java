/*
 * Gson model for one experiment entry. Each field maps to the JSON key named in its annotation,
 * and getters expose name, variables and refreshableVariables.
 */
package o;

import java.util.List;
import com.google.gson.JsonObject; // shouldUpRecreateTask, as in o/DrsExperiments
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExperimentDetails {
    @Expose
    @SerializedName(value = "refreshableVariables")
    private List<String> refreshableVariables;
    @Expose
    @SerializedName(value = "variables")
    private JsonObject variables;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "unitName")
    private String unitName;
    @Expose
    @SerializedName(value = "unitId")
    private Integer unitId;
    /**
     * Defaults to an empty string, so a missing key leaves name non-null when Gson builds through
     * the no-argument constructor.
     */
    @Expose
    @SerializedName(value = "name")
    private String name = "";
    @Expose
    @SerializedName(value = "id")
    private String id = "";

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored JSON object as is, or null when the key was absent.
     */
    public final JsonObject getVariables() {
        return this.variables;
    }

    public final List<String> getRefreshableVariables() {
        return this.refreshableVariables;
    }
}
