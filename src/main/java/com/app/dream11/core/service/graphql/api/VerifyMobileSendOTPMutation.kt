/*
 * Defines a GraphQL mutation that sends a required mobile number, plus an optional site and app
 * info, to the verifyMobileSendOTP field and reads back a typename and a "successful" string. The
 * Apollo runtime asks this class for its variables, minified document, id and name, and
 * OperationRequestBodyComposer turns them into a request body. For responses,
 * SimpleOperationResponseParser drives responseFieldMapper to build Data, which reads the nested
 * VerifyMobileSendOTP object. Each response type has a marshaller that writes back the same
 * fields, keyed by that type's RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class VerifyMobileSendOTPMutation(
    val mobileNumber: String,
    val site: Input<String> = Input.absent(),
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileSendOTPMutation.Data, VerifyMobileSendOTPMutation.Data, Operation.Variables> {
    /**
     * The variables object is skipped by Java serialization; it reads the constructor properties
     * on every call, so valueMap and marshaller always agree with them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order: mobileNumber, then site, then appInfo.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["mobileNumber"] = mobileNumber
            // optional inputs are only sent when they were explicitly set
            if (site.defined) {
                // A defined Input holding null still adds a "site" key with a null value, while an
                // absent one adds no key at all.
                result["site"] = site.value
            }
            if (appInfo.defined) {
                result["appInfo"] = appInfo.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same keys under the same conditions as valueMap, so both views of the
            // variables match.
            return InputFieldMarshaller { writer ->
                writer!!.writeString("mobileNumber", mobileNumber)
                if (site.defined) {
                    writer!!.writeString("site", site.value as String?)
                }
                if (appInfo.defined) {
                    // A defined but null appInfo is written as an explicit null object; otherwise
                    // AppInfoRequest supplies its own marshaller for the nested fields.
                    writer!!.writeObject("appInfo", if (appInfo.value != null) (appInfo.value as AppInfoRequest?)!!.marshaller() else null)
                }
            }
        }
    }

    /**
     * Returns the fixed OPERATION_ID constant, which the request body composer can read from this
     * operation.
     */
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

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the response JSON and builds Data through responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a new okio Buffer so byte input reuses the stream-parsing path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(): ByteString {
        // Defaults: autoPersistQueries off and the full query document included.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * D and Data are the same type here, so the parsed data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(val verifyMobileSendOTP: VerifyMobileSendOTP?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // A null verifyMobileSendOTP is written as an explicit null rather than left out.
            return ResponseFieldMarshaller { writer -> writer!!.writeObject(RESPONSE_FIELDS[0], if (verifyMobileSendOTP != null) verifyMobileSendOTP!!.marshaller() else null) }
        }

        companion object {
            /**
             * Each argument points to the operation variable of the same name, and the field is
             * nullable, which is why Data.verifyMobileSendOTP may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("verifyMobileSendOTP", "verifyMobileSendOTP", mapOf(
                    "mobileNumber" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "mobileNumber"),
                    "site" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "site"),
                    "appInfo" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "appInfo")), true, null)
            )

            fun invoke(reader: ResponseReader): Data {
                // The inner reader shadows the outer one and reads only the nested object's
                // fields.
                return Data(reader.readObject<VerifyMobileSendOTP>(RESPONSE_FIELDS[0]) { reader ->
                    VerifyMobileSendOTP.invoke(reader)
                })
            }

            /**
             * Builds the same mapper as responseFieldMapper, for callers that only have the Data
             * type.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
            }
        }
    }

    /**
     * The default __typename only applies to hand-built instances; invoke always passes the value
     * it reads.
     */
    data class VerifyMobileSendOTP(val __typename: String = "LoginVerifyMobileResponse",
                                   val successful: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer!!.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Writes fields in RESPONSE_FIELDS order, typename first.
                writer!!.writeString(RESPONSE_FIELDS[1], this.successful)
            }
        }

        companion object {
            /**
             * Both fields are non-nullable, so invoke applies !! and throws a NullPointerException
             * if either field has no value in the response.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("successful", "successful", null, false, null))
            fun invoke(reader: ResponseReader): VerifyMobileSendOTP {
                return VerifyMobileSendOTP(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<VerifyMobileSendOTP> {
                return ResponseFieldMapper { responseReader -> VerifyMobileSendOTP.invoke(responseReader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "ce155a144b8765af74ef8803307a1ca3fdf95ab70a0d2392922e524b42b78a60"

        /**
         * Escaped dollar signs keep Kotlin from treating $mobileNumber and the others as string
         * templates; the text is minified once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation verifyMobileSendOTP(\$mobileNumber: String!, \$site: String, \$appInfo: AppInfoRequest) {\n" +
                "  verifyMobileSendOTP(mobileNumber: \$mobileNumber, site: \$site, appInfo: \$appInfo) {\n" +
                "    __typename\n" + "    successful\n" +
                "  }\n" + "}"
        )

        /**
         * Returns the same name the mutation declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "verifyMobileSendOTP"
            }
        }
    }
}
