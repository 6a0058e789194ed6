/*
 * Marks calibration diagnostics as "crash" incidents, reported only while crash reporting is
 * enabled when the predicate runs.
 */
package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.crash.di.CrashServiceLocator

internal class CrashIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName: String = "crash"
    override val reportingPredicate: () -> Boolean = {
        CrashServiceLocator.getCrashConfigurations().isCrashReportingEnabled()
    }
}
