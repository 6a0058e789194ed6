package com.instabug.bganr;

import java.util.List;

import o.Checks;

/**
 * Value holder for one migration run; equality and hash cover all three lists.
 */
public final class MigrationResult {
    private final List incidents;
    private final List migratedSessions;
    private final List migratedTimeStamps;

    /**
     * All three lists are required to be non-null, so hashCode needs no null checks.
     */
    public MigrationResult(List incidents, List migratedSessions, List migratedTimeStamps) {
        Checks.requireParam(incidents, "incidents");
        Checks.requireParam(migratedSessions, "migratedSessions");
        Checks.requireParam(migratedTimeStamps, "migratedTimeStamps");

        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }

    public final List getIncidents() {
        return this.incidents;
    }

    public final List getMigratedSessions() {
        return this.migratedSessions;
    }

    public final List getMigratedTimeStamps() {
        return this.migratedTimeStamps;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MigrationResult)) return false;

        MigrationResult o = (MigrationResult) other;

        if (!Checks.valuesEqual(this.incidents, o.incidents)) return false;
        if (!Checks.valuesEqual(this.migratedSessions, o.migratedSessions)) return false;
        if (!Checks.valuesEqual(this.migratedTimeStamps, o.migratedTimeStamps)) return false;

        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination in field order; keep it in step with equals.
        int h = this.incidents.hashCode();
        h = h * 31 + this.migratedSessions.hashCode();
        h = h * 31 + this.migratedTimeStamps.hashCode();

        return h;
    }

    public String toString() {
        return "MigrationResult(incidents=" + this.incidents + ", migratedSessions=" + this.migratedSessions + ", migratedTimeStamps=" + this.migratedTimeStamps + ')';
    }
}
