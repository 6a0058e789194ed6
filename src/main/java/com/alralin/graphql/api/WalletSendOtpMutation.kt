/*
 * Builds a GraphQL mutation for the Apollo runtime that asks the server to send a one-time
 * password for a wallet, and reads back a status and a validation token. The constructor values
 * become the operation's variables, which are written into the request body next to the minified
 * query document. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and then WalletOtpSend from a ResponseReader. The marshallers
 * on Data and WalletOtpSend write those objects back out using the same RESPONSE_FIELDS arrays, so
 * field names and order must match the query text.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class WalletSendOtpMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String,
    val deviceId: String,
    val walletName: Wallet
) : Mutation<WalletSendOtpMutation.Data, WalletSendOtpMutation.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips it; the anonymous object reads the outer
   * properties on every call instead of keeping its own copies.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Gives the raw values keyed by variable name, so customer and walletName keep their Kotlin
    // types here, unlike in marshaller.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("base64Request", base64Request)
      put("checksum", checksum)
      put("deviceId", deviceId)
      put("walletName", walletName)
    }

    // Writes the JSON variables: customer is written as a nested object through its own
    // marshaller, and walletName is sent as its rawValue string. Each key must equal a $name
    // declared in QUERY_DOCUMENT, or the server sees that variable as missing.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("deviceId", deviceId)
      writer.writeString("walletName", walletName.rawValue)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The reader passed in is positioned at the top-level data object, so Data.invoke can read
   * walletOtpSend directly.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { Data(it) }

  /**
   * The other parse overloads all end up here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the same streaming parser handles them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the full query text is sent with
   * the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries true and withQueryDocument false, only OPERATION_ID is sent, which
   * works only if the server already knows that id.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is already the type callers receive, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
      val walletOtpSend: WalletOtpSend
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletOtpSend.marshaller())
    }

    companion object {
      /**
       * Each argument is described as a Variable reference that the runtime resolves from the
       * variables map, plus the fixed literal version V2, matching the arguments in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("walletOtpSend", "walletOtpSend", mapOf<String, Any?>(
              "merchantKey" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "merchantKey"),
              "accountKey" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "accountKey"),
              "customer" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "customer"),
              "deviceId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "deviceId"),
              "checksum" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "checksum"),
              "base64Request" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "base64Request"),
              "walletName" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "walletName"),
              "version" to "V2"),
              false, null)
      )

      /**
       * A null or absent walletOtpSend makes !! throw a NullPointerException instead of producing
       * a Data with a null field.
       */
      operator fun invoke(reader: ResponseReader) = Data(reader.readObject(RESPONSE_FIELDS[0]) {
          WalletOtpSend(it)
        }!!)
    }
  }

  data class WalletOtpSend(
      val __typename: String,
      val status: String,
      val validateToken: String
  ) {
    /**
     * Indices 0 to 2 line up with the RESPONSE_FIELDS entries below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], validateToken)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forString("validateToken", "validateToken", null, false, null)
      )

      /**
       * Reads the fields in array order; any null string fails with a NullPointerException through
       * !!.
       */
      operator fun invoke(reader: ResponseReader) = WalletOtpSend(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  companion object {
    /**
     * Identifies this query text to servers that use persisted queries, so it has to stay in step
     * with QUERY_DOCUMENT.
     */
    const val OPERATION_ID = "72154770eb9a067da3a18b3629f109d7fdd34c0da9d6e0edd29f4a10003b9b18"

    /**
     * The dollar signs are escaped so Kotlin does not treat them as string templates; minify then
     * removes the extra whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation WalletSendOtpMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$deviceId: String!, \$walletName: Wallet!) {\n" +
            "  walletOtpSend(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, version: V2) {\n" +
            "    __typename\n" +
            "    status\n" +
            "    validateToken\n" +
            "  }\n" +
            "}"
    )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletSendOtpMutation"
    }
  }
}
