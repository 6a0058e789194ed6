/*
 * Gson wrapper for the "data" array of experiment entries, null if absent.
 */
package o

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExperimentList {
    @Expose
    @SerializedName("data")
    val data: List<ExperimentEntry>? = null
}
