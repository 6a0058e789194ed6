/*
 * Describes one GraphQL query that asks the server for recommended users, optionally bounded by a
 * limit and a screen value, and turns the JSON reply into typed Kotlin objects. A query instance
 * hands Apollo its id, minified document, name and variables; Apollo builds the request body
 * through OperationRequestBodyComposer and parses the reply through SimpleOperationResponseParser.
 * Parsing goes down from Data to RecommendedUsers to Fragments, each built by its companion invoke
 * from a ResponseReader. The marshaller methods follow the same chain to write the objects back
 * out.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both variables default to Input.absent(), so a query built with no arguments sends neither limit
 * nor screen.
 */
data class GetRecommendedProfileQuery(
    val limit: Input<Int> = Input.absent(),
    val screen: Input<ScreenEnum> = Input.absent()
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = GetRecommendedProfileQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Every other parse overload ends up here: ByteString input is first written into an okio
   * Buffer, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags match the three-argument overload, so by default the body carries the
   * operation id but not the query document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(sendQueryDocument: Boolean, sendOperationId: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationId, scalarTypeAdapters)

  data class Data(
    val recommendedUsers: RecommendedUsers?
  ) : Operation.Data {
    // recommendedUsers is nullable, so the safe call hands writeObject a null marshaller when the
    // object is absent.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.recommendedUsers?.marshaller())
    }

    companion object {
      /**
       * The arguments refer to the query variables by name rather than holding values, so one
       * field description serves every limit and screen; the true argument marks the field as
       * optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("recommendedUsers", "recommendedUsers", mapOf(
          "limit" to mapOf(
            "kind" to "Variable",
            "variableName" to "limit"),
          "screen" to mapOf(
            "kind" to "Variable",
            "variableName" to "screen")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject calls the lambda with a reader scoped to the recommendedUsers object; a null
        // field in the reply leaves recommendedUsers null.
        val recommendedUsers = reader.readObject<RecommendedUsers>(RESPONSE_FIELDS[0]) { reader ->
          RecommendedUsers(reader)
        }
        return Data(recommendedUsers)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class RecommendedUsers(
    val __typename: String = "RecommendedUsers",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes into the same writer as __typename, so the fragment's fields
     * sit at the same level as the typename rather than under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RecommendedUsers {
        // The field is declared non-nullable, so the !! throws if the reply lacks __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not a nested one, because the fragment's fields
        // lie directly on the recommendedUsers object.
        val fragments = Fragments(reader)
        return RecommendedUsers(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RecommendedUsers> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val gRecommendedProfile: GRecommendedProfile
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(gRecommendedProfile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // With the !!, a recommendedUsers object that yields no GRecommendedProfile throws
          // instead of producing Fragments without a profile.
          val gRecommendedProfile = reader.readFragment<GRecommendedProfile>(RESPONSE_FIELDS[0],
              GetRecommendedProfileQueryRecommendedUsersFragmentsCompanionInvokeGRecommendedProfileClosure1x1)!!
          return Fragments(gRecommendedProfile)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "2278cb75045e305d21023da57dc5cc7faf849dece6ef0ceb8c99db71c3addf59"

    /**
     * The text is margin-trimmed and minified once, when the companion loads; each ${'$'} puts a
     * literal dollar before a GraphQL variable name. The fragment definition travels with the
     * query because the query spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetRecommendedProfileQuery(${'$'}limit: Int, ${'$'}screen: screenEnum) {
        |  recommendedUsers(limit: ${'$'}limit, screen: ${'$'}screen) {
        |    __typename
        |    ...GRecommendedProfile
        |  }
        |}
        |fragment GRecommendedProfile on RecommendedUsers {
        |  __typename
        |  edges {
        |    __typename
        |    id
        |    userGuid
        |    teamName
        |    profilePic {
        |      __typename
        |      src
        |    }
        |    officialTick {
        |      __typename
        |      src
        |    }
        |    userType
        |    connectionStatus
        |    reason
        |    skillScoreTotal {
        |      __typename
        |      totalScore
        |    }
        |    channelInfo {
        |      __typename
        |      channelUrl
        |      customType
        |    }
        |  }
        |  index
        |  totalCount
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetRecommendedProfileQuery"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent Input is left out of the map, while a defined Input holding null is put in as
      // null, so Input.absent() and an explicit null reach the server differently.
      if (limit.defined) {
        result["limit"] = limit.value
      }
      if (screen.defined) {
        result["screen"] = screen.value
      }
      return result
    }

    // The marshaller gets the enclosing query, so it sees the same limit and screen that valueMap
    // reads.
    override fun marshaller(): InputFieldMarshaller = GetRecommendedProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetRecommendedProfileQuery)
  }
}
