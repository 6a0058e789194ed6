package com.app.dream11.model;

import android.os.Bundle;
import android.os.Parcelable;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Where the app navigates next: the target screen ({@link FlowStates}), the state it came from and
 * the extras handed to that screen.
 */
public class FlowState {
    private FlowStates flowState;
    private FlowState sourceState;
    private final Bundle extras = new Bundle();

    public FlowState(FlowStates flowState, FlowState sourceState) {
        this.flowState = flowState;
        this.sourceState = sourceState;
    }

    public FlowState(FlowStates flowState) {
        this(flowState, null);
    }

    /** Form used by subclasses that leave the source state unset (mask bit 2). */
    public FlowState(FlowStates flowState, FlowState sourceState, int mask, DefaultConstructorMarker marker) {
        this(flowState, (mask & 2) != 0 ? null : sourceState);
    }

    public FlowStates getFlowState() {
        return flowState;
    }

    public void setFlowState(FlowStates flowState) {
        this.flowState = flowState;
    }

    public FlowState getSourceState() {
        return sourceState;
    }

    public void setSourceState(FlowState sourceState) {
        this.sourceState = sourceState;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Stores a value by its type; values of other types are stored as their string form. */
    public FlowState putExtra(String key, Object value) {
        if (value == null) {
            extras.putString(key, null);
        } else if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            extras.putString(key, String.valueOf(value));
        }
        return this;
    }

    public void putAllExtras(Map<String, ?> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            putExtra(entry.getKey(), entry.getValue());
        }
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    public String getString(String key) {
        return extras.getString(key);
    }

    public int getInt(String key, int defaultValue) {
        return extras.getInt(key, defaultValue);
    }

    public int getInt(String key) {
        return extras.getInt(key);
    }

    public boolean getBoolean(String key) {
        return extras.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return extras.getBoolean(key, defaultValue);
    }
}
