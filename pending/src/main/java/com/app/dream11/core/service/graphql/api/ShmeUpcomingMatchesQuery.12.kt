package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, Data, Operation.Variables> {
  companion object {
    fun getQUERY_DOCUMENT(): String {
      return QUERY_DOCUMENT
    }

    fun getOPERATION_NAME(): OperationName {
      return OPERATION_NAME
    }
  }

  data class ForyouContests(
    val __typename: String = "ContestSection",
    val id: Int,
    val name: String,
    val description: String,
    val totalContestCount: Int,
    val displayContestCount: Int,
    val displayContests: List<DisplayContest>
  ) {
    companion object {
      fun Mapper(): ResponseFieldMapper<ForyouContests> {
        return ShmeUpcomingMatchesQueryForyouContestsCompanionMapperInlinedInvokeClosure()
      }

      /**
       * Read and write index into this array by position, so reordering entries shifts every
       * RESPONSE_FIELDS[n] in invoke and marshaller; keep all three in step.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forInt("totalContestCount", "totalContestCount", null, false, null),
        ResponseField.forInt("displayContestCount", "displayContestCount", null, false, null),
        ResponseField.forList("displayContests", "displayContests", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ForyouContests {
        // Every field is declared non-nullable, so each `!!` turns a missing or null value in the
        // response into a NullPointerException instead of a partial object.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
        val name: String = reader.readString(RESPONSE_FIELDS[2])!!
        val description: String = reader.readString(RESPONSE_FIELDS[3])!!
        val totalContestCount: Int = reader.readInt(RESPONSE_FIELDS[4])!!
        val displayContestCount: Int = reader.readInt(RESPONSE_FIELDS[5])!!
        // The outer `!!` rejects a null list, and the map `!!` rejects any null element; an empty
        // list passes and yields an empty displayContests.
        val displayContests: List<DisplayContest> = reader.readList<DisplayContest>(RESPONSE_FIELDS[6],
          ShmeUpcomingMatchesQueryForyouContestsCompanionInvokeDisplayContestsClosure1x1)!!.map { it!! }
        // totalContestCount and displayContestCount are copied as received; nothing here checks
        // them against each other or against displayContests.size.
        return ForyouContests(__typename = __typename, id = id, name = name, description = description, totalContestCount = totalContestCount, displayContestCount = displayContestCount, displayContests = displayContests)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      // Writes follow the same field order as invoke reads, so a value read and then marshalled
      // lands under the same response keys.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], description)
        writer.writeInt(RESPONSE_FIELDS[4], totalContestCount)
        writer.writeInt(RESPONSE_FIELDS[5], displayContestCount)
        writer.writeList(RESPONSE_FIELDS[6], displayContests, ShmeUpcomingMatchesQueryForyouContestsMarshallerClosure1x1)
      }
    }
  }

  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    companion object {
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> {
        return ShmeUpcomingMatchesQueryLiveBroadcastCompanionMapperInlinedInvokeClosure()
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // A null artwork list, or a null entry inside it, throws here rather than being dropped.
        val artwork: List<Artwork> = reader.readList<Artwork>(RESPONSE_FIELDS[1],
          ShmeUpcomingMatchesQueryLiveBroadcastCompanionInvokeArtworkClosure1x1)!!.map { it!! }
        return LiveBroadcast(__typename = __typename, artwork = artwork)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], artwork, ShmeUpcomingMatchesQueryLiveBroadcastMarshallerClosure1x1)
      }
    }
  }

  /**
   * Same shape as LiveBroadcast but with Artwork1 elements, so the two classes are not
   * interchangeable even though their fields match.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    companion object {
      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> {
        return ShmeUpcomingMatchesQueryLiveBroadcast1CompanionMapperInlinedInvokeClosure()
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork: List<Artwork1> = reader.readList<Artwork1>(RESPONSE_FIELDS[1],
          ShmeUpcomingMatchesQueryLiveBroadcast1CompanionInvokeArtworkClosure1x1)!!.map { it!! }
        return LiveBroadcast1(__typename = __typename, artwork = artwork)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], artwork, ShmeUpcomingMatchesQueryLiveBroadcast1MarshallerClosure1x1)
      }
    }
  }
}
