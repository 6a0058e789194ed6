/*
 * Defines one Apollo GraphQL query that fetches a page of contest invites for a chat channel and
 * round, together with the round's details and paging info. The query class turns its constructor
 * values into the operation's variables, serves the query document and builds the request body.
 * Response parsing runs from the top Data type down through nested types (Edge, RoundDetails,
 * PageInfo, Contest and others). Each type reads its fields in the order of its private
 * RESPONSE_FIELDS array and writes them back in the same order, so the read code, the write code
 * and the array must always change together.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One value object per request: the four required values are always sent, and the four Boolean
 * flags default to Input.absent(), which leaves them out of the variables so the defaults declared
 * in QUERY_DOCUMENT apply. Two instances with equal constructor values are equal as data classes,
 * so they compare equal wherever this object is used as a key.
 */
data class ContestListForGroupQuery(
    val channelUrl: String,
    val roundId: Int,
    val limit: Int,
    val page: Int,
    val isJoined: Input<Boolean> = Input.absent(),
    val isLoggedIn: Input<Boolean> = Input.absent(),
    val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
    val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<ContestListForGroupQuery.Data, ContestListForGroupQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed identifier held in the companion; it does not depend on the variables, so
   * every instance reports the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified document built once in the companion, not a per-instance copy with values
   * filled in; the values travel separately as variables.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's result type and its wrapped type are both Data, so the parsed value is passed
   * through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper object is created on each call; Apollo uses it to build Data from a
   * ResponseReader during parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ContestListForGroupQueryResponseFieldMapperInlinedInvokeClosure()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, always with the four required keys in order; for example
    // roundId = 12, limit = 20, page = 1 with no flags set gives a map of exactly four entries.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("channelUrl", channelUrl)
      put("roundId", roundId)
      put("limit", limit)
      put("page", page)
      // Optional inputs are only sent when they were explicitly set.
      if (isJoined.defined) 
      {
        // A defined input is put even when its value is null, so the key is present and an
        // explicit null reaches the server in place of the document's default.
        put("isJoined", isJoined.value)
      }
      if (isLoggedIn.defined) 
      {
        // Example: with isLoggedIn left absent, no "isLoggedIn" key is sent, the document default
        // true applies, and the effectiveEntryFee block guarded by it is still requested.
        put("isLoggedIn", isLoggedIn.value)
      }
      if (isNetworkInContestNeeded.defined) 
      {
        // When this key is left out, the document default false drops the myNetworkInfo block and,
        // with it, the NetworkInfoFragment fields.
        put("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
      }
      if (isInvitationInfoNeeded.defined) 
      {
        // Controls only the invitationsInfo block inside the ContestItem fragment; it is not an
        // argument of getContestListGroup.
        put("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
      }
    }
    // Returns the object that writes these variables into the request, given the enclosing query
    // so it can read the same constructor values that valueMap reads.
    override fun marshaller(): InputFieldMarshaller =
        ContestListForGroupQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ContestListForGroupQuery)
  }

  /**
   * Returns the companion's shared name object, whose name matches the operation name inside
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * All parse overloads end here: Apollo's SimpleOperationResponseParser reads the JSON from the
   * source and builds Data through this query's responseFieldMapper, using the given adapters for
   * custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload above can do the
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters registered elsewhere are not
   * applied on this path.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text rather than relying on a persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this@ContestListForGroupQuery, false, true, scalarTypeAdapters)

  /**
   * Same body as the overload above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this@ContestListForGroupQuery,
      false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included; the
   * values go to OperationRequestBodyComposer unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this@ContestListForGroupQuery, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response; getContestListGroup is nullable and marked optional in its field, so a
   * null result from the server parses to Data(null) rather than throwing.
   */
  data class Data(
    val getContestListGroup: GetContestListGroup?
  ) : Operation.Data {
    // When getContestListGroup is null the safe call passes null to writeObject, so the field is
    // written as null instead of being skipped.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getContestListGroup?.marshaller())
    }
    companion object {
      /**
       * The field arguments reference the four required variables by name, with "kind" set to
       * "Variable", instead of holding literal values; the four optional flags appear only in
       * directives inside the fragment, not here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "getContestListGroup", "getContestListGroup", mutableMapOf<String, Any?>(
            "channelUrl" to mutableMapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "channelUrl"
              ),
            "roundId" to mutableMapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "roundId"
              ),
            "limit" to mutableMapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "limit"
              ),
            "page" to mutableMapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "page"
              )
          ), true, null))

      /**
       * Reads the single root object through a nested reader; no null check follows, which keeps a
       * missing root object as null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getContestListGroup = reader.readObject<GetContestListGroup>(RESPONSE_FIELDS[0],
            ContestListForGroupQueryDataCompanionInvokeGetContestListGroupClosure1x1)
        return Data(getContestListGroup)
      }

      /**
       * Returns a mapper for Data that can be used on its own, apart from the query's
       * responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> =
          ContestListForGroupQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Every field here is required: parsing throws a NullPointerException through the !! checks if
   * any of them is missing or null. The __typename default is used only when an instance is built
   * by hand, because invoke always passes the value it read.
   */
  data class GetContestListGroup(
    val __typename: String = "ContestListForGroupResponse",
    val edges: List<Edge>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes in array order: typename, then each edge through the list closure, then the two
     * nested objects, matching the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges,
          ContestListForGroupQueryGetContestListGroupMarshallerClosure1x1)
      writer.writeObject(RESPONSE_FIELDS[2], roundDetails.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList(
          "edges", "edges", null, false, null), ResponseField.forObject("roundDetails", "roundDetails",
          null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null))

      operator fun invoke(reader: ResponseReader): GetContestListGroup {
        // The !! makes a null typename fail the whole parse of this object rather than producing a
        // partial value.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both the list and each element must be non-null: an empty list parses to an empty edges,
        // but a single null element makes map { it!! } throw.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1],
            ContestListForGroupQueryGetContestListGroupCompanionInvokeEdgesClosure1x1)!!.map { it!! }
        // roundDetails is required even though every field inside it except __typename is
        // nullable.
        val roundDetails = reader.readObject<RoundDetails>(RESPONSE_FIELDS[2],
            ContestListForGroupQueryGetContestListGroupCompanionInvokeRoundDetailsClosure1x1)!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3],
            ContestListForGroupQueryGetContestListGroupCompanionInvokePageInfoClosure1x1)!!
        return GetContestListGroup(__typename, edges, roundDetails, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<GetContestListGroup> =
          ContestListForGroupQueryGetContestListGroupCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One invite entry, made of a contest id, the inviter and the contest; every field is required
   * and checked with !! in invoke.
   */
  data class Edge(
    val __typename: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contestId)
      writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString(
          "contestId", "contestId", null, false, null), ResponseField.forObject("inviterInfo",
          "inviterInfo", null, false, null), ResponseField.forObject("contest", "contest", null,
          false, null))

      /**
       * Reads in the order of RESPONSE_FIELDS, and each read result goes through !!, so any
       * missing value throws instead of yielding a partial edge.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contestId = reader.readString(RESPONSE_FIELDS[1])!!
        val inviterInfo = reader.readObject<InviterInfo>(RESPONSE_FIELDS[2],
            ContestListForGroupQueryEdgeCompanionInvokeInviterInfoClosure1x1)!!
        val contest = reader.readObject<Contest>(RESPONSE_FIELDS[3],
            ContestListForGroupQueryEdgeCompanionInvokeContestClosure1x1)!!
        return Edge(__typename, contestId, inviterInfo, contest)
      }

      fun Mapper(): ResponseFieldMapper<Edge> =
          ContestListForGroupQueryEdgeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Round metadata where every field except __typename is nullable, so a missing name, time, sport
   * or squad is kept as null instead of failing the parse.
   */
  data class RoundDetails(
    val __typename: String = "RoundDetails",
    val roundId: Int?,
    val roundName: String?,
    val roundStartTime: String?,
    val sport: String?,
    val squadFirst: SquadFirst?,
    val squadSecond: SquadSecond?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundId)
      writer.writeString(RESPONSE_FIELDS[2], roundName)
      writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
      writer.writeString(RESPONSE_FIELDS[4], sport)
      writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt(
          "roundId", "roundId", null, true, null), ResponseField.forString("roundName",
          "roundName", null, true, null), ResponseField.forString("roundStartTime",
          "roundStartTime", null, true, null), ResponseField.forString("sport", "sport", null,
          true, null), ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
          ResponseField.forObject("squadSecond", "squadSecond", null, true, null))

      /**
       * Reads without !! except for __typename; roundStartTime is kept as the raw string from the
       * server, with no parsing into a time type.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val roundId = reader.readInt(RESPONSE_FIELDS[1])
        val roundName = reader.readString(RESPONSE_FIELDS[2])
        val roundStartTime = reader.readString(RESPONSE_FIELDS[3])
        val sport = reader.readString(RESPONSE_FIELDS[4])
        val squadFirst = reader.readObject<SquadFirst>(RESPONSE_FIELDS[5],
            ContestListForGroupQueryRoundDetailsCompanionInvokeSquadFirstClosure1x1)
        val squadSecond = reader.readObject<SquadSecond>(RESPONSE_FIELDS[6],
            ContestListForGroupQueryRoundDetailsCompanionInvokeSquadSecondClosure1x1)
        return RoundDetails(__typename, roundId, roundName, roundStartTime, sport, squadFirst,
            squadSecond)
      }

      fun Mapper(): ResponseFieldMapper<RoundDetails> =
          ContestListForGroupQueryRoundDetailsCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Every field is required, including the Int inviterId, which throws on null because of the !!
   * after readInt.
   */
  data class InviterInfo(
    val __typename: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], inviterId)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt(
          "inviterId", "inviterId", null, false, null), ResponseField.forString("teamName",
          "teamName", null, false, null), ResponseField.forString("profilePicUrl",
          "profilePicUrl", null, false, null))

      operator fun invoke(reader: ResponseReader): InviterInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readInt returns a nullable Int, so the !! is what enforces the non-null inviterId.
        val inviterId = reader.readInt(RESPONSE_FIELDS[1])!!
        val teamName = reader.readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = reader.readString(RESPONSE_FIELDS[3])!!
        return InviterInfo(__typename, inviterId, teamName, profilePicUrl)
      }

      fun Mapper(): ResponseFieldMapper<InviterInfo> =
          ContestListForGroupQueryInviterInfoCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Paging data for the list; nextPage and previousPage are nullable Ints and are read without !!,
   * so a null from the server stays null.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null))

      /**
       * Only __typename is checked with !!; both page numbers are returned as read.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        val previousPage = reader.readInt(RESPONSE_FIELDS[2])
        return PageInfo(__typename, nextPage, previousPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> =
          ContestListForGroupQueryPageInfoCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Holds the contest's typename plus the ContestItem fragment; the fragment's fields are stored
   * in Fragments and are not copied into this class.
   */
  data class Contest(
    val __typename: String = "Contest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so the fragment's fields land beside
      // __typename in one object rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke, so the fragment
       * fields are read from the same contest object.
       */
      operator fun invoke(reader: ResponseReader): Contest {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Contest(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Contest> =
          ContestListForGroupQueryContestCompanionMapperInlinedInvokeClosure()
    }

    /**
     * Wraps the ContestItem fragment; fragment spreads in the document would be grouped here.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contestItem.marshaller())
      }
      companion object {
        /**
         * The fragment field is keyed on __typename, with no type conditions, so the reader always
         * tries to read ContestItem for a contest.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        /**
         * readFragment followed by !! makes a contest without the fragment fail the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0],
              ContestListForGroupQueryContestFragmentsCompanionInvokeContestItemClosure1x1)!!
          return Fragments(contestItem)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ContestListForGroupQueryContestFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * First of two squads in the round; all fields except __typename are nullable, so partial squad
   * data is kept.
   */
  data class SquadFirst(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null))

      /**
       * Reads the four optional strings as they are, with no !!, so any of them can be null in the
       * result.
       */
      operator fun invoke(reader: ResponseReader): SquadFirst {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = reader.readString(RESPONSE_FIELDS[1])
        val squadName = reader.readString(RESPONSE_FIELDS[2])
        val squadShortName = reader.readString(RESPONSE_FIELDS[3])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        return SquadFirst(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }

      fun Mapper(): ResponseFieldMapper<SquadFirst> =
          ContestListForGroupQuerySquadFirstCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Same field set and typename as SquadFirst but kept as a separate class, so values of the two
   * squads are not interchangeable at the type level.
   */
  data class SquadSecond(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null))

      /**
       * Mirrors SquadFirst.invoke field for field; a change to one squad's selection in
       * QUERY_DOCUMENT needs the matching change here and in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): SquadSecond {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = reader.readString(RESPONSE_FIELDS[1])
        val squadName = reader.readString(RESPONSE_FIELDS[2])
        val squadShortName = reader.readString(RESPONSE_FIELDS[3])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        return SquadSecond(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }

      fun Mapper(): ResponseFieldMapper<SquadSecond> =
          ContestListForGroupQuerySquadSecondCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Returned by operationId() for every instance; it is a fixed identifier for this operation's
     * document and is not meant to be read or changed by hand.
     */
    const val OPERATION_ID: String =
        "117254f5560d4ca83830c239c1f546e9a8dbad6735f962223d793caf34e90ffa"

    /**
     * The ${'$'} pieces produce a literal dollar sign, because a bare dollar starts a Kotlin
     * string template; trimMargin strips the leading bars, and the minifier compacts the text once
     * when the companion is first used. The variable defaults here (isJoined false, isLoggedIn
     * true, isNetworkInContestNeeded false, isInvitationInfoNeeded false) are what the server uses
     * for any flag left out by valueMap.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ContestListForGroupQuery(${'$'}channelUrl: String!, ${'$'}roundId: Int!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = false, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
          |  getContestListGroup(channelUrl: ${'$'}channelUrl, roundId: ${'$'}roundId, limit: ${'$'}limit, page: ${'$'}page) {
          |    __typename
          |    edges {
          |      __typename
          |      contestId
          |      inviterInfo {
          |        __typename
          |        inviterId
          |        teamName
          |        profilePicUrl
          |      }
          |      contest {
          |        __typename
          |        ...ContestItem
          |      }
          |    }
          |    roundDetails {
          |      __typename
          |      roundId
          |      roundName
          |      roundStartTime
          |      sport
          |      squadFirst {
          |        __typename
          |        squadFlagUrl
          |        squadName
          |        squadShortName
          |        squadColorPalette
          |      }
          |      squadSecond {
          |        __typename
          |        squadFlagUrl
          |        squadName
          |        squadShortName
          |        squadColorPalette
          |      }
          |    }
          |    pageInfo {
          |      __typename
          |      nextPage
          |      previousPage
          |    }
          |  }
          |}
          |fragment ContestItem on Contest {
          |  __typename
          |  contestName
          |  contestCategory
          |  contestType
          |  contestSize
          |  currentSize
          |  explanation
          |  currentPrizeAmount {
          |    __typename
          |    amount
          |    code
          |    symbol
          |  }
          |  currentPrizeDisplayText
          |  actualContestSize
          |  entryFee {
          |    __typename
          |    amount
          |    symbol
          |  }
          |  id
          |  inviteCode
          |  isInfiniteEntry
          |  isPartnerContest
          |  isGuaranteed
          |  isMultipleEntry
          |  prizeDisplayText
          |  numberOfWinners
          |  winnerPercent
          |  isMultipleEntry
          |  behaviour
          |  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
          |    __typename
          |    channelName
          |    channelUrl
          |    invitationsCount
          |    coverUrl
          |    customType
          |  }
          |  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
          |    __typename
          |    ...NetworkInfoFragment
          |  }
          |  maxAllowedTeams
          |  winnerBreakup(limit: 1) {
          |    __typename
          |    prizeDisplayText
          |  }
          |  prizeAmount {
          |    __typename
          |    amount
          |    symbol
          |  }
          |  isFreeEntry
          |  ... on Contest @include(if: ${'$'}isLoggedIn) {
          |    effectiveEntryFee {
          |      __typename
          |      amount
          |    }
          |  }
          |  match {
          |    __typename
          |    id
          |    status
          |  }
          |  tour {
          |    __typename
          |    id
          |    name
          |  }
          |  site
          |  ... on Contest @include(if: ${'$'}isJoined) {
          |    joinedTeamsCount
          |    hasJoined @include(if: ${'$'}isJoined)
          |  }
          |  myTeams @include(if: ${'$'}isJoined) {
          |    __typename
          |    id
          |  }
          |}
          |fragment NetworkInfoFragment on MyNetworkInfo {
          |  __typename
          |  networkMemberTeams {
          |    __typename
          |    ...NetworkMemberTeam
          |  }
          |  totalCount
          |}
          |fragment NetworkMemberTeam on TeamsInNetwork {
          |  __typename
          |  name
          |  profilePic {
          |    __typename
          |    src
          |  }
          |}
          """.trimMargin()
        )

    /**
     * A single shared name object; its string must stay equal to the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestListForGroupQuery"
    }
  }
}
