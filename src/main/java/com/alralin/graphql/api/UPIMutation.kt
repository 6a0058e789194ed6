/*
 * Builds and runs the UPI GraphQL mutation with the Apollo client runtime. The nine constructor
 * values become operation variables. The minified query document and those variables are composed
 * into a request body, and the server reply is parsed back into a Data holding one CreateUPIOrder.
 * Parsing goes through SimpleOperationResponseParser, which uses responseFieldMapper, so
 * Data.invoke and then CreateUPIOrder.invoke build the result from a ResponseReader. The
 * marshaller methods on Data and CreateUPIOrder write the same fields back out through the same
 * RESPONSE_FIELDS arrays, so reading and writing share each array's index order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Each property is sent as the variable of the same name. amount is a Double because the document
 * declares $amount as Float!. As a data class, two mutations with equal inputs compare equal.
 */
data class UPIMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val paymentInstrument: PaymentInstrument
) : Mutation<UPIMutation.Data, UPIMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // A new map is built on each call. Every key must match a $ name in QUERY_DOCUMENT, or the
      // server treats that variable as missing.
      val result = mutableMapOf<String, Any>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      result["paymentInstrument"] = paymentInstrument
      return result
    }

    // Receives the enclosing mutation rather than this Variables object.
    override fun marshaller(): InputFieldMarshaller =
        UPIMutationVariablesMarshallerInlinedInvokeClosure1x1(this@UPIMutation)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Data.invoke reads createUPIOrder from the reader handed in here.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      responseReader ->
    Data(responseReader)
  }

  /**
   * Data serves both as the operation data and as the wrapped result, so no conversion happens.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument parse, with the default scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By the parameter names of the three-argument overload, the positional flags mean sendNulls =
   * false and prettyPrint = true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendNulls: Boolean,
    prettyPrint: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendNulls,
      prettyPrint, scalarTypeAdapters)

  data class Data(
    val createUPIOrder: CreateUPIOrder
  ) : Operation.Data {
    // Writes createUPIOrder under RESPONSE_FIELDS[0], mirroring how invoke reads it.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.createUPIOrder.marshaller())
    }

    // version is passed as the literal V2, not as a variable, and must stay equal to version: V2
    // in QUERY_DOCUMENT.
    companion object {
      // Each field argument is bound to the operation variable of the same name
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("createUPIOrder", "createUPIOrder", mapOf(
              "orderNumber" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "orderNumber"),
              "amount" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "amount"),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"),
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"),
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"),
              "customer" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customer"),
              "postPaymentUrl" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "postPaymentUrl"),
              "paymentInstrument" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "paymentInstrument"),
              "version" to "V2"), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // createUPIOrder is registered as non-nullable, so !! throws NullPointerException when the
        // reply has it missing or null.
        return Data(reader.readObject<CreateUPIOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateUPIOrder(reader)
        }!!)
      }
    }
  }

  data class CreateUPIOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val requestJsonString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateUPIOrder.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CreateUPIOrder.transactionRefNumber)
      // Allowed to write null because RESPONSE_FIELDS[2] is registered as optional.
      writer.writeString(RESPONSE_FIELDS[2], this@CreateUPIOrder.requestJsonString)
    }

    companion object {
      /**
       * Indices 0 for __typename, 1 for transactionRefNumber and 2 for requestJsonString are what
       * marshaller and invoke rely on.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber",
              null, false, null),
          ResponseField.forString("requestJsonString",
              "requestJsonString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateUPIOrder {
        // A missing __typename or transactionRefNumber fails with NullPointerException.
        // requestJsonString simply stays null.
        return CreateUPIOrder(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!,
            requestJsonString = reader.readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  companion object {
    /**
     * Returned as is by operationId(). Nothing in this file derives it from QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "1a2ccf55c4cf302ffcac8b0fed2c13c9573968b6f0c97e279b8a3fba9d4133af"

    /**
     * Minified once when the companion is initialised. Its selection set must list the same three
     * fields as CreateUPIOrder.RESPONSE_FIELDS.
     */
    internal val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation UPI(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$paymentInstrument: PaymentInstrument!) {\n" +
            "  createUPIOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, paymentInstrument: \$paymentInstrument, version: V2) {\n" +
            "    __typename\n" +
            "    transactionRefNumber\n" +
            "    requestJsonString\n" +
            "  }\n" +
            "}")

    /**
     * Matches the name UPI in the mutation header of QUERY_DOCUMENT.
     */
    internal val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UPI"
    }
  }
}
