/*
 * Describes one GraphQL mutation, walletCreateOrder, for the Apollo Android runtime. The
 * constructor values become the operation variables. composeRequestBody passes this instance, with
 * its fixed document and id, to OperationRequestBodyComposer. parse passes the reply to
 * SimpleOperationResponseParser, which rebuilds it through responseFieldMapper as nested Data,
 * WalletCreateOrder and PaymentResult objects. In each nested type, the marshaller and the invoke
 * reader use the same positions in that type's RESPONSE_FIELDS array, so changing the array order
 * affects both directions.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import kotlin.jvm.Transient

/**
 * Holds every argument as an immutable property, so as a data class its equality and hashing use
 * only these constructor values. walletVersionCode defaults to Input.absent(), which keeps it out
 * of the variable map until a caller supplies it. Every other argument is non-null, matching the
 * non-null variables declared in QUERY_DOCUMENT.
 */
data class WalletCreateOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val customer: Customer,
  val deviceId: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val walletName: Wallet,
  val walletVersionCode: Input<Int> = Input.absent(),
  val orderType: OrderTypeEnum
) : Mutation<WalletCreateOrderMutation.Data, WalletCreateOrderMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object, which refers back to its
   * enclosing mutation. Because it is declared in the body rather than the constructor, it also
   * takes no part in equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call, keyed by the variable names declared in QUERY_DOCUMENT.
    // Example: with walletVersionCode left at its default the map has eleven entries; passing
    // Input.fromNullable(3) adds a twelfth, walletVersionCode mapped to 3.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["customer"] = customer
      result["deviceId"] = deviceId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      result["walletName"] = walletName
      // The optional version code is only sent when it was explicitly given
      if (walletVersionCode.defined) {
        // A defined Input may still carry null, in which case the key is present with a null value
        // rather than left out.
        result["walletVersionCode"] = walletVersionCode.value
      }
      result["orderType"] = orderType
      return result
    }

    // Writing the variables is handed to
    // WalletCreateOrderMutationVariablesMarshallerInlinedInvokeClosure1x1, which receives the
    // enclosing mutation itself rather than the map built above.
    override fun marshaller(): InputFieldMarshaller =
        WalletCreateOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(this@WalletCreateOrderMutation)
  }

  /**
   * Returns the companion constant unchanged on every call.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Response data and caller data share the Data type, so nothing is converted and a null stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same cached variables object on every call rather than building a new one.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new mapper on each call; the parse overloads reach it only indirectly, through
   * SimpleOperationResponseParser receiving this mutation.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      WalletCreateOrderMutationResponseFieldMapperInlinedInvokeClosure()

  /**
   * Parses with the default scalar adapters, which is enough here because every response field is
   * a String, Int or Double. Reading the source can throw IOException.
   */
  @Suppress("DEPRECATION")
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
  /**
   * Hands the stream to the parser together with this mutation, which supplies the field mapper
   * used to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Suppress("DEPRECATION")
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Copies the bytes into a new okio Buffer so the ByteString form reuses the stream parser and
   * yields the same Response.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no arguments the body carries the full query text and no persisted-query request: compose
   * receives false for autoPersistQueries and true for withQueryDocument, plus the default
   * adapters.
   */
  @Suppress("DEPRECATION")
  @JvmOverloads
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose both flags; for example, autoPersistQueries true with withQueryDocument
   * false composes a body that leaves out the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response, holding a single required walletCreateOrder object.
   */
  data class Data(
    val walletCreateOrder: WalletCreateOrder
  ) : Operation.Data {
    // Writes the data back out under the same field description used to read it, delegating the
    // nested object to WalletCreateOrder.marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletCreateOrder.marshaller())
    }

    companion object {
      /**
       * Each argument in this single entry maps to the variable of the same name, except version,
       * which is the literal V2 as in QUERY_DOCUMENT. Adding or renaming an argument means
       * changing this map, the query text and valueMap together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletCreateOrder", "walletCreateOrder",
            mapOf("accountKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "accountKey"
            ),
            "merchantKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "merchantKey"
            ),
            "orderNumber" to mapOf(
                "kind" to "Variable",
                "variableName" to "orderNumber"
            ),
            "amount" to mapOf(
                "kind" to "Variable",
                "variableName" to "amount"
            ),
            "customer" to mapOf(
                "kind" to "Variable",
                "variableName" to "customer"
            ),
            "deviceId" to mapOf(
                "kind" to "Variable",
                "variableName" to "deviceId"
            ),
            "checksum" to mapOf(
                "kind" to "Variable",
                "variableName" to "checksum"
            ),
            "base64Request" to mapOf(
                "kind" to "Variable",
                "variableName" to "base64Request"
            ),
            "walletName" to mapOf(
                "kind" to "Variable",
                "variableName" to "walletName"
            ),
            "postPaymentUrl" to mapOf(
                "kind" to "Variable",
                "variableName" to "postPaymentUrl"
            ),
            "walletVersionCode" to mapOf(
                "kind" to "Variable",
                "variableName" to "walletVersionCode"
            ),
            "version" to "V2",
            "orderType" to mapOf(
                "kind" to "Variable",
                "variableName" to "orderType"
            )), false, null)
      )

      /**
       * Reads the object through the named closure and forces it with !!, so a missing or null
       * walletCreateOrder throws NullPointerException, consistent with the field being declared
       * non-optional.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val walletCreateOrder = reader.readObject<WalletCreateOrder>(RESPONSE_FIELDS[0],
            WalletCreateOrderMutationDataCompanionInvokeWalletCreateOrderClosure1x1)!!
        return Data(
          walletCreateOrder = walletCreateOrder
        )
      }
    }
  }

  /**
   * Mutation result made of five required strings and two optional members, chargeUrl and
   * paymentResult.
   */
  data class WalletCreateOrder(
    val __typename: String,
    val status: String,
    val message: String,
    val redirect: String,
    val txnRefNo: String,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes by index into RESPONSE_FIELDS, so index 5 must stay chargeUrl and index 6
     * paymentResult. A null paymentResult sends null to writeObject in place of a nested
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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
       * The fourth argument marks optional fields: false for the first five strings and true for
       * chargeUrl and paymentResult. The reader below applies !! to exactly the false ones.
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

      operator fun invoke(reader: ResponseReader): WalletCreateOrder {
        // Forcing each required read with !! means a response that omits or nulls any of these
        // five fields fails with NullPointerException instead of yielding a partly filled object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val redirect = reader.readString(RESPONSE_FIELDS[3])!!
        val txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!
        val chargeUrl = reader.readString(RESPONSE_FIELDS[5])
        // Left without !! because paymentResult is declared optional, so a reply without it
        // produces a WalletCreateOrder whose paymentResult is null.
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6],
            WalletCreateOrderMutationWalletCreateOrderCompanionInvokePaymentResultClosure1x1)
        return WalletCreateOrder(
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
   * Payment details in which only __typename is required; every other field, including the numeric
   * status, subStatus and amount, may be null.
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
    val currency: String?,
    val device: String?
  ) {
    /**
     * Uses the Int writer for indexes 1 and 6 and the Double writer for index 4, so each writer
     * must match the forInt or forDouble entry at the same position.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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
      writer.writeString(RESPONSE_FIELDS[10], device)
    }

    companion object {
      /**
       * Field kinds fix how each value is read: indexes 1 and 6 are Int, index 4 is Double, and
       * the remaining eight are String.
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
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forString("device", "device", null, true, null)
      )

      /**
       * Only __typename is forced with !!; the other ten values pass through exactly as the reader
       * returns them, nulls included.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult {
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
        val device = reader.readString(RESPONSE_FIELDS[10])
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
          currency = currency,
          device = device
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3512e9243b645ff95cf1ebbe9645a891bc4366a8fbba046eed38d93dde089b96"

    /**
     * Inside the raw string, each ${'$'} yields a literal dollar sign before a variable name.
     * trimMargin then strips each line up to its leading bar, and the minifier compacts the result
     * once, when the companion is first initialized.
     */
    internal val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation WalletCreateOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}customer: Customer!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}walletName: Wallet!, ${'$'}walletVersionCode: Int, ${'$'}orderType: OrderTypeEnum!) {
          |  walletCreateOrder(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, postPaymentUrl: ${'$'}postPaymentUrl, walletVersionCode: ${'$'}walletVersionCode, version: V2, orderType: ${'$'}orderType) {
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
          |      device
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Its name matches the operation name declared at the top of QUERY_DOCUMENT, and the
     * mutation's name() method returns it.
     */
    internal val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletCreateOrder"
    }
  }
}
