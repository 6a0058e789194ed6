// Stand-in for Instabug's Incident (SDK code, not served): a reported crash-family incident; only the members
// this app calls.
package com.instabug.commons.models

/** One incident (crash, ANR ...) recorded for a session. */
interface Incident {
    /** The session the incident happened in. */
    val sessionId: String

    val metadata: IncidentMetadata

    val type: Type

    /** The kinds of incident a session can be linked to. */
    enum class Type {
        FATAL_CRASH,
        NON_FATAL_CRASH,
        ANR,
        BG_ANR,
        FATAL_HANG,
        TERMINATION,
    }
}
