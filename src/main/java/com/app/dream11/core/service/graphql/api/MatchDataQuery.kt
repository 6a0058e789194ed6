/*
 * Describes one GraphQL query that fetches a single match inside a tour, using the Apollo Android
 * runtime, and turns the JSON reply into typed Kotlin objects. The constructor arguments become
 * request variables through valueMap. The composeRequestBody overloads put those variables
 * together with QUERY_DOCUMENT into the request body. On the way back, parse hands the response to
 * Data, then Tour, then Match, then Fragments, each reading its own level through RESPONSE_FIELDS.
 * Each marshaller writes the same tree back out in the same field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.MatchData
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Because this is a data class, two queries with equal arguments are equal. The two Input flags
 * default to absent, so unless a caller supplies them they are left out of the variables.
 */
public data class MatchDataQuery(
  public val site: String,
  public val tourId: Int,
  public val matchId: Int,
  public val showJoinCount: Boolean,
  public val fetchNotificationData: Input<Boolean> = Input.absent(),
  public val fetchNetworkInMatchData: Input<Boolean> = Input.absent()
) : Query<MatchDataQuery.Data, MatchDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. The four required values always go in. Each optional flag
    // goes in only when its Input is defined, and a defined Input holding null still puts the key
    // with a null value. With both flags absent the map has four keys, and the server then applies
    // the document's default of false.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it.put("site", site)
      it.put("tourId", tourId)
      it.put("matchId", matchId)
      it.put("showJoinCount", showJoinCount)
      if (fetchNotificationData.defined) {
        it.put("fetchNotificationData", fetchNotificationData.value)
      }
      if (fetchNetworkInMatchData.defined) {
        it.put("fetchNetworkInMatchData", fetchNetworkInMatchData.value)
      }
    }

    // Hands the enclosing query to a separate marshaller class rather than writing fields here.
    public override fun marshaller(): InputFieldMarshaller =
        MatchDataQueryVariablesMarshallerInlinedInvokeClosure1x1(this@MatchDataQuery)
  }

  public override fun variables(): Operation.Variables = variables

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun operationId(): String = OPERATION_ID

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw type and the wrapped type, so wrapping just returns the same object.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * The parser uses this mapper to build the root Data from the response reader.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      MatchDataQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Every other parse overload ends up here. The response body is read using the field mapper
   * above and the given scalar adapters.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the source-based overload can read them.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body always carries the full
   * query text along with the variables.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Holds the tour field of the reply. The match value inside it is required.
   */
  public data class Tour(
    public val __typename: String = "Tour",
    public val match: Match
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeObject(RESPONSE_FIELDS[1], match.marshaller())
    }

    public companion object {
      /**
       * The order here must match the order in which invoke reads and marshaller writes. The match
       * id argument is bound to the matchId variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null),
        ResponseField.forObject(responseName = "match", fieldName = "match",
            arguments = mapOf(
              "id" to mapOf(
                "kind" to "Variable",
                "variableName" to "matchId"
              )),
            optional = false, conditions = null)
      )

      /**
       * If the reader returns null for either field, the !! throws a NullPointerException rather
       * than building a Tour with a missing part.
       */
      public operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val match = readObject<Match>(RESPONSE_FIELDS[1], MatchDataQueryTourCompanionInvokeMatchClosure1x1)!!
        Tour(
          __typename = __typename,
          match = match
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour> = MatchDataQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Holds the match object. All of its content is reached through the MatchData fragment, not
   * through fields declared here.
   */
  public data class Match(
    public val __typename: String = "Match",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      // The fragment writes into the same writer, not a nested object, because its fields belong
      // to this same JSON object.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null),
        ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null)
      )

      public operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so it sees the match object's fields directly.
        val fragments = Fragments.invoke(this)
        Match(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Match> = MatchDataQueryMatchCompanionMapperInlinedInvokeClosure()
    }

    public data class Fragments(
      public val matchData: MatchData
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(matchData.marshaller())
      }

      public companion object {
        /**
         * Only this single entry is read by invoke.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forFragment("__typename", "__typename", null))

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is read with its own mapper. A null result makes the !! throw.
          val matchData = readFragment<MatchData>(RESPONSE_FIELDS[0],
              MatchDataQueryMatchFragmentsCompanionInvokeMatchDataClosure1x1)!!
          Fragments(
            matchData = matchData
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> =
            MatchDataQueryMatchFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * The root of the response. Parsing starts here, and the one tour field inside it is required.
   */
  public data class Data(
    public val tour: Tour
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], tour.marshaller())
    }

    public companion object {
      /**
       * The tour field's site and id arguments are bound to the site and tourId variables, so its
       * values come from the constructor.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(responseName = "tour", fieldName = "tour", arguments = mapOf(
            "site" to mapOf("kind" to "Variable", "variableName" to "site"), 
        "id" to mapOf(
          "kind" to "Variable",
          "variableName" to "tourId")),
            optional = false, conditions = null)
      )

      /**
       * Parsing fails with a NullPointerException if tour comes back null.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val tour = readObject<Tour>(RESPONSE_FIELDS[0], MatchDataQueryDataCompanionInvokeTourClosure1x1)!!
        Data(
          tour = tour
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = MatchDataQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "4ab2bb5bf8d6e2239a6e0b29ee7f78e1f283d94c1abbe63c11d9608ed95015f3"

    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MatchDataQuery(${'$'}site: String!, ${'$'}tourId: Int!, ${'$'}matchId: Int!, ${'$'}showJoinCount: Boolean!, ${'$'}fetchNotificationData: Boolean = false, ${'$'}fetchNetworkInMatchData: Boolean = false) {\n  tour(site: ${'$'}site, id: ${'$'}tourId) {\n    __typename\n    match(id: ${'$'}matchId) {\n      __typename\n      ...MatchData\n    }\n  }\n}\nfragment MatchData on Match {\n  __typename\n  id\n  name\n  startTime\n  matchDetail\n  joinedContestsCount @include(if: ${'$'}showJoinCount)\n  winningsAmount @include(if: ${'$'}showJoinCount)\n  noOfTeams @include(if: ${'$'}showJoinCount)\n  status\n  lineupStatus\n  isFantasyLiveMatchAvailable\n  matchHighlight {\n    __typename\n    text\n    color\n  }\n  squads {\n    __typename\n    squadColorPalette\n    id\n    name\n    shortName\n    flag {\n      __typename\n      src\n    }\n    flagWithName {\n      __typename\n      src\n    }\n    fullName\n  }\n  tour {\n    __typename\n    id\n    name\n    slug\n  }\n  liveBroadcast {\n    __typename\n    artwork {\n      __typename\n      src\n    }\n  }\n  myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificationData)\n}\nfragment GUserSubscribedNotification on Match {\n  __typename\n  isNotificationSubscribed\n  notificationSubscriptions {\n    __typename\n    name\n    notificationSubscriptionOptions {\n      __typename\n      id\n      type\n      name\n      isSelected\n    }\n  }\n}\nfragment NetworkInfoFragment on MyNetworkInfo {\n  __typename\n  networkMemberTeams {\n    __typename\n    ...NetworkMemberTeam\n  }\n  totalCount\n}\nfragment NetworkMemberTeam on TeamsInNetwork {\n  __typename\n  name\n  profilePic {\n    __typename\n    src\n  }\n}")

    /**
     * name() returns the same name that the query text gives the operation.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "MatchDataQuery"
    }
  }
}
