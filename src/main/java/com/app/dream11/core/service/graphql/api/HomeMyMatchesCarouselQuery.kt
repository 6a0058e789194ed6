/*
 * Defines an Apollo GraphQL query object for the home "my matches" carousel. The query passes
 * pageNo 0, first 5 and isMatchCarousel true, and asks for each match with its squads, tour and
 * sport info. It has one optional variable, showJoinCount, which controls three count fields. On a
 * response, the parse overloads hand the bytes to SimpleOperationResponseParser with this query's
 * field mapper, and the data is built top down as Data, then Matches, then Edge, then each nested
 * type. Each type reads and writes its fields by index into its own RESPONSE_FIELDS array, so the
 * array order, the invoke reads and the marshaller writes must stay aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Immutable query value whose only input is showJoinCount. It defaults to Input.absent(), so the
 * variable is left out of the request and the document's default of true applies. Two instances
 * with equal inputs are equal because this is a data class.
 */
data class HomeMyMatchesCarouselQuery(val showJoinCount: Input<Boolean> = Input.absent()) :
    Query<HomeMyMatchesCarouselQuery.Data, HomeMyMatchesCarouselQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Data is also the wrapped type, so the parsed data is handed back unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Returns the single variables object built when this query is created, rather than a new one
   * per call.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Constructs a new mapper instance on every call; the parser uses it to turn the response reader
   * into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return HomeMyMatchesCarouselQueryResponseFieldMapperInlinedInvokeClosure()
  }

  /**
   * All other parse overloads end here. The response is read from the source using this query's
   * field mapper, and the given adapters convert custom scalars such as startTime and wlsId.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // Uses ScalarTypeAdapters.DEFAULT for custom scalars instead of adapters supplied by the
    // caller.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The body is built with autoPersistQueries false and withQueryDocument true, so the full
   * minified QUERY_DOCUMENT text goes with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Does the same as the overload above, but uses ScalarTypeAdapters.DEFAULT for encoding.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * Passes the caller's flags through unchanged, unlike the two overloads above, which fix them to
   * false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@HomeMyMatchesCarouselQuery,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A key is added only for a defined Input. For example, Input.fromNullable(false) gives
      // {"showJoinCount": false}, while the default absent input gives an empty map and leaves the
      // server default in effect. A defined input holding null still adds the key, with a null
      // value.
      if (showJoinCount.defined) {
        result["showJoinCount"] = showJoinCount.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // The marshaller receives the enclosing query instance, not this variables object, so it
      // reads showJoinCount from the query.
      return HomeMyMatchesCarouselQueryVariablesMarshallerInlinedInvokeClosure1x1(this@HomeMyMatchesCarouselQuery)
    }
  }

  /**
   * Root of the parsed response. It holds exactly one selection, the aliased "matches" field,
   * which is non-null.
   */
  data class Data(
    val matches: Matches
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], matches.marshaller())
      }
    }

    companion object {
      /**
       * The response name "matches" is mapped to the schema field newHomeMyMatches. The arguments
       * are kept as strings that mirror the literals in QUERY_DOCUMENT, so changing one without
       * the other makes them disagree.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("matches", "newHomeMyMatches",
          mapOf<String, Any?>("pageNo" to "0", "first" to "5", "isMatchCarousel" to "true"), false, null)
        )

      /**
       * The !! means a null or missing "matches" object throws instead of producing a Data with no
       * matches.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          matches = reader.readObject<Matches>(RESPONSE_FIELDS[0],
              HomeMyMatchesCarouselQueryDataCompanionInvokeMatchesClosure1x1)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = HomeMyMatchesCarouselQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Page wrapper around the match list. __typename defaults to the type name, but invoke always
   * overwrites it with the value the server sent.
   */
  data class Matches(
    val __typename: String = "PaginatedMyMatches",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each element, including a null one, is passed to the list closure, because edges is
        // declared as List<Edge?>.
        writer.writeList(RESPONSE_FIELDS[1], edges, HomeMyMatchesCarouselQueryMatchesMarshallerClosure1x1)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
        )

      /**
       * The list itself must be present, or !! throws. Its elements may be null, and they are kept
       * as null rather than rejected.
       */
      operator fun invoke(reader: ResponseReader): Matches {
        return Matches(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          edges = reader.readList<Edge>(RESPONSE_FIELDS[1],
              HomeMyMatchesCarouselQueryMatchesCompanionInvokeEdgesClosure1x1)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Matches> = HomeMyMatchesCarouselQueryMatchesCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One match in the carousel. The three count fields are nullable because the server leaves them
   * out when showJoinCount is false. The other nullable fields follow the nullable flags in
   * RESPONSE_FIELDS.
   */
  data class Edge(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val myMatchesJoinedContestCount: Int?,
    val winningsAmount: Double?,
    val myMatchesUserTeamsCount: Int?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val sportInfo: SportInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // The cast is needed because writeCustom accepts only a CustomTypeField, while the array
        // is typed as plain ResponseField. Index 3 was created with forCustomType, so the cast
        // holds.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], matchDetail)
        // Indices 5 to 7 hold the fields guarded by showJoinCount. A null here is written as null
        // whether the server left the field out or returned it empty.
        writer.writeInt(RESPONSE_FIELDS[5], myMatchesJoinedContestCount)
        writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
        writer.writeInt(RESPONSE_FIELDS[7], myMatchesUserTeamsCount)
        // Enums go back out as their raw string, the same form that invoke reads through
        // safeValueOf.
        writer.writeString(RESPONSE_FIELDS[8], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[9], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[10], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
        writer.writeList(RESPONSE_FIELDS[12], squads, HomeMyMatchesCarouselQueryEdgeMarshallerClosure1x1)
        writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[14], sportInfo?.marshaller())
      }
    }

    companion object {
      /**
       * Entry i of this array must match both the i-th read in invoke and the i-th write in
       * marshaller. Inserting a field means adding it at the same index in all three places and
       * shifting the later indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false,
          CustomType.DATE, null),
          ResponseField.forString("matchDetail", "matchDetail", null, true, null),
          ResponseField.forInt("myMatchesJoinedContestCount", "myMatchesJoinedContestCount",
          null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
          ResponseField.forDouble("winningsAmount", "winningsAmount", null, true,
          listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
          ResponseField.forInt("myMatchesUserTeamsCount", "myMatchesUserTeamsCount", null,
          true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable",
          null, true, null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("sportInfo", "sportInfo", null, true, null)
        )

      /**
       * Required scalars and objects use !!, so a missing value throws a NullPointerException and
       * parsing of the whole response fails. Nullable fields are passed through as read.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as
              ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[4]),
          myMatchesJoinedContestCount = reader.readInt(RESPONSE_FIELDS[5]),
          winningsAmount = reader.readDouble(RESPONSE_FIELDS[6]),
          myMatchesUserTeamsCount = reader.readInt(RESPONSE_FIELDS[7]),
          status = reader.readString(RESPONSE_FIELDS[8])!!.let { MatchStatus.safeValueOf(it) },
          lineupStatus = reader.readString(RESPONSE_FIELDS[9])?.let { RoundLineupStatus.safeValueOf(it) },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[10]),
          matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[11],
              HomeMyMatchesCarouselQueryEdgeCompanionInvokeMatchHighlightClosure1x1),
          squads = reader.readList<Squad>(RESPONSE_FIELDS[12],
              HomeMyMatchesCarouselQueryEdgeCompanionInvokeSquadsClosure1x1)!!.map { it!! },
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[13],
              HomeMyMatchesCarouselQueryEdgeCompanionInvokeTourClosure1x1)!!,
          sportInfo = reader.readObject<SportInfo>(RESPONSE_FIELDS[14],
              HomeMyMatchesCarouselQueryEdgeCompanionInvokeSportInfoClosure1x1)
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = HomeMyMatchesCarouselQueryEdgeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Highlight shown on a match. All three fields are required, so a highlight object missing text
   * or color throws, even though the highlight itself is optional on Edge.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
        )

      /**
       * Only called for a non-null matchHighlight object. A null highlight never reaches this
       * method and stays null on Edge.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight {
        return MatchHighlight(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          text = reader.readString(RESPONSE_FIELDS[1])!!,
          color = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> =
          HomeMyMatchesCarouselQueryMatchHighlightCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One team in a match. Only squadColorPalette and fullName may be null. Both artwork lists must
   * be present and free of null elements.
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
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], shortName)
        // flag and flagWithName use separate closures because their element types are separate
        // classes, even though the two have the same shape.
        writer.writeList(RESPONSE_FIELDS[5], flag, HomeMyMatchesCarouselQuerySquadMarshallerClosure1x1)
        writer.writeList(RESPONSE_FIELDS[6], flagWithName, HomeMyMatchesCarouselQuerySquadMarshallerClosure1x2)
        writer.writeString(RESPONSE_FIELDS[7], fullName)
      }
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
       * The two list reads at indices 5 and 6 finish with map { it!! }, so an empty list is
       * accepted but a null entry throws.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        return Squad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          shortName = reader.readString(RESPONSE_FIELDS[4])!!,
          flag = reader.readList<Flag>(RESPONSE_FIELDS[5],
              HomeMyMatchesCarouselQuerySquadCompanionInvokeFlagClosure1x1)!!.map { it!! },
          flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6],
              HomeMyMatchesCarouselQuerySquadCompanionInvokeFlagWithNameClosure1x1)!!.map { it!! },
          fullName = reader.readString(RESPONSE_FIELDS[7])
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = HomeMyMatchesCarouselQuerySquadCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Artwork selected under "flag". Its fields match FlagWithName, but it is kept as its own type,
   * so the two cannot be used in place of each other.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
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

      operator fun invoke(reader: ResponseReader): Flag {
        return Flag(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag> = HomeMyMatchesCarouselQueryFlagCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Artwork selected under "flagWithName". It has the same fields as Flag and is parsed and
   * written in the same way.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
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

      operator fun invoke(reader: ResponseReader): FlagWithName {
        return FlagWithName(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> =
          HomeMyMatchesCarouselQueryFlagWithNameCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Tour the match belongs to. id and name are required, while format and tourDisplayTag may be
   * null.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val format: String?,
    val tourDisplayTag: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], format)
        writer.writeString(RESPONSE_FIELDS[4], tourDisplayTag)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("format", "format", null, true, null),
          ResponseField.forString("tourDisplayTag", "tourDisplayTag", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Tour {
        return Tour(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          format = reader.readString(RESPONSE_FIELDS[3]),
          tourDisplayTag = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = HomeMyMatchesCarouselQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Sport details for a match. Every field is required once the object itself is present, and the
   * object is optional on Edge.
   */
  data class SportInfo(
    val __typename: String = "MatchSportInfo",
    val slug: String,
    val wlsId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], slug)
        // The cast to CustomTypeField is needed because index 2 is the custom ID scalar. wlsId is
        // handled as a String on both read and write.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, wlsId)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forCustomType("wlsId", "wlsId", null, false, CustomType.ID, null)
        )

      operator fun invoke(reader: ResponseReader): SportInfo {
        return SportInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          slug = reader.readString(RESPONSE_FIELDS[1])!!,
          wlsId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<SportInfo> =
          HomeMyMatchesCarouselQuerySportInfoCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Constant returned by operationId().
     */
    const val OPERATION_ID: String =
        "ec1affbd7df5d34eb2ac51150894d318ccfd58a5c0e1e5081cddf6b2a33c253a"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query HomeMyMatchesCarousel(${'$'}showJoinCount: Boolean = true) {\n"
              + "  matches: newHomeMyMatches(pageNo: 0, first: 5, isMatchCarousel: true) {\n"
              + "    __typename\n"
              + "    edges {\n"
              + "      __typename\n"
              + "      id\n"
              + "      name\n"
              + "      startTime\n"
              + "      matchDetail\n"
              + "      myMatchesJoinedContestCount @include(if: ${'$'}showJoinCount)\n"
              + "      winningsAmount @include(if: ${'$'}showJoinCount)\n"
              + "      myMatchesUserTeamsCount @include(if: ${'$'}showJoinCount)\n"
              + "      status\n"
              + "      lineupStatus\n"
              + "      isFantasyLiveMatchAvailable\n"
              + "      matchHighlight {\n"
              + "        __typename\n"
              + "        text\n"
              + "        color\n"
              + "      }\n"
              + "      squads {\n"
              + "        __typename\n"
              + "        squadColorPalette\n"
              + "        id\n"
              + "        name\n"
              + "        shortName\n"
              + "        flag {\n"
              + "          __typename\n"
              + "          src\n"
              + "        }\n"
              + "        flagWithName {\n"
              + "          __typename\n"
              + "          src\n"
              + "        }\n"
              + "        fullName\n"
              + "      }\n"
              + "      tour {\n"
              + "        __typename\n"
              + "        id\n"
              + "        name\n"
              + "        format\n"
              + "        tourDisplayTag\n"
              + "      }\n"
              + "      sportInfo {\n"
              + "        __typename\n"
              + "        slug\n"
              + "        wlsId\n"
              + "      }\n"
              + "    }\n"
              + "  }\n"
              + "}"
        )

    /**
     * Name reported by name(). It equals the operation name written after "query" in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "HomeMyMatchesCarousel"
      }
    }
  }
}
