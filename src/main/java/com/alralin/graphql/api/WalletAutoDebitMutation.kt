/*
 * Describes the walletAutoDebit GraphQL mutation as an Apollo operation. The constructor arguments
 * become request variables, and the nested Data, WalletAutoDebit and PaymentResult classes mirror
 * the response's selection set. composeRequestBody pairs the minified QUERY_DOCUMENT with the
 * variables map to build the request. A parse overload hands the response bytes to
 * SimpleOperationResponseParser, and the companion invoke functions read each level from a
 * ResponseReader. Each nested class keeps one RESPONSE_FIELDS array that both its invoke and its
 * marshaller index, and the query text, variables map and field arrays all name the same fields,
 * so they must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Nine plain arguments map to non-null variables in the query (String!, Customer!, Wallet!,
 * Float!, PaymentCallbackInput!). The three Input-wrapped ones are nullable and default to
 * Input.absent(), which keeps them out of the variables map. The variables property is declared in
 * the body, so it takes no part in the data class's equals, hashCode or copy.
 */
data class WalletAutoDebitMutation(
  val merchantKey: String, 
  val accountKey: String, 
  val customer: Customer, 
  val base64Request: String, 
  val checksum: String, 
  val walletName: Wallet, 
  val orderNumber: String, 
  val amount: Double, 
  val postPaymentUrl: PaymentCallbackInput, 
  val deviceId: Input<String> = Input.absent(), 
  val offerTags: Input<List<String>> = Input.absent(), 
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletAutoDebitMutation.Data, WalletAutoDebitMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single Variables object made at construction; its valueMap is rebuilt from the
   * constructor values on each call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type, so nothing is converted and a null
   * stays null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * This mapper is how the response parser builds Data from a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      WalletAutoDebitMutationResponseFieldMapperInlinedInvokeClosure()

  /**
   * All four parse overloads end here. The ByteString forms first wrap the bytes in an okio
   * Buffer, and the one-argument forms supply ScalarTypeAdapters.DEFAULT, so custom scalar
   * adapters apply only when passed explicitly.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so by default the body carries
   * the full query text and persisted-query mode is off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example withQueryDocument = false to leave the query
   * text out of the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variable names in QUERY_DOCUMENT exactly, or that variable is left
    // unset. A new insertion-ordered map is built on every call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["merchantKey"] = merchantKey
      it["accountKey"] = accountKey
      it["customer"] = customer
      it["base64Request"] = base64Request
      it["checksum"] = checksum
      it["walletName"] = walletName
      it["orderNumber"] = orderNumber
      it["amount"] = amount
      it["postPaymentUrl"] = postPaymentUrl
      // Optional inputs are only sent when they were explicitly set.
      if (deviceId.defined) {
        // An Input that is defined but holds null still adds the key with a null value, unlike an
        // absent Input, whose key is never added.
        it["deviceId"] = deviceId.value
      }
      if (offerTags.defined) {
        it["offerTags"] = offerTags.value
      }
      if (walletVersionCode.defined) {
        it["walletVersionCode"] = walletVersionCode.value
      }
    }

    // The marshaller is given the enclosing operation (this@WalletAutoDebitMutation) rather than
    // this Variables object.
    override fun marshaller(): InputFieldMarshaller =
        WalletAutoDebitMutationVariablesMarshallerInlinedInvokeClosure1x1(this@WalletAutoDebitMutation)
  }

  /**
   * Root of the response, holding the single walletAutoDebit field, which the selection declares
   * non-optional.
   */
  data class Data(
    val walletAutoDebit: WalletAutoDebit
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletAutoDebit.marshaller())
    }

    companion object {
      /**
       * Its argument map mirrors the walletAutoDebit arguments in QUERY_DOCUMENT. Each "Variable"
       * entry names the operation variable that fills that argument, and version is the fixed
       * literal V2. The false flag marks the field non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletAutoDebit", "walletAutoDebit", mapOf<String, Any>(
        "merchantKey" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "merchantKey"
        ), 
        "accountKey" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "accountKey"
        ), 
        "customer" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "customer"
        ), 
        "checksum" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "checksum"
        ), 
        "base64Request" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "base64Request"
        ), 
        "walletName" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "walletName"
        ), 
        "orderNumber" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "orderNumber"
        ), 
        "amount" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "amount"
        ), 
        "deviceId" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "deviceId"
        ), 
        "postPaymentUrl" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "postPaymentUrl"
        ), 
        "offerTags" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "offerTags"
        ), 
        "walletVersionCode" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "walletVersionCode"
        ), 
        "version" to "V2"), false, null)
      )

      operator
        /**
         * Reads the one root field through RESPONSE_FIELDS[0], so the response key must be
         * walletAutoDebit.
         */
        fun invoke(reader: ResponseReader): Data {
          // The !! means a null walletAutoDebit makes invoke throw a NullPointerException instead
          // of returning a Data with a missing payload.
          val walletAutoDebit = reader.readObject<WalletAutoDebit>(RESPONSE_FIELDS[0],
              WalletAutoDebitMutationDataCompanionInvokeWalletAutoDebitClosure1x1)!!
          return Data(
            walletAutoDebit = walletAutoDebit
          )
        }
    }
  }

  /**
   * Result of the auto-debit call. The first five strings are required, while chargeUrl and
   * paymentResult may be null.
   */
  data class WalletAutoDebit(
    val __typename: String, 
    val status: String, 
    val message: String, 
    val redirect: String, 
    val txnRefNo: String, 
    val chargeUrl: String?, 
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS. A null chargeUrl is written as
     * null, and the ?. call passes a null marshaller when paymentResult is missing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], redirect)
      writer.writeString(RESPONSE_FIELDS[4], txnRefNo)
      writer.writeString(RESPONSE_FIELDS[5], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
    }

    companion object {
      /**
       * The index order is shared by marshaller and invoke. Entries 5 and 6 carry the optional
       * flag true, matching the two nullable properties, while entries 0 to 4 are false.
       * Reordering this array without updating both functions would pair values with the wrong
       * field names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("redirect", "redirect", null, false, null),
        ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
        ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator
        fun invoke(reader: ResponseReader): WalletAutoDebit {
          // Each !! enforces a required field, so a missing status or message throws here.
          // chargeUrl and paymentResult below skip it and keep null.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val status = reader.readString(RESPONSE_FIELDS[1])!!
          val message = reader.readString(RESPONSE_FIELDS[2])!!
          val redirect = reader.readString(RESPONSE_FIELDS[3])!!
          val txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!
          val chargeUrl = reader.readString(RESPONSE_FIELDS[5])
          val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6],
              WalletAutoDebitMutationWalletAutoDebitCompanionInvokePaymentResultClosure1x1)
          return WalletAutoDebit(
            __typename = __typename,
            status = status,
            message = message,
            redirect = redirect,
            txnRefNo = txnRefNo,
            chargeUrl = chargeUrl,
            paymentResult = paymentResult
          )
        }
    }
  }

  /**
   * Payment details in which every field except __typename can be null, so consumers must handle
   * an instance holding only a typename.
   */
  data class PaymentResult(
    val __typename: String, 
    val status: Int?, 
    val statusName: String?, 
    val orderId: String?, 
    val amount: Double?, 
    val transactionId: String?, 
    val subStatus: Int?, 
    val subStatusName: String?, 
    val paymentMode: String?, 
    val currency: String?
  ) {
    /**
     * Uses writeInt and writeDouble at the indices whose entries were built with forInt and
     * forDouble, and writeString everywhere else.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], statusName)
      writer.writeString(RESPONSE_FIELDS[3], orderId)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
      writer.writeString(RESPONSE_FIELDS[5], transactionId)
      writer.writeInt(RESPONSE_FIELDS[6], subStatus)
      writer.writeString(RESPONSE_FIELDS[7], subStatusName)
      writer.writeString(RESPONSE_FIELDS[8], paymentMode)
      writer.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
      /**
       * Only entry 0, __typename, is non-optional; the rest carry true, so missing values read
       * back as null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("status", "status", null, true, null),
        ResponseField.forString("statusName", "statusName", null, true, null),
        ResponseField.forString("orderId", "orderId", null, true, null),
        ResponseField.forDouble("amount", "amount", null, true, null),
        ResponseField.forString("transactionId", "transactionId", null, true, null),
        ResponseField.forInt("subStatus", "subStatus", null, true, null),
        ResponseField.forString("subStatusName", "subStatusName", null, true, null),
        ResponseField.forString("paymentMode", "paymentMode", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null)
      )

      operator
        fun invoke(reader: ResponseReader): PaymentResult {
          // __typename is the only forced read. For example, a payment object carrying just
          // __typename and status 2 yields a PaymentResult whose status is 2 and whose other eight
          // fields are null.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val status = reader.readInt(RESPONSE_FIELDS[1])
          val statusName = reader.readString(RESPONSE_FIELDS[2])
          val orderId = reader.readString(RESPONSE_FIELDS[3])
          val amount = reader.readDouble(RESPONSE_FIELDS[4])
          val transactionId = reader.readString(RESPONSE_FIELDS[5])
          val subStatus = reader.readInt(RESPONSE_FIELDS[6])
          val subStatusName = reader.readString(RESPONSE_FIELDS[7])
          val paymentMode = reader.readString(RESPONSE_FIELDS[8])
          val currency = reader.readString(RESPONSE_FIELDS[9])
          return PaymentResult(
            __typename = __typename,
            status = status,
            statusName = statusName,
            orderId = orderId,
            amount = amount,
            transactionId = transactionId,
            subStatus = subStatus,
            subStatusName = subStatusName,
            paymentMode = paymentMode,
            currency = currency
          )
        }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(). It is not derived at runtime from
     * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "dd078484b1c5c69f4d1c636bd5cd23a56e46a7468655fb3a53cfcaa5e0a317cf"

    /**
     * The raw string uses ${'$'} to place literal dollar signs before variable names. trimMargin
     * strips everything up to each | margin, and QueryDocumentMinifier then collapses the
     * whitespace. Variables marked ! correspond to the non-Input constructor parameters, and this
     * text is what composeRequestBody sends when withQueryDocument is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation WalletAutoDebitMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}walletName: Wallet!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}deviceId: String, ${'$'}offerTags: [String!], ${'$'}walletVersionCode: Int) {
          |  walletAutoDebit(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, deviceId: ${'$'}deviceId, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
          |    __typename
          |    status
          |    message
          |    redirect
          |    txnRefNo
          |    chargeUrl
          |    paymentResult {
          |      __typename
          |      status
          |      statusName
          |      orderId
          |      amount
          |      transactionId
          |      subStatus
          |      subStatusName
          |      paymentMode
          |      currency
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Matches the name after the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletAutoDebitMutation"
    }
  }
}
