/*
 * Builds the loginGetOTP GraphQL mutation for the Apollo client. It carries mobile, site and an
 * optional appInfo as variables, and supplies the query text and operation id for the request
 * body. It also maps the JSON response into Data and its nested LoginGetOTP. A request is built
 * from variables().valueMap() and composeRequestBody(). A response goes through parse, which hands
 * this operation to SimpleOperationResponseParser. The RESPONSE_FIELDS arrays, the marshallers and
 * the selection list in QUERY_DOCUMENT must keep the same names and order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Equality and hashCode come only from mobile, site and appInfo, because variables is declared in
 * the body and not in the constructor. appInfo defaults to absent, so it stays out of the
 * variables unless a caller sets it.
 */
data class LoginGetOTPMutation(
	val mobile: String,
	val site: String,
	val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, Variables> {
	override fun queryDocument(): String = QUERY_DOCUMENT

	@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
	override fun variables(): Variables = variables

	@Transient
	private val variables = object : Variables() {
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["mobile"] = mobile
			result["site"] = site
			// An absent Input leaves the key out entirely, while a defined Input whose value is
			// null still writes appInfo as null.
			if (appInfo.defined) {
				result["appInfo"] = appInfo.value
			}
			return result
		}

		override fun marshaller(): InputFieldMarshaller {
			// The enclosing mutation is passed to the marshaller, not this Variables object.
			return LoginGetOTPMutationVariablesMarshallerInlinedInvokeClosure1x1(this@LoginGetOTPMutation)
		}
	}

	override fun name(): OperationName = OPERATION_NAME

	override fun operationId(): String = OPERATION_ID

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = LoginGetOTPMutationResponseFieldMapperInlinedInvokeClosure()

	override fun wrapData(data: Data?): Data? = data

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source,
			ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource,
		scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
			scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Byte input is wrapped in a fresh okio Buffer and routed to the BufferedSource overload, so
	 * every parse path ends in SimpleOperationResponseParser. The overloads without adapters use
	 * ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

	/**
	 * The flags mean no automatic persisted queries, with the full query document included, as the
	 * named parameters of the overload below show.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true,
			scalarTypeAdapters)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
			scalarTypeAdapters)

	@Suppress("CAST_NEVER_SUCCEEDS", "CanBeParameter", "MemberVisibilityCanBePrivate",
			"LocalVariableName", "RedundantExplicitType", "PrivatePropertyName",
			"UnusedImport")
	data class Data(
		val loginGetOTP: LoginGetOTP
	) : Operation.Data {
		companion object {
			/**
			 * The single entry reads loginGetOTP and records that its arguments come from the
			 * variables mobile, site and appInfo. The server argument is named mobileNumber while
			 * the variable is mobile, matching QUERY_DOCUMENT. The false marks the field as not
			 * optional.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject("loginGetOTP", "loginGetOTP", mapOf<String,
					Any?>(
				"mobileNumber" to mapOf<String, Any>(
					"kind" to "Variable",
					"variableName" to "mobile"
				),
				"site" to mapOf<String, Any>(
					"kind" to "Variable",
					"variableName" to "site"
				),
				"appInfo" to mapOf<String, Any>(
					"kind" to "Variable",
					"variableName" to "appInfo"
				)
			), false, null)
			)

			/**
			 * Reads the object field through LoginGetOTP's operator invoke. The !! throws
			 * NullPointerException when the reader returns null for loginGetOTP.
			 */
			fun invoke(reader: ResponseReader): LoginGetOTPMutation.Data {
				return LoginGetOTPMutation.Data(
					loginGetOTP = reader.readObject<LoginGetOTPMutation.LoginGetOTP>(RESPONSE_FIELDS[0]) { reader ->
						LoginGetOTPMutation.LoginGetOTP(reader)
					}!!
				)
			}

			fun Mapper(): ResponseFieldMapper<LoginGetOTPMutation.Data> = object : ResponseFieldMapper<LoginGetOTPMutation.Data> {
				override fun map(reader: ResponseReader): LoginGetOTPMutation.Data = invoke(reader)
			}
		}

		override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				// Writes the nested object under the same descriptor used for reading, so a parsed
				// Data marshals back to the same shape.
				writer.writeObject(RESPONSE_FIELDS[0], loginGetOTP.marshaller())
			}
		}
	}

	@Suppress("CAST_NEVER_SUCCEEDS", "CanBeParameter", "MemberVisibilityCanBePrivate",
			"LocalVariableName", "RedundantExplicitType", "PrivatePropertyName",
			"UnusedImport")
	/**
	 * __typename takes its default only when an instance is built in code; parsed instances take
	 * it from the response.
	 */
	data class LoginGetOTP(
		val __typename: String = "LoginGetOTPResponse",
		val message: String,
		val successful: String,
		val otpAttemptCount: Int,
		val retryAfter: Int,
		val resendButtonActive: Int,
		val remainingResendCount: Int
	) {
		/**
		 * Each write uses the RESPONSE_FIELDS entry at the same index as the matching read in
		 * invoke. Shifting an entry pairs a value with the wrong key, or a String with an Int
		 * descriptor.
		 */
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], message)
				writer.writeString(RESPONSE_FIELDS[2], successful)
				writer.writeInt(RESPONSE_FIELDS[3], otpAttemptCount)
				writer.writeInt(RESPONSE_FIELDS[4], retryAfter)
				writer.writeInt(RESPONSE_FIELDS[5], resendButtonActive)
				writer.writeInt(RESPONSE_FIELDS[6], remainingResendCount)
			}
		}

		companion object {
			/**
			 * All seven entries are non-optional, with no arguments and no conditions, in the
			 * order of the selection set in QUERY_DOCUMENT.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("message", "message", null, false, null),
				ResponseField.forString("successful", "successful", null, false, null),
				ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
				ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
				ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false,
						null),
				ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false,
						null)
			)

			/**
			 * A null from the reader for any of these fields throws NullPointerException at its
			 * !!, so a response lacking one of them cannot produce a LoginGetOTP.
			 */
			operator fun invoke(reader: ResponseReader): LoginGetOTPMutation.LoginGetOTP {
				return LoginGetOTPMutation.LoginGetOTP(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					message = reader.readString(RESPONSE_FIELDS[1])!!,
					successful = reader.readString(RESPONSE_FIELDS[2])!!,
					otpAttemptCount = reader.readInt(RESPONSE_FIELDS[3])!!,
					retryAfter = reader.readInt(RESPONSE_FIELDS[4])!!,
					resendButtonActive = reader.readInt(RESPONSE_FIELDS[5])!!,
					remainingResendCount = reader.readInt(RESPONSE_FIELDS[6])!!
				)
			}

			fun Mapper(): ResponseFieldMapper<LoginGetOTPMutation.LoginGetOTP> =
					LoginGetOTPMutationLoginGetOTPCompanionMapperInlinedInvokeClosure()
		}
	}

	companion object {
		const val OPERATION_ID: String = "c3654dd7644ec5cb63dd08fd6829c2f4f51590e376dc8359a012e18e14c83359"

		/**
		 * ${'$'} emits a literal dollar sign, so Kotlin does not treat $mobile as a string
		 * template. minify collapses the whitespace before the text is used. mobile and site are
		 * required (String!), and appInfo may be null.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation loginGetOTP(${'$'}mobile: String!, ${'$'}site: String!, ${'$'}appInfo: AppInfoRequest)" +
			" {\n  loginGetOTP(mobileNumber: ${'$'}mobile, site: ${'$'}site, appInfo: ${'$'}appInfo) {\n    __typename\n    message\n   " +
			" successful\n    otpAttemptCount\n    retryAfter\n    resendButtonActive\n   " +
			" remainingResendCount\n  }\n}")

		/**
		 * Matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "loginGetOTP"
		}
	}
}
