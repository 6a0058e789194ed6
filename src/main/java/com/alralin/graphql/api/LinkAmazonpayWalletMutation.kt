/*
 * Builds and decodes the LinkAmazonpayWallet GraphQL mutation for the Apollo client. The eight
 * constructor values flow through the Variables object into the request body that
 * composeRequestBody writes next to QUERY_DOCUMENT; customer is written as a nested input object
 * through its own marshaller. On the way back, parse hands the reader from responseFieldMapper to
 * Data.invoke, which requires a linkAmazonpayWallet object and then reads its __typename and its
 * optional balance. The field argument map, the query text and the Variables object list the same
 * eight names and must change together.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.Customer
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Links the customer's Amazon Pay wallet with the authorisation code from Amazon's sign-in page
 * (and the PKCE code verifier and redirect URI used to get it); answers the linked wallet's
 * balance. All eight variables are required and sent on every request.
 */
data class LinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val authCode: String,
  val codeVerifier: String,
  val redirectUri: String
) : Mutation<LinkAmazonpayWalletMutation.Data, LinkAmazonpayWalletMutation.Data, Operation.Variables> {
  /**
   * Identifier paired with this mutation's text in the companion.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Result type and data type are both Data, so the parsed value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single Variables object held by this instance; the request body composer reads the
   * values from it.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing entry point. Data.invoke throws NullPointerException when the response has no
   * linkAmazonpayWallet object, because that field is non-optional.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
      Data.invoke(reader) }

  /**
   * Every parse overload ends here. The ByteString overloads copy into a Buffer, and the overloads
   * without adapters add ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the stream overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are false and true: no persisted-query form, and the full mutation text is sent with
   * the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Leaves both flags to the caller; the shorter overloads fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // All eight keys are put on every call, since no variable is optional. customer is put as the
    // Customer object itself, not as a map.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("base64Request", base64Request)
      put("checksum", checksum)
      put("authCode", authCode)
      put("codeVerifier", codeVerifier)
      put("redirectUri", redirectUri)
    }

    // Writes the variables in the same order as valueMap. customer goes through writeObject with
    // the Customer's own marshaller, so it becomes a nested object and not a string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("authCode", authCode)
      writer.writeString("codeVerifier", codeVerifier)
      writer.writeString("redirectUri", redirectUri)
    }
  }

  /**
   * Root of the result. linkAmazonpayWallet is declared non-optional (false) in RESPONSE_FIELDS
   * and is non-null here.
   */
  data class Data(
    val linkAmazonpayWallet: LinkAmazonpayWallet
  ) : Operation.Data {
    /**
     * Calls the wallet's marshaller directly, without a null check, because the property is
     * non-null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], linkAmazonpayWallet.marshaller())
    }

    companion object {
      /**
       * Besides the eight variable bindings, the argument map carries the literal version V2, the
       * same constant that the query text passes. Changing one without the other leaves this
       * descriptor disagreeing with the document that is sent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("linkAmazonpayWallet", "linkAmazonpayWallet", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customer" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "authCode" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "authCode"
          ),
          "codeVerifier" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "codeVerifier"
          ),
          "redirectUri" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "redirectUri"
          ),
          "version" to "V2"
        ), false, null)
      )

      /**
       * The trailing !! turns a null or missing linkAmazonpayWallet into a NullPointerException
       * during parsing, instead of a Data with a null field.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        linkAmazonpayWallet = reader.readObject<LinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader ->
          LinkAmazonpayWallet.invoke(reader) }!!
        )
    }
  }

  /**
   * The linked wallet; balance is null when the provider did not report one.
   */
  data class LinkAmazonpayWallet(
    val __typename: String = "AmazonpayWalletLink",
    val balance: Double?
  ) {
    /**
     * balance goes out through writeDouble and may be null, matching its optional descriptor.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], balance)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("balance", "balance", null, true, null)
      )

      /**
       * Reads into locals in descriptor order. __typename must be present, or the !! throws.
       * balance is a nullable Double taken as the reader returns it.
       */
      operator fun invoke(reader: ResponseReader): LinkAmazonpayWallet {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val balance = reader.readDouble(RESPONSE_FIELDS[1])
        return LinkAmazonpayWallet(
          __typename = __typename,
          balance = balance
        )
      }
    }
  }

  companion object {
    /**
     * Identifier kept alongside this mutation's QUERY_DOCUMENT; keep the two in step.
     */
    const val OPERATION_ID: String =
        "47ea7a001bc5b7612153284d1d45e044b0f0edf4e9faba506b9cad93ac33d0a3"

    /**
     * Minified once, when the companion is initialised. All eight variables are declared with !,
     * so none of them may be null. version: V2 is written inline as a literal instead of being
     * passed as a variable, and the \$ escapes keep the variable names out of Kotlin string
     * templating.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation LinkAmazonpayWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$authCode: String!, \$codeVerifier: String!, \$redirectUri: String!) {\n"
          + "  linkAmazonpayWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum, authCode: \$authCode, codeVerifier: \$codeVerifier, redirectUri: \$redirectUri, version: V2) {\n"
          + "    __typename\n"
          + "    balance\n"
          + "  }\n"
          + "}"
    )

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LinkAmazonpayWallet"
    }
  }
}
