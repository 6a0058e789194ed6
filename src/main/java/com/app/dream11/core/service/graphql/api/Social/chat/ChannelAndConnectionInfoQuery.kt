/*
 * Defines a GraphQL query that calls startChat for one userGuid and reads back the channel details
 * and the connection status. The query object carries the variable and builds the request body
 * from the minified QUERY_DOCUMENT. Parsing reverses that: the response parser uses the field
 * mapper to build Data, Data reads StartChat, and StartChat reads an optional ChannelInfo. Each
 * marshaller writes its model back field by field, following the order of that class's
 * RESPONSE_FIELDS.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ChannelAndConnectionInfoQuery(
  val userGuid: String
) : Query<ChannelAndConnectionInfoQuery.Data, ChannelAndConnectionInfoQuery.Data, Operation.Variables> {
  /**
   * The anonymous Variables object refers to the enclosing query to reach userGuid, and the
   * transient mark keeps it out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // The map holds exactly one entry, and its key must match the $userGuid variable declared in
      // QUERY_DOCUMENT for the server to bind it.
      val result = mutableMapOf<String, Any>()
      result["userGuid"] = userGuid
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        ChannelAndConnectionInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ChannelAndConnectionInfoQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ChannelAndConnectionInfoQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Every other parse overload ends here, and SimpleOperationResponseParser uses this operation's
   * response field mapper to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer lets the stream overload do the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString),scalarTypeAdapters)

  /**
   * Uses the default scalar adapters because this query declares no custom scalars of its own.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments turn off automatic persisted queries and keep the full query
   * document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * No wrapping is applied, so the parsed Data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val startChat: StartChat
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], startChat.marshaller())
    }

    companion object {
      /**
       * The argument map marks userGuid as a variable reference rather than a literal, so a query
       * built with userGuid "u1" resolves to startChat(userGuid: "u1").
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "startChat", "startChat", mapOf<String, Any>(
            "userGuid" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userGuid"
      )), false,
        null)
      )

      /**
       * startChat is declared non-optional, so a null in the response makes the !! throw
       * NullPointerException instead of building Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        startChat = reader.readObject<StartChat>(RESPONSE_FIELDS[0]) {
          StartChat.invoke(it)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * The __typename default only applies when the object is built by hand, because the reader
   * always supplies the value from the response.
   */
  data class StartChat(
    val __typename: String = "ChannelAndConnectionInfo",
    val channelInfo: ChannelInfo?,
    val connectionInfo: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // channelInfo may be null, and in that case a null marshaller is passed and the field is
      // written as null.
      writer.writeObject(RESPONSE_FIELDS[1], channelInfo?.marshaller())
      // The enum is written as its rawValue string, which mirrors how it is read back through
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], connectionInfo.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forEnum("connectionInfo", "connectionInfo", null, false, null)
      )

      /**
       * __typename and connectionInfo are asserted non-null, but channelInfo is not, because its
       * field is declared optional.
       */
      operator fun invoke(reader: ResponseReader): StartChat = StartChat(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[1],
          ChannelAndConnectionInfoQueryStartChatCompanionInvokeChannelInfoClosure1x1),
        connectionInfo = reader.readString(RESPONSE_FIELDS[2])!!.let { MyConnectionStatus.safeValueOf(it) }
      )

      fun Mapper(): ResponseFieldMapper<StartChat> =
          ChannelAndConnectionInfoQueryStartChatCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Holds the channel details, which are present only when the server returns a channelInfo
   * object.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelUrl)
      writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * All three fields are required, so a missing value throws at its !! assertion.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo = ChannelInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
        customType = reader.readString(RESPONSE_FIELDS[2])!!.let { ChannelCustomType.safeValueOf(it) }
      )

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper.invoke { reader ->
        ChannelInfo.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4a4071ab965a12f471c3ce01a325dcc8758d3a7863caac09c4f882f97d4aecd3"

    /**
     * The document is minified once when the companion initializes, and each $ is escaped so
     * Kotlin does not treat it as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query ChannelAndConnectionInfoQuery(\$userGuid: String!) {\n  startChat(userGuid:\$userGuid) {\n    __typename\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    connectionInfo\n  }\n}"
    )

    /**
     * name() returns this fixed operation name for every instance of the query.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelAndConnectionInfoQuery"
    }
  }
}
