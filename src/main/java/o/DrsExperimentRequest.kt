/*
 * Carries a list of API paths that Gson serializes under the apiPaths key. Equality and hash
 * depend only on that list.
 */
package o

import com.google.gson.annotations.SerializedName

class DrsExperimentRequest(@field:SerializedName("apiPaths") private val apiPaths: List<String>) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrsExperimentRequest) return false

        // List equality depends on order, so the same paths in a different order are unequal.
        if (apiPaths != other.apiPaths) return false

        return true
    }
    
    override fun hashCode(): Int {
        return apiPaths.hashCode()
    }
    
    override fun toString(): String {
        return "DRSExperimentRequest(apiPaths=${apiPaths})"
    }
}
