package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * This has equality based on baseUrl. No shown code sets baseUrl, so it may be null, which hashCode
 * treats as zero.
 */
public final class EventsBlacklistingConfig {

    private String baseUrl;

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public EventsBlacklistingConfig() {
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsBlacklistingConfig)) {
            return false;
        }
        EventsBlacklistingConfig other = (EventsBlacklistingConfig)obj;
        // areEqual is used here so that two null URLs still compare equal.
        return Intrinsics.areEqual(this.baseUrl, other.baseUrl);

    }

    @Override
    public int hashCode() {
        return this.baseUrl == null ? 0 : this.baseUrl.hashCode();
    }

    @Override
    public String toString() {
        return "EventsBlacklistingConfig(baseUrl=" + this.baseUrl + ')';
    }
}
