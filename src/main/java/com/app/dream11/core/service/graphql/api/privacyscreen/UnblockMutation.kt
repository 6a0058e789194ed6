/*
 * Describes one GraphQL mutation that sends a single integer user id and reads back an unblock
 * result holding a message and a connection status. The outer class carries the variable, the
 * query text, the operation name and id, and hands parsing and request-body building to Apollo
 * helpers. Responses pass from SimpleOperationResponseParser through responseFieldMapper into
 * Data, which reads the nullable unblock object into Unblock. The marshallers walk the same field
 * arrays to write objects back out, so each RESPONSE_FIELDS array must keep the same order for
 * reading and writing.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UnblockMutation(
  val secondUserId: Int
) : Mutation<UnblockMutation.Data, UnblockMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map key must match the $secondUserId variable name in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("secondUserId", secondUserId)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes the same value as valueMap, as an integer input.
        writer.writeInt("secondUserId", secondUserId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each response's data object is read through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so that the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false, true means no automatic persisting, and the full query text is put in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns data unchanged, since the data type and the wrapped type are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val unblock: Unblock?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      // A null unblock is written as a null object rather than leaving the field out.
      it.writeObject(RESPONSE_FIELDS[0], unblock?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unblock", "unblock", mapOf("secondUserId" to mapOf("kind"
              to "Variable", "variableName" to "secondUserId")), true, null)
      )

      operator fun invoke(reader: ResponseReader) = Data(
          unblock = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            Unblock(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * __typename defaults to GeneralResponse only for objects built in code, while reading takes the
   * value the server sent.
   */
  data class Unblock(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
      // The enum is written by its raw string, the same form it is read from.
      it.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * All three fields are declared non-null, so a missing value throws at !! instead of
       * building a partial object.
       */
      operator fun invoke(reader: ResponseReader) = Unblock(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!,
          status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      )

      fun Mapper(): ResponseFieldMapper<Unblock> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value, for the request composer to use when a persisted query is
     * requested.
     */
    const val OPERATION_ID: String =
        "ba6e0b452ea52a18997593cb20756da97d8032cec01de9d43b368b1c6c42e1cd"

    /**
     * Minified once when the companion loads, and ${'$'} puts a literal dollar sign into the query
     * text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation UnblockMutation(${'$'}secondUserId: Int!) {
        |  unblock(secondUserId: ${'$'}secondUserId) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnblockMutation"
    }
  }
}
