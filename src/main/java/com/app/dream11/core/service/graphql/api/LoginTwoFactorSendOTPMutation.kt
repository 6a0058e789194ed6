/*
 * Builds and parses one Apollo GraphQL mutation, loginTwoFactorSendOTP, which takes an optional
 * mobileNumber and a required userIdentifier. The mutation class gives Apollo its query text,
 * variables, operation name and id, and the request composer turns these into a request body. The
 * parse overloads all end at SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper(). Data holds a LoginTwoFactorSendOTP, which holds a nullable OtpResponse.
 * Each of these three types reads itself from a ResponseReader in invoke and writes itself back
 * through its marshaller, and both directions use the indices of that type's RESPONSE_FIELDS
 * array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * mobileNumber defaults to Input.absent(), so it stays out of the variables unless a caller sets
 * it, while userIdentifier is always required. Data serves as both the raw and the wrapped result
 * type, because wrapData returns its argument unchanged.
 */
data class LoginTwoFactorSendOTPMutation(
	val mobileNumber: Input<String> = Input.absent(),
	val userIdentifier: String
) : Mutation<LoginTwoFactorSendOTPMutation.Data,
    LoginTwoFactorSendOTPMutation.Data, Operation.Variables> {
    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the same Variables object on every call; it is created once for each mutation
     * instance.
     */
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // An absent mobileNumber leaves the key out of the map entirely. A defined one is
            // written even when its value is null, so "not sent" and "sent as null" stay distinct.
            if (mobileNumber.defined) {
                result["mobileNumber"] = mobileNumber.value
            }
            // Always present, which matches the non-null String! type declared for this variable
            // in QUERY_DOCUMENT.
            result["userIdentifier"] = userIdentifier
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Passes the enclosing mutation instance, not this Variables object.
            return LoginTwoFactorSendOTPMutationVariablesMarshallerInlinedInvokeClosure1x1(this@LoginTwoFactorSendOTPMutation)
        }
    }

    override fun name() = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Creates a new mapper object on each call.
        return LoginTwoFactorSendOTPMutationResponseFieldMapperInlinedInvokeClosure()
    }

    /**
     * Passes the data through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser uses this operation's responseFieldMapper to build Data, and any IOException
        // from reading the source propagates to the caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a new okio Buffer, so the ByteString overloads share the
        // BufferedSource parsing path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // By default the body carries the full query text and has automatic persisted queries
        // turned off.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        // The DEFAULT adapters are enough here because every variable and response field in this
        // operation is a String, Int or Boolean.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets the caller choose the persisted-query mode. With withQueryDocument false, the query
     * text is left out, and the operation must then be identified by OPERATION_ID.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Returns the fixed OPERATION_ID constant that the request composer can use for persisted
     * queries.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * This is the response root. Its only field is declared non-optional, so a parsed Data always
     * holds a LoginTwoFactorSendOTP.
     */
    data class Data(val loginTwoFactorSendOTP: LoginTwoFactorSendOTP) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 is the only entry in RESPONSE_FIELDS.
                    writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorSendOTP.marshaller())
                }
            }
        }

        companion object {
            /**
             * The !! throws NullPointerException if the response has null for this field, which
             * matches the field being marked non-optional (false) in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    loginTwoFactorSendOTP = reader.readObject<LoginTwoFactorSendOTP>(RESPONSE_FIELDS[0],
                        LoginTwoFactorSendOTPMutationDataCompanionInvokeLoginTwoFactorSendOTPClosure1x1)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return LoginTwoFactorSendOTPMutationDataCompanionMapperInlinedInvokeClosure()
            }

            /**
             * The argument map binds the field's mobileNumber and userIdentifier arguments to the
             * operation variables of the same names.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "loginTwoFactorSendOTP", "loginTwoFactorSendOTP",
                    mapOf("mobileNumber" to mapOf("kind" to "Variable", "variableName" to "mobileNumber"),
                        "userIdentifier" to mapOf("kind" to "Variable", "variableName" to "userIdentifier")), false, null)
            )
        }
    }

    /**
     * __typename defaults to the concrete type name. otpResponse is nullable, which matches its
     * optional flag true.
     */
    data class LoginTwoFactorSendOTP(val __typename: String = "LoginTwoFactorSendOTPResponseData", val otpResponse: OtpResponse?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@LoginTwoFactorSendOTP.__typename)
                    // When otpResponse is null, the safe call passes a null marshaller to
                    // writeObject instead of throwing.
                    writer.writeObject(RESPONSE_FIELDS[1], otpResponse?.marshaller())
                }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): LoginTwoFactorSendOTP {
                return LoginTwoFactorSendOTP(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    otpResponse = reader.readObject<OtpResponse>(RESPONSE_FIELDS[1],
                        LoginTwoFactorSendOTPMutationLoginTwoFactorSendOTPCompanionInvokeOtpResponseClosure1x1)
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginTwoFactorSendOTP> {
                return LoginTwoFactorSendOTPMutationLoginTwoFactorSendOTPCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Order matters: the marshaller and invoke address these fields by index, 0 for
             * __typename and 1 for otpResponse.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
            )
        }
    }

    /**
     * Of the eight fields, only message and successful are nullable; the other six must come back
     * from the server, which mirrors the optional flags in RESPONSE_FIELDS.
     */
    data class OtpResponse(val __typename: String = "OtpResponse", val userIdentifier: String, val remainingResendCount: Int, val retryAfter: Int, val message: String?, val successful: Boolean?, val otpAttemptCount: Int, val resendButtonActive: Int) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@OtpResponse.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@OtpResponse.userIdentifier)
                    writer.writeInt(RESPONSE_FIELDS[2], this@OtpResponse.remainingResendCount)
                    writer.writeInt(RESPONSE_FIELDS[3], this@OtpResponse.retryAfter)
                    // message and successful may be null and are written through as null.
                    writer.writeString(RESPONSE_FIELDS[4], this@OtpResponse.message)
                    writer.writeBoolean(RESPONSE_FIELDS[5], this@OtpResponse.successful)
                    writer.writeInt(RESPONSE_FIELDS[6], this@OtpResponse.otpAttemptCount)
                    writer.writeInt(RESPONSE_FIELDS[7], this@OtpResponse.resendButtonActive)
                }
            }
        }

        companion object {
            /**
             * Each !! turns a null non-optional value into a NullPointerException thrown from
             * invoke. For example, a response with "retryAfter": null fails here rather than
             * yielding an OtpResponse.
             */
            operator fun invoke(reader: ResponseReader): OtpResponse {
                return OtpResponse(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!,
                    remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!,
                    retryAfter = reader.readInt(RESPONSE_FIELDS[3])!!,
                    message = reader.readString(RESPONSE_FIELDS[4]),
                    successful = reader.readBoolean(RESPONSE_FIELDS[5]),
                    otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!,
                    resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<OtpResponse> {
                return LoginTwoFactorSendOTPMutationOtpResponseCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Indices 0 to 7 must line up with both the writer calls in marshaller and the reader
             * calls in invoke; reordering this array without changing them mismatches the fields.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
                ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
                ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forBoolean("successful", "successful", null, true, null),
                ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
                ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
            )
        }
    }

    companion object {
        /**
         * A constant identifier returned by operationId(). Depending on the composer flags, the
         * request may carry it alongside the query text or in place of it.
         */
        const val OPERATION_ID: String = "cd589e61bc918de6bd94eb215e1eb7cb46d7e56710d3603377bcab7fee81ed53"

        /**
         * The document is minified once, when the companion is initialized. ${"$"} produces a
         * literal dollar sign, so the raw string keeps the GraphQL variable markers instead of
         * treating them as Kotlin templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
"""mutation LoginTwoFactorSendOTPMutation(${"$"}mobileNumber: String, ${"$"}userIdentifier: String!) {
  loginTwoFactorSendOTP(mobileNumber: ${"$"}mobileNumber, userIdentifier: ${"$"}userIdentifier) {
    __typename
    otpResponse {
      __typename
      userIdentifier
      remainingResendCount
      retryAfter
      message
      successful
      otpAttemptCount
      resendButtonActive
    }
  }
}"""
        )

        /**
         * The name returned here is the same text as the mutation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "LoginTwoFactorSendOTPMutation"
        }
    }
}
