package com.dorvero.ng.request.vmaxRequestBuilder;

/**
 * One key/value attribute of an ad request. Subclasses set the key and whether it is required,
 * and say how two attributes of the same type compare and when a value is valid.
 */
public abstract class VmaxRequestAttribute {

    public Object value;
    private String key;
    private boolean required;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Whether a cached response may only be reused for a request with the same value. */
    public boolean shouldBeUnique() {
        return true;
    }

    public abstract boolean compare(VmaxRequestAttribute requestAttribute);

    public abstract boolean validate();
}
