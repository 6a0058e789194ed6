/*
 * Converts the Match fragment of a GraphQL response into a tree of immutable Kotlin values, and
 * writes such a tree back out through Apollo's reader and writer interfaces. Each nested class
 * pairs a private RESPONSE_FIELDS array with a companion invoke(reader) that reads those fields by
 * index and a marshaller() that writes them in the same index order. The two paths stay correct
 * only while the array, the reader and the writer agree on each index. Required fields are
 * unwrapped with !!, so a null in any of them throws during parsing. The two fragment holders read
 * and write through the same reader and writer as their parent object, so fragment fields merge
 * into that object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * Root value for one match. joinedContestsCount, winningsAmount and noOfTeams are nullable, and
 * their RESPONSE_FIELDS entries carry the showJoinCount condition. myNetworkInfo carries the
 * fetchNetworkInMatchData condition. __typename defaults to "Match", but the reader always passes
 * the value from the response.
 */
data class MatchData(
  val __typename: String = "Match",
  val id: Int,
  val name: String,
  val startTime: Date,
  val matchDetail: String?,
  val joinedContestsCount: Int?,
  val winningsAmount: Double?,
  val noOfTeams: Int?,
  val status: MatchStatus,
  val lineupStatus: RoundLineupStatus?,
  val isFantasyLiveMatchAvailable: Boolean?,
  val matchHighlight: MatchHighlight?,
  val squads: List<Squad>,
  val tour: Tour,
  val liveBroadcast: LiveBroadcast?,
  val myNetworkInfo: MyNetworkInfo?,
  val fragments: Fragments
) {
  /**
   * Writes fields 0 to 15 in the order of RESPONSE_FIELDS. Nullable scalars are written as they
   * are, and nullable objects pass a null marshaller through the ?. call. Enums are written as
   * their rawValue strings, so a read followed by a write gives back the same strings the server
   * sent.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // RESPONSE_FIELDS[3] is built with forCustomType and typed only as ResponseField, so it must
    // be cast here. If that entry is moved or replaced, this cast fails at runtime.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
    writer.writeString(RESPONSE_FIELDS[4], matchDetail)
    writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
    writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
    writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
    // status is non-null, so rawValue is always written. lineupStatus on the next line writes null
    // when absent.
    writer.writeString(RESPONSE_FIELDS[8], status.rawValue)
    writer.writeString(RESPONSE_FIELDS[9], lineupStatus?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[10], isFantasyLiveMatchAvailable)
    writer.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
    // The ?. on value only guards the lambda's parameter type; squads itself is non-null, so an
    // empty list writes an empty array.
    writer.writeList(RESPONSE_FIELDS[12], squads) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
    writer.writeObject(RESPONSE_FIELDS[14], liveBroadcast?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[15], myNetworkInfo?.marshaller())
    // The fragment marshaller runs against this same writer and has no field entry of its own, so
    // its fields land inside the Match object rather than under a nested key.
    fragments.marshaller().marshal(writer)
  }

  /**
   * Short highlight text with its color, both required. The whole object is optional on MatchData.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Reads in RESPONSE_FIELDS order. Each value is unwrapped with !!, so a missing text or
       * color throws NullPointerException instead of producing a partial highlight.
       */
      operator fun invoke(reader: ResponseReader): MatchData.MatchHighlight = MatchData.MatchHighlight(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!
      )

      /**
       * Wraps invoke(reader) for callers that take a ResponseFieldMapper rather than a reader
       * function.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke { MatchHighlight(it) }
    }
  }

  /**
   * One side of a match. squadColorPalette and fullName are nullable, matching the true flags in
   * their RESPONSE_FIELDS entries. Both image lists are required.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      // Each flag is written as a nested object. The marshaller order, Flag then FlagWithName,
      // matches indices 5 and 6.
      writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[7], fullName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, false, null),
          ResponseField.forString("fullName", "fullName", null, true, null)
      )

      /**
       * The positional arguments follow the constructor order, which also matches RESPONSE_FIELDS.
       * Keep the three in step when adding a field.
       */
      operator fun invoke(reader: ResponseReader): MatchData.Squad = MatchData.Squad(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readInt(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readList(RESPONSE_FIELDS[5]) { it.readObject<Flag> { Flag(it) } }!!.map { it!! },
          reader.readList(RESPONSE_FIELDS[6]) { it.readObject<FlagWithName> { FlagWithName(it) } }!!.map { it!! },
          reader.readString(RESPONSE_FIELDS[7])
      )

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke { Squad(it) }
    }
  }

  /**
   * Tour the match belongs to; every field is required.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * A null id, name or slug throws at the matching !!.
       */
      operator fun invoke(reader: ResponseReader): MatchData.Tour = MatchData.Tour(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { Tour(it) }
    }
  }

  /**
   * The default __typename is "BroadcastChannel", not the class name. It only applies when the
   * object is built in code, because invoke always passes the response value.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchData.LiveBroadcast = MatchData.LiveBroadcast(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList(RESPONSE_FIELDS[1]) { it.readObject<Artwork> { Artwork(it) } }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke { LiveBroadcast(it) }
    }
  }

  /**
   * Holds only __typename plus a NetworkInfoFragment, which is parsed from the same object.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wrapper for the NetworkInfoFragment spread inside myNetworkInfo. Unlike the root Fragments,
     * its fragment is non-null.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(networkInfoFragment.marshaller())
      }

      companion object {
        /**
         * A fragment entry keyed on __typename with no conditions. It tells the reader to hand the
         * current object to the fragment's own parser.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes the fragment mandatory. If the reader returns null for it, building
         * MyNetworkInfo throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            networkInfoFragment = reader.readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) {
              NetworkInfoFragment(it)}!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments(reader) reads from the same reader that just read __typename, so
       * NetworkInfoFragment parses fields of this myNetworkInfo object.
       */
      operator fun invoke(reader: ResponseReader): MyNetworkInfo = MyNetworkInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper.invoke { MyNetworkInfo(it) }
    }
  }

  /**
   * Holds the GUserSubscribedNotification spread, which is nullable because the spread is
   * conditional.
   */
  data class Fragments(
    val gUserSubscribedNotification: GUserSubscribedNotification?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(gUserSubscribedNotification?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.booleanCondition("fetchNotificationData", false)))
      )

      /**
       * No !! here, so a null from readFragment leaves gUserSubscribedNotification null.
       */
      operator fun invoke(reader: ResponseReader): MatchData.Fragments = MatchData.Fragments(
          reader.readFragment<GUserSubscribedNotification>(RESPONSE_FIELDS[0]) {
            GUserSubscribedNotification(it)}
      )

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
    }
  }

  /**
   * Flag, FlagWithName and Artwork share one shape, a default __typename of "Artwork" plus a
   * required src, but they stay separate types. Each list builds only its own class.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required; a missing src throws.
       */
      operator fun invoke(reader: ResponseReader): MatchData.Flag = MatchData.Flag(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke { Flag(it) }
    }
  }

  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Same parsing as Flag, but it produces FlagWithName values for the flagWithName list.
       */
      operator fun invoke(reader: ResponseReader): MatchData.FlagWithName = MatchData.FlagWithName(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke { FlagWithName(it) }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Same parsing as Flag, but it produces Artwork values for liveBroadcast.
       */
      operator fun invoke(reader: ResponseReader): MatchData.Artwork = MatchData.Artwork(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { Artwork(it) }
    }
  }

  companion object {
    /**
     * GraphQL text of the fragment. An operation that includes it must declare $showJoinCount,
     * $fetchNetworkInMatchData and $fetchNotificationData, and must also include the
     * NetworkInfoFragment and GUserSubscribedNotification definitions it spreads. Its fields and
     * directives match the RESPONSE_FIELDS entries below.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment MatchData on Match {\n  __typename\n  id\n  name\n  startTime\n  matchDetail\n  joinedContestsCount @include(if: \$showJoinCount)\n  winningsAmount @include(if: \$showJoinCount)\n  noOfTeams @include(if: \$showJoinCount)\n  status\n  lineupStatus\n  isFantasyLiveMatchAvailable\n  matchHighlight {\n    __typename\n    text\n    color\n  }\n  squads {\n    __typename\n    squadColorPalette\n    id\n    name\n    shortName\n    flag {\n      __typename\n      src\n    }\n    flagWithName {\n      __typename\n      src\n    }\n    fullName\n  }\n  tour {\n    __typename\n    id\n    name\n    slug\n  }\n  liveBroadcast {\n    __typename\n    artwork {\n      __typename\n      src\n    }\n  }\n  myNetworkInfo @include(if: \$fetchNetworkInMatchData) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  ...GUserSubscribedNotification @include(if: \$fetchNotificationData)\n}"

    /**
     * Index order is the contract shared with marshaller() and invoke(reader). Entries 5 to 7
     * carry the showJoinCount condition, and entry 15 carries fetchNetworkInMatchData. status and
     * lineupStatus are declared as enums but read and written as strings.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", false))),
        ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", false))),
        ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", false))),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true,
            null),
        ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true,
            listOf(ResponseField.Condition.booleanCondition("fetchNetworkInMatchData", false))),
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Builds MatchData field by field. Required scalars and objects use !!, and optional ones pass
     * null through. Fragments(reader) comes last and reuses this reader, so fragment data is read
     * from the same Match object.
     */
    operator fun invoke(reader: ResponseReader): MatchData = MatchData(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        startTime = reader.readCustomType<java.util.Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
        matchDetail = reader.readString(RESPONSE_FIELDS[4]),
        joinedContestsCount = reader.readInt(RESPONSE_FIELDS[5]),
        winningsAmount = reader.readDouble(RESPONSE_FIELDS[6]),
        noOfTeams = reader.readInt(RESPONSE_FIELDS[7]),
        status = reader.readString(RESPONSE_FIELDS[8])!!.let { MatchStatus.safeValueOf(it) },
        lineupStatus = reader.readString(RESPONSE_FIELDS[9])?.let { RoundLineupStatus.safeValueOf(it) },
        isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[10]),
        matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[11]) { MatchHighlight(it) },
        squads = reader.readList(RESPONSE_FIELDS[12]) { it.readObject<Squad> { Squad(it) } }!!.map { it!! },
        tour = reader.readObject<Tour>(RESPONSE_FIELDS[13]) { Tour(it) }!!,
        liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[14]) { LiveBroadcast(it) },
        myNetworkInfo = reader.readObject<MyNetworkInfo>(RESPONSE_FIELDS[15]) { MyNetworkInfo(it) },
        fragments = Fragments(reader)
    )

    /**
     * Entry point for callers that parse a whole MatchData through a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<MatchData> = ResponseFieldMapper.invoke { MatchData(it) }
  }
}
