package o;

import java.util.List;

/**
 * Serialized model; the annotations bind each field to the given key.
 */
public final class setContentWidth {
    @getGroup
    @getImportance(Instrument = "refreshableVariables")
    private List<String> refreshableVariables;
    @getGroup
    @getImportance(Instrument = "variables")
    private shouldUpRecreateTask variables;
    @getGroup
    @getImportance(Instrument = "status")
    private String status;
    @getGroup
    @getImportance(Instrument = "unitName")
    private String unitName;
    @getGroup
    @getImportance(Instrument = "unitId")
    private Integer unitId;
    /**
     * name and id default to empty strings when absent, while the other fields default to null.
     */
    @getGroup
    @getImportance(Instrument = "name")
    private String name = "";
    @getGroup
    @getImportance(Instrument = "id")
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
