package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Apollo query type whose data, as shown here, holds Match1; only the match model and its
 * serialization are present.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    data class Match1(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary2?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight2?,
        val squads: List<Squad2>,
        val tour: Tour3,
        val liveBroadcast: LiveBroadcast2?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription2>?
    ) {
        // Writes each field in the order of RESPONSE_FIELDS.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                // The cast is needed because writeCustom takes a CustomTypeField; it holds only
                // because index 3 is built with forCustomType and CustomType.DATE.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                // A null nested object writes null rather than an empty object; the same pattern
                // applies to matchHighlight and liveBroadcast.
                writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                // Enums are written as their rawValue string; status is non-null, while
                // lineupStatus writes null when absent, matching its nullable flag.
                writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                // Each squads element is written by the closure passed here; squads is non-null,
                // so an empty list is written as an empty list, not null.
                writer.writeList(RESPONSE_FIELDS[10], squads, ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x1)
                writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                // notificationSubscriptions may be null, and its field is flagged optional, so
                // null is written as-is.
                writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions, ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x2)
            })
        }

        companion object {
            /**
             * Index order here must match the write order in marshaller(): each writer call picks
             * its field by position, so inserting or reordering an entry shifts every later write
             * onto the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )
        }
    }
}
