/*
 * Sends a GraphQL mutation that accepts a message request for a chat channel and returns a
 * nullable Boolean, built on Apollo's Mutation contract. The two constructor values feed the
 * variables object, which exposes them as a map and also writes them into the request body. The
 * query document binds guid to the server argument userGuid. On the way back, parse hands the
 * source to SimpleOperationResponseParser, which uses responseFieldMapper to build Data from the
 * single entry in RESPONSE_FIELDS.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AcceptMessageRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<AcceptMessageRequestMutation.Data, AcceptMessageRequestMutation.Data,
    Operation.Variables> {
  /**
   * Marked transient, so Java serialization skips this field; because it is declared in the class
   * body, it is also left out of the data class's equals, hashCode and copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Map keys must match the variable names declared in QUERY_DOCUMENT (channelUrl and guid),
      // not the server argument names.
      result["channelUrl"] = this@AcceptMessageRequestMutation.channelUrl
      result["guid"] = this@AcceptMessageRequestMutation.guid
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same two values as valueMap, in the same order, as string variables in the
      // request.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("channelUrl", this@AcceptMessageRequestMutation.channelUrl)
        writer.writeString("guid", this@AcceptMessageRequestMutation.guid)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { `reader` ->
    Data.invoke(reader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is enough
   * because this operation uses only String and Boolean.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * The ByteString is written into a fresh okio Buffer so it can be parsed through the
   * BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  /**
   * The default body passes autoPersistQueries = false and withQueryDocument = true, so the full
   * minified QUERY_DOCUMENT is sent with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Holds the server's answer; acceptMessageRequestV2 is null when the field comes back null,
   * since RESPONSE_FIELDS declares it optional.
   */
  data class Data(
    val acceptMessageRequestV2: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], acceptMessageRequestV2)
    }

    companion object {
      /**
       * The argument map ties channelUrl and userGuid to the variables channelUrl and guid,
       * mirroring the query text. Index 0 is the only entry and is shared by invoke and
       * marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("acceptMessageRequestV2", "acceptMessageRequestV2", mapOf<String, Any>(
            "channelUrl" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "channelUrl"),
            "userGuid" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "guid")), true, null)
          )

      /**
       * Field's response mapper is a mapping from [ResponseReader] to [Data] used
       * to deserialize [ResponseReader] retrieved from the server
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      /**
       * Reads the single Boolean at RESPONSE_FIELDS[0]; both Mapper and the outer
       * responseFieldMapper delegate here.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(acceptMessageRequestV2 = reader.readBoolean(RESPONSE_FIELDS[0]))
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3b9b6893592d5553ef87d34c0f0960dbfe178e084570a2f789675518198f8638"

    /**
     * The margin-prefixed text is trimmed, then minified once when the companion is initialized.
     * ${'$'} produces a literal dollar sign, so the document declares $channelUrl and $guid as
     * non-null Strings.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |mutation AcceptMessageRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {
      |  acceptMessageRequestV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid)
      |}
      """.trimMargin())

    /**
     * Returned by name() and matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AcceptMessageRequest"
    }
  }
}
