/*
 * Defines one GraphQL mutation for the Apollo client that calls createAmazonpayOrder and turns its
 * JSON reply into typed Kotlin objects. The constructor arguments become the operation variables.
 * The request body is built by OperationRequestBodyComposer from QUERY_DOCUMENT, or from
 * OPERATION_ID when queries are persisted. On the way back, SimpleOperationResponseParser hands a
 * ResponseReader to responseFieldMapper, which builds Data, then CreateAmazonpayOrder, then the
 * optional PaymentResult. Each of these three result types has a RESPONSE_FIELDS array that fixes
 * the field order for both reading and marshalling, and this order must match the selection set in
 * QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Every constructor argument except offerTags is required by the query's non-null variable types.
 * offerTags defaults to Input.absent(), so the variable is left out of the request entirely rather
 * than sent as null.
 */
data class AmazonpayOrderMutation(val accountKey: String, val merchantKey: String, val orderNumber: String, val amount: Double, val checksum: String, val base64Request: String, val customer: Customer, val postPaymentUrl: PaymentCallbackInput, val offerTags: Input<List<String>?> = Input.absent()):Mutation<AmazonpayOrderMutation.Data, AmazonpayOrderMutation.Data, Operation.Variables>  {
  /**
   * Marked transient so that Java serialization of the data class skips this anonymous object,
   * which holds a reference back to the enclosing mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map keys must match the $-variable names in QUERY_DOCUMENT. The eight required values
    // are always put in. offerTags is put in only when its Input is defined, so Input.absent()
    // omits the key, while an Input that is defined with a null value sends an explicit null.
    override fun valueMap(): Map<String, Any?> {
            // mutableMapOf is a LinkedHashMap, so the variables keep this insertion order when
            // they are written out.
            val result = mutableMapOf<String, Any?>()
        result["accountKey"] = accountKey
        result["merchantKey"] = merchantKey
        result["orderNumber"] = orderNumber
        result["amount"] = amount
        result["checksum"] = checksum
        result["base64Request"] = base64Request
        result["customer"] = customer
        result["postPaymentUrl"] = postPaymentUrl
        if (offerTags.defined) {
          result["offerTags"] = offerTags.value
        }
            return result
    }

    // Writing the input fields is handed to a closure that is given this mutation instance;
    // valueMap is not used for this.
    override fun marshaller(): InputFieldMarshaller =
        AmazonpayOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(this@AmazonpayOrderMutation)
    }

          /**
           * Returns the minified document from the companion, which is built once when the class
           * loads and not rebuilt on each call.
           */
          override fun queryDocument(): String = QUERY_DOCUMENT
    
      override fun variables(): Operation.Variables = variables
    
      override fun name(): OperationName = OPERATION_NAME
    
      /**
       * The parser calls this mapper with a ResponseReader that is positioned at the top-level
       * data object.
       */
      override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      AmazonpayOrderMutationResponseFieldMapperInlinedInvokeClosure()

      /**
       * The other three parse overloads all end up here.
       */
      @Throws(IOException::class)
      override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

      /**
       * Wraps the ByteString in an okio Buffer so that the BufferedSource overload can do the
       * work.
       */
      @Throws(IOException::class)
      override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          parse(Buffer().write(byteString), scalarTypeAdapters)

      @Throws(IOException::class)
      override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

      @Throws(IOException::class)
      override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

      /**
       * autoPersistQueries is false and withQueryDocument is true, so the full query text goes in
       * the body rather than only the operation id.
       */
      override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

      override fun composeRequestBody(): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

      /**
       * If autoPersistQueries is true and withQueryDocument is false, the body carries
       * OPERATION_ID instead of the document, and the server must already know that id.
       */
      override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

      override fun operationId(): String = OPERATION_ID

      /**
       * Data serves as both the raw and the wrapped type parameter, so no conversion is needed.
       */
      override fun wrapData(data: Data?): Data? = data
    
      /**
       * The root of the response. It holds a single non-null field, createAmazonpayOrder.
       */
      data class Data(val createAmazonpayOrder: CreateAmazonpayOrder) : Operation.Data  {
          override fun marshaller(): ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
              override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                  // Writes the nested object through its own marshaller, using the same
                  // ResponseField that was used to read it.
                  writer.writeObject(RESPONSE_FIELDS[0], createAmazonpayOrder.marshaller())
              }
          }
  
      	

      companion object {
  
        /**
         * The argument map mirrors the field's arguments in the query. Each argument except
         * version points to a variable by name, and the reader resolves it from the operation
         * variables. version is the fixed enum literal V2. The false flag marks the field as
         * non-null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "createAmazonpayOrder",
          "createAmazonpayOrder",
          mapOf<String, Any>(
                                "orderNumber" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "orderNumber"),
                                      "amount" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "amount"),
                                      "checksum" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "checksum"),
                                      "base64Request" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "base64Request"),
                                      "accountKey" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "accountKey"),
                                      "merchantKey" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "merchantKey"),
                                      "customer" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "customer"),
                                      "postPaymentUrl" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "postPaymentUrl"),
                                      "offerTags" to mapOf(
                  "kind" to
                        "Variable",
                  "variableName" to
                                            "offerTags"),
                                      "version" to "V2"
                              ),
          false,
          null
              )
                      )

        /**
         * If the response has no createAmazonpayOrder object, readObject returns null and the !!
         * throws a NullPointerException instead of building a Data.
         */
        operator fun invoke(reader: ResponseReader): Data =
            reader.run {
                      val createAmazonpayOrder = readObject<CreateAmazonpayOrder>(RESPONSE_FIELDS[0],
                          AmazonpayOrderMutationDataCompanionInvokeCreateAmazonpayOrderClosure1x1)!!

          Data(createAmazonpayOrder)
          }
      }
    }
  
  /**
   * The mutation's result. __typename, transactionId and success are always present. message,
   * chargeUrl and paymentResult may be null.
   */
  data class CreateAmazonpayOrder(
    val __typename: String,
    val transactionId: String,
    val success: Boolean,
    val message: String?,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?) {
    	    

    companion object {
  
      /**
       * The position of each field in this array is its index in both invoke and marshaller, so
       * reordering fields means changing all three places together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
            
                  ResponseField.forString("transactionId", "transactionId", null, false, null),
            
                  ResponseField.forBoolean("success", "success", null, false, null),
            
                  ResponseField.forString("message", "message", null, true, null),
            
                  ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
            
                  ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            
      )
  
      /**
       * Reads the fields in array order. The three fields declared non-null use !!, so a JSON null
       * there throws rather than yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): CreateAmazonpayOrder {
        val __typename : String = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionId : String = reader.readString(RESPONSE_FIELDS[1])!!
        val success : Boolean = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val message : String? = reader.readString(RESPONSE_FIELDS[3])
        val chargeUrl : String? = reader.readString(RESPONSE_FIELDS[4])
        // A null paymentResult in the response stays null here, and the closure is used only when
        // the object is present.
        val paymentResult : PaymentResult? = reader.readObject<PaymentResult>(RESPONSE_FIELDS[5],
            AmazonpayOrderMutationCreateAmazonpayOrderCompanionInvokePaymentResultClosure1x1)
          return CreateAmazonpayOrder(__typename, transactionId, success, message, chargeUrl, paymentResult)
      }
    }
        /**
         * Writes the fields back in the same order they were read. A null paymentResult becomes a
         * null marshaller, so the field is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                              writer.writeString(RESPONSE_FIELDS[0], __typename)
                              writer.writeString(RESPONSE_FIELDS[1], transactionId)
                              writer.writeBoolean(RESPONSE_FIELDS[2], success)
                              writer.writeString(RESPONSE_FIELDS[3], message)
                              writer.writeString(RESPONSE_FIELDS[4], chargeUrl)
                              writer.writeObject(RESPONSE_FIELDS[5], paymentResult?.marshaller())
              }
    
    	    }
  }
  
  /**
   * A nested payment record in which every field except __typename may be null, so partly filled
   * replies can still be parsed.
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
    val currency: String?) {
    	    

    companion object {
  
      /**
       * The indexes 0 to 9 here are the ones invoke and marshaller use. The nullable flag is true
       * for all fields but __typename.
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
  
      /**
       * Only __typename is forced with !!. For example, a reply that gives just __typename and
       * status 2 produces a PaymentResult with status 2 and every other field null.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult {
        val __typename : String = reader.readString(RESPONSE_FIELDS[0])!!
        val status : Int? = reader.readInt(RESPONSE_FIELDS[1])
        val statusName : String? = reader.readString(RESPONSE_FIELDS[2])
        val orderId : String? = reader.readString(RESPONSE_FIELDS[3])
        val amount : Double? = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId : String? = reader.readString(RESPONSE_FIELDS[5])
        val subStatus : Int? = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName : String? = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode : String? = reader.readString(RESPONSE_FIELDS[8])
        val currency : String? = reader.readString(RESPONSE_FIELDS[9])
          return PaymentResult(__typename, status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
      }
    }
        /**
         * Writes the ten fields in the same order as RESPONSE_FIELDS. Nullable values are passed
         * through to the writer as they are.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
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
    
    	    }
  }

  companion object {
    /**
     * Returned by operationId() and used in place of the document when the request body is
     * composed for persisted queries.
     */
    const val OPERATION_ID: String =
        "77721dc04128aa4167c39c359184f0289ea81cbceb01df55236bfa4017b330e4"

    /**
     * The $ signs are escaped so that Kotlin does not treat them as string templates. The field
     * names and nesting in this selection set must stay in step with the RESPONSE_FIELDS arrays.
     * The version: V2 argument matches the fixed value in the argument map.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation AmazonpayOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!]) {\n" +
        "  createAmazonpayOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, version: V2) {\n"
        +
        "    __typename\n"
        
                  +
        "    transactionId\n"
        
                  +
        "    success\n"
        
                  +
        "    message\n"
        
                  +
        "    chargeUrl\n"
        
                  +
        "    paymentResult {\n"
        
                  +
        "      __typename\n"
        
                  +
        "      status\n"
        
                  +
        "      statusName\n"
        
                  +
        "      orderId\n"
        
                  +
        "      amount\n"
        
                  +
        "      transactionId\n"
        
                  +
        "      subStatus\n"
        
                  +
        "      subStatusName\n"
        
                  +
        "      paymentMode\n"
        
                  +
        "      currency\n"
        
                  +
        "    }\n"
        
              +
        "  }\n"
        
            
        
              +
        "}"
        )

    /**
     * Must match the operation name AmazonpayOrder that is declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AmazonpayOrder"
    }
  }
}
