/*
 * Converts entries of the upcoming-matches GraphQL response into Kotlin data objects, and converts
 * an entry fee back into response fields. Edge1's companion reads one match entry from a
 * ResponseReader, taking each field by its index in RESPONSE_FIELDS. It forces required fields to
 * be non-null and turns the status strings into MatchStatus and RoundLineupStatus. Nested objects
 * and lists are passed to reader callbacks. EffectiveEntryFee reads and writes the same four
 * fields through one shared table, so the order of that table is the contract between its invoke
 * and its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

// This file shows part of the class ShmeUpcomingMatchesQuery: the nested data types Edge1 and
// EffectiveEntryFee, with their response readers, writers and mappers. It relies on these members
// declared in the other parts:
//   companion object { val QUERY_DOCUMENT: String; val OPERATION_NAME: OperationName }
//   class ContestSummary1
//   class ForyouContests
//   class LiveBroadcast1
//   class MatchHighlight1
//   class NotificationSubscription1
//   class Squad1
//   class Tour1
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * Each nullable property here lines up with an entry whose optional flag is true in
   * RESPONSE_FIELDS, and each non-null property with an entry whose flag is false.
   */
  data class Edge1(
    val __typename: String,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary1?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight1?,
    val squads: List<Squad1>,
    val tour: Tour1,
    val liveBroadcast: LiveBroadcast1?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription1>?,
    val foryouContests: ForyouContests?
  ) {
    companion object {
      /**
       * Each entry gives the response name, the field name, no arguments, the optional flag and no
       * conditions. invoke reads entries by position, so adding or reordering an entry shifts
       * every later index it uses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATETIME, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable",
            null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed",
            null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions",
            null, true, null),
        ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge1 {
        // A required field that comes back null fails here with a NullPointerException, so no
        // partly built Edge1 is ever returned.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // The cast holds only while index 3 stays a forCustomType entry, because readCustomType
        // needs a CustomTypeField.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeContestSummaryClosure1x1)
        // status is declared with forString in the table, so it is read as text and then
        // converted. Being required, it is forced non-null before safeValueOf is called.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        // lineupStatus is optional: a null string stays null, and safeValueOf runs only on a
        // present value.
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeMatchHighlightClosure1x1)
        // Both the squads list and every element in it are required. A null list or any null
        // element throws, while an empty list gives an empty squads.
        val squads = reader.readList<Squad1>(RESPONSE_FIELDS[10],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeSquadsClosure1x1)!!.map { it!! }
        // tour is a required object, so a null result throws, unlike the optional objects read
        // around it.
        val tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeTourClosure1x1)!!
        val liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeLiveBroadcastClosure1x1)
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        // A missing list gives null, but a null element inside a present list still throws because
        // of it!!.
        val notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeNotificationSubscriptionsClosure1x1)?.map { it!! }
        val foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeForyouContestsClosure1x1)
        // The arguments are positional, so they must stay in the constructor's declared order.
        return Edge1(
          __typename,
          id,
          name,
          startTime,
          matchDetail,
          contestSummary,
          status,
          lineupStatus,
          isFantasyLiveMatchAvailable,
          matchHighlight,
          squads,
          tour,
          liveBroadcast,
          isNotificationSubscribed,
          notificationSubscriptions,
          foryouContests
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge1> {
        return ShmeUpcomingMatchesQueryEdge1CompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * The __typename parameter defaults to "Currency" only when a caller builds this directly.
   * invoke always passes the value it read.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * The writes use the same indices as invoke reads, so a fee written by this marshaller reads
     * back into equal fields.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * All four fields are required. Any null value throws, so amount, code and symbol are never
       * left unset.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return EffectiveEntryFee(
          __typename,
          amount,
          code,
          symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> {
        return ShmeUpcomingMatchesQueryEffectiveEntryFeeCompanionMapperInlinedInvokeClosure()
      }
    }
  }
}
