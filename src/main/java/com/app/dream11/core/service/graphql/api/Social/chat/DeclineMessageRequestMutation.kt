/*
 * Builds the GraphQL mutation that declines a chat message request for one channel URL and user
 * guid, and reads back its single nullable boolean result. The two constructor values feed a
 * private variables object, which gives them both as a map and as a marshaller that writes the
 * same two strings. Request bodies go through OperationRequestBodyComposer, and responses go
 * through SimpleOperationResponseParser, which builds Data via responseFieldMapper. The query
 * text, its id and its name are fixed in the companion object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RemoveEmptyPrimaryConstructor",
  "ClassName",
  "MemberVisibilityCanBePrivate"
)
/**
 * As a data class, equals, hashCode and copy use only channelUrl and guid; the variables property
 * sits in the body, so it is left out of them.
 */
data class DeclineMessageRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<DeclineMessageRequestMutation.Data, DeclineMessageRequestMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

 override fun name(): OperationName = OPERATION_NAME

 override fun queryDocument(): String = QUERY_DOCUMENT

 override fun variables(): Operation.Variables = variables

 override fun wrapData(data: Data?): Data? = data

 /**
  * Delegates to Data.invoke, which reads the one declared response field from the reader.
  */
 override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overload writes the bytes into a new okio Buffer and reuses the BufferedSource
   * overload, so both paths parse the same way.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for auto-persisted queries and true for including the query document, so the full
   * minified text is always sent by this overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

 @Transient
 private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      // The key is the variable name guid; the query document passes it to the server argument
      // userGuid.
      result["guid"] = guid
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeString("channelUrl", channelUrl)
      writer.writeString("guid", guid)
    }
  }

  data class Data(
    val declineMessageRequestV2: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], declineMessageRequestV2)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readBoolean(RESPONSE_FIELDS[0])
      )

      /**
       * Each argument is bound by variable name: channelUrl maps to $channelUrl and userGuid maps
       * to $guid. The true flag marks the field as optional, which lets readBoolean return null.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forBoolean("declineMessageRequestV2",
          "declineMessageRequestV2", mapOf<String, Any>(
          "channelUrl" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "channelUrl"
          ),
          "userGuid" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "guid"
          )
          ), true, null))
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String = "b9a56c0d42f7ee2974a35a3c49daa135c166841f884d40efaedfd4c9159d2e36"

    /**
     * Minified once, when the companion object is initialised, so extra whitespace is stripped
     * before any request is built.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("mutation DeclineMessageRequestMutation(\$channelUrl:String!, \$guid:String!) {\n" +
        "  declineMessageRequestV2(channelUrl:\$channelUrl, userGuid: \$guid)\n" +
        "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeclineMessageRequestMutation"
    }
  }
}
