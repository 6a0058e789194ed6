package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * This is a single GraphQL mutation whose variables feed createPhonePeOrder. amount is sent as a
 * GraphQL Float, and offerTags is the only optional variable.
 */
data class PhonePeOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PhonePeOrderMutation.Data, PhonePeOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map is rebuilt on every call from the current properties, so it always reflects this
    // instance's values.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["accountKey"] = accountKey
      this["merchantKey"] = merchantKey
      this["orderNumber"] = orderNumber
      this["amount"] = amount
      this["checksum"] = checksum
      this["base64Request"] = base64Request
      this["customer"] = customer
      this["postPaymentUrl"] = postPaymentUrl
      // Optional input is only sent when it was explicitly set
      if (offerTags.defined) {
        // An absent offerTags leaves the key out of the map entirely, which is distinct from
        // sending an explicit null. Input.optional(null) would be defined and would send null.
        this["offerTags"] = offerTags.value
      }
    }

    override fun marshaller(): InputFieldMarshaller =
        PhonePeOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(this@PhonePeOrderMutation)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response data and the wrapped type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      PhonePeOrderMutationResponseFieldMapperInlinedInvokeClosure()

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. Byte strings are
   * copied into a Buffer so that every path reaches the same parser.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body carries the full query document and does not request automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val createPhonePeOrder: CreatePhonePeOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createPhonePeOrder.marshaller())
    }

    companion object {
      /**
       * This argument map must match the createPhonePeOrder call in QUERY_DOCUMENT. Every argument
       * except version refers to an operation variable by name, while version is the fixed literal
       * V2, as in the document.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "createPhonePeOrder", "createPhonePeOrder", mapOf<String, Any>(
            "orderNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "orderNumber"
            ),
            "amount" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "amount"
            ),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "customer" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customer"
            ),
            "postPaymentUrl" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "postPaymentUrl"
            ),
            "offerTags" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "offerTags"
            ),
            "version" to "V2"
          ), false, null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! makes a missing or null createPhonePeOrder object fail the whole parse, because
        // Data cannot hold it as null.
        return Data(reader.readObject(RESPONSE_FIELDS[0],
                PhonePeOrderMutationDataCompanionInvokeCreatePhonePeOrderClosure1x1)!!)
      }
    }
  }

  data class CreatePhonePeOrder(
    val __typename: String,
    val checksum: String,
    val base64Body: String,
    val apiEndPoint: String,
    val transactionId: String,
    val headers: String
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order, which lets the output read back through invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], checksum)
      writer.writeString(RESPONSE_FIELDS[2], base64Body)
      writer.writeString(RESPONSE_FIELDS[3], apiEndPoint)
      writer.writeString(RESPONSE_FIELDS[4], transactionId)
      writer.writeString(RESPONSE_FIELDS[5], headers)
    }

    companion object {
      /**
       * The array order is a contract: the marshaller and invoke both address fields by index 0 to
       * 5, so a reorder here silently swaps values such as checksum and headers.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("checksum", "checksum", null, false, null),
        ResponseField.forString("base64Body", "base64Body", null, false, null),
        ResponseField.forString("apiEndPoint", "apiEndPoint", null, false, null),
        ResponseField.forString("transactionId", "transactionId", null, false, null),
        ResponseField.forString("headers", "headers", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreatePhonePeOrder {
        // Each field is declared non-null, and the !! turns a null or absent value in the response
        // into a NullPointerException during parsing instead of a partly built object.
        return CreatePhonePeOrder(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            checksum = reader.readString(RESPONSE_FIELDS[1])!!,
            base64Body = reader.readString(RESPONSE_FIELDS[2])!!,
            apiEndPoint = reader.readString(RESPONSE_FIELDS[3])!!,
            transactionId = reader.readString(RESPONSE_FIELDS[4])!!,
            headers = reader.readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f7fc6ab6afdad1e1367e883e9777895bda9a58eeb4c34e5764c6bd3aa4f02360"

    /**
     * The Kotlin raw string would treat a bare $ as a template, so each GraphQL variable marker is
     * written as ${'$'}. The text is minified before use, so whitespace here does not reach the
     * request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation phonePeOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
    |  createPhonePeOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
    |    __typename
    |    checksum
    |    base64Body
    |    apiEndPoint
    |    transactionId
    |    headers
    |  }
    |}
    """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "phonePeOrder"
    }
  }
}
