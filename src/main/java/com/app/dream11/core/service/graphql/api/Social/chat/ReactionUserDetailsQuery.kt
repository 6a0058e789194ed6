/*
 * Defines a GraphQL query that fetches reaction user details for a list of user ids, along with
 * the types that read its JSON response into Kotlin objects and write them back. A caller builds
 * ReactionUserDetailsQuery with the ids, and the variables object exposes them under the name
 * userIds. composeRequestBody then builds the request from this operation and its minified query
 * text. Responses go through parse to SimpleOperationResponseParser, and Data.invoke builds the
 * result by calling ReactionUserDetail.invoke for each list item. Each class keeps a
 * RESPONSE_FIELDS array whose indices must line up with the order its invoke reads fields and its
 * marshaller writes them.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class ReactionUserDetailsQuery(
  val userIds: List<String>
) : Query<ReactionUserDetailsQuery.Data, ReactionUserDetailsQuery.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization of the data class; it closes over userIds, so valueMap
   * reflects this instance's list.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on each call, so changing a returned map does not affect the query.
      val result = mutableMapOf<String, Any?>()
      result["userIds"] = userIds
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        ReactionUserDetailsQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ReactionUserDetailsQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ReactionUserDetailsQueryResponseFieldMapperInlinedInvokeClosure()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so both input forms share the BufferedSource parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text goes in the
   * body; the three-argument overload lets callers choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Get list of reaction User Details
   */
  data class Data(
    val reactionUserDetails: List<ReactionUserDetail?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null list item is passed to writeObject as null rather than skipped, which keeps list
        // positions; a null list skips the loop entirely.
        writer.writeList(RESPONSE_FIELDS[0], reactionUserDetails) { value, listItemWriter ->
          value?.forEach { detail ->
            listItemWriter.writeObject(detail?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The field's userIds argument refers to the query variable by name, so it must match the
       * key set in valueMap; the true flag marks the list as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("reactionUserDetails", "reactionUserDetails",
        mapOf("userIds" to
          mapOf(
            "kind" to "Variable",
          "variableName" to "userIds"
          )
        ), true, null)
      )

      /**
       * Each list element is read as an object and handed to ReactionUserDetail.invoke, keeping
       * the order the server returned.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return reader.let { notNull ->
          Data(
              notNull.readList(RESPONSE_FIELDS[0]) { listItemReader ->
              listItemReader.readObject { objectReader ->
                ReactionUserDetail.invoke(objectReader)
              }
            }
          )
        }
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
          return Data.invoke(responseReader)
        }
      }
    }
  }

  /**
   * __typename defaults to ReactedUsersResponse for objects built in code rather than read from a
   * response.
   */
  data class ReactionUserDetail(
    val __typename: String = "ReactedUsersResponse",
    val id: String,
    val teamName: String,
    val profilePicUrl: String?,
    val userFullName: String?,
    val userGuid: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is declared as CustomType.ID, so it must go through writeCustom with the
        // CustomTypeField cast rather than writeString.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
        writer.writeString(RESPONSE_FIELDS[4], userFullName)
        writer.writeString(RESPONSE_FIELDS[5], userGuid)
      }
    }

    companion object {
      /**
       * The marshaller and invoke both use these index positions, so inserting a field means
       * shifting every index in both. The false flags mark __typename, id and teamName as
       * required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
            null),
        ResponseField.forString("teamName", "teamName", null, false, null),
        ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
        ResponseField.forString("userFullName", "userFullName", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null)
      )

      /**
       * The first three reads use !!, so a response missing any required field throws
       * NullPointerException instead of yielding a partial object; the last three stay null when
       * absent.
       */
      operator fun invoke(reader: ResponseReader): ReactionUserDetail {
        return reader.let { notNull ->
          ReactionUserDetail(
              notNull.readString(RESPONSE_FIELDS[0])!!,
              notNull.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              notNull.readString(RESPONSE_FIELDS[2])!!,
              notNull.readString(RESPONSE_FIELDS[3]).let { values -> values },
              notNull.readString(RESPONSE_FIELDS[4]).let { values -> values },
              notNull.readString(RESPONSE_FIELDS[5]).let { values -> values }
          )
        }
      }

      fun Mapper(): ResponseFieldMapper<ReactionUserDetail> =
          ReactionUserDetailsQueryReactionUserDetailCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * Returned by operationId() for use when a request body is composed.
     */
    const val OPERATION_ID: String =
        "022491dd801dc364da923236f620a214eda6758d4e7a4b580c62f3e4688e4419"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, and trimMargin strips the leading
     * bars. The minified text is built once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
        |query ReactionUserDetailsQuery(${'$'}userIds: [ID!]!) {
        |  reactionUserDetails(userIds: ${'$'}userIds) {
        |    __typename
        |    id
        |    teamName
        |    profilePicUrl
        |    userFullName
        |    userGuid
        |  }
        |}
        """.trimMargin())

    /**
     * This name has to match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReactionUserDetailsQuery"
    }
  }
}
