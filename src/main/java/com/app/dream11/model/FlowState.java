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
public class FlowState implements Serializable {
    private boolean clearTask;

    private FlowStates flowState;
    private FlowState sourceState;
    private transient Bundle extras = new Bundle();

    public FlowState(FlowStates flowState, FlowState sourceState) {
        this.flowState = flowState;
        this.sourceState = sourceState;
    }

    /** A state for one site (the sport's site slug, kept as the "site" extra). */
    public FlowState(FlowStates flowState, FlowState sourceState, String site) {
        this(flowState, sourceState);
        putExtra("site", site);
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

    /** Values that are not Serializable (Bundles, plain Parcelables) read as null here. */
    public Serializable getExtra(String key) {
        Object value = extras.get(key);
        return value instanceof Serializable ? (Serializable) value : null;
    }

    /** The sport's site slug this state is for (the "site" extra); null when none was given. */
    public String getWlsSlug() {
        return extras.getString("site");
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    public String getString(String key) {
        return extras.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return extras.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return extras.getInt(key, defaultValue);
    }

    public int getInt(String key) {
        return extras.getInt(key);
    }

    public double getDouble(String key) {
        return extras.getDouble(key);
    }

    public boolean getBoolean(String key) {
        return extras.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return extras.getBoolean(key, defaultValue);
    }

    /** The screen this state opens should start a new task, clearing the screens before it. */
    public void clearTask() {
        clearTask = true;
    }

    public boolean isClearTask() {
        return clearTask;
    }

    /** The extras Bundle is not Serializable: its Serializable values are written as a map. */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.defaultWriteObject();
        java.util.HashMap<String, Serializable> values = new java.util.HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Serializable) {
                values.put(key, (Serializable) value);
            }
        }
        out.writeObject(values);
    }

    @SuppressWarnings("unchecked")
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        extras = new Bundle();
        putAllExtras((Map<String, ?>) in.readObject());
    }
}
