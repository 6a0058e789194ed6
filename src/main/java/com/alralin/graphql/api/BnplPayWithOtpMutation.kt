/*
 * Sends a GraphQL mutation with eight required arguments (merchant and account keys, a customer
 * object, the BNPL choice, a transaction reference, an OTP, an encoded request and a checksum) and
 * models its reply as Data, which holds BnplPayWithOtp, which holds an optional PaymentResult. The
 * constructor values become the operation variables. composeRequestBody passes the whole operation
 * to OperationRequestBodyComposer, which gets the document, name and variables from it. All four
 * parse overloads end in SimpleOperationResponseParser, which uses responseFieldMapper. Each
 * nested companion invoke then reads its fields by index from its RESPONSE_FIELDS array, and each
 * marshaller writes them back with the same indices.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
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
 * The eight properties match the eight non-null $variables in QUERY_DOCUMENT one to one. Because
 * this is a data class, equals and hashCode compare all eight, so two instances built from the
 * same arguments are equal.
 */
data class BnplPayWithOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val otp: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplPayWithOtpMutation.Data, BnplPayWithOtpMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each key must equal a $name in QUERY_DOCUMENT. customer and bnplName are placed in the map
    // as objects, not as strings.
    override fun valueMap(): Map<String, Any> = mapOf(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "bnplName" to bnplName,
        "txnRefNo" to txnRefNo,
        "otp" to otp,
        "base64Request" to base64Request,
        "checksum" to checksum
    )

    // The closure is given the outer mutation instance, not this variables object.
    override fun marshaller(): InputFieldMarshaller {
      return BnplPayWithOtpMutationVariablesMarshallerInlinedInvokeClosure1x1(this@BnplPayWithOtpMutation)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is made on each call. The parser uses it to turn the response's data object into
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      BnplPayWithOtpMutationResponseFieldMapperInlinedInvokeClosure()

  /**
   * Data is both the raw and the wrapped type in the Mutation type parameters, so the value passes
   * through unchanged and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser reads the whole response body. An I/O failure while reading comes out as
   * IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The ByteString is copied into a new Buffer so that the BufferedSource overload does all the
    // parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // ScalarTypeAdapters.DEFAULT is used when the caller gives no custom scalar mapping.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The flags false, true turn off automatic persisted queries and put the full query document
    // in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Here the caller sets both flags. With autoPersistQueries true and withQueryDocument false, the
   * body can carry OPERATION_ID in place of the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  data class Data(
    val bnplPayWithOtp: BnplPayWithOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // RESPONSE_FIELDS[0] is the only field. Writing it through the child's marshaller nests the
      // written object the same way it was read.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], bnplPayWithOtp.marshaller())
      }
    }

    companion object {
      /**
       * Each argument maps to a Variable reference by name, so that values are looked up in the
       * operation variables. The order of the map entries does not matter; the names do.
       * optional=false marks the field non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("bnplPayWithOtp", "bnplPayWithOtp", mapOf<String, Any>(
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
              "bnplName" to mapOf(
              "kind" to "Variable",
              "variableName" to "bnplName"
              ),
              "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
              ),
              "txnRefNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "txnRefNo"
              ),
              "otp" to mapOf(
              "kind" to "Variable",
              "variableName" to "otp"
              )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException when bnplPayWithOtp is missing or null, which matches
        // its non-null declaration.
        val bnplPayWithOtp = reader.readObject<BnplPayWithOtp>(RESPONSE_FIELDS[0],
            BnplPayWithOtpMutationDataCompanionInvokeBnplPayWithOtpClosure1x1)!!
        return Data(bnplPayWithOtp)
      }
    }
  }

  data class BnplPayWithOtp(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
      }
    }

    companion object {
      /**
       * Index 0 is the required __typename and index 1 is the nullable paymentResult. invoke and
       * marshaller rely on exactly these positions.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplPayWithOtp {
        // The !! throws if the response has no __typename or it is null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // paymentResult may be null. The marshaller writes it with ?., so a null value is written
        // as null.
        val paymentResult =
            reader.readObject<PaymentResult>(RESPONSE_FIELDS[1],
                BnplPayWithOtpMutationBnplPayWithOtpCompanionInvokePaymentResultClosure1x1)
        return BnplPayWithOtp(
            __typename = __typename,
            paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Only __typename is required. Every other field is nullable, so a reply can leave out any of
   * them without the read failing.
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
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each write uses the same index as the matching read. For example, status is index 1 and
        // amount is index 4. Inserting a field means shifting the indices here, in invoke and in
        // RESPONSE_FIELDS together.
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
    }

    companion object {
      /**
       * This order (__typename, status, statusName, orderId, amount, transactionId, subStatus,
       * subStatusName, paymentMode, currency) is the index order that marshaller and invoke use.
       */
      private val RESPONSE_FIELDS = arrayOf(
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

      operator fun invoke(reader: ResponseReader): PaymentResult {
        // The !! throws when __typename is absent. The reads after it return null for missing
        // fields.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        // amount is read as a Double through forDouble. A type mismatch here would fail while
        // reading.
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
     * operationId returns this constant. It is kept next to the document text used in the request
     * body.
     */
    const val OPERATION_ID: String =
        "c9f86b07f997ebc6c2088eef01df181b0726fcc7f5db263495e846ef1b8200db"

    /**
     * minify runs once, when the companion is initialized. ${'$'} produces a literal dollar sign,
     * so Kotlin does not read the GraphQL variable names as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        mutation bnplPayWithOtp(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}txnRefNo: String!, ${'$'}otp: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
          bnplPayWithOtp(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, txnRefNo: ${'$'}txnRefNo, otp: ${'$'}otp) {
            __typename
            paymentResult {
              __typename
              status
              statusName
              orderId
              amount
              transactionId
              subStatus
              subStatusName
              paymentMode
              currency
            }
          }
        }
      """.trimIndent()
    )

    /**
     * name() returns bnplPayWithOtp, the same as the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplPayWithOtp"
    }
  }
}
