/*
 * Describes one GraphQL mutation for the Apollo client: the ten constructor values become the
 * operation's variables, and the same object supplies the query text, id and name. Requests are
 * sent by calling composeRequestBody, which reads this object through
 * OperationRequestBodyComposer. Replies go back into parse, where SimpleOperationResponseParser
 * uses responseFieldMapper to build a Data. That Data holds one WalletAddMoney with three strings.
 * The only state is the immutable constructor values, which the variables object captures.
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
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Eight arguments are required; walletVersionCode and orderNumber are Input wrappers that default
 * to absent, so they are sent only when a caller sets them. The Double amount is declared as
 * Float! in QUERY_DOCUMENT.
 */
data class WalletAddMoneyMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val checksum: String,
        val base64Request: String,
        val walletName: Wallet,
        val amount: Double,
        val redirectUrl: String,
        val walletVersionCode: Input<Int> = Input.absent(),
        val orderNumber: Input<String> = Input.absent()
) : Mutation<WalletAddMoneyMutation.Data, WalletAddMoneyMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. Its keys must match the $-variable names in
        // QUERY_DOCUMENT, or the server will not bind the values.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            merchantKey.let{ put("merchantKey", it)}
            accountKey.let{ put("accountKey", it)}
            customer.let{ put("customer", it)}
            checksum.let{ put("checksum", it)}
            base64Request.let{ put("base64Request", it)}
            walletName.let{ put("walletName", it)}
            amount.let{ put("amount", it)}
            redirectUrl.let{ put("redirectUrl", it)}
            // An absent Input leaves the key out entirely. A defined one is put even when its
            // value is null, so the server can tell "not given" from an explicit null.
            if (walletVersionCode.defined) {
                put("walletVersionCode", walletVersionCode.value)
            }
            if (orderNumber.defined) {
                put("orderNumber", orderNumber.value)
            }
        }

        // The enclosing mutation is handed over, not this Variables object.
        override fun marshaller(): InputFieldMarshaller =
                WalletAddMoneyMutationVariablesMarshallerInlinedInvokeClosure1x1(this@WalletAddMoneyMutation)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * SimpleOperationResponseParser calls this mapper to turn the response reader into a Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            WalletAddMoneyMutationResponseFieldMapperInlinedInvokeClosure()

    /**
     * The three other parse overloads all end here. The no-adapter versions pass
     * ScalarTypeAdapters.DEFAULT, and the ByteString versions first copy the bytes into an okio
     * Buffer.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means the request does not use automatic persisted queries and
     * carries the full query text. The three-argument overload lets a caller choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the data unchanged, because the raw and wrapped data types are both Data here.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    /**
     * The root result of the mutation, holding a single non-null walletAddMoney object.
     */
    data class Data(
            val walletAddMoney: WalletAddMoney
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.walletAddMoney.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the field's argument list in QUERY_DOCUMENT. Each entry is
             * a reference with kind "Variable", except version, which is the literal "V2". The
             * false marks the field as non-optional.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("walletAddMoney", "walletAddMoney", mapOf<String, Any>(
                            "merchantKey" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "merchantKey"
                                    ), 
                            "accountKey" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "accountKey"
                                    ), 
                            "customer" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "customer"
                                    ), 
                            "checksum" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "checksum"
                                    ), 
                            "amount" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "amount"
                                    ), 
                            "base64Request" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "base64Request"
                                    ), 
                            "walletName" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "walletName"
                                    ), 
                            "walletVersionCode" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "walletVersionCode"
                                    ), 
                            "redirectUrl" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "redirectUrl"
                                    ), 
                            "orderNumber" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "orderNumber"
                                    ), 
                            "version" to "V2"), false, null)
            )

            /**
             * The !! throws NullPointerException if the response has no walletAddMoney object, so
             * a null result fails during parsing and is not passed on.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    walletAddMoney = reader.readObject<WalletAddMoney>(RESPONSE_FIELDS[0],
                            WalletAddMoneyMutationDataCompanionInvokeWalletAddMoneyClosure1x1)!!
            )
        }
    }

    /**
     * The payload the mutation returns. Its three strings sit at indexes 0 to 2 of
     * RESPONSE_FIELDS, and marshaller and invoke must use that same order.
     */
    data class WalletAddMoney(
            val __typename: String,
            val redirectUrl: String,
            val params: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@WalletAddMoney.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@WalletAddMoney.redirectUrl)
            writer.writeString(RESPONSE_FIELDS[2], this@WalletAddMoney.params)
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("redirectUrl", "redirectUrl", null, false, null),
                    ResponseField.forString("params", "params", null, false, null)
            )

            /**
             * Each read uses !!, so a missing or null __typename, redirectUrl or params causes
             * parsing to throw.
             */
            operator fun invoke(reader: ResponseReader): WalletAddMoney = WalletAddMoney(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    redirectUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                    params = reader.readString(RESPONSE_FIELDS[2])!!
            )
        }
    }

    companion object {
        /**
         * Returned as is by operationId().
         */
        const val OPERATION_ID: String = "3db4489e3c41c23d0e68ca64c598b0bff9ef1bf820cd13441388f280124930dd"

        /**
         * trimMargin strips everything up to each leading "|". The ${'$'} writes a literal $,
         * which Kotlin would otherwise read as a string template. The text is minified once, when
         * the companion object is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation WalletAddMoney(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}amount: Float!, ${'$'}redirectUrl: String!, ${'$'}walletVersionCode: Int, ${'$'}orderNumber: String) {
        |  walletAddMoney(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, amount: ${'$'}amount, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, walletVersionCode: ${'$'}walletVersionCode, redirectUrl: ${'$'}redirectUrl, orderNumber: ${'$'}orderNumber, version: V2) {
        |    __typename
        |    redirectUrl
        |    params
        |  }
        |}
        """.trimMargin())

        /**
         * The name returned here matches the operation name written after "mutation" in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletAddMoney"
        }
    }
}
