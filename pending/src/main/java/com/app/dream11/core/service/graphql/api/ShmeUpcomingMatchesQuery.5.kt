package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Response-only query type: both the data and the wrapped data type are Data, and no variables are
 * declared beyond the base Variables type.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match
  ) {
    /**
     * Builds a fresh marshaller on each call; it captures this instance, so later reads always see
     * the values held at construction.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Each write pairs a property with RESPONSE_FIELDS by index, so adding, removing or
          // reordering a property means moving the matching field entry too, or values land under
          // the wrong response name.
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The cast relies on index 1 being built with forCustomType; if that entry changes kind,
          // this throws ClassCastException at marshal time.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
          writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
          writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
          writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
          writer.writeString(RESPONSE_FIELDS[5], contestType)
          writer.writeString(RESPONSE_FIELDS[6], contestName)
          writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
          // Non-null nested objects are marshalled unconditionally; nullable ones below use
          // ?.marshaller(), so a null passes straight to the writer.
          writer.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
          // List items are written through a shared closure object rather than an inline lambda;
          // winnerBreakup may be null, matching the nullable flag on its field.
          writer.writeList(RESPONSE_FIELDS[9], winnerBreakup, ShmeUpcomingMatchesQueryDisplayContestMarshallerClosure1x1)
          writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
          writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
          writer.writeInt(RESPONSE_FIELDS[12], contestSize)
          writer.writeInt(RESPONSE_FIELDS[13], currentSize)
          writer.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
          // Same cast rule as for _id: index 15 must stay a custom ID field.
          writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
          writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
          writer.writeString(RESPONSE_FIELDS[17], site)
          // Enums go over the wire as their rawValue string, not the Kotlin constant name.
          writer.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
          writer.writeString(RESPONSE_FIELDS[19], teamName)
          writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
          // A null behaviour writes a null string, which its field entry allows by being marked
          // nullable.
          writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
          writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
          writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
          writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
          writer.writeString(RESPONSE_FIELDS[25], inviteCode)
          writer.writeString(RESPONSE_FIELDS[26], explanation)
          // Nullable Int values here and on the next line are written as null rather than a
          // default, so readers must tolerate an absent count.
          writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
          writer.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
          writer.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
          writer.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
          writer.writeObject(RESPONSE_FIELDS[31], match.marshaller())
        }
      }
    }

    /**
     * The array is built once per class load and shared by every instance, so it must not be
     * mutated.
     */
    companion object {
      // Field definitions, in the same order the marshaller writes them
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true, null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )
    }
  }

}
