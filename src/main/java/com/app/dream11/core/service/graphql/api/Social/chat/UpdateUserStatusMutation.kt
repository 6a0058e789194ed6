/*
 * Defines a GraphQL mutation that sends a channel URL, a status type and an optional second user
 * id, then turns the server reply into a typed result. On the request side, the constructor values
 * pass through the variables object, and the composer combines them with the query document and
 * operation id. On the reply side, every parse overload ends in SimpleOperationResponseParser.
 * That parser uses Data.Mapper to read the top-level object and UpdateUserStatus.invoke to read
 * its three fields. Each RESPONSE_FIELDS array serves both reading and writing, so its order must
 * match the indexes used in the matching marshaller and invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * secondUserId defaults to absent, which leaves it out of both the variable map and the request
 * body. A defined Input whose value is null is still written.
 */
data class UpdateUserStatusMutation (
    val channelUrl: String,
    val statusType: StatusType,
    val secondUserId: Input<Int> = Input.absent()
) : Mutation<UpdateUserStatusMutation.Data, UpdateUserStatusMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * With no arguments, auto-persisted queries are off, the full query document is included and the
   * default scalar adapters are used.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  data class Data(val updateUserStatus: UpdateUserStatus?) : Operation.Data {
    // When updateUserStatus is null, a null marshaller is passed, so the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], updateUserStatus?.marshaller())
    }

    companion object {
      /**
       * The field is declared optional, so a null updateUserStatus in the reply gives a Data
       * holding null rather than failing.
       */
      fun invoke(reader: ResponseReader): Data = Data(updateUserStatus = reader.readObject<UpdateUserStatus> (RESPONSE_FIELDS[0])  {
        UpdateUserStatus.invoke(it)
      })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
      /**
       * Each argument refers to a variable by name. These names must match the variables declared
       * in QUERY_DOCUMENT and the keys written by the variables object.
       */
      private val RESPONSE_FIELDS  : Array<ResponseField> =
          arrayOf(ResponseField.forObject(fieldName = "updateUserStatus", responseName =  "updateUserStatus", arguments =  
          mapOf("channelUrl" to  
                  mapOf("kind" to "Variable", "variableName" to "channelUrl"), "statusType" to  
                  mapOf("kind" to "Variable", "variableName" to "statusType"), "secondUserId" to  
                  mapOf("kind" to "Variable", "variableName" to "secondUserId")), optional =  true,
          conditions =  null))
    }
  }

  data class UpdateUserStatus(
    val __typename: String = "updateUserResponse",
    val success: Boolean,
    val message: String
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order: index 0 is __typename, 1 is success and 2 is
     * message.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], success)
      it.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      /**
       * All three fields are non-optional, and the !! on each read throws if the reply lacks one
       * of them or holds null.
       */
      fun invoke(reader: ResponseReader): UpdateUserStatus = UpdateUserStatus(__typename = reader.readString(RESPONSE_FIELDS[0])!!  , success = reader.readBoolean(RESPONSE_FIELDS[1])!!  , message = reader.readString(RESPONSE_FIELDS[2])!!  )

      fun Mapper(): ResponseFieldMapper<UpdateUserStatus> = ResponseFieldMapper { invoke(it) }
      private val RESPONSE_FIELDS  : Array<ResponseField> =
          arrayOf(ResponseField.forString(fieldName = "__typename", responseName =  "__typename", arguments =  null, optional =  false, conditions =  null),
          ResponseField.forBoolean(fieldName = "success", responseName =  "success", arguments =  null, optional =  false, conditions =  null),
          ResponseField.forString(fieldName = "message", responseName =  "message", arguments =  null, optional =  false, conditions =  null))
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "be5379abe978482da0dc8dea973b0c5b253e3f53492f152a046cdca55dadb7b7"

    /**
     * The ${'$'} escapes emit literal dollar signs for the GraphQL variables, since a bare $ would
     * start a Kotlin string template. The minifier then compacts the trimmed text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UpdateUserStatusMutation(${'$'}channelUrl: String!, ${'$'}statusType: StatusType!, ${'$'}secondUserId: Int) {
          |  updateUserStatus(channelUrl: ${'$'}channelUrl, statusType: ${'$'}statusType, secondUserId: ${'$'}secondUserId) {
          |    __typename
          |    success
          |    message
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateUserStatusMutation"
    }
  }

  @Transient
  private val variables = object : Operation.Variables() {
    // A new map is built on every call, holding the StatusType value itself rather than its raw
    // string.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
       
        put("channelUrl", channelUrl)
       
        put("statusType", statusType)
       
      if(secondUserId.defined) 
        put("secondUserId", secondUserId.value)
    }

     override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
       override fun marshal(writer: InputFieldWriter) {
         writer.writeString("channelUrl", channelUrl)
         // The enum is sent as its rawValue string, since the input writer only takes plain values
         // here.
         writer.writeString("statusType", statusType.rawValue)
       // This uses the same defined check as valueMap, so the map and the request body always
       // agree on whether secondUserId is present.
       if(secondUserId.defined) 
         writer.writeInt("secondUserId", secondUserId.value)
       }
     }
   }
}
