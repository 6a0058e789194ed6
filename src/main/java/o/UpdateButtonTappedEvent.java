/*
 * Analytics event for a tap on an update button, carrying four required values: active state,
 * position, source and update type. getProperties turns them into the map an analytics sink reads,
 * using each value's getValue under a fixed key and adding the event name. equals, hashCode and
 * toString compare, hash and print all four fields, so two events with equal values behave as one
 * in maps and sets.
 */
package o;

import app.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateButtonTappedEvent implements AnalyticsEvent {
    private final ActiveState activeState;
    private final UpdatePosition position;
    private final UpdateSource source;
    private final UpdateType updateType;

    public UpdateButtonTappedEvent(ActiveState _activeState, UpdatePosition _position, UpdateSource _source, UpdateType _updateType) {
        // Each argument is checked for null before any field is set, so getProperties and hashCode
        // can call methods on the fields without null checks.
        Intrinsics.checkNotNullParameter(_activeState, "_activeState");
        Intrinsics.checkNotNullParameter(_position, "_position");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_updateType, "_updateType");
        this.activeState = _activeState;
        this.position = _position;
        this.source = _source;
        this.updateType = _updateType;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // Builds a new map on every call, so a caller changing it does not affect this event or
        // later calls.
        Map<String, Object> map = new HashMap<>();
        // Every event map has this fixed name beside the four value keys, five entries in all.
        map.put("eventName", "UpdateButtonTapped");
        map.put("activeState", this.activeState.getValue());
        map.put("position", this.position.getValue());
        map.put("source", this.source.getValue());
        map.put("updateType", this.updateType.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any non-instance, null included, is unequal; matching instances must agree on all four
        // fields.
        if (!(other instanceof UpdateButtonTappedEvent)) {
            return false;
        }
        UpdateButtonTappedEvent dp = (UpdateButtonTappedEvent) other;
        if (!Intrinsics.areEqual(this.activeState, dp.activeState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, dp.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, dp.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateType, dp.updateType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the four fields in declaration order; with field hashes
        // 1, 2, 3 and 4 this gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.activeState.hashCode() * 31) + this.position.hashCode()) * 31) + this.source.hashCode()) * 31) + this.updateType.hashCode();
    }

    @Override
    public String toString() {
        // Prints the fields with underscore labels, for example
        // UpdateButtonTapped(_activeState=..., _position=..., _source=..., _updateType=...),
        // unlike the plain keys used in getProperties.
        StringBuilder builder = new StringBuilder();
        builder.append("UpdateButtonTapped(");
        builder.append("_activeState=");
        builder.append(this.activeState);
        builder.append(", ");
        builder.append("_position=");
        builder.append(this.position);
        builder.append(", ");
        builder.append("_source=");
        builder.append(this.source);
        builder.append(", ");
        builder.append("_updateType=");
        builder.append(this.updateType);
        builder.append(')');
        return builder.toString();
    }
}
