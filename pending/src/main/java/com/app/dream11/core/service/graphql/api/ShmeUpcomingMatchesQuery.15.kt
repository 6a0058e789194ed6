/*
 * Maps the JSON response of an Apollo GraphQL query into immutable Kotlin data classes. Each
 * class's companion holds a RESPONSE_FIELDS array, and its invoke reads the fields strictly by
 * index into that array, with `!!` enforcing the fields declared non-nullable. Match1 reads
 * fifteen match fields and passes each nested object or list to a mapper handed to readObject or
 * readList. The three highlight classes have the same shape: each reads and writes three strings,
 * and its marshaller uses the same indices as its invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

/**
 * A query with no variables (Operation.Variables) whose response data and wrapped result are both
 * Data.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * One match from the response. Each nullable property corresponds to a RESPONSE_FIELDS entry
   * whose optional flag is true.
   */
  data class Match1(
    val __typename: String,
    val match_id: Int,
    val name: String,
    val start_date: Date,
    val full_name: String?,
    val contestSummary: ContestSummary2?,
    /**
     * The enum representing the match status
     */
    val status: MatchStatus,
    /**
     * The enum representing the round lineup status
     */
    val round_status: RoundLineupStatus?,
    val is_toss: Boolean?,
    val highlight: MatchHighlight2?,
    val squads: List<Squad2>,
    val tour: Tour3,
    val live_tv_card: LiveBroadcast2?,
    val has_free_coins_card: Boolean?,
    val isSubscribed: List<NotificationSubscription2>?
  ) {
    companion object {
      /**
       * The position of each entry is the index invoke reads it by, so reordering entries breaks
       * invoke. In the "highlight" entry, "highlight" is the response key and "blackLabel" is the
       * field name. round_status is declared as a plain string here and turned into an enum in
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("match_id", "match_id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("start_date", "start_date", null, false, CustomType.DATE, null),
          ResponseField.forString("full_name", "full_name", null, true, null),
          ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("round_status", "round_status", null, true, null),
          ResponseField.forBoolean("is_toss", "is_toss", null, true, null),
          ResponseField.forObject("highlight", "blackLabel", null, true, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("live_tv_card", "live_tv_card", null, true, null),
          ResponseField.forBoolean("has_free_coins_card", "has_free_coins_card", null, true, null),
          ResponseField.forList("isSubscribed", "isSubscribed", null, true, null)
        )

      /**
       * Reads the fields in array order. A null in any field declared non-optional makes its `!!`
       * throw a NullPointerException instead of building a partial Match1.
       */
      fun invoke(reader: ResponseReader): Match1 {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readInt(RESPONSE_FIELDS[1])!!
        val int = f.toInt()
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        // The cast holds because entry 3 was built with forCustomType; readCustomType needs the
        // CustomTypeField subtype.
        val f3 = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val f4 = reader.readString(RESPONSE_FIELDS[4])
        val f5 = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeContestSummaryClosure1x1)
        // status is required, so the raw string must be present before it is converted with
        // safeValueOf.
        val f6 = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        // An absent round_status stays null; only a present string is converted to
        // RoundLineupStatus.
        val f7 = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val f8 = reader.readBoolean(RESPONSE_FIELDS[8])
        val f9 = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeMatchHighlightClosure1x1)
        // Both the list and every element must be non-null. A response such as [squadA, null]
        // throws at `it!!`.
        val f10 = reader.readList<Squad2>(RESPONSE_FIELDS[10],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeSquadsClosure1x1)!!.map { it!! }
        val f11 = reader.readObject<Tour3>(RESPONSE_FIELDS[11],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeTourClosure1x1)!!
        val f12 = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeLiveBroadcastClosure1x1)
        val f13 = reader.readBoolean(RESPONSE_FIELDS[13])
        // The list itself may be null, but once it is present no element may be null.
        val f14 = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeNotificationSubscriptionsClosure1x1)?.map { it!! }
        // Arguments follow the constructor order. `int`, which comes from field index 1, becomes
        // match_id.
        return Match1(s, int, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14)
      }

      /**
       * Gives callers that expect a ResponseFieldMapper a mapper for Match1.
       */
      fun Mapper(): ResponseFieldMapper<Match1> =
          ShmeUpcomingMatchesQueryMatch1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Has the same three string fields as MatchHighlight1 and MatchHighlight2. __typename defaults
   * to "MatchHighlight" when it is constructed directly.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes the fields at the same indices invoke reads, so marshalling an instance and reading
     * it back gives an equal value.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], text)
          writer.writeString(RESPONSE_FIELDS[2], color)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
        )

      /**
       * All three fields are required; a missing text or color throws at its `!!`.
       */
      fun invoke(reader: ResponseReader): MatchHighlight {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readString(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(s, f, f2)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> =
          ShmeUpcomingMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same layout as MatchHighlight; it is not referenced elsewhere in this class.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes __typename, text and color in the order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], text)
          writer.writeString(RESPONSE_FIELDS[2], color)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
        )

      /**
       * Each of the three strings must be non-null or construction fails.
       */
      fun invoke(reader: ResponseReader): MatchHighlight1 {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readString(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight1(s, f, f2)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight1> =
          ShmeUpcomingMatchesQueryMatchHighlight1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The type Match1 reads for its highlight property, which is taken from the "highlight" response
   * key.
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Uses the same index order as invoke, indices 0 to 2.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], text)
          writer.writeString(RESPONSE_FIELDS[2], color)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
        )

      /**
       * As with the other highlight classes, a null field throws rather than yielding a partial
       * MatchHighlight2.
       */
      fun invoke(reader: ResponseReader): MatchHighlight2 {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readString(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight2(s, f, f2)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight2> =
          ShmeUpcomingMatchesQueryMatchHighlight2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Exposes the query text and operation name through getter-style functions.
   */
  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }
}
