/*
 * Sends a report about a chat message to a GraphQL server as the reportMessage mutation, then
 * turns the reply into typed objects. The constructor arguments become operation variables. The
 * variables object exposes them both as a map and through a marshaller that writes them into the
 * request body. Replies are read by Data.invoke, which reads the reportMessage object and hands it
 * to ReportMessage.invoke for its __typename and message fields. Every parse and
 * composeRequestBody overload ends in SimpleOperationResponseParser or
 * OperationRequestBodyComposer, and the overloads without adapters pass
 * ScalarTypeAdapters.DEFAULT.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * reason and userComments default to Input.absent(), and an absent Input is left out of both the
 * variable map and the marshalled variables. The other four arguments are always sent.
 */
data class ReportMessageMutation(
  val publisherId: Int,
  val reasonId: Int,
  val reason: Input<String> = Input.absent(),
  val userComments: Input<String> = Input.absent(),
  val channelUrl: String,
  val messageId: String
) : Mutation<ReportMessageMutation.Data, ReportMessageMutation.Data, Operation.Variables> {
  /**
   * Skipped by Java serialization. This is an anonymous object that reads this mutation's
   * properties each time it is asked for values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["publisherId"] = publisherId
      result["reasonId"] = reasonId
      // Checking defined keeps an absent value out of the map entirely, while a defined Input
      // whose value is null is still stored as a null entry.
      if (reason.defined) {
        result["reason"] = reason.value
      }
      if (userComments.defined) {
        result["userComments"] = userComments.value
      }
      result["channelUrl"] = channelUrl
      result["messageId"] = messageId
      return result
    }

    // Writes the same six variables in the same order as valueMap and skips absent inputs by the
    // same rule, so the two must be changed together when a variable is added or renamed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeInt("publisherId", publisherId)
      writer.writeInt("reasonId", reasonId)
      if (this@ReportMessageMutation.reason.defined) {
        writer.writeString("reason", reason.value)
      }
      if (this@ReportMessageMutation.userComments.defined) {
        writer.writeString("userComments", userComments.value)
      }
      writer.writeString("channelUrl", channelUrl)
      writer.writeString("messageId", messageId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true map to autoPersistQueries and withQueryDocument in the three-argument
   * overload below, so the default body carries the full query document without the
   * persisted-query flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is returned unchanged, so the two Data type parameters of Mutation are the same type.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val reportMessage: ReportMessage
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], reportMessage.marshaller())
    }

    companion object {
      /**
       * Each reportMessage argument refers to the variable of the same name. The false marks the
       * field as not optional, which is why invoke asserts the read result with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "reportMessage",
              "reportMessage",
              mapOf<String, Any>(
                  "publisherId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "publisherId"),
                  "reasonId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "reasonId"),
                  "reason" to mapOf<String, Any>("kind" to "Variable", "variableName" to "reason"),
                  "userComments" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userComments"),
                  "channelUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "channelUrl"),
                  "messageId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "messageId")
              ),
              false,
              null
          )
      )

      /**
       * A reply without reportMessage makes the !! throw a NullPointerException instead of
       * producing a Data with a missing field.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            reportMessage = readObject<ReportMessage>(RESPONSE_FIELDS[0]) {
          ReportMessage(it)
        }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The Result default for __typename applies only when this class is built directly; invoke
   * always takes the value from the response.
   */
  data class ReportMessage(
    val __typename: String = "Result",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ReportMessage.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ReportMessage.message)
    }

    companion object {
      /**
       * __typename is declared required and message optional, which matches the !! on the first
       * read and its absence on the second.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ReportMessage = reader.run {
        ReportMessage(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            message = readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<ReportMessage> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as the fixed identifier for this operation.
     */
    const val OPERATION_ID: String =
        "4029d76b17fd522411c27074e731dddc5ad997f7bf947d640844bd30672b7b14"

    /**
     * Minified once when the class loads. The escaped dollar signs stop Kotlin from reading the
     * GraphQL variable names as string templates. Int! and String! match the non-null constructor
     * parameters, while reason and userComments stay nullable to match their Input wrappers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ReportMessageMutation(\$publisherId: Int!, \$reasonId: Int!, \$reason: String, \$userComments: String, \$channelUrl: String!, \$messageId: String!) {\n  reportMessage(publisherId:\$publisherId, reasonId:\$reasonId, reason:\$reason, userComments:\$userComments, channelUrl:\$channelUrl, messageId:\$messageId) {\n    __typename\n    message\n  }\n}")

    /**
     * name() returns the same operation name that QUERY_DOCUMENT declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportMessageMutation"
    }
  }
}
