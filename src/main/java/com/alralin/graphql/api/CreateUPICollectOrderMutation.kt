/*
 * Builds the request for the createUPICollectOrder GraphQL mutation and turns its response into
 * typed objects, using the Apollo runtime. The eight constructor values become the operation
 * variables: valueMap exposes them by name, and the marshaller writes them into the request body
 * that composeRequestBody builds together with QUERY_DOCUMENT. On the way back, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then CreateUPICollectOrder.invoke. Each nested class keeps one RESPONSE_FIELDS
 * array that both reading and marshalling index by position, so the two must stay in the same
 * order.
 */
package com.alralin.graphql.api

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
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, two instances are equal only when all eight constructor values
 * match. The private variables property sits outside the constructor and so takes no part in
 * equality.
 */
data class CreateUPICollectOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: CustomerInfo,
    val postPaymentUrl: PaymentCallbackInput
) : Mutation<CreateUPICollectOrderMutation.Data, CreateUPICollectOrderMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The anonymous object reads the constructor properties directly. The names it writes must
     * match the variable names declared in QUERY_DOCUMENT, or the server will reject the request
     * or leave the values unbound.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            // amount is a Kotlin Double, which matches the Float! declaration in the query;
            // GraphQL Float is double precision.
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["customer"] = customer
            result["postPaymentUrl"] = postPaymentUrl
            return result
        }

        // Every field is written unconditionally because each variable is declared non-null in the
        // query document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("orderNumber", orderNumber)
                writer.writeDouble("amount", amount)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                // The nested input objects are serialized through their own marshallers, so their
                // field layout is defined in CustomerInfo and PaymentCallbackInput, not here.
                writer.writeObject("customer", customer.marshaller())
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            }
        }
    }

    /**
     * Returns the parsed data unchanged, which is why Data serves as both the operation's data
     * type and its result type.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The mapper hands each ResponseReader for the root object to Data.invoke.
        return ResponseFieldMapper.invoke {
            Data(it)
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into an okio Buffer so that this overload can reuse the
        // BufferedSource path.
        val buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so no custom
        // scalar mapping is applied.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The defaults are autoPersistQueries false and withQueryDocument true, so the full query
        // text is sent with the variables.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        const val OPERATION_ID: String =
            "b857b09a01e5741c1b1342e0aa91327c2d5891ccb772ae47a40d84cc127194f8"

        /**
         * The text is minified once, when the companion object is initialized. The version
         * argument is the fixed enum literal V2 rather than a variable, and it is repeated in
         * Data's RESPONSE_FIELDS arguments.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation createUPICollectOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: CustomerInfo!, ${'$'}postPaymentUrl: PaymentCallbackInput!) {
              createUPICollectOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, version: V2) {
                __typename
                transactionRefNumber
                redirectURL
              }
            }
            """.trimIndent()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "createUPICollectOrder"
            }

        }
    }

    /**
     * Wraps the single root field. It is built from a reader by the companion invoke and written
     * back out by marshaller, and both use RESPONSE_FIELDS[0].
     */
    data class Data(val createUPICollectOrder: CreateUPICollectOrder) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], createUPICollectOrder.marshaller())
            }
        }

        companion object {
            /**
             * Each argument that comes from a variable is described as a map with kind Variable
             * and the variable's name. version holds the plain string V2. The false flag marks the
             * field as non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createUPICollectOrder",
                    "createUPICollectOrder",
                    mapOf<String, Any>(
                        "orderNumber" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "orderNumber"),
                        "amount" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"),
                        "checksum" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"),
                        "accountKey" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"),
                        "merchantKey" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"),
                        "customer" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
                        "postPaymentUrl" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to "postPaymentUrl"),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<CreateUPICollectOrder>(RESPONSE_FIELDS[0]) { CreateUPICollectOrder(it) }!!
                )
            }

        }
    }

    /**
     * Holds the mutation's payload. transactionRefNumber is always present, while redirectURL may
     * be null.
     */
    data class CreateUPICollectOrder(
        val __typename: String,
        val transactionRefNumber: String,
        val redirectURL: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
                it.writeString(RESPONSE_FIELDS[2], redirectURL)
            }
        }

        companion object {
            /**
             * Positions 0, 1 and 2 are shared by marshaller and invoke. Only redirectURL is marked
             * optional (the true flag), matching its nullable Kotlin type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
                ResponseField.forString("redirectURL", "redirectURL", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): CreateUPICollectOrder {
                // The fields are read in array order. The first two are forced non-null and throw
                // if they are absent, while a missing redirectURL simply becomes null.
                return CreateUPICollectOrder(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readString(RESPONSE_FIELDS[2])
                )
            }

        }
    }
}
