package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

data class UnlinkWalletMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String,
    val walletName: Wallet
) : Mutation<UnlinkWalletMutation.Data, UnlinkWalletMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type, so wrapping returns the same instance, and
     * null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Holds the raw Kotlin values, including the Customer object and the Wallet enum. Only
        // marshaller() turns them into wire form.
        override fun valueMap(): Map<String, Any> = mapOf(
                "merchantKey" to merchantKey,
                "accountKey" to accountKey,
                "customer" to customer,
                "base64Request" to base64Request,
                "checksum" to checksum,
                "walletName" to walletName
        )

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            // Customer is an input object, so it is written as a nested object through its own
            // marshaller rather than as a string.
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
            // The enum goes on the wire as its rawValue string, not its Kotlin constant name.
            writer.writeString("walletName", walletName.rawValue)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh Buffer so that the BufferedSource overload can parse them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means the request never uses an automatic persisted-query hash and
     * always carries the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * This is the only overload that lets callers choose persisted queries or leave out the
     * document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val unlinkWallet: UnlinkWallet) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], unlinkWallet.marshaller())
        }

        companion object {
            /**
             * These arguments must match the unlinkWallet call in QUERY_DOCUMENT. version is the
             * literal V2, not a variable, so callers cannot change it.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "unlinkWallet", "unlinkWallet", mapOf(
                        "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                        "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                        "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
                        "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                        "walletName" to mapOf("kind" to "Variable", "variableName" to "walletName"),
                        "version" to "V2"
                ), false, null
                    )
            )

            /**
             * The field is declared non-null, so a missing or null unlinkWallet fails here with a
             * NullPointerException instead of producing a Data object.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    unlinkWallet = reader.readObject<UnlinkWallet>(RESPONSE_FIELDS[0]) { reader -> UnlinkWallet.invoke(reader) }!!
            )
        }
    }

    data class UnlinkWallet(val __typename: String, val message: String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * Both strings are non-null in the schema, and !! makes a null value throw while
             * reading the response.
             */
            operator fun invoke(reader: ResponseReader): UnlinkWallet = UnlinkWallet(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    companion object {
        /**
         * Returned by operationId() as this operation's identifier. It is kept alongside the query
         * document below.
         */
        const val OPERATION_ID: String =
                "51ac040c5090cf8ff6b5f0046cd37a01b3e985a5b96adb1fd3e19e3aff0441b1"

        /**
         * The document is minified once, when the companion object is initialised. Its variable
         * list and argument order must agree with the variables marshaller and RESPONSE_FIELDS.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation UnlinkWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$walletName: Wallet!) {\n"
                        + "  unlinkWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, version: V2) {\n"
                        + "    __typename\n"
                        + "    message\n"
                        + "  }\n"
                        + "}"
        )

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UnlinkWallet"
        }
    }
}
