/*
 * Immutable request body holding a list of API paths, which Gson serializes under the key
 * apiPaths, with value-based equality, hashing and a readable toString.
 */
package common;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DRSExperimentRequest {
    @SerializedName(value = "apiPaths")
    private final List<String> apiPaths;

    public DRSExperimentRequest(List<String> apiPaths) {
        // A null list fails here with an exception, so apiPaths is never null and hashCode can use
        // it directly.
        Intrinsics.checkNotNullParameter(apiPaths, "apiPaths");
        this.apiPaths = apiPaths;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DRSExperimentRequest)) {
            return false;
        }
        // Equality delegates to the lists' own equals, so two requests holding the same paths in
        // the same order are equal.
        if (!Intrinsics.areEqual(this.apiPaths, ((DRSExperimentRequest) obj).apiPaths)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.apiPaths.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DRSExperimentRequest(apiPaths=");
        sb.append(this.apiPaths);
        sb.append(')');
        return sb.toString();
    }
}
