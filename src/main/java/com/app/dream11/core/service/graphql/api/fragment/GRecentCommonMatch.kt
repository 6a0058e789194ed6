/*
 * Defines a typed Kotlin model for one GraphQL fragment, with code that reads it from an Apollo
 * response and writes it back out. Each nested data class holds one selected sub-object. Its
 * companion keeps a RESPONSE_FIELDS array, an invoke(reader) that builds the instance, and a
 * Mapper() that wraps invoke. Its marshaller() writes the same fields back, in the same order and
 * by the same indices. Parsing runs top-down: the outer invoke calls the nested invokes through
 * readObject and readList. Every field is declared non-nullable, and each read is forced with !!,
 * so an absent or null value makes parsing throw rather than return a partial object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The default __typename only applies when a caller builds the object by hand; invoke always
 * passes the value it read from the response.
 */
data class GRecentCommonMatch(
  val __typename: String = "RecentCommonMatch",
  val id: Int,
  val name: String,
  val startTime: Date,
  val slug: String,
  val displayName: String,
  val squads: List<Squad>,
  val roundResult: String,
  val youTeamSummary: YouTeamSummary,
  val oppTeamSummary: OppTeamSummary,
  val tour: Tour
) {
  /**
   * Writes each field by its index into the companion's RESPONSE_FIELDS, so these indices, that
   * array and invoke must stay aligned when a field is added or reordered. Nested objects are
   * written through their own marshaller() calls.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      // The cast succeeds only because index 3 is built with forCustomType. If another field type
      // lands at that index, this cast throws ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      it.writeString(RESPONSE_FIELDS[4], slug)
      it.writeString(RESPONSE_FIELDS[5], displayName)
      // Each squad is written as an object item using its own marshaller. The null-safe call
      // writes no items for a null list, although squads itself is non-nullable here.
      it.writeList(RESPONSE_FIELDS[6], squads) { value, listItemWriter ->
        value?.forEach { squad ->
          listItemWriter.writeObject(squad.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[7], roundResult)
      it.writeObject(RESPONSE_FIELDS[8], youTeamSummary.marshaller())
      it.writeObject(RESPONSE_FIELDS[9], oppTeamSummary.marshaller())
      it.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
    }
  }

  /**
   * Holds one entry of the squads list, together with its own list of flag artworks.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val flag: List<Flag>,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
          value?.forEach { flagItem ->
            listItemWriter.writeObject(flagItem.marshaller())
          }
        }
        it.writeString(RESPONSE_FIELDS[2], shortName)
      }
    }

    companion object {
      /**
       * Private to Squad, so index 1 here means flag and not the outer class's id. Each nested
       * class resolves RESPONSE_FIELDS to its own companion.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null))

      /**
       * Reads the fields in the same order as the array. The !! after each read turns a missing
       * value into a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object and built through Flag's invoke. The map { it!! }
        // that follows throws if any element came back null, so the resulting list never holds
        // nulls.
        val flag = reader.readList(RESPONSE_FIELDS[1]) {
          it.readObject {
            Flag(it)
          }
        }!!.map { it!! }
        val shortName = reader.readString(RESPONSE_FIELDS[2])!!
        return Squad(__typename, flag, shortName)
      }

      /**
       * Returns a fresh mapper whose only job is to call invoke with the reader it is handed.
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper {
        Squad(it)
      }
    }
  }

  /**
   * Holds just the artwork's source string, read and written as a required string.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Builds a Flag from two required strings. A null for either one throws before construction.
       */
      operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper {
        Flag(it)
      }
    }
  }

  /**
   * Holds the summary under youTeamSummary: a display name, a team count, and one best team.
   */
  data class YouTeamSummary(
    val __typename: String = "UserRoundTeamSummary",
    val displayName: String,
    val teamsCount: Int,
    val bestUserTeam: BestUserTeam
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], displayName)
        it.writeInt(RESPONSE_FIELDS[2], teamsCount)
        it.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null))

      operator fun invoke(reader: ResponseReader): YouTeamSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])!!
        val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // The lambda parses the nested object through BestUserTeam's invoke, and the !! makes the
        // whole summary fail if bestUserTeam is absent.
        val bestUserTeam = reader.readObject<BestUserTeam>(RESPONSE_FIELDS[3]) {
          BestUserTeam(it)
        }!!
        return YouTeamSummary(__typename, displayName, teamsCount, bestUserTeam)
      }

      fun Mapper(): ResponseFieldMapper<YouTeamSummary> = ResponseFieldMapper {
        YouTeamSummary(it)
      }
    }
  }

  /**
   * Holds the best team's id and its point total. The total is read and written as a Double.
   */
  data class BestUserTeam(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeDouble(RESPONSE_FIELDS[2], totalPoints)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("totalPoints", "totalPoints", null, false, null))

      operator fun invoke(reader: ResponseReader): BestUserTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam(__typename, id, totalPoints)
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam> = ResponseFieldMapper {
        BestUserTeam(it)
      }
    }
  }

  /**
   * Has the same shape as YouTeamSummary but is its own class, so values of the two cannot be
   * assigned to each other.
   */
  data class OppTeamSummary(
    val __typename: String = "UserRoundTeamSummary",
    val displayName: String,
    val teamsCount: Int,
    val bestUserTeam: BestUserTeam1
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], displayName)
        it.writeInt(RESPONSE_FIELDS[2], teamsCount)
        it.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null))

      operator fun invoke(reader: ResponseReader): OppTeamSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])!!
        val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
        val bestUserTeam = reader.readObject<BestUserTeam1>(RESPONSE_FIELDS[3]) {
          BestUserTeam1(it)
        }!!
        return OppTeamSummary(__typename, displayName, teamsCount, bestUserTeam)
      }

      fun Mapper(): ResponseFieldMapper<OppTeamSummary> = ResponseFieldMapper {
        OppTeamSummary(it)
      }
    }
  }

  /**
   * Matches BestUserTeam field for field but is a separate type, used only by OppTeamSummary. A
   * change to one of the pair is not reflected in the other.
   */
  data class BestUserTeam1(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeDouble(RESPONSE_FIELDS[2], totalPoints)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("totalPoints", "totalPoints", null, false, null))

      operator fun invoke(reader: ResponseReader): BestUserTeam1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam1(__typename, id, totalPoints)
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam1> = ResponseFieldMapper {
        BestUserTeam1(it)
      }
    }
  }

  /**
   * Holds only the tour's typename and integer id.
   */
  data class Tour(
    val __typename: String = "BasicTour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forInt("id", "id", null, false, null))

      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return Tour(__typename, id)
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper {
        Tour(it)
      }
    }
  }

  companion object {
    /**
     * Holds the GraphQL fragment text that names the selected fields. Its selection has to match
     * the RESPONSE_FIELDS arrays and the marshallers, because a field that is selected but never
     * read is ignored. A field that is read but not selected arrives as null and fails the
     * matching !!.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecentCommonMatch on RecentCommonMatch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  startTime\n" +
        "  slug\n" +
        "  displayName\n" +
        "  squads {\n" +
        "    __typename\n" +
        "    flag {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    shortName\n" +
        "  }\n" +
        "  roundResult\n" +
        "  youTeamSummary {\n" +
        "    __typename\n" +
        "    displayName\n" +
        "    teamsCount\n" +
        "    bestUserTeam {\n" +
        "      __typename\n" +
        "      id\n" +
        "      totalPoints\n" +
        "    }\n" +
        "  }\n" +
        "  oppTeamSummary {\n" +
        "    __typename\n" +
        "    displayName\n" +
        "    teamsCount\n" +
        "    bestUserTeam {\n" +
        "      __typename\n" +
        "      id\n" +
        "      totalPoints\n" +
        "    }\n" +
        "  }\n" +
        "  tour {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}"

    /**
     * Lists the top-level fields in the order the marshaller and invoke use, from 0 for __typename
     * to 10 for tour. startTime is the only custom-scalar entry, mapped to CustomType.DATE.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE,
        null), ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forString("roundResult", "roundResult", null, false, null),
        ResponseField.forObject("youTeamSummary", "youTeamSummary", null, false, null),
        ResponseField.forObject("oppTeamSummary", "oppTeamSummary", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null))

    /**
     * Reads all eleven top-level fields in order, delegating nested objects and the squads list to
     * the nested invoke functions. Any null along the way throws, so a returned instance is always
     * fully populated.
     */
    operator fun invoke(reader: ResponseReader): GRecentCommonMatch {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // The conversion from the response value to Date goes through whatever scalar adapter the
      // reader is configured with for CustomType.DATE. This call holds no date parsing of its own.
      val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val slug = reader.readString(RESPONSE_FIELDS[4])!!
      val displayName = reader.readString(RESPONSE_FIELDS[5])!!
      // Uses the same list pattern as Squad.flag: each item is read as an object and built with
      // Squad's invoke. The outer !! rejects a missing list, and the map rejects null elements.
      val squads = reader.readList(RESPONSE_FIELDS[6]) {
        it.readObject {
          Squad(it)
        }
      }!!.map { it!! }
      val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
      // The explicit type argument ties this read to YouTeamSummary. The next read uses
      // OppTeamSummary, because the two types are not interchangeable.
      val youTeamSummary = reader.readObject<YouTeamSummary>(RESPONSE_FIELDS[8]) {
        YouTeamSummary(it)
      }!!
      val oppTeamSummary = reader.readObject<OppTeamSummary>(RESPONSE_FIELDS[9]) {
        OppTeamSummary(it)
      }!!
      val tour = reader.readObject<Tour>(RESPONSE_FIELDS[10]) {
        Tour(it)
      }!!
      // Arguments are passed by position in constructor order, so the response's __typename
      // replaces the default.
      return GRecentCommonMatch(__typename, id, name, startTime, slug, displayName, squads,
          roundResult, youTeamSummary, oppTeamSummary, tour)
    }

    /**
     * Returns a new mapper on each call that delegates to the companion's invoke.
     */
    fun Mapper(): ResponseFieldMapper<GRecentCommonMatch> = ResponseFieldMapper {
      GRecentCommonMatch(it)
    }
  }
}
