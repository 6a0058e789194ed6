/*
 * Converts a GraphQL user-team result between Apollo's response reader and writer and typed Kotlin
 * objects, including squads, an optional match, artwork lists and three player-related lists built
 * from separate fragments. Each type keeps a private RESPONSE_FIELDS array. Its companion invoke
 * reads fields by index from a ResponseReader, and its marshaller writes the same indexes back, so
 * both must follow the array's order. Required fields are unwrapped with !!, so a missing one
 * throws NullPointerException while the object is being read. Nested objects go through closure
 * objects passed to the reader and writer calls, and the fragment-backed lists delegate to
 * GPlayerType, GPlayer and GPlayerRole.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

/**
 * The nullable properties (points, match, playerType and site) are the same entries that
 * RESPONSE_FIELDS declares optional. Every list property is non-null except playerType.
 */
data class GUserTeam(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val points: Double?,
  val totalPoints: Double,
  val squads: List<Squad>,
  val match: Match?,
  val teamCardBackground: List<TeamCardBackground>,
  val newTeamCardBackground: List<NewTeamCardBackground>,
  val playerType: List<PlayerType>?,
  val players: List<Player>,
  val playerRoles: List<PlayerRole>,
  val teamPreviewArtwork: List<TeamPreviewArtwork>,
  val site: String?
) {
  /**
   * Writes each property under the field at the same RESPONSE_FIELDS index that invoke reads from,
   * so reordering the array or these calls would break the match between reading and writing.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // points may be null and is passed through unchanged, which fits its optional field.
    writer.writeDouble(RESPONSE_FIELDS[3], points)
    writer.writeDouble(RESPONSE_FIELDS[4], totalPoints)
    // Each list is handed to the writer with its own closure object that handles the elements,
    // because each list holds a different element type.
    writer.writeList(RESPONSE_FIELDS[5], squads, GUserTeamMarshallerClosure1x1)
    // A null match yields a null marshaller through the safe call, so the writer receives null for
    // this optional object field.
    writer.writeObject(RESPONSE_FIELDS[6], match?.marshaller())
    writer.writeList(RESPONSE_FIELDS[7], teamCardBackground, GUserTeamMarshallerClosure1x2)
    writer.writeList(RESPONSE_FIELDS[8], newTeamCardBackground, GUserTeamMarshallerClosure1x3)
    // playerType is the only nullable list, and it is passed to writeList even when null.
    writer.writeList(RESPONSE_FIELDS[9], playerType, GUserTeamMarshallerClosure1x4)
    writer.writeList(RESPONSE_FIELDS[10], players, GUserTeamMarshallerClosure1x5)
    writer.writeList(RESPONSE_FIELDS[11], playerRoles, GUserTeamMarshallerClosure1x6)
    writer.writeList(RESPONSE_FIELDS[12], teamPreviewArtwork, GUserTeamMarshallerClosure1x7)
    // site is optional and may be written as null.
    writer.writeString(RESPONSE_FIELDS[13], site)
  }

  /**
   * One squad of the team. All four fields are required, so invoke throws NullPointerException if
   * any of them is absent.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    /**
     * Writes in the same order as the companion's RESPONSE_FIELDS, indexes 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
    }

    companion object {
      /**
       * The fourth argument of each forString or forInt call is the optional flag. Here it is
       * false, and invoke unwraps the matching reads with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Reads the fields in array order from the reader for one squad object. For example, a
       * response without shortName throws at the last read, after the first three reads succeed.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(
          __typename = __typename,
          id = id,
          name = name,
          shortName = shortName
        )
      }

      /**
       * Returns a ResponseFieldMapper for Squad, for callers that take a mapper instead of calling
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Squad> = GUserTeamSquadCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The match the team belongs to. The match is optional on the team, but when it is present every
   * field here is required.
   */
  data class Match(
    val __typename: String = "BasicMatch",
    val startTime: Date,
    val id: Int,
    val status: MatchStatus,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because RESPONSE_FIELDS is typed as the base ResponseField, while
      // writeCustom takes the CustomTypeField that forCustomType creates at index 1.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startTime)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      // The enum is written as its rawValue string, the same form that invoke reads and converts
      // back.
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType turns the DATE custom-type value into a Date. The cast is needed for the
        // same reason as in marshaller.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        // The status is read as a plain string and mapped with MatchStatus.safeValueOf. The !!
        // applies only to the string, so an absent status throws, and safeValueOf decides how an
        // unknown string is mapped.
        val status = reader.readString(RESPONSE_FIELDS[3])!!.let { MatchStatus.safeValueOf(it) }
        val name = reader.readString(RESPONSE_FIELDS[4])!!
        return Match(
          __typename = __typename,
          startTime = startTime,
          id = id,
          status = status,
          name = name
        )
      }

      /**
       * Returns the ResponseFieldMapper for Match. The team's invoke reads the match through its
       * own closure instead.
       */
      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Match> = GUserTeamMatchCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Artwork entry holding only a src string. NewTeamCardBackground and TeamPreviewArtwork have the
   * same shape but stay separate types, one for each list in the parent.
   */
  data class TeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename and then src, at indexes 0 and 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a missing src throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): TeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamCardBackground(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamCardBackground> = GUserTeamTeamCardBackgroundCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same two-field layout as TeamCardBackground, used for the newTeamCardBackground list.
   */
  data class NewTeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and then src, in the same order that marshaller writes them.
       */
      operator fun invoke(reader: ResponseReader): NewTeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return NewTeamCardBackground(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.NewTeamCardBackground> = GUserTeamNewTeamCardBackgroundCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A list entry whose content comes from the GPlayerType fragment. Only __typename is read
   * directly, and the rest is held in fragments.
   */
  data class PlayerType(
    val __typename: String = "PlayerType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written by the Fragments marshaller on the same writer right
      // after __typename, so the entry stays flat instead of nested.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the parsed fragment, whose only field is required.
     */
    data class Fragments(
      val gPlayerType: GPlayerType
    ) {
      /**
       * writeFragment takes the fragment's marshaller without a field key, so GPlayerType writes
       * its own fields into the current object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gPlayerType.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result from readFragment throws NullPointerException, so every entry must carry
          // the fragment's data.
          val gPlayerType = reader.readFragment<GPlayerType>(RESPONSE_FIELDS[0],
              GUserTeamPlayerTypeFragmentsCompanionInvokeGPlayerTypeClosure1x1)!!

          return Fragments(
            gPlayerType = gPlayerType
          )
        }

        /**
         * Mapper for the Fragments holder alone.
         */
        fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType.Fragments> = GUserTeamPlayerTypeFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    companion object {
      /**
       * invoke reads only index 0. The fragment data is read by Fragments.invoke through its own
       * array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then passes the same reader to Fragments, so both work on one
       * list element. If __typename is missing, the first read throws before the fragment is read.
       */
      operator fun invoke(reader: ResponseReader): PlayerType {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = PlayerType.Fragments(reader)

        return PlayerType(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Mapper for one PlayerType entry.
       */
      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType> = GUserTeamPlayerTypeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A list entry backed by the GPlayer fragment, built the same way as PlayerType.
   */
  data class Player(
    val __typename: String = "Player",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields follow __typename on the same writer.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val gPlayer: GPlayer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gPlayer.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment result throws, so every player entry must carry GPlayer data.
          val gPlayer = reader.readFragment<GPlayer>(RESPONSE_FIELDS[0],
              GUserTeamPlayerFragmentsCompanionInvokeGPlayerClosure1x1)!!

          return Fragments(
            gPlayer = gPlayer
          )
        }

        fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Player.Fragments> = GUserTeamPlayerFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Uses the same two-step read as PlayerType: __typename first, then Player.Fragments on the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Player.Fragments(reader)

        return Player(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Player> = GUserTeamPlayerCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A list entry backed by the GPlayerRole fragment, with the same structure as Player.
   */
  data class PlayerRole(
    val __typename: String = "PlayerRole",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val gPlayerRole: GPlayerRole
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gPlayerRole.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment result throws NullPointerException.
          val gPlayerRole = reader.readFragment<GPlayerRole>(RESPONSE_FIELDS[0],
              GUserTeamPlayerRoleFragmentsCompanionInvokeGPlayerRoleClosure1x1)!!

          return Fragments(
            gPlayerRole = gPlayerRole
          )
        }

        fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerRole.Fragments> = GUserTeamPlayerRoleFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the rest of the element to PlayerRole.Fragments.
       */
      operator fun invoke(reader: ResponseReader): PlayerRole {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = PlayerRole.Fragments(reader)

        return PlayerRole(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerRole> = GUserTeamPlayerRoleCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Artwork for the team preview, with the same shape as the card background types.
   */
  data class TeamPreviewArtwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required and are read in the order that marshaller writes them.
       */
      operator fun invoke(reader: ResponseReader): TeamPreviewArtwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamPreviewArtwork(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamPreviewArtwork> = GUserTeamTeamPreviewArtworkCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Holds the fragment text, the field table shared by invoke and marshaller, and the entry points
   * for reading a whole team.
   */
  companion object {
    /**
     * GraphQL document defining `GUserTeam`.
     */
    val FRAGMENT_DEFINITION: String = "fragment GUserTeam on UserTeam {\n  __typename\n  id\n  name\n  points\n  totalPoints\n  squads {\n    __typename\n    id\n    name\n    shortName\n  }\n  match {\n    __typename\n    startTime\n    id\n    status\n    name\n  }\n  teamCardBackground {\n    __typename\n    src\n  }\n  newTeamCardBackground {\n    __typename\n    src\n  }\n  playerType {\n    __typename\n    ...GPlayerType\n  }\n  players {\n    __typename\n    ...GPlayer\n  }\n  playerRoles {\n    __typename\n    ...GPlayerRole\n  }\n  squads {\n    __typename\n    id\n    name\n    shortName\n  }\n  teamPreviewArtwork {\n    __typename\n    src\n  }\n  site\n}"

    /**
     * The index order is what ties reading to writing: marshaller writes and invoke reads by
     * positions 0 through 13. The optional flag (the fourth argument) is true only for points,
     * match, playerType and site.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forDouble("points", "points", null, true, null),
      ResponseField.forDouble("totalPoints", "totalPoints", null, false, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forObject("match", "match", null, true, null),
      ResponseField.forList("teamCardBackground", "teamCardBackground", null, false, null),
      ResponseField.forList("newTeamCardBackground", "newTeamCardBackground", null, false, null),
      ResponseField.forList("playerType", "playerType", null, true, null),
      ResponseField.forList("players", "players", null, false, null),
      ResponseField.forList("playerRoles", "playerRoles", null, false, null),
      ResponseField.forList("teamPreviewArtwork", "teamPreviewArtwork", null, false, null),
      ResponseField.forString("site", "site", null, true, null)
    )

    /**
     * Reads the team field by field in index order. Each required value is unwrapped with !!, so
     * the first missing one throws and no partial object is returned.
     */
    operator fun invoke(reader: ResponseReader): GUserTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // points is optional, so a null read is kept as null.
      val points = reader.readDouble(RESPONSE_FIELDS[3])
      val totalPoints = reader.readDouble(RESPONSE_FIELDS[4])!!
      // readList yields elements that may be null. map { it!! } builds a non-null list and throws
      // on the first null element, while an empty list passes through as empty.
      val squads = reader.readList<Squad>(RESPONSE_FIELDS[5],
          GUserTeamCompanionInvokeSquadsClosure1x1)!!.map { it!! }
      // match is read with readObject and no !!, so an absent match becomes null.
      val match = reader.readObject<Match>(RESPONSE_FIELDS[6], GUserTeamCompanionInvokeMatchClosure1x1)
      val teamCardBackground = reader.readList<TeamCardBackground>(RESPONSE_FIELDS[7],
          GUserTeamCompanionInvokeTeamCardBackgroundClosure1x1)!!.map { it!! }
      val newTeamCardBackground = reader.readList<NewTeamCardBackground>(RESPONSE_FIELDS[8],
          GUserTeamCompanionInvokeNewTeamCardBackgroundClosure1x1)!!.map { it!! }
      // The safe call keeps a missing playerType list as null instead of throwing. Elements inside
      // a present list must still be non-null.
      val playerType = reader.readList<PlayerType>(RESPONSE_FIELDS[9],
          GUserTeamCompanionInvokePlayerTypeClosure1x1)?.map { it!! }
      val players = reader.readList<Player>(RESPONSE_FIELDS[10],
          GUserTeamCompanionInvokePlayersClosure1x1)!!.map { it!! }
      val playerRoles = reader.readList<PlayerRole>(RESPONSE_FIELDS[11],
          GUserTeamCompanionInvokePlayerRolesClosure1x1)!!.map { it!! }
      val teamPreviewArtwork = reader.readList<TeamPreviewArtwork>(RESPONSE_FIELDS[12],
          GUserTeamCompanionInvokeTeamPreviewArtworkClosure1x1)!!.map { it!! }
      // site is optional and may be null.
      val site = reader.readString(RESPONSE_FIELDS[13])
      // __typename is passed explicitly, so the value that was read replaces the default
      // "UserTeam".
      return GUserTeam(
        __typename = __typename,
        id = id,
        name = name,
        points = points,
        totalPoints = totalPoints,
        squads = squads,
        match = match,
        teamCardBackground = teamCardBackground,
        newTeamCardBackground = newTeamCardBackground,
        playerType = playerType,
        players = players,
        playerRoles = playerRoles,
        teamPreviewArtwork = teamPreviewArtwork,
        site = site
      )
    }

    /**
     * Returns a ResponseFieldMapper for the whole team, for APIs that take a mapper rather than
     * calling invoke.
     */
    fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GUserTeam> = GUserTeamCompanionMapperInlinedInvokeClosure()
  }
}
