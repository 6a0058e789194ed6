package o;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized model; the annotations bind each field to the given key.
 */
public final class setContentWidth {
    @getGroup
    @SerializedName(value = "refreshableVariables")
    private List<String> refreshableVariables;
    @getGroup
    @SerializedName(value = "variables")
    private shouldUpRecreateTask variables;
    @getGroup
    @SerializedName(value = "status")
    private String status;
    @getGroup
    @SerializedName(value = "unitName")
    private String unitName;
    @getGroup
    @SerializedName(value = "unitId")
    private Integer unitId;
    /**
     * name and id default to empty strings when absent, while the other fields default to null.
     */
    @getGroup
    @SerializedName(value = "name")
    private String name = "";
    @getGroup
    @SerializedName(value = "id")
    private String id = "";

    public final String getName() {
        return this.name;
    }

    public final shouldUpRecreateTask getVariables() {
        return this.variables;
    }

    public final List<String> getRefreshableVariables() {
        return this.refreshableVariables;
    }
}
