// Stand-in for Instabug's NetworkDiagnosticsRecord: one day's request counts; a plain model.
package com.instabug.library.networkDiagnostics.model;

public class NetworkDiagnosticsRecord {
    private final String date;
    private final int successCount;
    private final int failureCount;
    private final int retentionDays;
    private final String lastFailure;

    public NetworkDiagnosticsRecord(String date, int successCount, int failureCount, int retentionDays, String lastFailure) {
        this.date = date;
        this.successCount = successCount;
        this.failureCount = failureCount;
        this.retentionDays = retentionDays;
        this.lastFailure = lastFailure;
    }

    public String getDate() {
        return date;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public int getRetentionDays() {
        return retentionDays;
    }

    public String getLastFailure() {
        return lastFailure;
    }
}
