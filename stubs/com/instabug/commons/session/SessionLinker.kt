// Stand-in for Instabug's session-incident linker (SDK code, not served): which incident each session had,
// per incident type, as the session sync reports it; only the members this app calls.
package com.instabug.commons.session

import com.instabug.commons.models.Incident

class SessionLinker {
    /** sessionId -> (type -> incident id); a type mapped to null is watched but had no incident. */
    private val links = HashMap<String, MutableMap<Incident.Type, String?>>()

    /** Starts watching [type] for the session: it has no incident of that type yet. */
    @Synchronized
    fun initSessionIncident(sessionId: String, type: Incident.Type) {
        val map = links.getOrPut(sessionId) { HashMap() }
        if (!map.containsKey(type)) map[type] = null
    }

    /** Records [incidentId] as the session's incident of [type]; null clears it. */
    @Synchronized
    fun updateIncidentId(sessionId: String, incidentId: String?, type: Incident.Type) {
        links.getOrPut(sessionId) { HashMap() }[type] = incidentId
    }

    /** The session's links: type -> incident id (null when it had none). */
    @Synchronized
    fun incidentsOf(sessionId: String): Map<Incident.Type, String?> = links[sessionId]?.toMap().orEmpty()
}
