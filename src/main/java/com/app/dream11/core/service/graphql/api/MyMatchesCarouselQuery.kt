/*
 * Describes one GraphQL read of a site's recent matches and turns the JSON reply into nested
 * immutable objects. The outer query class holds the three variables and exposes the fixed
 * document, name and id. It hands request-body building and response parsing to Apollo helpers,
 * which call back into responseFieldMapper. Each nested type keeps a private RESPONSE_FIELDS array
 * whose index order is shared by its companion invoke, which reads a ResponseReader into the
 * object, and by its marshaller, which writes the object back in the same order. Parsing flows
 * top-down: Data reads Site, Site reads its background art and Matches, Matches reads Edge rows,
 * and each Edge reads its squads, tour and other children.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Condition
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Operation
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.Date
import java.io.IOException

/**
 * Holds the query inputs. slug is required, while startTime and showJoinCount default to
 * Input.absent(), so they are left out of the variables map unless the caller sets them. Because
 * the document declares showJoinCount = true, leaving it absent makes the server include the count
 * fields and skip contestSummary and roundInvitations, the same as passing true.
 */
data class MyMatchesCarouselQuery(
  val slug: String,
  val startTime: Input<CompareDate?> = Input.absent(),
  val showJoinCount: Input<Boolean> = Input.absent()
) : Query<MyMatchesCarouselQuery.Data, MyMatchesCarouselQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed id string kept in the companion; it does not change with the variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the text minified once in the companion, so it is not minified again on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is returned unchanged, so the parsed result type and the exposed data type are the same
   * class.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Returns the variables object built at construction, so its valueMap reflects the constructor
   * arguments of this instance.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns a fresh ResponseFieldMapper<Data> on each call; it is the root entry for turning a
   * reply into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      MyMatchesCarouselQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Passes the flags false and true in the same positions as the three-argument overload below, so
   * this is that overload with both flags fixed; only the scalar adapters vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses the same fixed flags as the overload above, but takes ScalarTypeAdapters.DEFAULT instead
   * of adapters supplied by the caller.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Forwards both flags untouched, letting callers choose them; the two shorter overloads always
   * pass false and then true.
   */
  override fun composeRequestBody(
    withoutAutoPersistedQueries: Boolean,
    withoutUseHttpGet: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withoutAutoPersistedQueries, withoutUseHttpGet,
      scalarTypeAdapters)

  /**
   * Reads the whole reply from the source through Apollo's parser, which works with this operation
   * and its field mapper. The other three parse overloads all end here. It throws IOException when
   * the source cannot be read.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the overload above can read them as a
   * BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Defaults the adapters to ScalarTypeAdapters.DEFAULT; the two-argument form lets a caller
   * supply other adapters for custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Combines both defaults: DEFAULT adapters, then the Buffer wrap, then the source parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Root of the reply. Its only field is the site, which the query selects by the slug variable.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    // Writes site back under the same response name it was read from, so a marshalled Data keeps
    // the shape that invoke expects.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * The site argument map names the slug variable instead of holding its value; the actual
       * value comes from the variables map of the request.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("site", "site", mapOf(
        "slug" to mapOf(
        "kind" to "Variable", 
        "variableName" to "slug")), false, null)
      )

      /**
       * Reads site with a nested object reader. The !! throws a NullPointerException when the
       * reply carries a null site, instead of producing a Data with no site.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        site = reader.readObject<Site>(RESPONSE_FIELDS[0],
            MyMatchesCarouselQueryDataCompanionInvokeSiteClosure1x1)!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = MyMatchesCarouselQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Carries the site identity, a list of background artwork and, under the response name matches,
   * one page of match rows.
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val myMatchesCarouselBG: List<MyMatchesCarouselBG>,
    val matches: Matches
  ) {
    /**
     * Index use here mirrors RESPONSE_FIELDS: 0 typename, 1 slug, 2 name, 3 background list, 4
     * matches. Adding a field means updating the array, this marshaller and invoke with the same
     * index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeList(RESPONSE_FIELDS[3], myMatchesCarouselBG, MyMatchesCarouselQuerySiteMarshallerClosure1x1)
      writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
    }

    companion object {
      /**
       * The fifth entry has response name matches but field name myMatches, so the reply JSON uses
       * the key matches. Its arguments fix page 0, first 5 and ordering by UPDATED_TIME
       * descending; only startTime comes from the variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("myMatchesCarouselBG", "myMatchesCarouselBG", null, false, null),
        ResponseField.forObject("matches", "myMatches", mapOf(
        "page" to "0", 
        "first" to "5", 
        "orderBy" to mapOf(
        "field" to "UPDATED_TIME", 
        "sort" to "DESC"), 
        "startTime" to mapOf(
        "kind" to "Variable", 
        "variableName" to "startTime")), false, null)
      )

      /**
       * Every scalar here is required, so a null typename, slug or name throws through !!. The
       * background list must be present and, through map { it!! }, must hold no null element. For
       * example, a reply list [a, null] throws on its second item. map also returns a new list.
       */
      operator fun invoke(reader: ResponseReader): Site = Site(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        slug = reader.readString(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        myMatchesCarouselBG = reader.readList<MyMatchesCarouselBG>(RESPONSE_FIELDS[3],
            MyMatchesCarouselQuerySiteCompanionInvokeMyMatchesCarouselBGClosure1x1)!!.map { it!! },
        matches = reader.readObject<Matches>(RESPONSE_FIELDS[4],
            MyMatchesCarouselQuerySiteCompanionInvokeMatchesClosure1x1)!!
      )

      fun Mapper(): ResponseFieldMapper<Site> = MyMatchesCarouselQuerySiteCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * A single background image given only by its src string; both strings must be present when
   * read.
   */
  data class MyMatchesCarouselBG(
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

      operator fun invoke(reader: ResponseReader): MyMatchesCarouselBG = MyMatchesCarouselBG(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<MyMatchesCarouselBG> =
          MyMatchesCarouselQueryMyMatchesCarouselBGCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One page of matches. Unlike the other lists in this query, edges keeps null entries, so
   * callers must handle Edge? items.
   */
  data class Matches(
    val __typename: String = "PaginatedMyMatches",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges, MyMatchesCarouselQueryMatchesMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      /**
       * Only the edges list itself must be non-null. For example, a reply with edges [m1, null]
       * yields a two-item list whose second item is null.
       */
      operator fun invoke(reader: ResponseReader): Matches = Matches(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[1],
            MyMatchesCarouselQueryMatchesCompanionInvokeEdgesClosure1x1)!!
      )

      fun Mapper(): ResponseFieldMapper<Matches> = MyMatchesCarouselQueryMatchesCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One match row. id, name, startTime, status, squads and tour are required. The remaining fields
   * are nullable, including the two groups that showJoinCount switches on or off.
   */
  data class Edge(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val joinedContestsCount: Int?,
    val winningsAmount: Double?,
    val noOfTeams: Int?,
    val contestSummary: ContestSummary?,
    val roundInvitations: RoundInvitations?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?
  ) {
    /**
     * Writes all seventeen fields in RESPONSE_FIELDS order. Nullable child objects pass a null
     * marshaller through ?., and enums are written as their rawValue strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The cast is needed because writeCustom takes a CustomTypeField. Index 3 was built with
      // forCustomType, so the cast holds only while the array order is kept.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
      writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
      writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
      writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], roundInvitations?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[11], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[12], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[13], matchHighlight?.marshaller())
      writer.writeList(RESPONSE_FIELDS[14], squads, MyMatchesCarouselQueryEdgeMarshallerClosure1x1)
      writer.writeObject(RESPONSE_FIELDS[15], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[16], liveBroadcast?.marshaller())
    }

    companion object {
      // Count fields are only requested when showJoinCount is true, summary fields only when it is false
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true,
        listOf(Condition.booleanCondition("showJoinCount", inverted = false))),
        ResponseField.forDouble("winningsAmount", "winningsAmount", null, true,
        listOf(Condition.booleanCondition("showJoinCount", inverted = false))),
        ResponseField.forInt("noOfTeams", "noOfTeams", null, true,
        listOf(Condition.booleanCondition("showJoinCount", inverted = false))),
        ResponseField.forObject("contestSummary", "contestSummary", null, true,
        listOf(Condition.booleanCondition("showJoinCount", inverted = true))),
        ResponseField.forObject("roundInvitations", "roundInvitations", null, true,
        listOf(Condition.booleanCondition("showJoinCount", inverted = true))),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
        true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null)
      )

      /**
       * Reads in index order. With showJoinCount true, for example, the reply carries
       * joinedContestsCount, winningsAmount and noOfTeams, while contestSummary and
       * roundInvitations are absent and come back null; with false it is the reverse. status is
       * required and mapped through MatchStatus.safeValueOf. A missing lineupStatus stays null
       * without calling RoundLineupStatus.safeValueOf. squads must contain no null element.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
        matchDetail = reader.readString(RESPONSE_FIELDS[4]),
        joinedContestsCount = reader.readInt(RESPONSE_FIELDS[5]),
        winningsAmount = reader.readDouble(RESPONSE_FIELDS[6]),
        noOfTeams = reader.readInt(RESPONSE_FIELDS[7]),
        contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[8],
            MyMatchesCarouselQueryEdgeCompanionInvokeContestSummaryClosure1x1),
        roundInvitations = reader.readObject<RoundInvitations>(RESPONSE_FIELDS[9],
            MyMatchesCarouselQueryEdgeCompanionInvokeRoundInvitationsClosure1x1),
        status = reader.readString(RESPONSE_FIELDS[10])!!.let { MatchStatus.safeValueOf(it) },
        lineupStatus = reader.readString(RESPONSE_FIELDS[11])?.let { RoundLineupStatus.safeValueOf(it) },
        isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[12]),
        matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[13],
            MyMatchesCarouselQueryEdgeCompanionInvokeMatchHighlightClosure1x1),
        squads = reader.readList<Squad>(RESPONSE_FIELDS[14],
            MyMatchesCarouselQueryEdgeCompanionInvokeSquadsClosure1x1)!!.map { it!! },
        tour = reader.readObject<Tour>(RESPONSE_FIELDS[15],
            MyMatchesCarouselQueryEdgeCompanionInvokeTourClosure1x1)!!,
        liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[16],
            MyMatchesCarouselQueryEdgeCompanionInvokeLiveBroadcastClosure1x1)
      )

      fun Mapper(): ResponseFieldMapper<Edge> = MyMatchesCarouselQueryEdgeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Returned only when showJoinCount is false; tag and amountInWords must both be present.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ContestSummary = ContestSummary(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tag = reader.readString(RESPONSE_FIELDS[1])!!,
        amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary> =
          MyMatchesCarouselQueryContestSummaryCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Returned only when showJoinCount is false. The object must have a typename, but invitations
   * itself may be null.
   */
  data class RoundInvitations(
    val __typename: String = "RoundInvitations",
    val invitations: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], invitations)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("invitations", "invitations", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RoundInvitations = RoundInvitations(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        invitations = reader.readInt(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<RoundInvitations> =
          MyMatchesCarouselQueryRoundInvitationsCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Optional highlight on a match. When the object is present, both text and color are required,
   * so a highlight without color fails the whole parse with a NullPointerException.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

      operator fun invoke(reader: ResponseReader): MatchHighlight = MatchHighlight(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        text = reader.readString(RESPONSE_FIELDS[1])!!,
        color = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<MatchHighlight> =
          MyMatchesCarouselQueryMatchHighlightCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One team in a match. Both flag lists are required and may not contain null items, while
   * squadColorPalette and fullName are optional.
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      writer.writeList(RESPONSE_FIELDS[5], flag, MyMatchesCarouselQuerySquadMarshallerClosure1x1)
      writer.writeList(RESPONSE_FIELDS[6], flagWithName, MyMatchesCarouselQuerySquadMarshallerClosure1x2)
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
       * Reads id, name and shortName with !!, so a squad missing any of them throws. The two flag
       * lists go through map { it!! } in the same way as the site background list.
       */
      operator fun invoke(reader: ResponseReader): Squad = Squad(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
        id = reader.readInt(RESPONSE_FIELDS[2])!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        shortName = reader.readString(RESPONSE_FIELDS[4])!!,
        flag = reader.readList<Flag>(RESPONSE_FIELDS[5],
            MyMatchesCarouselQuerySquadCompanionInvokeFlagClosure1x1)!!.map { it!! },
        flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6],
            MyMatchesCarouselQuerySquadCompanionInvokeFlagWithNameClosure1x1)!!.map { it!! },
        fullName = reader.readString(RESPONSE_FIELDS[7])
      )

      fun Mapper(): ResponseFieldMapper<Squad> = MyMatchesCarouselQuerySquadCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Flag, FlagWithName, MyMatchesCarouselBG and Artwork share the same two-field shape but are
   * separate classes, so a value of one cannot be passed where another is expected.
   */
  data class Flag(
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

      operator fun invoke(reader: ResponseReader): Flag = Flag(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = MyMatchesCarouselQueryFlagCompanionMapperInlinedInvokeClosure()
    }
  }

  data class FlagWithName(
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

      operator fun invoke(reader: ResponseReader): FlagWithName = FlagWithName(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<FlagWithName> =
          MyMatchesCarouselQueryFlagWithNameCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The tour a match belongs to; only tourDisplayTag may be null.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String,
    val tourDisplayTag: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
      writer.writeString(RESPONSE_FIELDS[4], tourDisplayTag)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("tourDisplayTag", "tourDisplayTag", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = Tour(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        slug = reader.readString(RESPONSE_FIELDS[3])!!,
        tourDisplayTag = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<Tour> = MyMatchesCarouselQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Optional broadcast data on a match. When it is present, its artwork list must exist and hold
   * no null item.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork, MyMatchesCarouselQueryLiveBroadcastMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast = LiveBroadcast(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1],
            MyMatchesCarouselQueryLiveBroadcastCompanionInvokeArtworkClosure1x1)!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> =
          MyMatchesCarouselQueryLiveBroadcastCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same shape as Flag; only LiveBroadcast reads it.
   */
  data class Artwork(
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

      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork> = MyMatchesCarouselQueryArtworkCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Constants that do not depend on the variables: the id, the minified document and the operation
   * name.
   */
  companion object {
    /**
     * Returned by operationId(); as a const, it is the same for every instance.
     */
    const val OPERATION_ID: String =
        "9bd93ad51e5023199e10f9a14eb993cbf875376388dc644978dadbb2107a0f5b"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, since a bare $ would start a Kotlin
     * template. trimIndent strips the shared margin, and QueryDocumentMinifier then shortens the
     * text once when the companion loads. The fields selected here must stay in step with each
     * RESPONSE_FIELDS array, or invoke reads keys the server never sends.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query MyMatchesCarousel(${'$'}slug: String!, ${'$'}startTime: CompareDate, ${'$'}showJoinCount: Boolean = true) {
          site(slug: ${'$'}slug) {
            __typename
            slug
            name
            myMatchesCarouselBG {
              __typename
              src
            }
            matches: myMatches(page: 0, first: 5, orderBy: {field: UPDATED_TIME, sort: DESC}, startTime: ${'$'}startTime) {
              __typename
              edges {
                __typename
                id
                name
                startTime
                matchDetail
                joinedContestsCount @include(if: ${'$'}showJoinCount)
                winningsAmount @include(if: ${'$'}showJoinCount)
                noOfTeams @include(if: ${'$'}showJoinCount)
                contestSummary @skip(if: ${'$'}showJoinCount) {
                  __typename
                  tag
                  amountInWords
                }
                roundInvitations @skip(if: ${'$'}showJoinCount) {
                  __typename
                  invitations
                }
                status
                lineupStatus
                isFantasyLiveMatchAvailable
                matchHighlight {
                  __typename
                  text
                  color
                }
                squads {
                  __typename
                  squadColorPalette
                  id
                  name
                  shortName
                  flag {
                    __typename
                    src
                  }
                  flagWithName {
                    __typename
                    src
                  }
                  fullName
                }
                tour {
                  __typename
                  id
                  name
                  slug
                  tourDisplayTag
                }
                liveBroadcast {
                  __typename
                  artwork {
                    __typename
                    src
                  }
                }
              }
            }
          }
        }
        """.trimIndent()
    )

    /**
     * Returned by name(); it matches the operation name written in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyMatchesCarousel"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were explicitly set
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().also {
      // slug is always put first because it is required. LinkedHashMap keeps the insertion order
      // slug, startTime, showJoinCount.
      it["slug"] = slug
      // defined is false for Input.absent(), while a defined Input holding null still adds the key
      // with a null value. For example, startTime absent and showJoinCount set to false gives
      // {slug=..., showJoinCount=false}.
      if (startTime.defined) {
        it["startTime"] = startTime.value
      }
      // Leaving showJoinCount out, instead of sending null, lets the document default of true
      // apply; an explicit null would be sent as null.
      if (showJoinCount.defined) {
        it["showJoinCount"] = showJoinCount.value
      }
    }

    // Returns a new input marshaller bound to this query instance on each call.
    override fun marshaller(): InputFieldMarshaller =
        MyMatchesCarouselQueryVariablesMarshallerInlinedInvokeClosure1x1(this@MyMatchesCarouselQuery)
  }
}
