package o;

public class SupportSubMenu {
    /**
     * Field names map to the serialized keys of the same name; all three stay null when the
     * payload omits them.
     */
    @getImportance(Instrument = "assistBaseSRO")
    private package_info assistBaseSRO;
    @getImportance(Instrument = "responseCode")
    private Integer responseCode;
    @getImportance(Instrument = "responseMessage")
    private String responseMessage;

    public Integer getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public package_info getAssistBaseSRO() {
        return this.assistBaseSRO;
    }
}
