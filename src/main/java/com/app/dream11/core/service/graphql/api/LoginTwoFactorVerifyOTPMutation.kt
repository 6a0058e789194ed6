/*
 * Sends a GraphQL mutation that submits a one-time code and a user identifier, then turns the
 * reply into typed objects holding optional access and refresh tokens and a message. An instance
 * carries the two inputs, and its variables object writes them into the request body that
 * composeRequestBody builds alongside QUERY_DOCUMENT. On the way back, parse passes the bytes to
 * Apollo's SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data
 * in turn reads the nested LoginTwoFactorVerifyOTP object. Each nested type keeps a
 * RESPONSE_FIELDS array whose indexes are shared by its reader and its marshaller, so both must
 * keep the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LoginTwoFactorVerifyOTPMutation(
  val otp: String,
  val userId: String
) : Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object; only otp and userId define
   * the data class's equality.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys here must match the variable names declared in QUERY_DOCUMENT (otp, userId), not the
    // server argument name userIdentifier.
    override fun valueMap(): Map<String, Any?> = mapOf("otp" to otp, "userId" to userId)

    // Both values are written as non-null strings, matching the String! types in the mutation
    // text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("otp", otp)
      writer.writeString("userId", userId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the response parser for the data part of the reply; it delegates to Data's invoke
   * operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the stream-based overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  /**
   * By default the full query text is sent and automatic persisted queries are off, so
   * OPERATION_ID alone is not relied on.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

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
   * Data is returned unchanged because the operation's data type and its wrapped type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorVerifyOTP.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field argument otp to variable otp and the argument
       * userIdentifier to variable userId. The false flag marks the object as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginTwoFactorVerifyOTP", "loginTwoFactorVerifyOTP",
          mapOf("otp" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "otp"
              ),
          "userIdentifier" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userId"
              )), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }

      /**
       * The !! throws a NullPointerException if the reply has no loginTwoFactorVerifyOTP object,
       * for example when only errors come back.
       */
      operator fun invoke(responseReader: ResponseReader): LoginTwoFactorVerifyOTPMutation.Data =
          LoginTwoFactorVerifyOTPMutation.Data(
              loginTwoFactorVerifyOTP = responseReader.readObject<LoginTwoFactorVerifyOTP>(RESPONSE_FIELDS[0])
              { responseReader ->
                LoginTwoFactorVerifyOTP(responseReader)
              }!!
          )
    }
  }

  /**
   * The __typename default only applies when building an instance by hand; reading from a response
   * always fills it from the reply.
   */
  data class LoginTwoFactorVerifyOTP(
    val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    val accessToken: String?,
    val refreshToken: String?,
    val message: String?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order; the index 0 to 3 must line up with the array
     * below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], message)
    }

    companion object {
      /**
       * Only __typename is required; the tokens and message may be null, for example when
       * verification fails with just a message.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, true, null),
          ResponseField.forString("refreshToken", "refreshToken", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorVerifyOTP> = ResponseFieldMapper {
          responseReader ->
        LoginTwoFactorVerifyOTP(responseReader)
      }

      /**
       * readString for __typename is forced non-null with !!, so a reply missing it fails here.
       */
      operator fun invoke(responseReader: ResponseReader):
          LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP = with(responseReader) {
        LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          accessToken = readString(RESPONSE_FIELDS[1]),
          refreshToken = readString(RESPONSE_FIELDS[2]),
          message = readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "af666927844308b516a117c76c2137080e6a81d60b770e1a7a90519663b9d207"

    /**
     * The text is minified once, when the companion object is initialized, and is shared by every
     * instance.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation LoginTwoFactorVerifyOTPMutation(${'$'}otp: String!, ${'$'}userId: String!) {
        |  loginTwoFactorVerifyOTP(otp: ${'$'}otp, userIdentifier: ${'$'}userId) {
        |    __typename
        |    accessToken
        |    refreshToken
        |    message
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Exposes the operation name used in the request body and when identifying this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorVerifyOTPMutation"
    }
  }
}
