/*
 * Gson response model that maps the JSON keys responseCode, responseMessage and assistBaseSRO onto
 * fields, which are read through getters only.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class SupportSubMenu {
    @SerializedName(value = "assistBaseSRO")
    private package_info assistBaseSRO;
    @SerializedName(value = "responseCode")
    private Integer responseCode;
    @SerializedName(value = "responseMessage")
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
