/*
 * Defines one GraphQL mutation for the Apollo runtime: the nine constructor values become the
 * operation's variables, and the companion's QUERY_DOCUMENT is the text sent with them. To build a
 * request, each composeRequestBody overload passes this object to OperationRequestBodyComposer,
 * which draws on its name, variables, id and document. To read a reply, every parse overload ends
 * in SimpleOperationResponseParser. That parser uses responseFieldMapper() to build Data; Data's
 * companion invoke reads a CreateUPIPluginOrder, whose own invoke reads a Payload. Each nested
 * class keeps a RESPONSE_FIELDS array, and its marshaller() and invoke index into that array, so
 * its entry order must stay fixed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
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
 * As a data class, two mutations built from equal arguments are equal and hash alike. Only the
 * nine constructor properties take part, so the variables field below plays no role. Every
 * argument is non-null, matching the non-null (!) variable types declared in QUERY_DOCUMENT.
 */
data class CreateUPIPluginOrderMutation(
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val accountKey: String,
    val merchantKey: String,
    val postPaymentUrl: PaymentCallbackInput,
    val customer: Customer,
    val bankAccountDetails: BankAccountDetails
) : Mutation<CreateUPIPluginOrderMutation.Data, CreateUPIPluginOrderMutation.Data, Operation.Variables> {
    /**
     * Returns the minified text, which the companion builds once. OPERATION_ID and OPERATION_NAME
     * are fixed strings that are not derived from this text, so editing the document leaves them
     * unchanged.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the one Variables object created when the mutation was constructed, not a new one
     * per call.
     */
    override fun variables(): Operation.Variables = this.variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each key must match a $ name in QUERY_DOCUMENT exactly. For example, "amount" carries
        // the Double that the document declares as Float!. The input objects (postPaymentUrl,
        // customer, bankAccountDetails) go in as the objects themselves, not as nested maps.
        override fun valueMap(): Map<String, Any> = mapOf(
            "orderNumber" to this@CreateUPIPluginOrderMutation.orderNumber,
            "amount" to this@CreateUPIPluginOrderMutation.amount,
            "checksum" to this@CreateUPIPluginOrderMutation.checksum,
            "base64Request" to this@CreateUPIPluginOrderMutation.base64Request,
            "accountKey" to this@CreateUPIPluginOrderMutation.accountKey,
            "merchantKey" to this@CreateUPIPluginOrderMutation.merchantKey,
            "postPaymentUrl" to this@CreateUPIPluginOrderMutation.postPaymentUrl,
            "customer" to this@CreateUPIPluginOrderMutation.customer,
            "bankAccountDetails" to this@CreateUPIPluginOrderMutation.bankAccountDetails
        )

        // Used when the variables are written into the request body. It is given the enclosing
        // mutation, not this Variables object, so it reads the constructor properties directly.
        override fun marshaller(): InputFieldMarshaller =
            CreateUPIPluginOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(this@CreateUPIPluginOrderMutation)
    }

    /**
     * The name "CreateUPIPluginOrder" matches the mutation name inside QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds a new mapper on every call. During parse it turns the reply's data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        CreateUPIPluginOrderMutationResponseFieldMapperInlinedInvokeClosure()

    /**
     * Streams JSON from source and builds a Response around the Data produced by
     * responseFieldMapper(). The three other parse overloads all end here, and an IOException from
     * reading propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    /**
     * Copies the bytes into a fresh okio Buffer so that the same streaming parse can run over
     * them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapter that the caller has registered
     * applies to udfParameters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full document text and never asks for automatic persisted queries; only the
     * adapters can vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT for the adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The only overload where the caller picks both flags. The two shorter overloads fix them to
     * autoPersistQueries=false and withQueryDocument=true.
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

    /**
     * Returns the fixed companion constant, unchanged for every instance.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the raw and the wrapped data type, so wrapping passes the value through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the parsed reply. It holds only the non-null createUPIPluginOrder object.
     */
    class Data(
        val createUPIPluginOrder: CreateUPIPluginOrder
    ) : Operation.Data {
        /**
         * Writes the nested object under RESPONSE_FIELDS[0] using that object's own marshaller.
         * Writing therefore recurses from Data to CreateUPIPluginOrder to Payload.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.createUPIPluginOrder.marshaller())
        }

        override fun toString(): String = "Data(createUPIPluginOrder=$createUPIPluginOrder)"

        /**
         * True for the same instance, or for another Data whose createUPIPluginOrder is equal.
         * Because the nested classes compare field by field, this ends up comparing the whole
         * parsed tree.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            val _data = other as Data?
            return this.createUPIPluginOrder == _data?.createUPIPluginOrder
        }

        /**
         * Uses only the single field's hash, which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            val result = this.createUPIPluginOrder.hashCode()
            return result
        }

        companion object {
            /**
             * One object field. Its argument map marks each mutation argument as kind "Variable",
             * naming the variable that supplies the value. The trailing false marks the field as
             * not optional, and null means it has no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createUPIPluginOrder",
                    "createUPIPluginOrder",
                    mapOf<String, Any>(
                        "orderNumber" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                        ),
                        "amount" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "amount"
                        ),
                        "checksum" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "base64Request" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "accountKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "merchantKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "postPaymentUrl" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                        ),
                        "customer" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "bankAccountDetails" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "bankAccountDetails"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * Reads the object at RESPONSE_FIELDS[0] through the closure. The !! throws a
             * NullPointerException if the reply has null there, which enforces the non-optional
             * declaration.
             */
            operator fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.Data {
                @Suppress("UNCHECKED_CAST")
                return CreateUPIPluginOrderMutation.Data(createUPIPluginOrder = reader.readObject<CreateUPIPluginOrderMutation.CreateUPIPluginOrder>(CreateUPIPluginOrderMutation.Data.RESPONSE_FIELDS[0],
                        CreateUPIPluginOrderMutationDataCompanionInvokeCreateUPIPluginOrderClosure1x1)!!
                )
            }
        }
    }

    /**
     * The mutation's result object: four strings plus a nested Payload, all non-null.
     */
    class CreateUPIPluginOrder(
        val __typename: String,
        val requestId: String,
        val service: String,
        val payload: Payload,
        val transactionRefNumber: String
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, indexes 0 to 4. Index 3, payload, is written
         * as a nested object through Payload's own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CreateUPIPluginOrder.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@CreateUPIPluginOrder.requestId)
            writer.writeString(RESPONSE_FIELDS[2], this@CreateUPIPluginOrder.service)
            writer.writeObject(RESPONSE_FIELDS[3], this@CreateUPIPluginOrder.payload.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], this@CreateUPIPluginOrder.transactionRefNumber)
        }

        override fun toString(): String = "CreateUPIPluginOrder(__typename=$__typename, requestId=$requestId, service=$service, payload=$payload, transactionRefNumber=$transactionRefNumber)"

        /**
         * Equal only when all five fields are equal. The payload comparison uses Payload.equals,
         * so it goes down into the nested fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateUPIPluginOrder) return false
            val _data = other as CreateUPIPluginOrder?
            return this.__typename == _data?.__typename &&
                this.requestId == _data?.requestId &&
                this.service == _data?.service &&
                this.payload == _data?.payload &&
                this.transactionRefNumber == _data?.transactionRefNumber
        }

        /**
         * Folds the field hashes left to right as result = 31 * result + next, and Int overflow
         * wraps silently. If all five hashes were 1, the result would run 1, 32, 993, 30784,
         * 954305.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = 31 * result + this.requestId.hashCode()
            result = 31 * result + this.service.hashCode()
            result = 31 * result + this.payload.hashCode()
            result = 31 * result + this.transactionRefNumber.hashCode()
            return result
        }

        companion object {
            /**
             * The order here fixes the indexes used by marshaller() and invoke. Swapping two
             * entries without updating both of them would read and write the wrong fields. Every
             * entry is non-optional (false).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("requestId", "requestId", null, false, null),
                ResponseField.forString("service", "service", null, false, null),
                ResponseField.forObject("payload", "payload", null, false, null),
                ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null)
            )

            /**
             * Each string is read with !!, so a null in any of the five fields throws. Payload is
             * built through its closure and is also required to be non-null.
             */
            operator fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.CreateUPIPluginOrder {
                @Suppress("UNCHECKED_CAST")
                return CreateUPIPluginOrderMutation.CreateUPIPluginOrder(
                    __typename = reader.readString(CreateUPIPluginOrderMutation.CreateUPIPluginOrder.RESPONSE_FIELDS[0])!!,
                    requestId = reader.readString(CreateUPIPluginOrderMutation.CreateUPIPluginOrder.RESPONSE_FIELDS[1])!!,
                    service = reader.readString(CreateUPIPluginOrderMutation.CreateUPIPluginOrder.RESPONSE_FIELDS[2])!!,
                    payload = reader.readObject<CreateUPIPluginOrderMutation.Payload>(CreateUPIPluginOrderMutation.CreateUPIPluginOrder.RESPONSE_FIELDS[3],
                            CreateUPIPluginOrderMutationCreateUPIPluginOrderCompanionInvokePayloadClosure1x1)!!,
                    transactionRefNumber = reader.readString(CreateUPIPluginOrderMutation.CreateUPIPluginOrder.RESPONSE_FIELDS[4])!!
                )
            }
        }
    }

    /**
     * Payload fields of the result. protected_ holds the response field named "protected", as
     * RESPONSE_FIELDS[2] shows. udfParameters is the only nullable property.
     */
    class Payload(
        val __typename: String,
        val signaturePayload: String,
        val protected_: String,
        val signature: String,
        val action: String,
        val accountRefId: String,
        val udfParameters: Any?
    ) {
        /**
         * Writes the seven fields in RESPONSE_FIELDS order. The last one is written as a custom
         * scalar rather than a string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Payload.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Payload.signaturePayload)
            writer.writeString(RESPONSE_FIELDS[2], this@Payload.protected_)
            writer.writeString(RESPONSE_FIELDS[3], this@Payload.signature)
            writer.writeString(RESPONSE_FIELDS[4], this@Payload.action)
            writer.writeString(RESPONSE_FIELDS[5], this@Payload.accountRefId)
            // The cast succeeds because RESPONSE_FIELDS[6] is built with forCustomType, and
            // writeCustom needs that subtype to find the scalar's adapter.
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Payload.udfParameters)
        }

        override fun toString(): String = "Payload(__typename=$__typename, signaturePayload=$signaturePayload, protected_=$protected_, signature=$signature, action=$action, accountRefId=$accountRefId, udfParameters=$udfParameters)"

        /**
         * Compares all seven fields. The == on udfParameters treats two nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false
            val _data = other as Payload?
            return this.__typename == _data?.__typename &&
                this.signaturePayload == _data?.signaturePayload &&
                this.protected_ == _data?.protected_ &&
                this.signature == _data?.signature &&
                this.action == _data?.action &&
                this.accountRefId == _data?.accountRefId &&
                this.udfParameters == _data?.udfParameters
        }

        /**
         * Same 31-multiplier fold as CreateUPIPluginOrder.hashCode. A null udfParameters
         * contributes 0 at the last step.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = 31 * result + this.signaturePayload.hashCode()
            result = 31 * result + this.protected_.hashCode()
            result = 31 * result + this.signature.hashCode()
            result = 31 * result + this.action.hashCode()
            result = 31 * result + this.accountRefId.hashCode()
            result = 31 * result + (this.udfParameters?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The first six entries are required strings. The last entry is the only optional
             * field in the file (true), a JSONOBJECT custom scalar.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
                ResponseField.forString("protected", "protected", null, false, null),
                ResponseField.forString("signature", "signature", null, false, null),
                ResponseField.forString("action", "action", null, false, null),
                ResponseField.forString("accountRefId", "accountRefId", null, false, null),
                ResponseField.forCustomType("udfParameters", "udfParameters", null, true, CustomType.JSONOBJECT,
                    null)
            )

            /**
             * The six strings use !! and throw on null. udfParameters has no !!, so a missing or
             * null value stays null. It is read as Any because its runtime type depends on the
             * scalar adapter in use.
             */
            operator fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.Payload {
                @Suppress("UNCHECKED_CAST")
                return CreateUPIPluginOrderMutation.Payload(
                    __typename = reader.readString(CreateUPIPluginOrderMutation.Payload.RESPONSE_FIELDS[0])!!,
                    signaturePayload = reader.readString(CreateUPIPluginOrderMutation.Payload.RESPONSE_FIELDS[1])!!,
                    protected_ = reader.readString(CreateUPIPluginOrderMutation.Payload.RESPONSE_FIELDS[2])!!,
                    signature = reader.readString(CreateUPIPluginOrderMutation.Payload.RESPONSE_FIELDS[3])!!,
                    action = reader.readString(CreateUPIPluginOrderMutation.Payload.RESPONSE_FIELDS[4])!!,
                    accountRefId = reader.readString(CreateUPIPluginOrderMutation.Payload.RESPONSE_FIELDS[5])!!,
                    udfParameters = reader.readCustomType<Any>(CreateUPIPluginOrderMutation.Payload.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
                )
            }
        }
    }

    /**
     * Constants shared by every instance. They are computed once, when the companion is
     * initialized.
     */
    companion object {
        /**
         * The server's id of the operation.
         */
        const val OPERATION_ID: String = "7a9154c1461242e7e6cb293f5b88801013fc789b63bf11b38afd5609bad79901"

        /**
         * The minimized GraphQL document being sent to the server to save a few bytes.
         * The un-minimized version is:
         *
         * mutation CreateUPIPluginOrder($orderNumber: String!, $amount: Float!, $checksum: String!, $base64Request: String!, $accountKey: String!, $merchantKey: String!, $postPaymentUrl: PaymentCallbackInput!, $customer: Customer!, $bankAccountDetails: BankAccountDetails!) {
         *   createUPIPluginOrder(orderNumber: $orderNumber, amount: $amount, checksum: $checksum, base64Request: $base64Request, accountKey: $accountKey, merchantKey: $merchantKey, postPaymentUrl: $postPaymentUrl, customer: $customer, bankAccountDetails: $bankAccountDetails) {
         *     __typename
         *     requestId
         *     service
         *     payload {
         *       __typename
         *       signaturePayload
         *       protected
         *       signature
         *       action
         *       accountRefId
         *       udfParameters
         *     }
         *     transactionRefNumber
         *   }
         * }
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CreateUPIPluginOrder(\$orderNumber: String!, \$amount: Float!, " +
            "\$checksum: String!, \$base64Request: String!, \$accountKey: String!, \$merchantKey: String!, " +
            "\$postPaymentUrl: PaymentCallbackInput!, \$customer: Customer!, \$bankAccountDetails: BankAccountDetails!) " +
            "{\n  createUPIPluginOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, " +
            "base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, " +
            "postPaymentUrl: \$postPaymentUrl, customer: \$customer, bankAccountDetails: \$bankAccountDetails) {\n" +
            "    __typename\n    requestId\n    service\n    payload {\n      __typename\n      signaturePayload\n" +
            "      protected\n      signature\n      action\n      accountRefId\n      udfParameters\n    }\n" +
            "    transactionRefNumber\n  }\n}"
        )

        /**
         * The operation name the runtime reports for this mutation. It must match the name
         * declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateUPIPluginOrder"
        }
    }
}
