/*
 * Defines one GraphQL mutation for the Apollo client: it carries the call's arguments, turns them
 * into request variables, and parses the server's reply into typed objects. For the request, the
 * constructor values go through the Variables object (valueMap and marshaller). composeRequestBody
 * then pairs them with QUERY_DOCUMENT or OPERATION_ID. For the reply, parse hands the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper to run Data.invoke, then
 * WalletValidateOtpWithKyc.invoke, then PaymentPartnerMeta.invoke and its fragment views. Each
 * nested type keeps a RESPONSE_FIELDS array whose index order is shared by its invoke reader and
 * its marshaller writer, so the three must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Plain properties are required and are always sent. The Input properties default to
 * Input.absent(), which leaves defined false so the variable is left out of the map entirely. A
 * defined Input whose value is null is still put in the map, as an explicit null. kycInfo sits
 * after two optional Inputs, so a caller who relies on those defaults must pass kycInfo by name.
 */
data class WalletValidateOtpWithKycMutation(
    val accountKey: String,
    val merchantKey: String,
    val customer: Customer,
    val otp: String,
    val validateToken: String,
    val deviceId: String,
    val checksum: String,
    val base64Request: String,
    val walletName: Wallet,
    val transactionAmount: Input<Double> = Input.absent(),
    val walletVersionCode: Input<Int> = Input.absent(),
    val kycInfo: KYCInfo,
    val meta: Input<Any> = Input.absent()
) : Mutation<WalletValidateOtpWithKycMutation.Data, WalletValidateOtpWithKycMutation.Data, Variables> {

    @Transient
    private val variables: Variables = object : Variables() {
        // Keys must match the $ variable names in QUERY_DOCUMENT, not the argument names. For
        // example, the variable is "kycInfo" here even though the server argument is KYCInfo.
        // mutableMapOf keeps insertion order, so entries come out in declaration order. For
        // example, walletVersionCode = Input.absent() gives a map with no "walletVersionCode" key
        // at all.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["customer"] = customer
            result["otp"] = otp
            result["validateToken"] = validateToken
            result["deviceId"] = deviceId
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["walletName"] = walletName
            // This key is written only when the caller supplied a value; the same holds for
            // walletVersionCode and meta below. An absent transactionAmount therefore never
            // reaches the server, not even as null.
            if (this@WalletValidateOtpWithKycMutation.transactionAmount.defined) {
                result["transactionAmount"] = this@WalletValidateOtpWithKycMutation.transactionAmount.value
            }
            if (this@WalletValidateOtpWithKycMutation.walletVersionCode.defined) {
                result["walletVersionCode"] = this@WalletValidateOtpWithKycMutation.walletVersionCode.value
            }
            result["kycInfo"] = kycInfo
            if (this@WalletValidateOtpWithKycMutation.meta.defined) {
                result["meta"] = this@WalletValidateOtpWithKycMutation.meta.value
            }
            return result
        }

        // Writing the variables is handed to a separate marshaller class. It receives the outer
        // mutation instance, not this Variables object. A new variable therefore has to be added
        // in both places.
        override fun marshaller(): InputFieldMarshaller =
            WalletValidateOtpWithKycMutationVariablesMarshallerInlinedInvokeClosure1x1(this@WalletValidateOtpWithKycMutation)
    }

    /**
     * The fixed id paired with QUERY_DOCUMENT lets a server recognise the operation without its
     * full text when persisted queries are in use.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A new mapper is created on each call. The response parser uses it to build Data from the
     * reply's "data" object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        WalletValidateOtpWithKycMutationResponseFieldMapperInlinedInvokeClosure()

    /**
     * This overload does the actual work; the other three all funnel here. It throws IOException
     * on a read failure or malformed JSON, instead of returning a Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wrapping the bytes in an okio Buffer lets the ByteString path reuse the BufferedSource
     * parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as the JsonObject meta are read only
     * with the default adapters, not any the client registered.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries=false and withQueryDocument=true, so the body carries the full query text
     * plus the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The caller chooses the flags. For example, autoPersistQueries=true with
     * withQueryDocument=false would rely on the server already knowing OPERATION_ID.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the parsed reply. It holds exactly one non-null field, the mutation's result object.
     */
    data class Data(val walletValidateOtpWithKyc: WalletValidateOtpWithKyc) : Operation.Data {
        // Writes the result back under the same field descriptor that Data.invoke reads it with,
        // nesting the child's own marshaller.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], this.walletValidateOtpWithKyc.marshaller()) }

        companion object {
            /**
             * The arguments map mirrors the call in QUERY_DOCUMENT. Each "Variable" entry names
             * the variable that feeds the argument, while "version" holds the literal V2 rather
             * than a variable. Note that the argument key is "KYCInfo" but its variable is
             * "kycInfo"; keep both sides consistent when editing. optional=false marks the root
             * field as non-null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("walletValidateOtpWithKyc", "walletValidateOtpWithKyc", mapOf(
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
                    "otp" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "otp"
                    ),
                    "validateToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "validateToken"
                    ),
                    "deviceId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "deviceId"
                    ),
                    "checksum" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "checksum"
                    ),
                    "base64Request" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "base64Request"
                    ),
                    "walletName" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "walletName"
                    ),
                    "transactionAmount" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "transactionAmount"
                    ),
                    "walletVersionCode" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "walletVersionCode"
                    ),
                    "version" to "V2",
                    "KYCInfo" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "kycInfo"
                    ),
                    "meta" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "meta"
                    )
                ), false, null)
            )

            /**
             * The !! makes parsing throw NullPointerException if the server returns
             * walletValidateOtpWithKyc as null, because this field is declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    walletValidateOtpWithKyc = reader.readObject(RESPONSE_FIELDS[0],
                        WalletValidateOtpWithKycMutationDataCompanionInvokeWalletValidateOtpWithKycClosure1x1)!!
                )
            }
        }
    }

    /**
     * The mutation's result. Only __typename is guaranteed, and every other selected field may be
     * null.
     */
    data class WalletValidateOtpWithKyc(
        val __typename: String,
        val isLinked: Boolean?,
        val debitPossible: Boolean?,
        val topupPossible: Boolean?,
        val displayMessage: String?,
        val balance: Double?,
        val paymentPartnerMeta: PaymentPartnerMeta?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS index order. A null paymentPartnerMeta passes a
         * null marshaller to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
                writer.writeBoolean(RESPONSE_FIELDS[2], debitPossible)
                writer.writeBoolean(RESPONSE_FIELDS[3], topupPossible)
                writer.writeString(RESPONSE_FIELDS[4], displayMessage)
                writer.writeDouble(RESPONSE_FIELDS[5], balance)
                writer.writeObject(RESPONSE_FIELDS[6], paymentPartnerMeta?.marshaller())
            }
        }

        companion object {
            /**
             * Index positions are shared with invoke and marshaller: 0 is __typename and 6 is
             * paymentPartnerMeta. Inserting a field means shifting the indexes in all three
             * places. Only index 0 has optional=false.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
                ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
                ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
                ResponseField.forString("displayMessage", "displayMessage", null, true, null),
                ResponseField.forDouble("balance", "balance", null, true, null),
                ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
            )

            /**
             * Each optional field is read as nullable and passed through. Only __typename is
             * forced with !!, so a missing typename fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKyc {
                return WalletValidateOtpWithKyc(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isLinked = reader.readBoolean(RESPONSE_FIELDS[1]),
                    debitPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
                    topupPossible = reader.readBoolean(RESPONSE_FIELDS[3]),
                    displayMessage = reader.readString(RESPONSE_FIELDS[4]),
                    balance = reader.readDouble(RESPONSE_FIELDS[5]),
                    paymentPartnerMeta = reader.readObject(RESPONSE_FIELDS[6],
                        WalletValidateOtpWithKycMutationWalletValidateOtpWithKycCompanionInvokePaymentPartnerMetaClosure1x1)
                )
            }
        }
    }

    /**
     * A polymorphic object. At most one of the as* views is filled, chosen by the __typename the
     * server returns. When the type is neither AlraLinWalletMeta nor PhonePeMeta, both views are
     * null.
     */
    data class PaymentPartnerMeta(
        val __typename: String,
        val asAlraLinWalletMeta: AsAlraLinWalletMeta?,
        val asPhonePeMeta: AsPhonePeMeta?
    ) {
        /**
         * The typename is written first, then whichever fragment views are present, so the
         * fragment data is written inline with the typename rather than under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asAlraLinWalletMeta?.marshaller())
                writer.writeFragment(asPhonePeMeta?.marshaller())
            }
        }

        companion object {
            /**
             * All three descriptors use the name "__typename". The two fragment entries differ
             * only by their type condition, and that condition decides which view readFragment
             * fills.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta")))),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta"))))
            )

            /**
             * For example, a __typename equal to "AlraLinWalletMeta" fills asAlraLinWalletMeta,
             * and asPhonePeMeta stays null. The typename itself must be present, or !! throws.
             */
            operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
                return PaymentPartnerMeta(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    asAlraLinWalletMeta = reader.readFragment(RESPONSE_FIELDS[1],
                        WalletValidateOtpWithKycMutationPaymentPartnerMetaCompanionInvokeAsAlraLinWalletMetaClosure1x1),
                    asPhonePeMeta = reader.readFragment(RESPONSE_FIELDS[2],
                        WalletValidateOtpWithKycMutationPaymentPartnerMetaCompanionInvokeAsPhonePeMetaClosure1x1)
                )
            }
        }
    }

    /**
     * The fields selected for the AlraLinWalletMeta type. accountStatus and startSignupFlow are
     * non-null, and the rest may be null.
     */
    data class AsAlraLinWalletMeta(
        val __typename: String,
        val accountStatus: AlraLinAccountStatus,
        val startSignupFlow: Boolean,
        val creditLimitAvailable: Double?,
        val debitLimitAvailable: Double?,
        val displayMessage: String?,
        val meta: Any?
    ) {
        /**
         * accountStatus is written as its rawValue string, matching how invoke reads it. meta goes
         * through writeCustom, so its JsonObject scalar is serialized by the custom-type
         * machinery.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
                writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
                writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
                writer.writeString(RESPONSE_FIELDS[5], displayMessage)
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, meta)
            }
        }

        companion object {
            /**
             * accountStatus is declared as an enum field but carried as a string. meta uses
             * CustomType.JSONOBJECT, which is why invoke and marshaller both cast index 6 to
             * ResponseField.CustomTypeField.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
                ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
                ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
                ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
                ResponseField.forString("displayMessage", "displayMessage", null, true, null),
                ResponseField.forCustomType("meta", "meta", null, true, CustomType.JSONOBJECT, null)
            )

            /**
             * A null accountStatus or startSignupFlow makes the !! throw. A present accountStatus
             * string is mapped through AlraLinAccountStatus.safeValueOf. meta is read untyped, as
             * Any, through the JsonObject custom type.
             */
            operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
                return AsAlraLinWalletMeta(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    accountStatus = reader.readString(RESPONSE_FIELDS[1])!!.let { AlraLinAccountStatus.safeValueOf(it) },
                    startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
                    debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
                    displayMessage = reader.readString(RESPONSE_FIELDS[5]),
                    meta = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
                )
            }
        }
    }

    /**
     * The fields selected for the second fragment type condition. Apart from __typename all may be
     * null. These values are separate from the same-named fields on WalletValidateOtpWithKyc, even
     * though the server may fill both.
     */
    data class AsPhonePeMeta(
        val __typename: String,
        val debitPossible: Boolean?,
        val topupPossible: Boolean?,
        val displayMessage: String?
    ) {
        /**
         * Same index order as RESPONSE_FIELDS; nullable values are passed to the writer as they
         * are.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
                writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
                writer.writeString(RESPONSE_FIELDS[3], displayMessage)
            }
        }

        companion object {
            /**
             * Four descriptors. Only __typename is non-optional, matching the single !! in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
                ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
                ResponseField.forString("displayMessage", "displayMessage", null, true, null)
            )

            /**
             * Reads in index order. A missing optional field becomes null; a missing typename
             * throws.
             */
            operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
                return AsPhonePeMeta(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
                    topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
                    displayMessage = reader.readString(RESPONSE_FIELDS[3])
                )
            }
        }
    }

    companion object {
        /**
         * Paired with QUERY_DOCUMENT. If the document text changes while this id stays the same,
         * the two no longer refer to the same operation for persisted-query lookups.
         */
        const val OPERATION_ID: String = "d0808d09c4119ae7c078818c43cfc06c1d4ced5e4dab15a555d8797e670254d3"

        /**
         * The \$ escapes stop Kotlin string templates from consuming the GraphQL variable markers.
         * minify only strips layout whitespace, so the operation text itself is unchanged. The
         * selection here must match every RESPONSE_FIELDS array above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation WalletValidateOtpWithKyc(\$accountKey: String!, \$merchantKey: String!, \$customer: Customer!, \$otp: String!, \$validateToken: String!, \$deviceId: String!, \$checksum: String!, \$base64Request: String!, \$walletName: Wallet!, \$transactionAmount: Float, \$walletVersionCode: Int, \$kycInfo: KYCInfo!, \$meta: JsonObject) {\n  walletValidateOtpWithKyc(accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, otp: \$otp, validateToken: \$validateToken, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, transactionAmount: \$transactionAmount, walletVersionCode: \$walletVersionCode, version: V2, KYCInfo: \$kycInfo, meta: \$meta) {\n    __typename\n    isLinked\n    debitPossible\n    topupPossible\n    displayMessage\n    balance\n    paymentPartnerMeta {\n      __typename\n      ... on AlraLinWalletMeta {\n        accountStatus\n        startSignupFlow\n        creditLimitAvailable\n        debitLimitAvailable\n        displayMessage\n        meta\n      }\n      ... on PhonePeMeta {\n        debitPossible\n        topupPossible\n        displayMessage\n      }\n    }\n  }\n}")

        /**
         * Matches the operation name declared in QUERY_DOCUMENT, "mutation
         * WalletValidateOtpWithKyc".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "WalletValidateOtpWithKyc"
            }
        }
    }
}
