/*
 * Defines one GraphQL mutation for the Apollo client: the constructor takes the call's arguments,
 * and the class supplies the variables, the minified query text, the operation name and the
 * operation id. To send a request, the client reads variables() and queryDocument(), or calls a
 * composeRequestBody overload, which hands this operation to OperationRequestBodyComposer. To read
 * a response, each parse overload ends in SimpleOperationResponseParser, which uses this
 * operation's response mapper to build a Data holding one BnplInitiatePayment. Each generated type
 * keeps a RESPONSE_FIELDS array, and its reader and writer index into that array in the same
 * order.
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
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every constructor property is sent as a variable. offerTags defaults to Input.absent(), so it is
 * left out of the request unless the caller sets it.
 */
data class BnplInitiatePaymentMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val amount: Double,
    val orderNumber: String,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent(),
    val base64Request: String,
    val checksum: String
) : Mutation<BnplInitiatePaymentMutation.Data, BnplInitiatePaymentMutation.Data, Operation.Variables> {
    /**
     * Marks the backing field transient, so Java serialization skips this object, which only views
     * the constructor properties.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a new map on each call; mutableMapOf keeps insertion order, so keys come out in
        // constructor order.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["bnplName"] = bnplName
            result["amount"] = amount
            result["orderNumber"] = orderNumber
            result["postPaymentUrl"] = postPaymentUrl
            // An absent Input leaves the key out entirely, while a defined Input holding null
            // still writes the key with a null value.
            if (offerTags.defined) {
              result["offerTags"] = offerTags.value
            }
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The qualified this@ is needed because a bare this here would be the anonymous
            // Variables object, not the mutation.
            return BnplInitiatePaymentMutationVariablesMarshallerInlinedInvokeClosure1x1(this@BnplInitiatePaymentMutation)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same instance every time, and its map reflects this mutation's properties.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = BnplInitiatePaymentMutationResponseFieldMapperInlinedInvokeClosure()

    /**
     * The data and wrapped types are both Data, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
        scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * This overload sends the full query text and does not use persisted queries.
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

    /**
     * Lets the caller choose the persisted-query and query-text flags instead of the fixed
     * false/true used above.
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

    override fun operationId(): String = OPERATION_ID

    /**
     * Root of the response; the single field is non-null, and invoke enforces this when reading.
     */
    data class Data(
      val bnplInitiatePayment: BnplInitiatePayment
    ) : Operation.Data {
        /**
         * Writes the nested object under the same field that invoke reads, so writing and reading
         * stay symmetric.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePayment.marshaller())
            }

        companion object {
            /**
             * Each argument names a variable, so the server fills it from the variables map by
             * name; argument order here need not match valueMap. The false marks the field as not
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("bnplInitiatePayment", "bnplInitiatePayment", mapOf(
                    "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                    "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                    "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
                    "bnplName" to mapOf("kind" to "Variable", "variableName" to "bnplName"),
                    "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
                    "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                    "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
                    "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
                    "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"),
                    "offerTags" to mapOf("kind" to "Variable", "variableName" to "offerTags")), false, null)
            )

            /**
             * The !! throws NullPointerException if the server returns null or omits the object,
             * instead of building a Data with a missing payload.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val bnplInitiatePayment = reader.readObject<BnplInitiatePayment>(RESPONSE_FIELDS[0],
                    BnplInitiatePaymentMutationDataCompanionInvokeBnplInitiatePaymentClosure1x1)!!
                return Data(bnplInitiatePayment)
            }
        }
    }

    /**
     * All three fields are non-null strings; dueDate stays as the raw string the server sent and
     * is never parsed as a date.
     */
    data class BnplInitiatePayment(
      val __typename: String,
      val dueDate: String,
      val txnRefNo: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], dueDate)
                writer.writeString(RESPONSE_FIELDS[2], txnRefNo)
            }

        companion object {
            /**
             * Indices 0 to 2 are shared by invoke and marshaller, so reordering this array means
             * changing both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("dueDate", "dueDate", null, false, null),
                ResponseField.forString("txnRefNo", "txnRefNo", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): BnplInitiatePayment {
                // Each !! fails with NullPointerException when a field is missing or null, which
                // matches the non-optional declarations above.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dueDate = reader.readString(RESPONSE_FIELDS[1])!!
                val txnRefNo = reader.readString(RESPONSE_FIELDS[2])!!
                return BnplInitiatePayment(__typename, dueDate, txnRefNo)
            }
        }
    }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it must match the id the server knows for this
     * operation.
     */
    const val OPERATION_ID: String =
        "c5a5398c8b2df798e710c255379544af55356b2396f175a0bb88be207422fe49"

    /**
     * Minified once, when the class loads. ${'$'} emits a literal dollar sign, because a bare $
     * would start a Kotlin string template. trimMargin strips everything up to each leading pipe.
     * offerTags is declared as [String!] without a trailing !, so it may be omitted.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
"""
      |mutation bnplInitiatePayment(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}orderNumber: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!], ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  bnplInitiatePayment(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount, orderNumber: ${'$'}orderNumber, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {
      |    __typename
      |    dueDate
      |    txnRefNo
      |  }
      |}
    """.trimMargin()
    )

    /**
     * The name returned here matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "bnplInitiatePayment"
    }
  }
}
