/*
 * Contract for a controller with an int status and start/stop calls.
 */
package com.instabug.apm.configuration;

public interface SyncController {
    int getStatus();

    void setStatus(int status);

    void start();

    void stop();
}
