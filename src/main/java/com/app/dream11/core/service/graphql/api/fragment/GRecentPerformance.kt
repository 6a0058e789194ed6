/*
 * Converts the paginated recent-matches GraphQL fragment between Apollo response readers and
 * writers and plain Kotlin data classes. Each nested type (Tour, Flag, BestUserTeam, Squad, Edge)
 * has a companion invoke that reads its fields from a ResponseReader, and a marshaller that writes
 * them back using the same RESPONSE_FIELDS indices. Reading starts at the outer companion invoke,
 * which reads the edges list through a closure. Each Edge then reads its Tour, its Squads (and
 * each Squad's Flags) and its BestUserTeam. Required values are forced with !!, so a missing one
 * throws NullPointerException; only edges, tour and dreamTeamPoints may be null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date

/**
 * Root value of the fragment: edges stays null when the response has no edges list. The __typename
 * defaults only apply when an instance is built in code, because invoke always passes the value it
 * read.
 */
data class GRecentPerformance(val __typename: String = "PaginatedRecentMatches", val edges: List<Edge>?) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes index 0 then index 1, matching the order in the companion RESPONSE_FIELDS. A null
      // edges list is handed to writeList unchanged.
      writer.writeList(RESPONSE_FIELDS[1], edges, GRecentPerformanceMarshallerClosure1x1)
    }
  }

  data class Tour(val __typename: String = "BasicTour", val id: Int) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Builds a Tour from the reader; a null id makes the !! throw. Calling toInt on the Int
       * result changes nothing.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        return Tour(__typename, id)
      }

      fun Mapper(): ResponseFieldMapper<Tour> = GRecentPerformanceTourCompanionMapperInlinedInvokeClosure()
    }
  }

  data class Flag(val __typename: String = "Artwork", val src: String) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a response missing src fails here instead of producing a Flag
       * with a null src.
       */
      operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Flag> = GRecentPerformanceFlagCompanionMapperInlinedInvokeClosure()
    }
  }

  data class BestUserTeam(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
      )

      /**
       * Every field here is forced non-null, and its index must match the marshaller above. For
       * example, if totalPoints is absent, reading index 2 gives null and the !! throws.
       */
      operator fun invoke(reader: ResponseReader): BestUserTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!.toDouble()
        return BestUserTeam(__typename, id, totalPoints)
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam> =
          GRecentPerformanceBestUserTeamCompanionMapperInlinedInvokeClosure()
    }
  }

  data class Squad(
    val __typename: String = "BasicSquad",
    val flag: List<Flag>,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The list of Flag values is written with a separate closure for its elements. Flag order
        // is kept as stored.
        writer.writeList(RESPONSE_FIELDS[1], flag, GRecentPerformanceSquadMarshallerClosure1x1)
        writer.writeString(RESPONSE_FIELDS[2], shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Two checks apply here: the !! rejects a null list, and map { it!! } turns List<Flag?>
        // into List<Flag>. For example, [flagA, null] throws on the second element, while an empty
        // list passes as empty.
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[1],
            GRecentPerformanceSquadCompanionInvokeFlagClosure1x1)!!.map { it!! }
        val shortName = reader.readString(RESPONSE_FIELDS[2])!!
        return Squad(__typename, flag, shortName)
      }

      fun Mapper(): ResponseFieldMapper<Squad> = GRecentPerformanceSquadCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * tour and dreamTeamPoints are nullable, matching the optional flag true at RESPONSE_FIELDS
   * indices 2 and 6. Every other property is required.
   */
  data class Edge(
    val __typename: String = "RecentMatch",
    val id: Int,
    val tour: Tour?,
    val name: String,
    val startTime: Date,
    val userTeamsCount: Int,
    val dreamTeamPoints: Double?,
    val roundResult: String,
    val slug: String,
    val displayName: String,
    val squads: List<Squad>,
    val bestUserTeam: BestUserTeam
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // tour?.marshaller() passes a null marshaller when there is no tour, so the object field
        // is written as null.
        writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], name)
        // The cast holds because index 4 was created with forCustomType. writeCustom needs the
        // CustomTypeField form to know the DATE scalar type.
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
        writer.writeInt(RESPONSE_FIELDS[5], userTeamsCount)
        writer.writeDouble(RESPONSE_FIELDS[6], dreamTeamPoints)
        writer.writeString(RESPONSE_FIELDS[7], roundResult)
        writer.writeString(RESPONSE_FIELDS[8], slug)
        writer.writeString(RESPONSE_FIELDS[9], displayName)
        writer.writeList(RESPONSE_FIELDS[10], squads, GRecentPerformanceEdgeMarshallerClosure1x1)
        writer.writeObject(RESPONSE_FIELDS[11], bestUserTeam.marshaller())
      }
    }

    companion object {
      /**
       * Index order is shared by marshaller and invoke. Inserting or reordering an entry shifts
       * every later index and breaks both unless each use is updated.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE,
              null),
          ResponseField.forInt("userTeamsCount", "userTeamsCount", null, false, null),
          ResponseField.forDouble("dreamTeamPoints", "dreamTeamPoints", null, true, null),
          ResponseField.forString("roundResult", "roundResult", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[2],
            GRecentPerformanceEdgeCompanionInvokeTourClosure1x1)
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        // The type argument Date fixes the result type, and the !! makes startTime required.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)!!
        val userTeamsCount = reader.readInt(RESPONSE_FIELDS[5])!!.toInt()
        // There is no !! here because the field is optional; a missing value yields a null
        // dreamTeamPoints.
        val dreamTeamPoints = reader.readDouble(RESPONSE_FIELDS[6])
        val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
        val slug = reader.readString(RESPONSE_FIELDS[8])!!
        val displayName = reader.readString(RESPONSE_FIELDS[9])!!
        // Like the flag list, squads must be present and every element non-null, or this throws.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[10],
            GRecentPerformanceEdgeCompanionInvokeSquadsClosure1x1)!!.map { it!! }
        // A required nested object: if bestUserTeam is absent or null, the !! throws, so the Edge
        // can never be built without it.
        val bestUserTeam = reader.readObject<BestUserTeam>(RESPONSE_FIELDS[11],
            GRecentPerformanceEdgeCompanionInvokeBestUserTeamClosure1x1)!!
        return Edge(__typename, id, tour, name, startTime, userTeamsCount, dreamTeamPoints,
            roundResult, slug, displayName, squads, bestUserTeam)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = GRecentPerformanceEdgeCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * GraphQL text for this fragment. The field selections mirror the RESPONSE_FIELDS arrays, so
     * adding or removing a field needs a matching change in both places, or the reader would ask
     * for fields the query never selected.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment GRecentPerformance on PaginatedRecentMatches {\n  __typename\n  edges {\n    __typename\n    id\n    tour {\n      __typename\n      id\n    }\n    name\n    startTime\n    userTeamsCount\n    dreamTeamPoints\n    roundResult\n    slug\n    displayName\n    squads {\n      __typename\n      flag {\n        __typename\n        src\n      }\n      shortName\n    }\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n}"

    /**
     * edges is marked optional (true), unlike the nested lists, which are required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): GRecentPerformance {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The safe call keeps a null edges list as null. A present list that holds a null element
      // still throws in map { it!! }.
      val edges = reader.readList<Edge>(RESPONSE_FIELDS[1],
          GRecentPerformanceCompanionInvokeEdgesClosure1x1)?.map { it!! }
      return GRecentPerformance(__typename, edges)
    }

    /**
     * Returns the ResponseFieldMapper for the whole fragment.
     */
    fun Mapper(): ResponseFieldMapper<GRecentPerformance> = GRecentPerformanceCompanionMapperInlinedInvokeClosure()
  }
}
