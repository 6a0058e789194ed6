package com.instabug.commons.diagnostics.event

/** A diagnostics event about one incident type. */
class CalibrationDiagnosticEvent {
    /** An incident type as diagnostics name it, with whether it is being reported now. */
    interface IncidentType {
        val diagnosticsName: String
        val reportingPredicate: () -> Boolean
    }
}
