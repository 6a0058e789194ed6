/*
 * Builds a GraphQL mutation that sends a mobile number and OTP, plus optional site, UTM parameters
 * and app info, and reads back a message with a refresh token and an access token. The mutation
 * object gives the Apollo runtime its query document, operation name, operation id and variables.
 * Request bodies are built by OperationRequestBodyComposer, and responses are parsed by
 * SimpleOperationResponseParser into Data and its nested LoginVerifyOTP. Data and LoginVerifyOTP
 * each pair a RESPONSE_FIELDS array with an invoke that reads and a marshaller that writes by the
 * same indexes, so the arrays, readers and writers must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.OperationName
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the inputs as read-only properties. To send different values, use copy, which builds a new
 * mutation. The optional inputs default to Input.absent().
 */
class LoginVerifyOTPMutation(
    val mobile: String,
    val otp: String,
    val site: Input<String> = Input.absent(),
    val utmParams: Input<UTMParamsRequest> = Input.absent(),
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data, Operation.Variables> {

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: LoginVerifyOTPMutation.Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      LoginVerifyOTPMutationResponseFieldMapperInlinedInvokeClosure()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and hands them to the BufferedSource overload, so every
   * parse path ends in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * The overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so this default body carries the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. mobile and otp are always put, even when they are empty
    // strings.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("mobile", mobile)
          put("otp", otp)
          // Optional inputs are only sent when they were explicitly set
          if (site.defined) {
            put("site", site.value)
          }
          if (utmParams.defined) {
            put("utmParams", utmParams.value)
          }
          if (appInfo.defined) {
            put("appInfo", appInfo.value)
          }
    }

    // The marshaller receives the enclosing mutation, not this variables object.
    override fun marshaller(): InputFieldMarshaller =
        LoginVerifyOTPMutationVariablesMarshallerInlinedInvokeClosure1x1(this@LoginVerifyOTPMutation)
  }

  operator fun component1(): String = mobile

  operator fun component2(): String = otp

  operator fun component3(): Input<String> = site

  operator fun component4(): Input<UTMParamsRequest> = utmParams

  operator fun component5(): Input<AppInfoRequest> = appInfo

  /**
   * Each parameter defaults to the current value, so copy(otp = "x") changes only the OTP.
   */
  fun copy(
    mobile: String = this.mobile,
    otp: String = this.otp,
    site: Input<String> = this.site,
    utmParams: Input<UTMParamsRequest> = this.utmParams,
    appInfo: Input<AppInfoRequest> = this.appInfo
  ): LoginVerifyOTPMutation = LoginVerifyOTPMutation(mobile, otp, site, utmParams, appInfo)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LoginVerifyOTPMutation) {
      return false
    }
    // Compares all five inputs, so two mutations that differ only in OTP are unequal.
    return mobile == other.mobile && otp == other.otp && site == other.site && utmParams == other.utmParams &&
        appInfo == other.appInfo
  }

  /**
   * Uses the 31-multiplier fold over the same five fields that equals compares, so equal instances
   * hash alike.
   */
  override fun hashCode(): Int {
    var result = mobile.hashCode()
    result = 31 * result + otp.hashCode()
    result = 31 * result + site.hashCode()
    result = 31 * result + utmParams.hashCode()
    result = 31 * result + appInfo.hashCode()
    return result
  }

  override fun operationId(): String = OPERATION_ID

  override fun toString(): String =
      "LoginVerifyOTPMutation(mobile=$mobile, otp=$otp, site=$site, utmParams=$utmParams, appInfo=$appInfo)"

  data class Data(
    val loginVerifyOTP: LoginVerifyOTP?
) : Operation.Data {
    /**
     * When loginVerifyOTP is null, it passes a null marshaller to writeObject for field 0.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], loginVerifyOTP?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the GraphQL argument mobileNumber to the variable mobile. Every
       * other argument uses a variable of the same name. The trailing true marks the field as
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "loginVerifyOTP", "loginVerifyOTP", mapOf<String, Any>(
                "mobileNumber" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "mobile"
                ),
                "otp" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "otp"
                ),
                "site" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "site"
                ),
                "utmParams" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "utmParams"
                ),
                "appInfo" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "appInfo"
                )
              ), true, null
          )
      )

      /**
       * Reads field 0 as a nested object. The closure passed here builds the LoginVerifyOTP.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<LoginVerifyOTP>(RESPONSE_FIELDS[0],
            LoginVerifyOTPMutationDataCompanionInvokeLoginVerifyOTPClosure1x1)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  /**
   * __typename defaults to "LoginVerifyOTPResponse". When parsed, it takes whatever the server
   * sends.
   */
  data class LoginVerifyOTP(
    val __typename: String = "LoginVerifyOTPResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order, 0 through 3, matching the order invoke
     * reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], msg)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], accessToken)
    }

    companion object {
      /**
       * Each field is declared non-null with no arguments. This is why invoke asserts non-null on
       * every read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
        )

      /**
       * Reads are positional: index 0 is __typename, then msg, refreshToken and accessToken,
       * matching the constructor order. If any of them comes back null, the !! throws a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): LoginVerifyOTP = LoginVerifyOTP(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<LoginVerifyOTP> =
          LoginVerifyOTPMutationLoginVerifyOTPCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    /**
     * operationId() returns this value. It is sent alongside or instead of the query text,
     * depending on how composeRequestBody is called.
     */
    const val OPERATION_ID: String = "32484a4c5a9634fa1537fa3258bd7be9503dcaec4327615753bbc2189da540e4"

    /**
     * ${'$'} puts a literal dollar sign into the raw string. trimMargin strips the leading bars,
     * and minify then compacts the whitespace. The argument and selection names must match the
     * RESPONSE_FIELDS entries above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation loginVerifyOTP(${'$'}mobile: String!, ${'$'}otp: String!, ${'$'}site: String, ${'$'}utmParams: UTMParamsRequest, ${'$'}appInfo: AppInfoRequest) {
        |  loginVerifyOTP(mobileNumber: ${'$'}mobile, otp: ${'$'}otp, site: ${'$'}site, utmParams: ${'$'}utmParams, appInfo: ${'$'}appInfo) {
        |    __typename
        |    msg
        |    refreshToken
        |    accessToken
        |  }
        |}
        """.trimMargin()
      )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginVerifyOTP"
    }
  }
}
