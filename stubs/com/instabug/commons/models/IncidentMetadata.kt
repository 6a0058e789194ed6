// Stand-in for Instabug's IncidentMetadata (SDK code, not served): the identity an incident is reported
// under; only the members this app calls.
package com.instabug.commons.models

import java.io.Serializable
import java.util.UUID

class IncidentMetadata(val uuid: String?) : Serializable {
    object Factory {
        /** Metadata for a new incident, with a new random id. */
        fun create(): IncidentMetadata = IncidentMetadata(UUID.randomUUID().toString())
    }

    override fun toString(): String = "IncidentMetadata(uuid=$uuid)"
}
