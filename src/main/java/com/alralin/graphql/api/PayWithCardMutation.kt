/*
 * Describes one GraphQL mutation for the Apollo client. The constructor values become the request
 * variables, the companion holds the query text, its id and its name, and the nested Data and
 * PayWithCardToken types turn the JSON response back into objects. On the way out,
 * composeRequestBody reads the query document and variables() to build the body. On the way in,
 * every parse overload ends in SimpleOperationResponseParser, which gets this operation and so
 * reaches Data.invoke through responseFieldMapper. The field tables, marshallers and readers all
 * index the same arrays, so their order must stay in step with the selection set in the query
 * text.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equals and hashCode use only these constructor values, not the variables object
 * below. consentType defaults to absent, so by default it is left out of the variables map.
 */
data class PayWithCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val orderNumber: String,
  val cardToken: String,
  val amount: Double,
  val cvv: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayWithCardMutation.Data, PayWithCardMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * There is no separate wrapper type, so the parsed Data is returned unchanged, including null.
   */
  override fun wrapData(data: PayWithCardMutation.Data?): PayWithCardMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a fresh map whose keys must match the $ names declared in QUERY_DOCUMENT.
    // For example, cardToken here is the $cardToken variable, which the query passes as the token
    // argument.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("orderNumber", orderNumber)
      put("cardToken", cardToken)
      put("amount", amount)
      put("cvv", cvv)
      put("checksum", checksum)
      put("base64Request", base64Request)
      put("postPaymentUrl", postPaymentUrl)
      // consentType is only sent when it was explicitly provided
      if (consentType.defined) {
          put("consentType", consentType.value)
      }
    }
    override fun marshaller(): InputFieldMarshaller =
        PayWithCardMutationVariablesMarshallerInlinedInvokeClosure1x1(this@PayWithCardMutation)
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      PayWithCardMutationResponseFieldMapperInlinedInvokeClosure()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer, so both ByteString overloads fall through to the
   * BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false, true arguments mean no automatic persisted query and the full query text is
   * included. The three-argument overload lets callers choose otherwise.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)


  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,
        autoPersistQueries, withQueryDocument, scalarTypeAdapters)


  data class Data(
    val payWithCardToken: PayWithCardToken
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes the nested object under the single payWithCardToken field and hands its contents
        // to PayWithCardToken's own marshaller.
        writer.writeObject(RESPONSE_FIELDS[0], payWithCardToken.marshaller())
      }
    }

    companion object {
      /**
       * Each argument entry names the variable that supplies it, so renaming a variable means
       * changing this table, valueMap and the query text together. The version entry is the
       * literal V2, not a variable.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("payWithCardToken",
          "payWithCardToken", mapOf<String, Any>("customer" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "customer"), "orderNumber" to mapOf<String, Any>(
              "kind" to "Variable", "variableName" to "orderNumber"), "token" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "cardToken"),
            "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"),
            "cvv" to mapOf<String, Any>("kind" to "Variable", "variableName" to "cvv"), "checksum"
              to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
            "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "base64Request"), "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "postPaymentUrl"), "accountKey" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "merchantKey"), "consentType" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "consentType"), "version" to "V2"),
              false, null))

      /**
       * The !! throws NullPointerException if the response holds payWithCardToken as null, in line
       * with the non-null flag (false) in the field definition.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<PayWithCardToken>(RESPONSE_FIELDS[0],
              PayWithCardMutationDataCompanionInvokePayWithCardTokenClosure1x1)!!
      )
    }
  }

  /**
   * __typename is requested so the response carries the GraphQL type name. The wire field
   * DPOrderNumber is stored as dPOrderNumber.
   */
  data class PayWithCardToken(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    /**
     * The order of indexes 0 to 4 must match RESPONSE_FIELDS and the reads in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
        writer.writeDouble(RESPONSE_FIELDS[4], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null), ResponseField.forString("message",
          "message", null, false, null), ResponseField.forString("DPOrderNumber", "DPOrderNumber",
          null, false, null), ResponseField.forDouble("amount", "amount", null, false, null))

      /**
       * Every field is required: a missing or null value fails with NullPointerException through
       * !!. The amount is read as a nullable double, checked, and then kept as a Double.
       */
      operator fun invoke(reader: ResponseReader): PayWithCardToken = PayWithCardToken(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble()
      )
    }
  }

  companion object {
    /**
     * The fixed identifier returned by operationId(). It identifies this operation alongside the
     * query text below.
     */
    const val OPERATION_ID: String = "64a58c3dfc039bfbebeffed766fe7da78c384cfa9df2690e7f74a5c2ebe0b8c8"

    /**
     * Minified once, when the companion is first loaded. The dollar signs are escaped so Kotlin
     * does not treat them as string templates. $consentType is declared without !, so it may be
     * left out, which matches the absent default of the Input.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PayWithCardMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$orderNumber: String!, \$cardToken: String!, \$amount: Float!, \$cvv: String!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$consentType:ConsentType) {\n  payWithCardToken(customer: \$customer, orderNumber: \$orderNumber, token: \$cardToken, amount: \$amount, cvv: \$cvv, checksum: \$checksum, base64Request: \$base64Request, postPaymentUrl: \$postPaymentUrl, accountKey: \$accountKey, merchantKey: \$merchantKey, consentType:\$consentType, version: V2) {\n    __typename\n    url\n    message\n    DPOrderNumber\n    amount\n  }\n}")

    /**
     * The name returned by name(). It matches the operation name written in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "PayWithCardMutation"
    }
  }
}
