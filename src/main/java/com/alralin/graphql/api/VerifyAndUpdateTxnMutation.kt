/*
 * Builds, sends and decodes one GraphQL mutation that takes an account key, a merchant key, a
 * transaction reference number and an optional PSP response, and returns a transaction record with
 * an optional nested payment result. The caller builds an instance. Request bodies come from the
 * query document, the fixed operation id and the variables object. Replies pass through the Apollo
 * parser into the nested Data, VerifyAndUpdateTxn and PaymentResult readers. Each nested type
 * reads and writes its fields by index into its own RESPONSE_FIELDS array, so the array order, the
 * marshaller order and the reader order must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three keys are required and are sent on every request. pspResponse defaults to
 * Input.absent(), and in that case it is left out of the variables completely.
 */
data class VerifyAndUpdateTxnMutation(
  val accountKey: String,
  val merchantKey: String,
  val transactionRefNumber: String,
  val pspResponse: Input<String> = Input.absent()
) : Mutation<VerifyAndUpdateTxnMutation.Data, VerifyAndUpdateTxnMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw result type and the wrapped result type, so the parsed value is passed
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      VerifyAndUpdateTxnMutationResponseFieldMapperInlinedInvokeClosure()

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. For example, ("a", "m", "t") with pspResponse absent gives
    // {accountKey=a, merchantKey=m, transactionRefNumber=t}, with exactly three keys.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["transactionRefNumber"] = transactionRefNumber
      // Only a defined Input adds the key, and its value may still be null. A defined-but-null
      // pspResponse therefore sends an explicit null, while an absent one sends no key at all.
      if (pspResponse.defined) {
        result["pspResponse"] = pspResponse.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        VerifyAndUpdateTxnMutationVariablesMarshallerInlinedInvokeClosure1x1(this@VerifyAndUpdateTxnMutation)
  }

  /**
   * The one-argument overloads fill in ScalarTypeAdapters.DEFAULT. This matters only if the
   * document uses custom scalars.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
  /**
   * Hands the source and this operation to the Apollo parser, which reaches Data through
   * responseFieldMapper(). I/O and parse failures surface as exceptions, not as an empty Response.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Copies the bytes into a new okio Buffer so that byte input follows the same BufferedSource
   * path as streamed input.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default body turns off automatic persisted queries and always includes the full query
   * document text.
   */
  @JvmOverloads
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose whether to send the document and whether to use automatic persisted
   * queries, for example by sending only the id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The four scalar fields are non-null and enforced by the reader below. paymentResult is the
   * only field that can be missing.
   */
  data class VerifyAndUpdateTxn(
    val __typename: String,
    val status: Boolean,
    val amount: Double,
    val merchantOrderNumber: String,
    val paymentResult: PaymentResult?
  ) {
    // Writes the fields in RESPONSE_FIELDS index order. A null paymentResult passes a null
    // marshaller, so an explicit null is written for that field.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], status)
      writer.writeDouble(RESPONSE_FIELDS[2], amount)
      writer.writeString(RESPONSE_FIELDS[3], merchantOrderNumber)
      writer.writeObject(RESPONSE_FIELDS[4], paymentResult?.marshaller())
    }

    companion object {
      /**
       * Each entry gives the response name, the field name, the arguments (none here), an optional
       * flag and conditions. Only paymentResult is marked optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("status", "status", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("merchantOrderNumber", "merchantOrderNumber", null, false, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * Each !! turns a missing or null required field into a NullPointerException, so a reply
       * without, say, amount fails to parse instead of producing a default value.
       */
      operator fun invoke(reader: ResponseReader): VerifyAndUpdateTxn = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        val amount = readDouble(RESPONSE_FIELDS[2])!!
        val merchantOrderNumber = readString(RESPONSE_FIELDS[3])!!
        // There is no !! here, so a null or absent paymentResult simply yields null.
        val paymentResult = readObject<PaymentResult>(RESPONSE_FIELDS[4],
            VerifyAndUpdateTxnMutationVerifyAndUpdateTxnCompanionInvokePaymentResultClosure1x1)

        VerifyAndUpdateTxn(
            __typename = __typename,
            status = status,
            amount = amount,
            merchantOrderNumber = merchantOrderNumber,
            paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Only __typename is required. Every payment detail may be null, for example when the server has
   * no result yet.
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
    }

    companion object {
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

      /**
       * Only __typename is forced non-null. The other nine reads keep whatever nulls the reply
       * contains.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readInt(RESPONSE_FIELDS[1])
        val statusName = readString(RESPONSE_FIELDS[2])
        val orderId = readString(RESPONSE_FIELDS[3])
        val amount = readDouble(RESPONSE_FIELDS[4])
        val transactionId = readString(RESPONSE_FIELDS[5])
        val subStatus = readInt(RESPONSE_FIELDS[6])
        val subStatusName = readString(RESPONSE_FIELDS[7])
        val paymentMode = readString(RESPONSE_FIELDS[8])
        val currency = readString(RESPONSE_FIELDS[9])

        PaymentResult(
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

  /**
   * Root of the reply. It holds exactly one required verifyAndUpdateTxn object.
   */
  data class Data(
    val verifyAndUpdateTxn: VerifyAndUpdateTxn
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyAndUpdateTxn.marshaller())
    }

    companion object {
      /**
       * Each argument refers to the operation variable of the same name, not to a literal value.
       * The argument names here must match the keys produced by valueMap().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("verifyAndUpdateTxn", "verifyAndUpdateTxn", mapOf<String,
              Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "accountKey"), "transactionRefNumber" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "transactionRefNumber"), "pspResponse" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "pspResponse")), false, null)
      )

      /**
       * The !! means a reply whose root object is null or missing throws instead of producing a
       * Data.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val verifyAndUpdateTxn = readObject<VerifyAndUpdateTxn>(RESPONSE_FIELDS[0],
            VerifyAndUpdateTxnMutationDataCompanionInvokeVerifyAndUpdateTxnClosure1x1)!!

        Data(
            verifyAndUpdateTxn = verifyAndUpdateTxn
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "6ec6fb3ccd872d12359de1102dfc24a826f685248c2db7ec3e53945b2d09ed6c"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template. trimMargin strips the | prefixes, and the minifier then compacts whitespace. The
     * selection set lists the same fields, in the same order, as the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation verifyAndUpdateTxn(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}transactionRefNumber: String!, ${'$'}pspResponse: String) {
        |  verifyAndUpdateTxn(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, transactionRefNumber: ${'$'}transactionRefNumber, pspResponse: ${'$'}pspResponse) {
        |    __typename
        |    status
        |    amount
        |    merchantOrderNumber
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
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyAndUpdateTxn"
    }
  }
}
