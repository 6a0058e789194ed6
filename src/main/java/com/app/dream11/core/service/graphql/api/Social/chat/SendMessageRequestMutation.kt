/*
 * Defines a GraphQL mutation that sends a user GUID, a list of message requests and an action
 * type, and maps the reply into typed objects. Requests are serialized through the variables
 * object and composeRequestBody. Replies are read back by parse, which hands a ResponseReader
 * through responseFieldMapper to Data.invoke and then to SendMessageRequestV2.invoke. Each nested
 * class reads and writes by position in its own RESPONSE_FIELDS array, so indices in invoke and
 * marshaller must stay aligned with that array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MessageRequest
import com.app.dream11.core.service.graphql.api.type.RequestActionType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class SendMessageRequestMutation(
  val userGuid: String,
  val messages: List<MessageRequest>,
  val requestActionType: RequestActionType
) : Mutation<SendMessageRequestMutation.Data, SendMessageRequestMutation.Data, Operation.Variables>
    {
  // Kept out of the data class members; rebuilt from the constructor values.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call, keyed by the same names the query document declares as
    // variables.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userGuid"] = userGuid
      result["messages"] = messages
      result["requestActionType"] = requestActionType
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("userGuid", userGuid)
        // Each MessageRequest serializes itself through its own marshaller, so the list keeps the
        // caller's order and duplicates.
        writer.writeList("messages") { listItemWriter ->
          messages.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        // The enum is sent as its rawValue string, not its Kotlin name.
        writer.writeString("requestActionType", requestActionType.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Delegates to the two-argument overload with the default scalar adapters; ByteString input
   * below is first copied into a Buffer so both paths share one parser.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  /**
   * Defaults to sending the full query document and not using persisted queries
   * (autoPersistQueries false, withQueryDocument true).
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the parsed data unchanged, since the mutation's data and wrapped data types are the
   * same.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val sendMessageRequestV2: SendMessageRequestV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], sendMessageRequestV2?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds each field argument to the operation variable of the same name. The
       * true flag marks the field as nullable, which is why sendMessageRequestV2 may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("sendMessageRequestV2", "sendMessageRequestV2",
          mapOf<String, Any>(
          "userGuid" to mapOf(
          "kind" to "Variable",
          "variableName" to "userGuid"
          ),
          "messages" to mapOf(
          "kind" to "Variable",
          "variableName" to "messages"
          ),
          "requestActionType" to mapOf(
          "kind" to "Variable",
          "variableName" to "requestActionType"
          )
          ), true, null)
      )

      /**
       * readObject calls the nested lambda only for a present object, so a null field yields Data
       * with a null sendMessageRequestV2.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            sendMessageRequestV2 =
            reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
              SendMessageRequestV2.invoke(objectReader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  data class SendMessageRequestV2(
    val __typename: String = "SocialChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelUrl)
        // Written as the enum's raw string so it round-trips through invoke below.
        writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
      }
    }

    companion object {
      /**
       * All three fields are declared non-nullable, matching the non-null properties they fill.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * Reads fields by the same indices the marshaller writes; a null from the reader for any
       * field throws NullPointerException at the !! instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): SendMessageRequestV2 {
        return SendMessageRequestV2(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
            customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<SendMessageRequestV2> = ResponseFieldMapper {
        SendMessageRequestV2.invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used alongside the query text when composing the request body.
     */
    const val OPERATION_ID: String =
        "b74b5674d4868d2edff8d30543da806a6c5faa1a08fd9a73069346792a0a4f7c"

    /**
     * The ${'$'} sequences put a literal dollar sign into the raw string, and trimMargin strips
     * the leading bars before the text is minified once at class load.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation SendMessageRequestMutation(${'$'}userGuid:String!, ${'$'}messages:[MessageRequest!]!, ${'$'}requestActionType:RequestActionType!) {
        |  sendMessageRequestV2(userGuid:${'$'}userGuid, messages:${'$'}messages, requestActionType:${'$'}requestActionType) {
        |    __typename
        |    channelUrl
        |    customType
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); the string must match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendMessageRequestMutation"
    }
  }
}
