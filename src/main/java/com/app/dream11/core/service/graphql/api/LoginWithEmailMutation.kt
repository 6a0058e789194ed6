package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LoginWithEmailMutation(
  val email: String,
  val password: String,
  val utmParams: Input<UTMParamsRequest> = Input.absent()
) : Mutation<LoginWithEmailMutation.Data, LoginWithEmailMutation.Data, Operation.Variables> {
  /**
   * Transient keeps the variables object, which captures the credentials, out of Java
   * serialization of this mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both valueMap and marshaller read the constructor values on every call, so they always
    // reflect this instance's email, password and utmParams.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["email"] = email
      this["password"] = password
      // utmParams is only sent when the caller defined it
      if (utmParams.defined) {
        this["utmParams"] = utmParams.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("email", email)
      writer.writeString("password", password)
      // Mirrors valueMap: an absent utmParams is left out of the request entirely, while a defined
      // null value is written as an explicit null.
      if(utmParams.defined) {
        writer.writeObject("utmParams", utmParams.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<LoginWithEmailMutation.Data> =
      ResponseFieldMapper { responseReader -> LoginWithEmailMutation.Data(responseReader) }

  /**
   * Data and the wrapped type are the same class here, so wrapping returns its argument unchanged.
   */
  override fun wrapData(data: LoginWithEmailMutation.Data?): LoginWithEmailMutation.Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<LoginWithEmailMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<LoginWithEmailMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<LoginWithEmailMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<LoginWithEmailMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always include the full query document and never use
   * persisted-query mode.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
        )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  data class Data(
    val login: Login
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeObject(RESPONSE_FIELDS[0], login.marshaller())
            }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("login", "login", mapOf<String, Any>(
          "email" to mapOf(
              "kind" to "Variable",
              "variableName" to "email"
          ),
          "password" to mapOf(
              "kind" to "Variable",
              "variableName" to "password"
          ),
          "utmParams" to mapOf(
              "kind" to "Variable",
              "variableName" to "utmParams"
          ))
          , false, null)
      )

      operator fun invoke(reader: ResponseReader): LoginWithEmailMutation.Data =
          LoginWithEmailMutation.Data(
              login = reader.readObject<Login>(RESPONSE_FIELDS[0]) { reader ->
              Login(reader) }!!
          )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
            LoginWithEmailMutation.Data(responseReader) }
    }
  }

  data class Login(
    val __typename: String = "LoginResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], msg)
              writer.writeString(RESPONSE_FIELDS[2], refreshToken)
              writer.writeString(RESPONSE_FIELDS[3], accessToken)
            }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LoginWithEmailMutation.Login =
          LoginWithEmailMutation.Login(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              msg = reader.readString(RESPONSE_FIELDS[1])!!,
              refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
              accessToken = reader.readString(RESPONSE_FIELDS[3])!!
          )

      fun Mapper(): ResponseFieldMapper<Login> = ResponseFieldMapper { responseReader ->
            LoginWithEmailMutation.Login(responseReader) }
    }
  }

  companion object {
    /**
     * The operation id must stay in step with QUERY_DOCUMENT; editing the query text without
     * regenerating this id leaves them describing different operations.
     */
    const val OPERATION_ID: String =
        "4267934617d5eff398f1c8fe0cb5f394abdb84c007852bcb2db28b4f5b8260a0"

    /**
     * The minified text is what gets sent when the query document is included in the request body.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation loginWithEmail(\$email: String!, \$password: String!, \$utmParams: UTMParamsRequest) {\n  login(email:\$email, password:\$password, utmParams:\$utmParams) {\n    __typename\n    msg\n    refreshToken\n    accessToken\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginWithEmail"
    }
  }
}
