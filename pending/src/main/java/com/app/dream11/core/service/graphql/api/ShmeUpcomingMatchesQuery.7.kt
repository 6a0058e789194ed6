package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
        val QUERY_DOCUMENT: String
        val OPERATION_NAME: OperationName
    }

    class DisplayContest {
        val behaviour: Behaviour?

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            // Arguments are read in RESPONSE_FIELDS order.
            fun invoke(reader: ResponseReader): DisplayContest {
                // Each argument's position must match both the constructor parameter order and the
                // RESPONSE_FIELDS index. A '!!' marks a field the constructor treats as required,
                // so a null there throws NullPointerException and the whole contest fails to parse
                // instead of being skipped.
                return DisplayContest(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readBoolean(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readInt(RESPONSE_FIELDS[7])!!,
                    reader.readObject<PrizeAmount>(
                        RESPONSE_FIELDS[8],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokePrizeAmountClosure1x1
                    )!!,
                    reader.readList<WinnerBreakup>(
                        RESPONSE_FIELDS[9],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeWinnerBreakupClosure1x1
                    )?.map { it!! },
                    reader.readObject<CurrentPrizeAmount>(
                        RESPONSE_FIELDS[10],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeCurrentPrizeAmountClosure1x1
                    ),
                    reader.readBoolean(RESPONSE_FIELDS[11])!!,
                    reader.readInt(RESPONSE_FIELDS[12])!!,
                    reader.readInt(RESPONSE_FIELDS[13])!!,
                    reader.readObject<EntryFee>(
                        RESPONSE_FIELDS[14],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeEntryFeeClosure1x1
                    )!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
                    reader.readBoolean(RESPONSE_FIELDS[16])!!,
                    reader.readString(RESPONSE_FIELDS[17])!!,
                    ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!),
                    reader.readString(RESPONSE_FIELDS[19]),
                    reader.readString(RESPONSE_FIELDS[20]),
                    reader.readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) },
                    reader.readBoolean(RESPONSE_FIELDS[22]),
                    reader.readObject<EffectiveEntryFee>(
                        RESPONSE_FIELDS[23],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeEffectiveEntryFeeClosure1x1
                    ),
                    reader.readInt(RESPONSE_FIELDS[24])!!,
                    reader.readString(RESPONSE_FIELDS[25])!!,
                    reader.readString(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readBoolean(RESPONSE_FIELDS[29])!!,
                    reader.readBoolean(RESPONSE_FIELDS[30])!!,
                    reader.readObject<Match>(
                        RESPONSE_FIELDS[31],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeMatchClosure1x1
                    )!!
                )
            }

            // A fresh mapper instance is returned on every call. It delegates to invoke, so the
            // field-order rules above apply to it too.
            fun Mapper(): ResponseFieldMapper<DisplayContest> {
                return ShmeUpcomingMatchesQueryDisplayContestCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class Edge(
        val __typename: String = "Match",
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
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {
        /**
         * The output mirrors the response shape, so the result can be written back to a cache or
         * store and read again with the matching reader.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
                    writer.writeInt(RESPONSE_FIELDS[2], id)
                    writer.writeString(RESPONSE_FIELDS[3], name)
                    // startTime goes out through the custom-type adapter registered for
                    // CustomType.DATE, not as a plain string, so the client needs that adapter to
                    // serialize a Date.
                    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
                    writer.writeString(RESPONSE_FIELDS[5], matchDetail)
                    writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
                    // Enums are written by rawValue, the wire form that forEnum at index 7
                    // expects. status is non-null, so this always writes a value, while
                    // lineupStatus on the next line may write null.
                    writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
                    writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
                    writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
                    writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
                    writer.writeList(RESPONSE_FIELDS[11], squads, ShmeUpcomingMatchesQueryEdgeMarshallerClosure1x1)
                    writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
                    writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
                    writer.writeList(
                        RESPONSE_FIELDS[15],
                        notificationSubscriptions,
                        ShmeUpcomingMatchesQueryEdgeMarshallerClosure1x2
                    )
                }
            }
        }

        companion object {
            /**
             * Each entry's nullable flag (the fourth argument) has to agree with the Kotlin type
             * of the matching property. For example, id at index 2 is non-null Int and is declared
             * with false, while matchDetail at index 5 is String? and is declared with true.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "marqueePlayers", "marqueePlayers", null, true,
                    listOf(ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false))
                ),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean(
                    "isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null
                ),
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
