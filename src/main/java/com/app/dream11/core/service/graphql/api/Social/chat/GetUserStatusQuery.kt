/*
 * Defines a GraphQL query that fetches one user's status in a chat channel, keyed by a channel URL
 * and a numeric user id, and turns the reply into typed Kotlin objects. The outer class supplies
 * the request side: the minified document, the variables, the operation id and name, and
 * request-body composition. On the response side, SimpleOperationResponseParser drives
 * Data.Mapper, and Data.invoke reads the nested object through GetUserStatus.invoke. Each nested
 * marshaller writes its object back out, field by field, using the same RESPONSE_FIELDS array its
 * reader uses.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetUserStatusQuery(
  val channelUrl: String,
  val userId: Int
) : Query<GetUserStatusQuery.Data, GetUserStatusQuery.Data, Operation.Variables> {
  /**
   * Built only from channelUrl and userId; valueMap and marshaller must keep using the same two
   * names as the $channelUrl and $userId variables in QUERY_DOCUMENT, or the server sees unbound
   * variables.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("channelUrl", channelUrl)
      put("userId", userId)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("channelUrl", channelUrl)
      writer.writeInt("userId", userId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The operation's wrapped type and its data type are both Data, so the parsed value is returned
   * as is.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh Buffer so parsing goes through the BufferedSource overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are false for auto-persisted queries and true for including the document, so the
   * default body carries the full query text; the three-argument overload lets callers choose
   * otherwise.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val getUserStatus: GetUserStatus?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getUserStatus?.marshaller())
    }

    companion object {
      /**
       * The one field is marked nullable, so a null getUserStatus in the reply gives
       * Data(getUserStatus = null) rather than a failure; its arguments name variables, which are
       * filled from valueMap when the request is built.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("getUserStatus", "getUserStatus", mapOf(
                      "channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"),
                      "userId" to mapOf("kind" to "Variable", "variableName" to "userId")
                      ),
              true, null)
              )

      operator
      fun invoke(reader: ResponseReader): Data {
        // The lambda runs only when the field holds an object, reading that object's own fields
        // from the nested reader.
        val getUserStatus = reader.readObject<GetUserStatus>(RESPONSE_FIELDS[0]) { reader ->
          GetUserStatus.Companion.invoke(reader)
        }

        return Data(
            getUserStatus = getUserStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<GetUserStatusQuery.Data> = ResponseFieldMapper { responseReader ->
        GetUserStatusQuery.Data.Companion.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default lets callers build an instance without the type name; parsing always
   * passes the value read from the reply.
   */
  data class GetUserStatus(
    val __typename: String = "getUserResponse",
    val success: Boolean,
    val status: Boolean,
    val inviterId: Int?,
    val teamName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
      writer.writeBoolean(RESPONSE_FIELDS[2], status)
      writer.writeInt(RESPONSE_FIELDS[3], inviterId)
      writer.writeString(RESPONSE_FIELDS[4], teamName)
    }

    companion object {
      /**
       * Indexes 0 to 4 are shared by invoke and marshaller, so reordering this array without
       * changing both swaps fields on read or write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("success", "success", null, false, null),
              ResponseField.forBoolean("status", "status", null, false, null),
              ResponseField.forInt("inviterId", "inviterId", null, true, null),
              ResponseField.forString("teamName", "teamName", null, true, null)
              )

      operator
      fun invoke(reader: ResponseReader): GetUserStatus {
        // The !! on the three non-nullable fields throws NullPointerException if the reply lacks
        // them; inviterId and teamName, marked nullable above, pass null through.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val status = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val inviterId = reader.readInt(RESPONSE_FIELDS[3])
        val teamName = reader.readString(RESPONSE_FIELDS[4])

        return GetUserStatus(
            __typename = __typename,
            success = success,
            status = status,
            inviterId = inviterId,
            teamName = teamName
        )
      }

      fun Mapper(): ResponseFieldMapper<GetUserStatusQuery.GetUserStatus> = ResponseFieldMapper { responseReader ->
        GetUserStatusQuery.GetUserStatus.Companion.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "5c301efcce3c73b7e781b0392ebfe3048f7c297dea9f9c297f4095bee5d2b3b6"

    /**
     * The source text stays readable here; minify strips the extra whitespace before the document
     * is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetUserStatusQuery(\$channelUrl: String!, \$userId: Int!) {\n" +
            "  getUserStatus(channelUrl: \$channelUrl, userId: \$userId) {\n" +
            "    __typename\n" +
            "    success\n" +
            "    status\n" +
            "    inviterId\n" +
            "    teamName\n" +
            "  }\n" +
            "}")

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUserStatusQuery"
    }
  }
}
