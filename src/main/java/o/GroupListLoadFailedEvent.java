/*
 * Analytics event for a failed group list load, carrying a required error code and source and an
 * optional error message.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListLoadFailedEvent implements app.AnalyticsEvent {

    private final app.ErrorCode errorCode;

    private final app.ErrorMessage errorMessage;

    private final app.Source source;

    /**
     * A null _errorMessage is allowed and only removes the errorMessage key from getProperties.
     */
    public GroupListLoadFailedEvent(app.ErrorCode _errorCode, app.ErrorMessage _errorMessage, app.Source _source) {
        Intrinsics.checkNotNullParameter(_errorCode, "_errorCode");
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.source = _source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Each call returns a new map holding eventName, errorCode and source, plus errorMessage
        // when one was given.
        Map<String, Object> inObject = new HashMap<String, Object>();
        inObject.put("eventName", "GroupListLoadFailed");
        inObject.put("errorCode", this.errorCode.getValue());
        if (this.errorMessage != null) {
            inObject.put("errorMessage", this.errorMessage.getValue());
        }
        inObject.put("source", this.source.getValue());
        return inObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GroupListLoadFailedEvent)) return false;
        GroupListLoadFailedEvent __ = this;
        GroupListLoadFailedEvent ___ = (GroupListLoadFailedEvent) obj;
        // Comparisons are null-safe, which matters only for errorMessage, since the other two
        // fields can't be null.
        if (!Intrinsics.areEqual(__.errorCode, ___.errorCode)) return false;
        if (!Intrinsics.areEqual(__.errorMessage, ___.errorMessage)) return false;
        if (!Intrinsics.areEqual(__.source, ___.source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only errorMessage needs a null guard; it adds 0 when absent.
        int result = this.errorCode.hashCode();
        result = result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        result = result * 31 + this.source.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GroupListLoadFailed(_errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _source=" + this.source + ')';
    }
}
