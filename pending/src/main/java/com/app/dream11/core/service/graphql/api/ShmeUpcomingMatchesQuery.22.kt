/*
 * Describes one GraphQL query that fetches, for a given slug, a tours entry with its suggested
 * tours and its matches with both squads, and maps the response into Kotlin data classes. A caller
 * creates the query through Builder or the constructor, sends QUERY_DOCUMENT under OPERATION_NAME,
 * and gets a Data back, which wrapData passes through unchanged. Squad2, SuggestedTours and Tour
 * each have a private RESPONSE_FIELDS table. Their companion invoke reads fields from a
 * ResponseReader through that table, and marshaller writes them to a ResponseWriter through it.
 * Both index the table by position, so the two methods must stay in step with it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The non-null slug corresponds to the String! type of the $slug variable declared in
 * QUERY_DOCUMENT.
 */
class ShmeUpcomingMatchesQuery(
  public val slug: String,
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Returns the shared constant, so every instance sends identical text whatever its slug, because
   * the document refers to $slug as a variable instead of embedding the value.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity mapping: the query's wrapped type is Data itself, so a null Data stays null and a
   * non-null one is returned as is.
   */
  override fun wrapData(data: ShmeUpcomingMatchesQuery.Data?): ShmeUpcomingMatchesQuery.Data? =
      data

  /**
   * Collects the slug step by step; build must come after slug has been set.
   */
  public class Builder {
    private var slug: String? = null

    public fun slug(slug: String): Builder = apply {
      this.slug = slug
    }

    /**
     * checkNotNull throws IllegalStateException with message "slug == null" when slug was never
     * set; calling slug twice keeps only the last value.
     */
    public fun build(): ShmeUpcomingMatchesQuery = ShmeUpcomingMatchesQuery(slug = checkNotNull(slug) { "slug == null" })
  }

  /**
   * In QUERY_DOCUMENT, ${'$'} yields a literal dollar sign, because a bare $slug inside a Kotlin
   * string literal would be treated as a string template; the server therefore receives $slug as a
   * GraphQL variable.
   */
  public companion object {
    /**
     * The raw GraphQL document, as in the GraphQL file, needed by the server.
     */
    public val QUERY_DOCUMENT: String = "query shmeUpcomingMatches(${'$'}slug: String!) {\n" +
        "  homeShowMoreTours(slug: ${'$'}slug) {\n" +
        "    __typename\n" +
        "    ... on Tours {\n" +
        "      __typename\n" +
        "      id\n" +
        "      colorPalette\n" +
        "      name\n" +
        "      shortName\n" +
        "      slug\n" +
        "      suggestedTours {\n" +
        "        __typename\n" +
        "        ... on SuggestedTours {\n" +
        "          __typename\n" +
        "          tours {\n" +
        "            __typename\n" +
        "            ... on Tour {\n" +
        "              __typename\n" +
        "              id\n" +
        "              name\n" +
        "              slug\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      matches {\n" +
        "        __typename\n" +
        "        ... on Match {\n" +
        "          __typename\n" +
        "          id\n" +
        "          timeStamp\n" +
        "          squad1 {\n" +
        "            __typename\n" +
        "            _id\n" +
        "            id\n" +
        "            name\n" +
        "            shortName\n" +
        "            flag {\n" +
        "              __typename\n" +
        "              original\n" +
        "            }\n" +
        "            flagWithName {\n" +
        "              __typename\n" +
        "              default\n" +
        "            }\n" +
        "            squadColorPalette\n" +
        "            fullName\n" +
        "          }\n" +
        "          squad2 {\n" +
        "            __typename\n" +
        "            _id\n" +
        "            id\n" +
        "            name\n" +
        "            shortName\n" +
        "            flag {\n" +
        "              __typename\n" +
        "              original\n" +
        "            }\n" +
        "            flagWithName {\n" +
        "              __typename\n" +
        "              default\n" +
        "            }\n" +
        "            squadColorPalette\n" +
        "            fullName\n" +
        "          }\n" +
        "          info\n" +
        "          primaryTag {\n" +
        "            __typename\n" +
        "            font\n" +
        "            backgroundColor\n" +
        "            textColor\n" +
        "          }\n" +
        "          deepLink\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The GraphQL operation name, as in the GraphQL file, needed by the server.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the name given after the query keyword in QUERY_DOCUMENT.
      override fun name(): String = "shmeUpcomingMatches"
    }
  }

  public data class Data(
    public val homeShowMoreTours: HomeShowMoreTours?,
  ) : Operation.Data

  /**
   * asTours corresponds to the "... on Tours" fragment in the document and is nullable, since that
   * fragment's fields only apply when __typename reports the Tours type.
   */
  public data class HomeShowMoreTours(
    public val __typename: String,
    public val asTours: AsTours?,
  )

  /**
   * id, slug and matches are non-null, and matches holds non-null Match items, so consumers need
   * no per-item null checks.
   */
  public data class AsTours(
    public val id: Int,
    public val colorPalette: String?,
    public val name: String?,
    public val shortName: String?,
    public val slug: String,
    public val suggestedTours: SuggestedTours1?,
    public val matches: List<Match>,
  )

  /**
   * Both tours and its items are nullable, so an absent list and a null entry are separate cases
   * for a consumer.
   */
  public data class SuggestedTours1(
    public val __typename: String,
    public val tours: List<Tour?>?,
    public val Tour: Tour?,
  )

  /**
   * Both squads are nullable, so code reading squad1 or squad2 must handle null.
   */
  public data class Match(
    public val __typename: String,
    public val id: Int,
    public val timeStamp: Double,
    public val squad1: Squad1?,
    public val squad2: Squad2?,
    public val info: String?,
    public val primaryTag: PrimaryTag?,
    public val deepLink: String?,
  )

  /**
   * __typename defaults to "Squad" only for hand-built instances; invoke always passes the value
   * it read.
   */
  public data class Squad2(
    public val __typename: String = "Squad",
    public val squadColorPalette: String?,
    public val id: Int,
    public val name: String,
    public val shortName: String,
    public val flag: List<Flag2>,
    public val flagWithName: List<FlagWithName2>,
    public val fullName: String?,
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS; adding a field means extending
     * both the table and this method, or values land under the wrong definition.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Squad2.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad2.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad2.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad2.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad2.shortName)
        // The object after each list is the list writer that writeList uses for that list's
        // elements.
        writer.writeList(RESPONSE_FIELDS[5], this@Squad2.flag,
            ShmeUpcomingMatchesQuerySquad2MarshallerClosure1x1)
        writer.writeList(RESPONSE_FIELDS[6], this@Squad2.flagWithName,
            ShmeUpcomingMatchesQuerySquad2MarshallerClosure1x2)
        writer.writeString(RESPONSE_FIELDS[7], this@Squad2.fullName)
      }
    }

    public companion object {
      /**
       * The fourth argument is the optional flag, true only for squadColorPalette and fullName,
       * which are also the only nullable properties.
       */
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
       * Reads each field by its index in RESPONSE_FIELDS; a null from the reader for __typename,
       * id, name, shortName or either list hits !! and throws NullPointerException, aborting the
       * whole read.
       */
      public operator fun invoke(reader: ResponseReader): Squad2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // The list and each element are forced non-null: a flag list of [a, null] fails on the
        // second item instead of giving a shorter list.
        val flag = reader.readList(RESPONSE_FIELDS[5],
            ShmeUpcomingMatchesQuerySquad2CompanionInvokeFlagClosure1x1)!!.map { it!! }
        val flagWithName = reader.readList(RESPONSE_FIELDS[6],
            ShmeUpcomingMatchesQuerySquad2CompanionInvokeFlagWithNameClosure1x1)!!.map { it!! }
        // fullName is optional and keeps null as read, matching its true optional flag.
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad2(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      /**
       * Returns a mapper that reads a Squad2 from a ResponseReader.
       */
      public fun Mapper(): ResponseFieldMapper<Squad2> =
          ShmeUpcomingMatchesQuerySquad2CompanionMapperInlinedInvokeClosure()
    }
  }

  public data class SuggestedTours(
    public val __typename: String = "SuggestedTours",
    public val tours: List<Tour2?>?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@SuggestedTours.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@SuggestedTours.tours,
            ShmeUpcomingMatchesQuerySuggestedToursMarshallerClosure1x1)
      }
    }

    public companion object {
      /**
       * tours is marked optional (true), matching the nullable List<Tour2?>? property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("tours", "tours", null, true, null)
          )

      /**
       * Only __typename is forced with !!. tours is returned as read, so a null tours gives
       * SuggestedTours with tours = null instead of an exception.
       */
      public operator fun invoke(reader: ResponseReader): SuggestedTours {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tours = reader.readList(RESPONSE_FIELDS[1],
            ShmeUpcomingMatchesQuerySuggestedToursCompanionInvokeToursClosure1x1)
        return SuggestedTours(
          __typename = __typename,
          tours = tours
        )
      }

      public fun Mapper(): ResponseFieldMapper<SuggestedTours> =
          ShmeUpcomingMatchesQuerySuggestedToursCompanionMapperInlinedInvokeClosure()
    }
  }

  public data class Tour(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
        writer.writeString(RESPONSE_FIELDS[3], this@Tour.slug)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
          )

      /**
       * All four reads are forced with !!, so a tour missing its id, name or slug throws instead
       * of producing a partial Tour.
       */
      public operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour> =
          ShmeUpcomingMatchesQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Has the same shape as Tour, except that name is nullable and __typename has no default, so
   * every caller must supply it.
   */
  public data class Tour1(
    public val __typename: String,
    public val id: Int,
    public val name: String?,
    public val slug: String,
  )
}
