/*
 * Describes a GraphQL mutation for the Apollo client, built from five constructor values. Those
 * values reach the request in two ways: as a variables map and through a marshaller, both keyed by
 * the $ names in the query document. composeRequestBody sends the minified query text. The parse
 * overloads all end in SimpleOperationResponseParser. That parser uses responseFieldMapper to
 * build Data, which reads one non-null unlinkAmazonpayWallet object holding __typename and
 * message.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UnLinkAmazonpayWalletMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String
) : Mutation<UnLinkAmazonpayWalletMutation.Data, UnLinkAmazonpayWalletMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader placed on the response's data object, and
   * Data.invoke pulls the single field from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { `reader`
      -> Data.invoke(reader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing. The two
   * no-adapter overloads below both fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full query text rather than relying on a persisted query id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Every key here must match a $variable in QUERY_DOCUMENT, or the server sees an undefined
    // variable. customer is stored as the object itself, while the marshaller below expands it
    // through customer.marshaller().
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("base64Request", base64Request)
      put("checksum", checksum)
    }

    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  data class Data(
    val unlinkAmazonpayWallet: UnlinkAmazonpayWallet
  ) : Operation.Data {
    /**
     * Writes the parsed result back out under the same ResponseField that invoke reads, which
     * keeps reading and writing symmetric.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unlinkAmazonpayWallet.marshaller())
    }

    companion object {
      /**
       * Describes the single response field. Each argument maps to a Variable entry naming the
       * operation variable it takes its value from. version is a literal "V2" that matches the
       * query text. The false flag marks the field as not optional. Index 0 is the only entry and
       * is shared by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unlinkAmazonpayWallet", "unlinkAmazonpayWallet", mapOf<String, Any>(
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
          "version" to "V2"
        ), false, null)
      )

      /**
       * The !! turns a null or absent unlinkAmazonpayWallet into a NullPointerException rather
       * than a Data holding null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        unlinkAmazonpayWallet = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          UnlinkAmazonpayWallet.invoke(reader) }!!
        )
    }
  }

  data class UnlinkAmazonpayWallet(
    val __typename: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      /**
       * The order matters: invoke and marshaller address these entries by index 0 for __typename
       * and 1 for message.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Both strings are declared non-optional, so !! throws if the server omits either one.
       */
      operator fun invoke(reader: ResponseReader): UnlinkAmazonpayWallet {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        return UnlinkAmazonpayWallet(
          __typename = __typename,
          message = message
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). The body composer can send it as the operation's identifier.
     */
    const val OPERATION_ID: String =
        "e52254c1fb252773aa35fb9582618dccf191f5ac648e06680d2921e5b46e106f"

    /**
     * The \$ escapes keep Kotlin from treating the GraphQL variable names as string templates. The
     * minifier collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation UnLinkAmazonpayWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!) {\n"
          + "  unlinkAmazonpayWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum, version: V2) {\n"
          + "    __typename\n"
          + "    message\n"
          + "  }\n"
          + "}"
    )

    /**
     * Supplies name(), which identifies this operation by the same name as the mutation in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnLinkAmazonpayWallet"
    }
  }
}
