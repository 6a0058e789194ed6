package com.dorvero.ng.error;

/**
 * An error reported by the ad SDK: a numeric code, a short title for its family and an optional
 * description.
 */
public abstract class VmaxError {
    private final int errorCode;
    private String errorDescription;

    protected VmaxError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public abstract String getErrorTitle();

    @Override
    public String toString() {
        return getErrorTitle() + " " + errorCode + (errorDescription != null ? ": " + errorDescription : "");
    }
}
