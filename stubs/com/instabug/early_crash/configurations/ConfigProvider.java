// Stand-in for Instabug's early-crash ConfigProvider: where the early-capture switch is stored.
package com.instabug.early_crash.configurations;

public interface ConfigProvider {
    boolean isEarlyCaptureEnabled();

    void setEarlyCaptureEnabled(boolean enabled);
}
