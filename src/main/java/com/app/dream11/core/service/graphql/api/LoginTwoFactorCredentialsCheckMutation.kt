/*
 * Builds an Apollo GraphQL mutation that sends an email, an optional password and two flags, and
 * maps the reply into typed objects. The outer class supplies the query text, name, id and
 * variables, and composeRequestBody hands the whole instance to OperationRequestBodyComposer. On
 * the way back, every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data builds LoginTwoFactorCheckCredentials, and that builds
 * an optional OtpResponse. Each nested class keeps a private RESPONSE_FIELDS array, and its reader
 * and marshaller index it by position, so all three must stay in the same order.
 */
package com.app.dream11.core.service.graphql.api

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Only the four constructor values take part in equals and hashCode. An Input with defined false
 * is left out of both valueMap and the marshaller, so the request carries no password key at all.
 * A defined Input would be written even when its value is null.
 */
public data class LoginTwoFactorCredentialsCheckMutation(
  public val email: String,
  public val password: Input<String> = Input.absent(),
  public val sendOTP: Boolean,
  public val skipPasswordValidation: Boolean
) : Mutation<LoginTwoFactorCredentialsCheckMutation.Data,
    LoginTwoFactorCredentialsCheckMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this field; as a body property it is also outside
   * the data class equality.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      if (password.defined) {
        result["password"] = password.value
      }

      result["sendOTP"] = sendOTP
      result["skipPasswordValidation"] = skipPasswordValidation
      return result
    }

    // Writes the same variables under the same password rule as valueMap, so a new or renamed
    // variable has to be changed in both places.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer->
        writer.writeString("email", email)
        if (password.defined) {
          writer.writeString("password", password.value)
        }

        writer.writeBoolean("sendOTP", sendOTP)
        writer.writeBoolean("skipPasswordValidation", skipPasswordValidation)
      }
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with the root reader, and each call produces a new Data.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * IOException from reading the source reaches the caller unchanged.
   */
  @Throws(IOException::class)
  public override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a fresh okio Buffer so that byte input takes the same path as stream input.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true fill autoPersistQueries and withQueryDocument, as the three-argument
   * overload names them, so by default the body carries the full query text.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public override fun operationId(): String = OPERATION_ID

  /**
   * Returns the data unchanged, null included.
   */
  public override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val loginTwoFactorCheckCredentials: LoginTwoFactorCheckCredentials
  ) : Operation.Data {
    /**
     * Writes the single root object by delegating to the nested object's own marshaller.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorCheckCredentials.marshaller())
    }

    public companion object {
      /**
       * Each argument entry tells Apollo to fill the field argument from the operation variable of
       * that name. The false marks the root field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginTwoFactorCheckCredentials", "loginTwoFactorCheckCredentials",
          mapOf<String, Any>(
          "email" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "email"
          ),
          "password" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "password"
          ),
          "sendOTP" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "sendOTP"
          ),
          "skipPasswordValidation" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "skipPasswordValidation"
          )
          ), false, null)
      )

      /**
       * If the reader yields null for the root object, the !! throws NullPointerException, which
       * keeps the non-null property type true.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val loginTwoFactorCheckCredentials =
            reader.readObject<LoginTwoFactorCheckCredentials>(RESPONSE_FIELDS[0]) { reader2 ->
              LoginTwoFactorCheckCredentials(reader2)
            }!!
        return Data(loginTwoFactorCheckCredentials)
      }

      /**
       * Returns a mapper that only forwards to invoke, so nested readers and external callers
       * share the same field order.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The nullable fields reflect the optional entries in RESPONSE_FIELDS; only __typename is
   * required.
   */
  public data class LoginTwoFactorCheckCredentials(
    public val __typename: String = "LoginTwoFactorCheckCredentialsData",
    public val isMobileVerified: Boolean?,
    public val maskedMobileNumber: String?,
    public val userIdentifier: String?,
    public val otpResponse: OtpResponse?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[2], maskedMobileNumber)
      writer.writeString(RESPONSE_FIELDS[3], userIdentifier)
      // Passes null when otpResponse is missing, and the writer receives it as-is.
      writer.writeObject(RESPONSE_FIELDS[4], otpResponse?.marshaller())
    }

    public companion object {
      /**
       * The fourth argument marks optional fields. Index 0 is required and indexes 1 to 4 may be
       * null, which must stay matched with the !! uses in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
          ResponseField.forString("maskedMobileNumber", "maskedMobileNumber", null, true, null),
          ResponseField.forString("userIdentifier", "userIdentifier", null, true, null),
          ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): LoginTwoFactorCheckCredentials {
        // Only __typename is asserted. A missing value throws NullPointerException here, while the
        // other four fields stay null when absent.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[1])
        val maskedMobileNumber = reader.readString(RESPONSE_FIELDS[2])
        val userIdentifier = reader.readString(RESPONSE_FIELDS[3])
        // The lambda runs on a sub-reader scoped to the otpResponse object, so OtpResponse reads
        // its own fields by its own indexes.
        val otpResponse =
            reader.readObject<OtpResponse>(RESPONSE_FIELDS[4]) { reader2 ->
              OtpResponse(reader2)
            }
        return LoginTwoFactorCheckCredentials(
          __typename = __typename,
          isMobileVerified = isMobileVerified,
          maskedMobileNumber = maskedMobileNumber,
          userIdentifier = userIdentifier,
          otpResponse = otpResponse
        )
      }

      public fun Mapper(): ResponseFieldMapper<LoginTwoFactorCheckCredentials> =
          ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Six fields are non-null and only message and successful may be null. resendButtonActive is
   * read and written as an Int.
   */
  public data class OtpResponse(
    public val __typename: String = "OtpResponse",
    public val userIdentifier: String,
    public val remainingResendCount: Int,
    public val retryAfter: Int,
    public val message: String?,
    public val successful: Boolean?,
    public val otpAttemptCount: Int,
    public val resendButtonActive: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userIdentifier)
      writer.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
      writer.writeInt(RESPONSE_FIELDS[3], retryAfter)
      writer.writeString(RESPONSE_FIELDS[4], message)
      writer.writeBoolean(RESPONSE_FIELDS[5], successful)
      writer.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
      writer.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
    }

    public companion object {
      /**
       * This order fixes the index each field has in invoke and marshaller. Entries 4 and 5 are
       * the only optional ones, matching the two nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
          ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
          ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forBoolean("successful", "successful", null, true, null),
          ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
          ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
      )

      /**
       * Each !! read throws NullPointerException if the server omits that field. For example, a
       * reply with retryAfter null fails here even when every other field is present.
       */
      public operator fun invoke(reader: ResponseReader): OtpResponse {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!
        val remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!
        val retryAfter = reader.readInt(RESPONSE_FIELDS[3])!!
        val message = reader.readString(RESPONSE_FIELDS[4])
        val successful = reader.readBoolean(RESPONSE_FIELDS[5])
        val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!
        val resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!
        return OtpResponse(
          __typename = __typename,
          userIdentifier = userIdentifier,
          remainingResendCount = remainingResendCount,
          retryAfter = retryAfter,
          message = message,
          successful = successful,
          otpAttemptCount = otpAttemptCount,
          resendButtonActive = resendButtonActive
        )
      }

      public fun Mapper(): ResponseFieldMapper<OtpResponse> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  public companion object {
    /**
     * The opaque constant returned unchanged by operationId().
     */
    public const val OPERATION_ID: String =
        "529176fe2074142e1390f16cd61db1bfb4262e5af1f6469e0e0fd2da13b9d420"

    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign, because a bare $ would begin a
     * Kotlin template. trimMargin removes everything up to each leading pipe, and the minifier
     * then compacts the text once when the companion is initialised. The selected fields must
     * match the RESPONSE_FIELDS arrays, or the readers will look up fields that were never
     * requested.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation LoginTwoFactorCredentialsCheck(${'$'}email: String!, ${'$'}password: String, ${'$'}sendOTP: Boolean!, ${'$'}skipPasswordValidation: Boolean!) {
        |  loginTwoFactorCheckCredentials(email: ${'$'}email, password: ${'$'}password, sendOTP: ${'$'}sendOTP, skipPasswordValidation:${'$'}skipPasswordValidation) {
        |    __typename
        |    isMobileVerified
        |    maskedMobileNumber
        |    userIdentifier
        |    otpResponse {
        |      __typename
        |      userIdentifier
        |      remainingResendCount
        |      retryAfter
        |      message
        |      successful
        |      otpAttemptCount
        |      resendButtonActive
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The returned string equals the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "LoginTwoFactorCredentialsCheck"
    }
  }
}
