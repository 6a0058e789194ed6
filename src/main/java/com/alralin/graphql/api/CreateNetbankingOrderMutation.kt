/*
 * Describes one GraphQL mutation that sends nine netbanking order inputs to a server and reads
 * back an object holding a type name and a url. A caller builds the class with the inputs, and the
 * Apollo runtime then asks it for the query text, the operation id, the name and a variables
 * object whose marshaller writes each input. OperationRequestBodyComposer builds request bodies
 * from this object. SimpleOperationResponseParser parses replies through responseFieldMapper, so
 * Data.invoke and then CreateNetbankingOrder.invoke read the nested fields. The nested classes can
 * also write themselves back out through their marshallers.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, its equality and copy cover all nine inputs; the type arguments make both the
 * parsed data and the wrapped data Data.
 */
data class CreateNetbankingOrderMutation(
  val customer: Customer,
  val orderNumber: String,
  val token: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val accountKey: String,
  val merchantKey: String
) : Mutation<CreateNetbankingOrderMutation.Data, CreateNetbankingOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call; every key must match a $ variable name in QUERY_DOCUMENT,
    // because the values are bound to the query by name.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                put("customer", customer)
                put("orderNumber", orderNumber)
                put("token", token)
                put("amount", amount)
                put("checksum", checksum)
                put("base64Request", base64Request)
                put("postPaymentUrl", postPaymentUrl)
                put("accountKey", accountKey)
                put("merchantKey", merchantKey)
            }

    // Writes the same nine values in the same order; customer and postPaymentUrl are nested input
    // objects written by their own marshallers, and amount goes out as a number to fit the Float!
    // type.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
                writer->
      writer.writeObject("customer", customer.marshaller())
       writer.writeString("orderNumber", orderNumber)
       writer.writeString("token", token)
       writer.writeDouble("amount", amount)
       writer.writeString("checksum", checksum)
       writer.writeString("base64Request", base64Request)
       writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
       writer.writeString("accountKey", accountKey)
       writer.writeString("merchantKey", merchantKey)
            }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper to turn the top-level response data into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to the default scalar adapters, as the ByteString overload below also does.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean no automatic persisted query and a body that carries the
   * full QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  /**
   * Lets the caller choose, for example autoPersistQueries true with withQueryDocument false, so
   * that the body leans on OPERATION_ID instead of the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * No wrapping is done, so the parsed Data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Identifies this exact query text in persisted-query requests, so it must stay in step with
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "2cfc0ac30edc13d2db83a0a4b84d4128ab5a75abb0fad8261376e5dd0dd32531"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so that Kotlin does not read
     * $customer as a template. trimMargin strips each line up to the bar, and minify then squeezes
     * the whitespace; version is fixed to V2 in the text rather than passed as a variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateNetbankingOrder(${'$'}customer: Customer!, ${'$'}orderNumber: String!, ${'$'}token: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}accountKey:String!, ${'$'}merchantKey: String!) {
        |  createNetbankingOrder(customer: ${'$'}customer, orderNumber: ${'$'}orderNumber, token: ${'$'}token, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, version: V2) {
        |    __typename
        |    url
        |  }
        |}
        """.trimMargin())

    /**
     * Must match the operation name written after "mutation" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateNetbankingOrder"
    }
  }

  /**
   * The single field is non-null, so a response without it fails inside invoke.
   */
  data class Data(
    val createNetbankingOrder: CreateNetbankingOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                    writer->
      writer.writeObject(RESPONSE_FIELDS[0], createNetbankingOrder.marshaller())
                    }

    companion object {
      /**
       * Each argument maps to a reference with kind Variable and a variableName, which is resolved
       * from the operation's variables; only version is a literal value. The value false marks the
       * field as not optional, and null gives it no conditions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createNetbankingOrder", "createNetbankingOrder",
          mapOf<String, Any?>("customer" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "customer"),
              "orderNumber" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "orderNumber"),
              "token" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "token"),
              "amount" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "amount"),
              "checksum" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "checksum"),
              "base64Request" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "base64Request"),
              "postPaymentUrl" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "postPaymentUrl"),
              "accountKey" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "accountKey"),
              "merchantKey" to mapOf<String, Any?>("kind" to "Variable",
                "variableName" to "merchantKey"),
              "version" to "V2"), false, null)
      )

      /**
       * Reads the object under RESPONSE_FIELDS[0] and passes a nested reader to
       * CreateNetbankingOrder.invoke; !! throws a NullPointerException if the field came back
       * null.
       */
      operator fun invoke(reader: ResponseReader): Data {
                    return Data(
                        createNetbankingOrder = reader.readObject<CreateNetbankingOrder>(RESPONSE_FIELDS[0]){
                                reader -> CreateNetbankingOrder.invoke(reader)
                            }!!
                    )
                }
    }
  }

  /**
   * Holds the two selected fields, and both are required.
   */
  data class CreateNetbankingOrder(
    val __typename: String,
    val url: String
  ) {
    /**
     * Array indices tie the writes to the field list: 0 is __typename and 1 is url.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                    writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
       writer.writeString(RESPONSE_FIELDS[1], url)
                    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null)
      )

      /**
       * !! makes a null or missing __typename or url throw, which matches the non-optional flags
       * in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): CreateNetbankingOrder = CreateNetbankingOrder(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          url = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }
}
