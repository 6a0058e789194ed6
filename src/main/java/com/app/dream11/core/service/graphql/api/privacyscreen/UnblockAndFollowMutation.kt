/*
 * Sends a GraphQL mutation that takes one user identifier and reads back a result with a typename,
 * a connection status and a message. The outer class supplies the single variable, the query text,
 * the id and the name that the Apollo runtime uses to compose the request body. parse hands this
 * operation to SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and
 * Data in turn reads the nested UnblockAndFollow object. Each marshaller walks the same
 * RESPONSE_FIELDS arrays in the other direction to write the objects back out.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

public data class UnblockAndFollowMutation(
  public val userGuid: String
) : Mutation<UnblockAndFollowMutation.Data, UnblockAndFollowMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

    // valueMap and marshaller must stay in step. Both expose exactly one entry keyed "userGuid",
    // matching $userGuid in QUERY_DOCUMENT and the variableName in Data's field argument.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userGuid"] = userGuid
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer -> writer.writeString("userGuid", userGuid) }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Each call returns a new mapper lambda that delegates to Data.invoke with the reader the parser
   * supplies.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { responseReader -> Data(responseReader) }
  }

  /**
   * Data and the wrapped type are the same here, so the parsed data passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Turns automatic persisted queries off and includes the full query document in the body.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(response: BufferedSource): Response<Data> = parse(response, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(response: ByteString): Response<Data> = parse(response, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(response: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(response, this, scalarTypeAdapters)

  /**
   * ByteString input is written into a new okio Buffer, so both parse forms share the
   * BufferedSource path.
   */
  @Throws(IOException::class)
  public override fun parse(response: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(response), scalarTypeAdapters)

  public data class Data(
    public val unblockAndFollow: UnblockAndFollow
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], unblockAndFollow.marshaller())
      }
    }

    public companion object {
      // The field argument is bound to the operation's userGuid variable
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblockAndFollow", "unblockAndFollow", mapOf<String, Any>(
            "userGuid" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userGuid")), false, null)
        )

      /**
       * The !! throws a NullPointerException if the reader yields null for unblockAndFollow, which
       * RESPONSE_FIELDS and the query declare non-null.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val unblockAndFollow = reader.readObject<UnblockAndFollow>(RESPONSE_FIELDS[0]) { reader ->
          UnblockAndFollow(reader)
        }
        return Data(
          unblockAndFollow = unblockAndFollow!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * __typename falls back to "ActionResponse" only when an instance is built directly. Parsing
   * takes whatever typename the response holds.
   */
  public data class UnblockAndFollow(
    public val __typename: String = "ActionResponse",
    public val status: MyConnectionStatus,
    public val responseMessage: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // status is written as its raw string, mirroring how invoke reads it as a plain string
      // before converting it.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], responseMessage)
    }

    public companion object {
      /**
       * marshaller and invoke address these fields by index 0 to 2. Reordering this array would
       * swap which value is read or written for which field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("responseMessage", "responseMessage", null, false, null)
        )

      public operator fun invoke(reader: ResponseReader): UnblockAndFollow {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Any null among the three fields throws at its !!. The status string is then mapped
        // through MyConnectionStatus.safeValueOf, so that method decides what happens to a raw
        // value outside the enum's constants.
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        val responseMessage = reader.readString(RESPONSE_FIELDS[2])!!
        return UnblockAndFollow(
          __typename = __typename,
          status = MyConnectionStatus.safeValueOf(status),
          responseMessage = responseMessage
        )
      }

      public fun Mapper(): ResponseFieldMapper<UnblockAndFollow> = ResponseFieldMapper<UnblockAndFollow> { responseReader ->
        UnblockAndFollow(responseReader)
      }
    }
  }

  public companion object {
    /**
     * Fixed id that operationId returns, passed along with this operation to
     * OperationRequestBodyComposer.
     */
    public const val OPERATION_ID: String = "e838933bd7c482d9cfeeb324e3d205053a4c7e558113318d9dad6c0433603e89"

    /**
     * Minified once, when the companion is initialized. ${'$'} inserts a literal dollar sign so
     * that Kotlin does not treat $userGuid as a string template.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UnblockAndFollowMutation(${'$'}userGuid: String!) {\n"
        + "  unblockAndFollow(userGuid: ${'$'}userGuid) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    responseMessage\n"
        + "  }\n"
        + "}"
      )

    /**
     * Returned by name(). It matches the mutation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnblockAndFollowMutation"
    }
  }
}
