/*
 * Describes a GraphQL mutation that creates a payment order and reads back the created order's
 * transaction details. The constructor arguments become the operation's variables: the variables
 * object maps each one by name and hands serialization to a variables marshaller. Requests are
 * built through OperationRequestBodyComposer from the query document and those variables.
 * Responses go through SimpleOperationResponseParser, which uses the response field mapper to
 * build Data, and Data in turn builds the nested CreatePaytmOrder. The RESPONSE_FIELDS arrays fix
 * the field order that both readers and writers index into.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * Every constructor argument except offerTags is required. offerTags defaults to Input.absent(),
 * which leaves it out of the sent variables entirely; that is different from sending an explicit
 * null.
 */
@Suppress("NAME_SHADOWING")
data class PaytmOrderMutation (
  val accountKey: `kotlin`.String, 
  val merchantKey: `kotlin`.String, 
  val orderNumber: `kotlin`.String, 
  val amount: `kotlin`.Double, 
  val checksum: `kotlin`.String, 
  val base64Request: `kotlin`.String, 
  val customer: Customer, 
  val postPaymentUrl: PaymentCallbackInput, 
  val offerTags: Input<List<`kotlin`.String>> = Input.absent()
) : Mutation<PaytmOrderMutation.Data, PaytmOrderMutation.Data, Operation.Variables> {
  override fun operationId(): `kotlin`.String = OPERATION_ID

  
  @Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
  override fun queryDocument(): `kotlin`.String = QUERY_DOCUMENT

  
  /**
   * The raw and wrapped data types are both Data, so the parsed data is passed through unchanged.
   */
  override fun wrapData(data: PaytmOrderMutation.Data?): PaytmOrderMutation.Data? = data

  
  /**
   * Returns the single variables object built when this mutation was constructed, so every call
   * sees the same values.
   */
  override fun variables(): Operation.Variables = variables

  
  
  override fun responseFieldMapper(): ResponseFieldMapper<PaytmOrderMutation.Data> =
      PaytmOrderMutationResponseFieldMapperInlinedInvokeClosure()

  
  /**
   * The ByteString and default-adapter overloads all end up here. A ByteString is first copied
   * into an okio Buffer, and calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<PaytmOrderMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<PaytmOrderMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  
  override fun parse(source: BufferedSource): Response<PaytmOrderMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  
  override fun parse(byteString: ByteString): Response<PaytmOrderMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  
  /**
   * Never uses persisted-query hashing and always includes the full query document, so the server
   * gets the whole mutation text on every request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
  
          operation = this,
  
          autoPersistQueries = false,
  
          withQueryDocument = true,
  
          scalarTypeAdapters = scalarTypeAdapters
      )

  
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
  
      operation = this,
  
      autoPersistQueries = false,
  
      withQueryDocument = true,
  
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  
  override fun name(): OperationName = OPERATION_NAME

  
  /**
   * Unlike the two overloads above, this one lets the caller pick automatic query persistence and
   * whether the document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: `kotlin`.Boolean,
    withQueryDocument: `kotlin`.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
  
          operation = this,
  
          autoPersistQueries = autoPersistQueries,
  
          withQueryDocument = withQueryDocument,
  
          scalarTypeAdapters = scalarTypeAdapters
      )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // offerTags is added only when defined. With Input.absent() the map holds eight entries; with
    // Input.optional(null) it holds nine, and offerTags maps to null.
    override fun valueMap(): `kotlin`.collections.Map<`kotlin`.String, Any?> = mapOf(
        "accountKey" to accountKey,
        
        "merchantKey" to merchantKey,
        
        "orderNumber" to orderNumber,
        
        "amount" to amount,
        
        "checksum" to checksum,
        
        "base64Request" to base64Request,
        
        "customer" to customer,
        
        "postPaymentUrl" to postPaymentUrl
        
    ).let { if (offerTags.defined) it + ("offerTags" to offerTags.value) else it }


    // The marshaller receives the enclosing mutation, not this variables object, so it reads
    // values from the mutation's properties.
    override fun marshaller(): InputFieldMarshaller =
        PaytmOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(this@PaytmOrderMutation)

  }

  /**
   * The selection set returned by createPaytmOrder. Every field is non-null, including amount as a
   * Double.
   */
  data class CreatePaytmOrder(val __typename: `kotlin`.String, val transactionRefNumber: `kotlin`.String, val merchantId: `kotlin`.String, val txnToken: `kotlin`.String, val amount: `kotlin`.Double, val callbackUrl: `kotlin`.String) {
    /**
     * Writes the fields in the same index order as RESPONSE_FIELDS, using writeDouble for amount
     * and writeString for the rest, so a written response can be read back by invoke.
     */
    fun marshaller(): ResponseFieldMarshaller =  
  ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@CreatePaytmOrder.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@CreatePaytmOrder.transactionRefNumber)
    writer.writeString(RESPONSE_FIELDS[2], this@CreatePaytmOrder.merchantId)
    writer.writeString(RESPONSE_FIELDS[3], this@CreatePaytmOrder.txnToken)
    writer.writeDouble(RESPONSE_FIELDS[4], this@CreatePaytmOrder.amount)
    writer.writeString(RESPONSE_FIELDS[5], this@CreatePaytmOrder.callbackUrl)
  }

    companion object {
      /**
       * The false argument marks each field as non-optional. Index positions must stay aligned
       * with both invoke and marshaller, and __typename is requested like any other field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              
              ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
              
              ResponseField.forString("merchantId", "merchantId", null, false, null),
              
              ResponseField.forString("txnToken", "txnToken", null, false, null),
              
              ResponseField.forDouble("amount", "amount", null, false, null),
              
              ResponseField.forString("callbackUrl", "callbackUrl", null, false, null)
              
            )

      /**
       * Each read is followed by !!, so a missing or null field in the response throws
       * NullPointerException instead of yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): CreatePaytmOrder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        val merchantId = reader.readString(RESPONSE_FIELDS[2])!!
        val txnToken = reader.readString(RESPONSE_FIELDS[3])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble()
        val callbackUrl = reader.readString(RESPONSE_FIELDS[5])!!
        return CreatePaytmOrder(__typename = __typename, transactionRefNumber = transactionRefNumber, merchantId = merchantId, txnToken = txnToken, amount = amount, callbackUrl = callbackUrl)
      }
    }
  }

  /**
   * Root of the response, holding the single createPaytmOrder object.
   */
  data class Data(val createPaytmOrder: CreatePaytmOrder) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =  
  ResponseFieldMarshaller.invoke { writer ->
    writer.writeObject(RESPONSE_FIELDS[0], this@Data.createPaytmOrder.marshaller())
  }

    companion object {
      /**
       * The arguments map links each field argument to the variable of the same name. version is
       * the only literal, fixed to V2, which matches the query document; changing one without the
       * other makes them disagree.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("createPaytmOrder", "createPaytmOrder", mapOf<`kotlin`.String, Any?>(
          "orderNumber" to mapOf(
                "kind" to "Variable", 
                "variableName" to "orderNumber"
              ),
          "amount" to mapOf(
                "kind" to "Variable", 
                "variableName" to "amount"
              ),
          "checksum" to mapOf(
                "kind" to "Variable", 
                "variableName" to "checksum"
              ),
          "base64Request" to mapOf(
                "kind" to "Variable", 
                "variableName" to "base64Request"
              ),
          "accountKey" to mapOf(
                "kind" to "Variable", 
                "variableName" to "accountKey"
              ),
          "merchantKey" to mapOf(
                "kind" to "Variable", 
                "variableName" to "merchantKey"
              ),
          "customer" to mapOf(
                "kind" to "Variable", 
                "variableName" to "customer"
              ),
          "postPaymentUrl" to mapOf(
                "kind" to "Variable", 
                "variableName" to "postPaymentUrl"
              ),
          "offerTags" to mapOf(
                "kind" to "Variable", 
                "variableName" to "offerTags"
              ),
          "version" to "V2"
        ), false, null)
              
            )

      /**
       * Reads the nested object through a closure that builds CreatePaytmOrder. A null result
       * throws, because the field is declared non-optional.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val createPaytmOrder = reader.readObject<CreatePaytmOrder>(RESPONSE_FIELDS[0],
            PaytmOrderMutationDataCompanionInvokeCreatePaytmOrderClosure1x1)!!
        return Data(createPaytmOrder = createPaytmOrder)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(). It must change whenever QUERY_DOCUMENT
     * changes, or servers that look operations up by this id will run a different text.
     */
    const val OPERATION_ID: `kotlin`.String =
        "a47a60f682e2c08588cde4177e34124a87a3c7e8beddd78698f92b216531d057"

    /**
     * ${'$'} produces a literal dollar sign inside the raw string, trimMargin strips the leading
     * pipes, and minify then compacts the whitespace. offerTags is the only nullable variable,
     * matching its Input type above.
     */
    val QUERY_DOCUMENT: `kotlin`.String = QueryDocumentMinifier.minify("""
    |mutation PaytmOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
    |  createPaytmOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
    |    __typename
    |    transactionRefNumber
    |    merchantId
    |    txnToken
    |    amount
    |    callbackUrl
    |  }
    |}
    """.trimMargin())

    /**
     * The operation name is PaytmOrder, which must match the mutation name written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): `kotlin`.String = "PaytmOrder"
    }
  }
}
