/*
 * Immutable value holding the outcome of a background ANR migration: the incidents produced, the
 * sessions migrated and their timestamps. All three lists must be non-null and are kept exactly as
 * passed. Equality and hashing cover every list, so two results are equal only when all lists are
 * equal element by element.
 */
package com.instabug.bganr;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {
    private final List<? extends com.instabug.commons.models.Incident> incidents;
    private final List<String> migratedSessions;
    private final List<Long> migratedTimeStamps;

    public MigrationResult(List<? extends com.instabug.commons.models.Incident> incidents, List<String> migratedSessions, List<Long> migratedTimeStamps) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Intrinsics.checkNotNullParameter(migratedSessions, "migratedSessions");
        Intrinsics.checkNotNullParameter(migratedTimeStamps, "migratedTimeStamps");

        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }

    public final List<? extends com.instabug.commons.models.Incident> getIncidents() {
        return this.incidents;
    }

    public final List<String> getMigratedSessions() {
        return this.migratedSessions;
    }

    public final List<Long> getMigratedTimeStamps() {
        return this.migratedTimeStamps;
    }

    /**
     * Delegates to each list's equals, so results compare by content, in order. The concrete list
     * type does not matter.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MigrationResult)) return false;

        MigrationResult o = (MigrationResult) other;

        if (!Intrinsics.areEqual(this.incidents, o.incidents)) return false;
        if (!Intrinsics.areEqual(this.migratedSessions, o.migratedSessions)) return false;
        if (!Intrinsics.areEqual(this.migratedTimeStamps, o.migratedTimeStamps)) return false;

        return true;
    }

    /**
     * Uses the same fields as equals, combined as ((incidents*31)+sessions)*31+timeStamps. For
     * example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    public int hashCode() {
        int h = this.incidents.hashCode();
        h = h * 31 + this.migratedSessions.hashCode();
        h = h * 31 + this.migratedTimeStamps.hashCode();

        return h;
    }

    public String toString() {
        return "MigrationResult(incidents=" + this.incidents + ", migratedSessions=" + this.migratedSessions + ", migratedTimeStamps=" + this.migratedTimeStamps + ')';
    }
}
