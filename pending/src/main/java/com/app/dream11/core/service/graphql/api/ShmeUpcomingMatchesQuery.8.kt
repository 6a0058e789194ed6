package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * This class is read-only: it has a reader but no marshaller. Its field list starts with
     * marqueePlayers after __typename and lacks foryouContests, unlike Edge1.
     */
    data class Edge(
        val __typename: String,
        val marqueePlayers: MarqueePlayers?,
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription?>?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, null),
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

            operator fun invoke(reader: ResponseReader): Edge {
                // Each read uses the RESPONSE_FIELDS entry at the same index, so reordering or
                // inserting a field in the array shifts every later read onto the wrong field.
                // Fields declared non-nullable are forced with !!, and a missing value throws a
                // NullPointerException instead of producing a partial Edge.
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeMarqueePlayersClosure1x1),
                    id = reader.readInt(RESPONSE_FIELDS[2])!!,
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    matchDetail = reader.readString(RESPONSE_FIELDS[5]),
                    contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeContestSummaryClosure1x1),
                    status = reader.readString(RESPONSE_FIELDS[7])!!.let { MatchStatus.safeValueOf(it) },
                    lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
                    matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeMatchHighlightClosure1x1),
                    squads = reader.readList<Squad>(RESPONSE_FIELDS[11],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeSquadsClosure1x1)!!.map { it!! },
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[12],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeTourClosure1x1)!!,
                    liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeLiveBroadcastClosure1x1),
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
                    notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeNotificationSubscriptionsClosure1x1)?.map { it }
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ShmeUpcomingMatchesQueryEdgeCompanionMapperInlinedInvokeClosure()
            }
        }

    }

    /**
     * __typename defaults to "Match" so that code building an Edge1 directly gets a typed value
     * without naming it. The reader still takes the value from the response.
     */
    class Edge1(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary1?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight1?,
        val squads: List<Squad1?>,
        val tour: Tour1,
        val liveBroadcast: LiveBroadcast1?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription1?>?,
        val foryouContests: ForyouContests?
    ) {
        // Writes every field in the order of RESPONSE_FIELDS; enums are written as their raw values.
        fun marshaller(): ResponseFieldMarshaller {
            // The marshaller writes the same indices the reader uses, so a response written here
            // and read back through Edge1(reader) lines up field for field. Any change to
            // RESPONSE_FIELDS has to be made in both the reader and this writer.
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    // The cast is needed because writeCustom takes a CustomTypeField. startTime is
                    // stored under CustomType.DATE, so the registered Date adapter must be present
                    // for both writing and reading.
                    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                    writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                    writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                    // The enum is written as rawValue, which is the string that
                    // MatchStatus.safeValueOf receives on the read side, so a written status reads
                    // back as the same value.
                    writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                    // Null lineupStatus stays null through ?.rawValue, and on reading the ?.let
                    // skips safeValueOf, so a missing lineup status round-trips as null.
                    writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                    writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                    writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                    // The squads list is required, so it is passed even when empty. Writing each
                    // element is delegated to the marshaller closure.
                    writer.writeList(RESPONSE_FIELDS[10], squads, ShmeUpcomingMatchesQueryEdge1MarshallerClosure1x1)
                    writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                    writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                    writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions,
                        ShmeUpcomingMatchesQueryEdge1MarshallerClosure1x2)
                    writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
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
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null),
                ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
            )

            /**
             * Indices here follow Edge1's own RESPONSE_FIELDS, which has no marqueePlayers entry,
             * so every index after __typename is one lower than in Edge (id is 1 here and 2
             * there). Copying a read between the two classes without adjusting the index reads the
             * wrong field.
             */
            operator fun invoke(reader: ResponseReader): Edge1 {
                return Edge1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    matchDetail = reader.readString(RESPONSE_FIELDS[4]),
                    contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5]) { reader ->
                        ContestSummary1(reader)
                    },
                    status = reader.readString(RESPONSE_FIELDS[6])!!.let { MatchStatus.safeValueOf(it) },
                    lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
                    matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9]) { reader ->
                        MatchHighlight1(reader)
                    },
                    squads = reader.readList<Squad1>(RESPONSE_FIELDS[10]) { reader ->
                        reader.readObject<Squad1> { reader ->
                            Squad1(reader)
                        }!!
                    }!!.map { it!! },
                    tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11]) { reader ->
                        Tour1(reader)
                    }!!,
                    liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12]) { reader ->
                        LiveBroadcast1(reader)
                    },
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
                    notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14]) { reader ->
                        reader.readObject<NotificationSubscription1> { reader ->
                            NotificationSubscription1(reader)
                        }
                    }?.map { it },
                    foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15]) { reader ->
                        ForyouContests(reader)
                    }
                )
            }

            /**
             * Each map call builds a new Edge1 through the companion's invoke. The mapper keeps no
             * state between responses.
             */
            fun Mapper(): ResponseFieldMapper<Edge1> {
                return object :
                    ResponseFieldMapper<Edge1> {
                    override fun map(reader: ResponseReader): Edge1 {
                        return Edge1(reader)
                    }
                }
            }
        }

    }

}
