/*
 * Analytics event that carries a single isSuccessful value. toPropertiesMap returns a map with the
 * fixed event name and the result of the value's getValue(). Equality, hashing and toString depend
 * only on that value.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DrsCodepushRecievedSuccess implements app.TrackableEvent {
    private final IsSuccessful isSuccessful;

    public DrsCodepushRecievedSuccess(IsSuccessful isSuccessful) {
        // A null argument is rejected here, so toPropertiesMap and hashCode can call methods on
        // the field without a null check.
        Intrinsics.checkNotNullParameter(isSuccessful, "_isSuccessful");
        this.isSuccessful = isSuccessful;
    }

    @Override
    public Map<String, Object> toPropertiesMap() {
        Map map = new HashMap();
        map.put("eventName", "DrsCodepushRecievedSuccess");
        map.put("isSuccessful", this.isSuccessful.getValue());
        return map;
    }

    public int hashCode() {
        return this.isSuccessful.hashCode();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DrsCodepushRecievedSuccess) && Intrinsics.areEqual(this.isSuccessful, ((DrsCodepushRecievedSuccess) obj).isSuccessful);
        }
        return true;
    }

    public String toString() {
        return "DrsCodepushRecievedSuccess(_isSuccessful=" + this.isSuccessful + ')';
    }
}
