/*
 * Describes a GraphQL mutation that asks the server to create a UPI intent order and returns a
 * transaction reference and an optional intent URL. The constructor values become the operation's
 * variables through valueMap and the variables marshaller, and the query text always fixes the
 * version argument to V2. OperationRequestBodyComposer builds the request body from this object.
 * The parse overloads pass server replies to SimpleOperationResponseParser. Data.invoke reads the
 * createUPIIntentOrder object, and CreateUPIIntentOrder.invoke reads its three string fields. Each
 * marshaller writes those fields back out in the order of its RESPONSE_FIELDS.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Immutable request holder. pspName defaults to Input.absent(), so the variable is omitted unless
 * a caller sets it.
 */
data class CreateUPIIntentOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val pspName: Input<String> = Input.absent()
) : Mutation<CreateUPIIntentOrderMutation.Data, CreateUPIIntentOrderMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and reads the outer constructor values. Marking it transient keeps
   * this anonymous object out of Java serialization of the data class.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        val builder = mutableMapOf<String, Any?>()
          builder["accountKey"] = accountKey
          builder["merchantKey"] = merchantKey
          builder["orderNumber"] = orderNumber
          builder["amount"] = amount
          builder["checksum"] = checksum
          builder["base64Request"] = base64Request
          builder["customer"] = customer
          builder["postPaymentUrl"] = postPaymentUrl
          // An absent Input adds no key at all. A defined Input whose value is null adds a null
          // entry, and the two cases are sent differently.
          if (pspName.defined) {
            builder["pspName"] = pspName.value
          }
        return builder
      }

    // The marshaller receives the outer mutation instance, so it writes the same constructor
    // values that valueMap reports.
    override fun marshaller(): InputFieldMarshaller =
        CreateUPIIntentOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(this@CreateUPIIntentOrderMutation)

  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the reply's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CreateUPIIntentOrderMutationResponseFieldMapperInlinedInvokeClosure()

  /**
   * The mutation's data type and its wrapped result type are the same Data class, so the value
   * passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val createUPIIntentOrder: CreateUPIIntentOrder
  ) : Operation.Data {

      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createUPIIntentOrder.marshaller())
      }

    companion object {
      /**
       * Each argument names the variable that supplies it, and version is the literal V2 used in
       * QUERY_DOCUMENT. The argument false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createUPIIntentOrder", "createUPIIntentOrder", mapOf("orderNumber" to mapOf("kind" to "Variable", "variableName"
              to "orderNumber"), "amount" to mapOf("kind" to "Variable", "variableName" to "amount"), "checksum" to mapOf("kind" to
              "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to
              "base64Request"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to
              mapOf("kind" to "Variable", "variableName" to "merchantKey"), "customer" to mapOf("kind" to "Variable", "variableName"
              to "customer"), "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"), "pspName"
              to mapOf("kind" to "Variable", "variableName" to "pspName"), "version" to "V2"), false, null))
      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException if the server returns null for this field, even
        // though the field is declared required.
        val createUPIIntentOrder = reader.readObject<CreateUPIIntentOrder>(RESPONSE_FIELDS[0]) {
            CreateUPIIntentOrder(it)
        }!!
        return Data(createUPIIntentOrder = createUPIIntentOrder)
      }
    }
  }

  data class CreateUPIIntentOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val intentURL: String?
  ) {

      /**
       * Writes fields in RESPONSE_FIELDS order. intentURL may be written as null.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
          writer.writeString(RESPONSE_FIELDS[2], intentURL)
      }

      companion object {
          /**
           * __typename and transactionRefNumber are required. intentURL is the only optional field
           * (true), which matches its nullable property.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
              false, null), ResponseField.forString("transactionRefNumber", "transactionRefNumber",
              null, false, null), ResponseField.forString("intentURL", "intentURL", null, true, null))
          /**
           * A missing __typename or transactionRefNumber fails at !! with a NullPointerException.
           * A missing intentURL simply becomes null.
           */
          operator fun invoke(reader: ResponseReader): CreateUPIIntentOrder = CreateUPIIntentOrder(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
              transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!, intentURL = reader.readString(RESPONSE_FIELDS[2]))
      }
  }

  companion object {
    const val OPERATION_ID: String = "c396a932b9239b8868c068d63014c0cf624d26814eb78be8183107981bbfb464"

    /**
     * Minified once when the class initializes. The declared variables must match the keys in
     * valueMap. pspName is the only nullable variable, which is why it may be left out.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation createUPIIntentOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$pspName: String) {\n"
           + "  createUPIIntentOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, pspName: \$pspName, version: V2) {\n"
           + "    __typename\n"
           + "    transactionRefNumber\n"
           + "    intentURL\n"
           + "  }\n"
           + "}"
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createUPIIntentOrder"
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters because Customer and PaymentCallbackInput declare no custom
   * scalars here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist false and withQueryDocument true, so every request carries the full
   * minified query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload that lets the caller choose persisted-query behavior and whether the query
   * text is included.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID
}
