/*
 * Sends a card payment, plus a request to save the card, as one GraphQL mutation through Apollo,
 * and reads back a single result object. The constructor values become the request variables
 * through the private variables object, and composeRequestBody turns them and the minified query
 * text into the request bytes. On the way back, parse hands the raw response to
 * SimpleOperationResponseParser together with responseFieldMapper, which builds Data and then
 * PayAndSaveCard. Each RESPONSE_FIELDS array is indexed by position from both its marshaller and
 * its invoke, so their order must stay aligned with the query text.
 */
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Only saveCard and consentType have defaults, and they default to Input.absent(); they match the
 * two variables declared without a trailing `!` in QUERY_DOCUMENT, and every other parameter must
 * be supplied.
 */
data class PayAndSaveCardMutation(val customer: Customer, val nameOnCard: String, val orderNumber: String, val amount: Double, val cvv: String, val checksum: String, val base64Request: String, val postPaymentUrl: PaymentCallbackInput, val saveCard: Input<Boolean> = Input.absent(), val accountKey: String, val merchantKey: String, val cardNumber: String, val nickname: String, val expiry: CardExpiryInput, val consentType: Input<ConsentType> = Input.absent()) : Mutation<PayAndSaveCardMutation.Data, PayAndSaveCardMutation.Data, Operation.Variables> {
  /**
   * This fixed identifier is returned as is and is never computed from QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type here, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = PayAndSaveCardMutationResponseFieldMapperInlinedInvokeClosure()

  /**
   * The three other parse overloads all end up here, so the response mapper is applied in one
   * place only.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no persisted-query mode and the full query text is sent, the
   * same as the no-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call, with keys inserted in the same order as the query's
    // variable list.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["customer"] = customer
      result["nameOnCard"] = nameOnCard
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["cvv"] = cvv
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      // Optional inputs are only sent when they were explicitly set
      if (saveCard.defined) {
        // A defined Input with a null value still writes the key with null, so the server gets an
        // explicit null instead of an omitted variable.
        result["saveCard"] = saveCard.value
      }
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["cardNumber"] = cardNumber
      result["nickname"] = nickname
      result["expiry"] = expiry
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // The marshaller is given the whole mutation instance, not the map from valueMap.
    override fun marshaller(): InputFieldMarshaller = PayAndSaveCardMutationVariablesMarshallerInlinedInvokeClosure1x1(this@PayAndSaveCardMutation)
  }

  /**
   * Holds the one top-level field that the mutation selects.
   */
  data class Data(val payAndSaveCard: PayAndSaveCard) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Index 0 is the payAndSaveCard object field, and its nested fields are written by
        // PayAndSaveCard's own marshaller.
        writer.writeObject(RESPONSE_FIELDS[0], payAndSaveCard.marshaller())
      }
    }

    companion object {
      /**
       * Each argument points to the variable of the same name, except version, which is the fixed
       * literal "V2" that also appears as `version: V2` in QUERY_DOCUMENT; changing one means
       * changing the other.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("payAndSaveCard", "payAndSaveCard",  mapOf("customer" to mapOf("kind" to "Variable", "variableName" to "customer"), "nameOnCard" to mapOf("kind" to "Variable", "variableName" to "nameOnCard"), "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"), "amount" to mapOf("kind" to "Variable", "variableName" to "amount"), "cvv" to mapOf("kind" to "Variable", "variableName" to "cvv"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"), "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"), "saveCard" to mapOf("kind" to "Variable", "variableName" to "saveCard"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "cardNumber" to mapOf("kind" to "Variable", "variableName" to "cardNumber"), "nickname" to mapOf("kind" to "Variable", "variableName" to "nickname"), "expiry" to mapOf("kind" to "Variable", "variableName" to "expiry"), "consentType" to mapOf("kind" to "Variable", "variableName" to "consentType"), "version" to "V2"), false, null)
      )

      /**
       * The `!!` throws a NullPointerException if the response has no payAndSaveCard object, for
       * example when the server returns only errors.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject<PayAndSaveCard>(RESPONSE_FIELDS[0], PayAndSaveCardMutationDataCompanionInvokePayAndSaveCardClosure1x1)!!)
      }
    }
  }

  /**
   * The Kotlin property dPOrderNumber is read from the response key "DPOrderNumber", so the
   * server's capitalization must be kept in RESPONSE_FIELDS.
   */
  data class PayAndSaveCard(val __typename: String, val url: String, val message: String, val dPOrderNumber: String, val amount: Double) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes go in RESPONSE_FIELDS index order, 0 to 4, the same order invoke uses to read.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
        writer.writeDouble(RESPONSE_FIELDS[4], amount)
      }
    }

    companion object {
      /**
       * All five fields are declared non-null, and indices 0 to 4 are shared with marshaller and
       * invoke, so inserting or reordering an entry means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Any missing or null field fails at its `!!`, and the whole object is rejected rather than
       * partly built.
       */
      operator fun invoke(reader: ResponseReader): PayAndSaveCard {
        return PayAndSaveCard(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readDouble(RESPONSE_FIELDS[4])!!)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "d2f050635ddf2fcd7b03dd7f2565b9829077b6b87d28380de0fb4b0dc27f4173"

    /**
     * Minified once when the companion is loaded; trimMargin removes everything up to each `|`,
     * and `${'$'}` inserts a literal dollar sign because a raw string has no escapes.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation payAndSaveCardMutation(${'$'}customer: Customer!, ${'$'}nameOnCard: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}cvv: String!, ${'$'}checksum: String!, ${'$'}base64Request : String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}saveCard: Boolean, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}cardNumber: String!, ${'$'}nickname: String!, ${'$'}expiry: CardExpiryInput!, ${'$'}consentType:ConsentType) {
        |  payAndSaveCard(customer: ${'$'}customer, nameOnCard: ${'$'}nameOnCard, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, cvv: ${'$'}cvv, checksum: ${'$'}checksum, base64Request : ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, saveCard: ${'$'}saveCard, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, cardNumber: ${'$'}cardNumber, nickname: ${'$'}nickname, expiry: ${'$'}expiry, consentType:${'$'}consentType, version: V2) {
        |    __typename
        |    url
        |    message
        |    DPOrderNumber
        |    amount
        |  }
        |}
        """.trimMargin())

    /**
     * Must match the operation name written after `mutation` in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "payAndSaveCardMutation"
    }
  }
}
