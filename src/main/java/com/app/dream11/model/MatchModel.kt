/*
 * Describes a match by its id, start time, status and name, with squads set after construction.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

data class MatchModel(val id: Int,
                      val startTime: Date,
                      val status: MatchStatus,
                      val name: String) {
    /**
     * Stays null until assigned, and is left out of equals, hashCode, toString and copy.
     */
    var squads: ArrayList<SquadModel>? = null
}
