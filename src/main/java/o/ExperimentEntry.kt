/*
 * Gson model of one experiment: its variables plus the API path, variant name and experiment id,
 * each null when absent from the JSON.
 */
package o

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExperimentEntry {
    @Expose
    @SerializedName("variables")
    val variables: ExperimentVariables? = null

    @Expose
    @SerializedName("apiPath")
    val apiPath: String? = null

    @Expose
    @SerializedName("variantName")
    val variantName: String? = null

    @Expose
    @SerializedName("experimentId")
    val experimentId: String? = null
}
