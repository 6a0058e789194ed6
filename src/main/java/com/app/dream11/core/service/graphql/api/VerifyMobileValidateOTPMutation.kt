/*
 * Defines a GraphQL mutation that sends a mobile number and an OTP, with optional app info, and
 * reads back a typed result. When a request body is built, Apollo's OperationRequestBodyComposer
 * draws the query text, variables and name from this class. SimpleOperationResponseParser uses
 * responseFieldMapper to turn a response into Data. Data holds a nullable verifyMobileValidateOTP
 * object, which reads its own __typename and successful strings. In each nested type, the reader
 * and the marshaller index the same RESPONSE_FIELDS array, so both must keep the fields in the
 * same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class VerifyMobileValidateOTPMutation(
  val mobileNumber: String,
  val otp: String,
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object :
      Operation.Variables() {
    // Builds a new map on each call. The appInfo key appears only when the Input was set, so
    // Input.absent() drops the key, while a defined null is stored as null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = mobileNumber
      result["otp"] = otp
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    // Writes the same variables into the request body. An absent appInfo is skipped, while a
    // defined null passes null to writeObject because of the safe call.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("mobileNumber", mobileNumber)
      writer.writeString("otp", otp)
      if (appInfo.defined) {
        writer.writeObject("appInfo", appInfo.value?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser hands the root response reader to Data's invoke operator, so the typed result tree
   * is built from here.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads write the bytes into a new okio Buffer and reuse the BufferedSource
   * path. The overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default bodies pass false for autoPersistQueries and true for withQueryDocument, so the
   * full query text is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyMobileValidateOTP?.marshaller())
    }

    companion object {
      /**
       * The single field's argument map binds each mutation argument to the variable of the same
       * name. The true flag marks the field as optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("verifyMobileValidateOTP",
            "verifyMobileValidateOTP",
            mapOf<String, Any>(
            "mobileNumber" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "mobileNumber"
            ), 
            "otp" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "otp"
            ), 
            "appInfo" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "appInfo"
            )
            ), true, null))

      /**
       * A null verifyMobileValidateOTP in the response gives Data(null) rather than invoking the
       * nested reader.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val verifyMobileValidateOTP = reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
          VerifyMobileValidateOTP(reader)}
        return Data(verifyMobileValidateOTP)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)}
    }
  }

  data class VerifyMobileValidateOTP(
    val __typename: String = "MobileVerifyOTPResponse",
    val successful: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], successful)
    }

    companion object {
      /**
       * Both fields are declared non-optional with false, which matches the non-null properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("successful", "successful", null, false, null))

      /**
       * The !! operators throw NullPointerException if the response lacks either string, so an
       * object is never built with a missing value.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileValidateOTP {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val successful = reader.readString(RESPONSE_FIELDS[1])!!
        return VerifyMobileValidateOTP(
            __typename = __typename, 
            successful = successful)
      }

      fun Mapper(): ResponseFieldMapper<VerifyMobileValidateOTP> = ResponseFieldMapper { reader ->
        VerifyMobileValidateOTP(reader)}
    }
  }

  companion object {
    const val OPERATION_ID: String = "ae8f6f00be41b07d707d7cddbd7e2c27114da91e84dbeb041fb2f00abd3939db"

    /**
     * The query is minified once, when the companion is initialized. The ${'$'} escapes produce
     * literal dollar signs for the GraphQL variable names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation verifyMobileValidateOTP(${'$'}mobileNumber: String!, ${'$'}otp: String!, ${'$'}appInfo: AppInfoRequest) {
      |  verifyMobileValidateOTP(mobileNumber: ${'$'}mobileNumber, otp: ${'$'}otp, appInfo: ${'$'}appInfo) {
      |    __typename
      |    successful
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyMobileValidateOTP"
    }
  }
}
