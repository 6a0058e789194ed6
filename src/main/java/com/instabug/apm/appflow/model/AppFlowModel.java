package com.instabug.apm.appflow.model;

/**
 * A flow attribute call: flow name, attribute key and value (value null removes the attribute).
 */
public class AppFlowModel {
    private final String name;
    private final String key;
    private final String value;

    public AppFlowModel(String name, String key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
