/*
 * Defines a GraphQL query with no variables, plus the typed model that its response is parsed into
 * and written back from, using the Apollo runtime's reader and marshaller interfaces. Parsing
 * starts at Data.Mapper, which reads the nullable marqueePlayers object and the required rounds
 * list. Each nested type's companion invoke reads its own fields and hands child objects to the
 * child type's invoke. Every type keeps a private RESPONSE_FIELDS array whose positions are shared
 * by its invoke and its marshaller, so both must use the same index for the same field. Fields
 * declared non-nullable in that array are forced with !! after reading, so a missing value raises
 * an exception instead of producing a partial object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation

/**
 * Takes no constructor arguments, so every instance sends the same document and operation id with
 * an empty variable set; Data serves as both the parsed and the wrapped result type.
 */
class ShmeUpcomingMatchesQuery(
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * Returns a constant, so all instances of this query share one operation id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Uses the shared empty Variables instance because the query takes no arguments.
   */
  override fun variables(): Operation.Variables = Operation.Variables.instance

  /**
   * Hands back the parsed Data unchanged, including null when there is no data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Points the runtime at Data.Mapper, the entry point from which the nested types below are
   * parsed.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper

  /**
   * Root of the response: marqueePlayers may be absent, while rounds must be present and contain
   * no null entries.
   */
  data class Data(
    val marqueePlayers: MarqueePlayers?,
    val rounds: List<Round>
  ) {
    /**
     * Writes fields at the same indexes that invoke reads them from; a null marqueePlayers passes
     * a null marshaller for that field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], marqueePlayers?.marshaller())
      // Each round is written through its own marshaller as one list item, keeping list order.
      writer.writeList(RESPONSE_FIELDS[1], rounds) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is marqueePlayers (nullable) and index 1 is rounds (non-nullable); invoke and
       * marshaller both rely on these positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, null),
          ResponseField.forList("rounds", "rounds", null, false, null)
          )

      /**
       * Reads marqueePlayers first and rounds second; the nested lambdas hand each object's reader
       * to the child type's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[0]) { reader ->
           MarqueePlayers.invoke(reader)
        }
        // The !! throws if rounds is absent, and map { it!! } throws if any entry is null, so a
        // list of three rounds with the second one null fails instead of yielding two.
        val rounds = reader.readList<Round>(RESPONSE_FIELDS[1]) { reader ->
           reader.readObject<Round> { reader ->
            Round.invoke(reader)
          }
        }!!.map { it!! }
        return Data(
          marqueePlayers = marqueePlayers,
          rounds = rounds
        )
      }

      /**
       * Stored once as a val, unlike the Mapper() functions of LiveBroadcast2, MarqueePlayers and
       * Match, which return a new closure object on each call.
       */
      val Mapper: ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Broadcast channel with a required artwork list; reading and writing that list are delegated to
   * separate closure objects instead of inline lambdas.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast2.__typename)
      // The closure passed here decides how each artwork item is written; artwork is a non-null
      // property, so a list is always passed.
      writer.writeList(RESPONSE_FIELDS[1], this@LiveBroadcast2.artwork,
          ShmeUpcomingMatchesQueryLiveBroadcast2MarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): LiveBroadcast2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // After the closure reads the items, !! rejects a missing list and map { it!! } rejects
        // any null item, matching the non-nullable artwork property.
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1],
            ShmeUpcomingMatchesQueryLiveBroadcast2CompanionInvokeArtworkClosure1x1)!!.map { it!! }
        return LiveBroadcast2(
          __typename = __typename, 
          artwork = artwork)
      }

      /**
       * Each call builds a new mapper instance.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> =
          ShmeUpcomingMatchesQueryLiveBroadcast2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Both players and tooltipText are nullable, so only __typename is forced with !! when this type
   * is read.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MarqueePlayers.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@MarqueePlayers.players,
          ShmeUpcomingMatchesQueryMarqueePlayersMarshallerClosure1x1)
      writer.writeString(RESPONSE_FIELDS[2], this@MarqueePlayers.tooltipText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("players", "players", null, true, null),
          ResponseField.forString("tooltipText", "tooltipText", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): MarqueePlayers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! is applied here: a missing players list stays null on the object and is passed to
        // writeList as null by marshaller.
        val players = reader.readList<Player>(RESPONSE_FIELDS[1],
            ShmeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1)
        val tooltipText = reader.readString(RESPONSE_FIELDS[2])
        return MarqueePlayers(
          __typename = __typename, 
          players = players, 
          tooltipText = tooltipText)
      }

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> =
          ShmeUpcomingMatchesQueryMarqueePlayersCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Match summary in which id, status, name and startTime are required and the two availability
   * flags may be null.
   */
  data class Match(
    val __typename: String = "MatchReqNodesForContest",
    val id: Int,
    val status: MatchStatus,
    val name: String,
    val startTime: Date,
    val isFantasyLiveMatchAvailable: Boolean?,
    val isFantasyCommentaryAvailable: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
      // The enum is written as its rawValue string, while invoke reads the string and passes it to
      // MatchStatus.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], this@Match.status.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Match.name)
      // startTime is written through the CustomType.DATE field declared at index 4; the cast holds
      // because that entry was built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, 
      this@Match.startTime)
      writer.writeBoolean(RESPONSE_FIELDS[5], this@Match.isFantasyLiveMatchAvailable)
      writer.writeBoolean(RESPONSE_FIELDS[6], this@Match.isFantasyCommentaryAvailable)
    }

    companion object {
      /**
       * Seven entries; indexes 5 and 6 are the nullable flags, and status at index 2 is declared
       * as an enum but read and written as a string.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true,
              null),
          ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true,
              null)
          )

      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        // Status is read as raw text and converted only when present; status2!! below then throws
        // if the field was missing.
        val status = reader.readString(RESPONSE_FIELDS[2])
        val status2 = status?.let { MatchStatus.safeValueOf(it) }
        val name = reader.readString(RESPONSE_FIELDS[3])
        // This !! fails at once on a missing startTime, before the other required fields are
        // checked during construction.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
        val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
        // id, status2 and name are forced here, so the first missing one among them throws when
        // its argument is evaluated.
        return Match(
          __typename = __typename, 
          id = id!!, 
          status = status2!!, 
          name = name!!, 
          startTime = startTime, 
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable, 
          isFantasyCommentaryAvailable = isFantasyCommentaryAvailable)
      }

      fun Mapper(): ResponseFieldMapper<Match> = ShmeUpcomingMatchesQueryMatchCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Fuller match record with fifteen fields, of which only __typename, id, name, startTime and
   * status are required.
   */
  data class Match1(
    val __typename: String = "MatchByIdNode",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary2?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight2?,
    val squads: List<Squad2>?,
    val tour: Tour3?,
    val liveBroadcast: LiveBroadcast2?,
    val isNotificationSubscribed: Boolean?,
    

    /**
     * Notification Subscriptions applicable for this match
     */
    val notificationSubscriptions: List<NotificationSubscription2>?
  ) {
    /**
     * Writes all fifteen fields in RESPONSE_FIELDS order; nullable child objects pass a null
     * marshaller through ?. instead of being skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Match1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Match1.name)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, 
      this@Match1.startTime)
      writer.writeString(RESPONSE_FIELDS[4], this@Match1.matchDetail)
      writer.writeObject(RESPONSE_FIELDS[5], this@Match1.contestSummary?.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], this@Match1.status.rawValue)
      // A null lineupStatus writes null; otherwise its rawValue text is written.
      writer.writeString(RESPONSE_FIELDS[7], this@Match1.lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[8], this@Match1.isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[9], this@Match1.matchHighlight?.marshaller())
      // A null squads list is handed to writeList as null; otherwise the lambda writes each
      // squad's marshaller output as one item.
      writer.writeList(RESPONSE_FIELDS[10], this@Match1.squads) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[11], this@Match1.tour?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], this@Match1.liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], this@Match1.isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[14], this@Match1.notificationSubscriptions) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * This order fixes every index used by invoke and marshaller; for example, status sits at
       * index 6, so inserting a field before it shifts that index in both methods.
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
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true,
              null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forList("squads", "squads", null, true, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
          ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
          ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Match1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        // startTime is cast to Date instead of being forced with !!; a null value fails this cast
        // and throws before the object is built.
        val startTime = reader.readCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as Date
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
           ContestSummary2.invoke(reader)
        }
        val status = reader.readString(RESPONSE_FIELDS[6])
        val status2 = status?.let { MatchStatus.safeValueOf(it) }
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])
        // lineupStatus is optional, so an absent value stays null and no !! is applied to
        // lineupStatus2.
        val lineupStatus2 = lineupStatus?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
           MatchHighlight2.invoke(reader)
        }
        // Each list element is built by Squad2.invoke; the list may be null, and its entries are
        // not checked for null here.
        val squads = reader.readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
           Squad2.invoke(reader)
        }
        val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
           Tour3.invoke(reader)
        }
        val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
           LiveBroadcast2.invoke(reader)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        val notificationSubscriptions = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { reader ->
           NotificationSubscription2.invoke(reader)
        }
        // As in Match, id, name and status2 are forced here, so a missing one throws while the
        // arguments are evaluated.
        return Match1(
          __typename = __typename, 
          id = id!!, 
          name = name!!, 
          startTime = startTime, 
          matchDetail = matchDetail, 
          contestSummary = contestSummary, 
          status = status2!!, 
          lineupStatus = lineupStatus2, 
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable, 
          matchHighlight = matchHighlight, 
          squads = squads, 
          tour = tour, 
          liveBroadcast = liveBroadcast, 
          isNotificationSubscribed = isNotificationSubscribed, 
          notificationSubscriptions = notificationSubscriptions)
      }

      /**
       * Kept as a single val like Data.Mapper, so repeated use shares one mapper instance.
       */
      val Mapper: ResponseFieldMapper<Match1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
