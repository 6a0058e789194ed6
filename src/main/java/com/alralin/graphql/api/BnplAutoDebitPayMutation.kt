/*
 * Describes one GraphQL mutation, bnplAutoDebitPay, for the Apollo client: the constructor
 * properties are the request inputs, and QUERY_DOCUMENT is the minified query text sent with them.
 * variables() turns those inputs into a name-to-value map and a marshaller for the request body.
 * On the way back, every parse overload ends in the BufferedSource one, where the response is read
 * into Data, then BnplAutoDebitPay, then PaymentResult. Each of those three types has a
 * RESPONSE_FIELDS array whose index order is shared by its reading invoke and its writing
 * marshaller, so both directions stay aligned.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Being a data class, equality and hashing cover only the ten constructor properties, not the
 * body's variables object. offerTags defaults to Input.absent(), so callers may leave it out
 * entirely.
 */
data class BnplAutoDebitPayMutation(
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
) : Mutation<BnplAutoDebitPayMutation.Data, BnplAutoDebitPayMutation.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        BnplAutoDebitPayMutationResponseFieldMapperInlinedInvokeClosure()

    /**
     * Hands this operation to SimpleOperationResponseParser, so the Data it returns is shaped by
     * this operation's responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh okio Buffer so that ByteString input takes the same
     * BufferedSource path as streamed input.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, which is enough here because every field read in
     * this file is a built-in scalar or an object.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text rather than relying on a persisted query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object :
        Operation.Variables() {
        // Keys must match the $variable names declared in QUERY_DOCUMENT, because the server binds
        // values by those names. With offerTags left as Input.absent() the map holds nine entries.
        // Input.optional(null) is defined, so it adds a tenth entry, offerTags -> null, sent as an
        // explicit null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["bnplName"] = bnplName
            result["amount"] = amount
            result["orderNumber"] = orderNumber
            result["postPaymentUrl"] = postPaymentUrl
            // offerTags is only sent when the caller supplied it
            if (offerTags.defined) {
                result["offerTags"] = offerTags.value
            }
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        // Passes the outer mutation instance so the marshaller writes the same inputs that
        // valueMap() lists.
        override fun marshaller(): InputFieldMarshaller =
            BnplAutoDebitPayMutationVariablesMarshallerInlinedInvokeClosure1x1(this@BnplAutoDebitPayMutation)
    }

    /**
     * Root of the response. Its one field, bnplAutoDebitPay, is declared non-optional in
     * RESPONSE_FIELDS.
     */
    data class Data(
        val bnplAutoDebitPay: BnplAutoDebitPay
    ) : Operation.Data {
        /**
         * Writes the child back under the same ResponseField it was read from, so a written Data
         * mirrors what was parsed.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], bnplAutoDebitPay.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the argument list in the query. Each value is a {kind:
             * Variable, variableName} reference pointing at an operation variable instead of
             * holding a literal. The false marks the field as non-optional, and null means it has
             * no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "bnplAutoDebitPay",
                    "bnplAutoDebitPay",
                    mapOf<String, Any>(
                        "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"),
                        "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"),
                        "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
                        "bnplName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"),
                        "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"),
                        "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"),
                        "orderNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderNumber"),
                        "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postPaymentUrl"),
                        "offerTags" to mapOf<String, Any>("kind" to "Variable", "variableName" to "offerTags")
                    ),
                    false,
                    null
                )
            )

            /**
             * The !! throws a NullPointerException if the server sends null for bnplAutoDebitPay,
             * matching the non-optional declaration above.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                bnplAutoDebitPay = reader.readObject(
                    RESPONSE_FIELDS[0],
                    BnplAutoDebitPayMutationDataCompanionInvokeBnplAutoDebitPayClosure1x1
                )!!
            )
        }
    }

    /**
     * paymentResult is nullable and declared optional (true), so a response without it still
     * parses.
     */
    data class BnplAutoDebitPay(
        val __typename: String,
        val paymentResult: PaymentResult?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null paymentResult passes a null marshaller, which writes the field as null
            // instead of skipping it.
            writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is paymentResult, and both marshaller() and
             * invoke() rely on that order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * Only __typename is forced non-null here, while a null paymentResult passes through.
             */
            operator fun invoke(reader: ResponseReader): BnplAutoDebitPay = BnplAutoDebitPay(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                paymentResult = reader.readObject(
                    RESPONSE_FIELDS[1],
                    BnplAutoDebitPayMutationBnplAutoDebitPayCompanionInvokePaymentResultClosure1x1
                )
            )
        }
    }

    /**
     * Every field except __typename is nullable and declared optional, so a partial result from
     * the server still builds an instance.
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
         * Writes the fields in the same index order that invoke() reads them.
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
             * Each entry's type must match the index used below. For example, index 4 is
             * forDouble("amount") and is read with readDouble and written with writeDouble.
             * Swapping two entries would read a value with the wrong typed reader.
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

            /**
             * Each value comes from its own typed reader, and only __typename is forced with !!. A
             * missing status or amount stays null.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                status = reader.readInt(RESPONSE_FIELDS[1]),
                statusName = reader.readString(RESPONSE_FIELDS[2]),
                orderId = reader.readString(RESPONSE_FIELDS[3]),
                amount = reader.readDouble(RESPONSE_FIELDS[4]),
                transactionId = reader.readString(RESPONSE_FIELDS[5]),
                subStatus = reader.readInt(RESPONSE_FIELDS[6]),
                subStatusName = reader.readString(RESPONSE_FIELDS[7]),
                paymentMode = reader.readString(RESPONSE_FIELDS[8]),
                currency = reader.readString(RESPONSE_FIELDS[9])
            )
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId().
         */
        const val OPERATION_ID: String =
            "b1b5e7aa3f27264b2b44c45fc66d09a1763363c3c4a77bef228fbd71c6f37415"

        /**
         * Minified once, when the companion is initialised. The \$ escapes keep the dollar signs
         * literal inside the Kotlin string. $offerTags: [String!] is the only variable without a
         * trailing !, which matches it being the only Input-wrapped property.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation bnplAutoDebitPay(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$orderNumber: String!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!], \$base64Request: String!, \$checksum: String!) {\n" +
                "  bnplAutoDebitPay(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount, orderNumber: \$orderNumber, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags) {\n" +
                "    __typename\n" +
                "    paymentResult {\n" +
                "      __typename\n" +
                "      status\n" +
                "      statusName\n" +
                "      orderId\n" +
                "      amount\n" +
                "      transactionId\n" +
                "      subStatus\n" +
                "      subStatusName\n" +
                "      paymentMode\n" +
                "      currency\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * The name returned here is the same one written after the mutation keyword in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "bnplAutoDebitPay"
        }
    }

    /**
     * Returns data unchanged, because this operation uses Data for both its raw and wrapped result
     * types.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * General form that the two composeRequestBody overloads above call with fixed flags. This one
     * lets the caller choose persisted-query use and whether the query text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }
}
