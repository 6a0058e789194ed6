package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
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

data class CheckPhonePeAvailabilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val checksum: String,
  val base64Request: String
) : Query<CheckPhonePeAvailabilityQuery.Data, CheckPhonePeAvailabilityQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.invoke(reader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so the shared ByteString itself is not consumed by parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Sends the full query document without auto-persist, so this body works even when the server
   * has not stored OPERATION_ID.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is passed through unchanged because the query and variables types share the same Data
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Transient keeps this derived object out of serialization; it is rebuilt from the constructor
   * values, which stay the source of truth.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "checksum" to checksum,
        "base64Request" to base64Request
    )

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Write order and names must match the variable declarations in QUERY_DOCUMENT; a renamed
        // key here would send a variable the server never binds.
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
      }
    }
  }

  data class Data(
    val phonepeAvailability: PhonepeAvailability?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeObject(RESPONSE_FIELDS[0], phonepeAvailability?.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference, not a literal, so the values come from variables()
       * at request time; the keys must match the names used in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("phonepeAvailability", "phonepeAvailability", mapOf(
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "customer" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null phonepeAvailability is allowed because the field is declared nullable, so callers
        // must handle Data with no availability result.
        Data(readObject<PhonepeAvailability>(RESPONSE_FIELDS[0]) { reader -> PhonepeAvailability.invoke(reader) })
      }
    }
  }

  data class PhonepeAvailability(
    val __typename: String,
    val checksum: String?,
    val base64Body: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Index order here must follow RESPONSE_FIELDS; swapping entries would write checksum
        // under the base64Body name.
        writer.writeString(RESPONSE_FIELDS[1], checksum)
        writer.writeString(RESPONSE_FIELDS[2], base64Body)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("checksum", "checksum", null, true, null),
          ResponseField.forString("base64Body", "base64Body", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PhonepeAvailability = reader.run {
        // The !! relies on __typename being declared non-nullable in RESPONSE_FIELDS; a response
        // missing it fails here instead of yielding a PhonepeAvailability with an empty type name.
        PhonepeAvailability(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1]), readString(RESPONSE_FIELDS[2]))
      }
    }
  }

  companion object {
    /**
     * Identifies this exact query text for persisted-query requests, so any edit to QUERY_DOCUMENT
     * needs a matching new id or the server may resolve a different document.
     */
    const val OPERATION_ID: String =
        "75d109e8717135c3b24b77d6f6fd08f04c3fdfb8f0a5aaa5dedf69acd9971ed9"

    /**
     * Minified once at class load; the trimMargin markers keep the indentation out of the sent
     * text.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CheckPhonePeAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  phonepeAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
        |    __typename
        |    checksum
        |    base64Body
        |  }
        |}
      """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CheckPhonePeAvailability"
    }
  }
}
