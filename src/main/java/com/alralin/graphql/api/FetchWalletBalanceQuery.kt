/*
 * Defines one GraphQL query operation for the Apollo client: it holds the query's input values,
 * writes them out as variables, builds request bodies and parses response bytes into typed
 * objects. On the way out, the constructor properties feed the variables object, whose valueMap
 * and marshaller are used by composeRequestBody. On the way in, parse hands the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper. That builds Data, which reads
 * WalletFetchBalance, then PaymentPartnerMeta, then one of the two fragment classes. Each nested
 * class pairs a private RESPONSE_FIELDS array with a reader-based invoke and a marshaller, and
 * both must use the same field indexes.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The six non-Input parameters are always sent. Each Input parameter defaults to Input.absent(),
 * which leaves that variable out of the request entirely. An Input that is defined but holds null
 * is still written, as an explicit null.
 */
data class FetchWalletBalanceQuery(
  val merchantKey: String, 
  val accountKey: String, 
  val customerId: String, 
  val checksum: String, 
  val base64Request: String, 
  val deviceId: Input<String> = Input.absent(),
  val walletName: Wallet, 
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Query<FetchWalletBalanceQuery.Data, FetchWalletBalanceQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant; the same value is returned for every instance,
   * whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw and wrapped data types are both Data, so parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * This is the entry point for parsing. The parser calls the mapper with a reader positioned at
   * the response's data object, and Data's companion invoke takes over from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

  /**
   * The property is not a constructor parameter, so it is left out of the data class's equals,
   * hashCode and copy. It reads the outer properties on each call, so it always reflects this
   * instance's values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Required keys are always present; optional keys appear only when defined. For example, with
    // deviceId absent, transactionAmount defined as 12.5 and walletVersionCode absent, the map
    // holds the five strings, walletName and transactionAmount, which is seven entries.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      if (deviceId.defined) {
        result["deviceId"] = deviceId.value
      }
      // The map holds the Wallet value itself, while the marshaller below writes its rawValue
      // string.
      result["walletName"] = walletName
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    // This must emit the same keys under the same presence rules as valueMap. If one changes
    // without the other, the map and the request body disagree.
    override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller.invoke { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value)
        }
        // Enums travel as their rawValue string, which must match a value of the Wallet enum
        // declared in QUERY_DOCUMENT.
        writer.writeString("walletName", walletName.rawValue)
        if (transactionAmount.defined) {
          writer.writeDouble("transactionAmount", transactionAmount.value)
        }
        if (walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
  }

  /**
   * Parsing is delegated to the shared parser, which uses responseFieldMapper and the given
   * adapters to build the Response. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new Buffer so that it can be read through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the ByteString one below fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true, so both of these overloads always
   * include the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the caller's flags straight to the composer, letting the caller choose a body without
   * the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root result. walletFetchBalance is non-null here, matching the false optional flag on its
   * ResponseField.
   */
  data class Data(
    val walletFetchBalance: WalletFetchBalance
  ) : Operation.Data {
    // Writes the object back under the same field definition that the reader uses, so a read
    // followed by a write keeps its shape.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletFetchBalance.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a variable by name rather than by value; the values are resolved
       * from the operation's variables when needed. The optional variables are listed even when
       * absent. version is a literal V2 and must stay equal to the one in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletFetchBalance", "walletFetchBalance",
            mapOf<String, Any?>(
            "merchantKey" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "accountKey"
            ),
            "customerId" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "customerId"
            ),
            "checksum" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "base64Request"
            ),
            "walletName" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "walletName"
            ),
            "deviceId" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "deviceId"
            ),
            "transactionAmount" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "transactionAmount"
            ),
            "walletVersionCode" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "walletVersionCode"
            ),
            "version" to "V2"
          ), false, null)
      )

      /**
       * The !! throws NullPointerException if walletFetchBalance is null or missing, instead of
       * producing a Data with a null field.
       */
      operator fun invoke(reader: ResponseReader) = Data(
          walletFetchBalance = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          WalletFetchBalance(reader)
        }!!)
    }
  }

  /**
   * Only __typename is required. The balance values and the partner metadata may all be null.
   */
  data class WalletFetchBalance(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Each write uses the same index that invoke reads. A null paymentPartnerMeta passes null
     * through to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
        ResponseField.forDouble("balance", "balance", null, true, null),
        ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order. A missing __typename throws through the !!, but a
       * null in any other field becomes a null property.
       */
      operator fun invoke(reader: ResponseReader): WalletFetchBalance {
        return WalletFetchBalance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isLinked = reader.readBoolean(RESPONSE_FIELDS[1]),
          balance = reader.readDouble(RESPONSE_FIELDS[2]),
          paymentPartnerMeta = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
            PaymentPartnerMeta(reader)
          }
        )
      }
    }
  }

  /**
   * Holds the partner metadata. The concrete shape depends on the runtime __typename and is
   * exposed through the two nullable fragment properties.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * The branch that did not match is null. Passing null to writeFragment leaves that branch out
     * of the output.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries are keyed on __typename and differ only in their type condition.
       * Adding another partner type needs a new entry here, a new property, a new readFragment
       * call and a matching inline fragment in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))
        ))
      )

      /**
       * At most one of asPhonePeMeta and asAlraLinWalletMeta is non-null, chosen by the runtime
       * __typename; a partner type matching neither condition leaves both null while __typename
       * still holds its name.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
        return PaymentPartnerMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asPhonePeMeta = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
            AsPhonePeMeta(reader)
          },
          asAlraLinWalletMeta = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
            AsAlraLinWalletMeta(reader)
          }
        )
      }
    }
  }

  /**
   * Fields of the PhonePeMeta inline fragment. Everything except __typename may be null.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
        ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
        return AsPhonePeMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
          topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
          displayMessage = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  /**
   * Fields of the AlraLinWalletMeta inline fragment. accountStatus and startSignupFlow are
   * required and non-null; the limits and the message are optional.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue. invoke reads it back as a string and passes it to
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
        ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
        ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true,
            null),
        ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true,
            null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * Throws NullPointerException through the !! if __typename, accountStatus or startSignupFlow
       * arrives null. The enum is read as a raw string and converted with safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
        return AsAlraLinWalletMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accountStatus =
              AlraLinAccountStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
          debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
          displayMessage = reader.readString(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() for every instance.
     */
    const val OPERATION_ID: String =
        "342b2423318c5c159a405134e35c375393c95be2c939886ddd8696f4dfc7a777"

    /**
     * Minified once, when the companion is initialized. Each \$ escapes Kotlin string templating
     * so that a literal dollar sign reaches the document. The declared variable names and types
     * must match the keys written by valueMap and the marshaller, and the field list must match
     * the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query FetchWalletBalance(\$merchantKey: String!, " +
        "\$accountKey: String!, \$customerId: String!, \$checksum: String!, " +
        "\$base64Request: String!, \$deviceId: String, \$walletName: Wallet!, " +
        "\$transactionAmount: Float, \$walletVersionCode: Int) {\n" +
        "  walletFetchBalance(merchantKey: \$merchantKey, accountKey: \$accountKey, " +
        "customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, " +
        "walletName: \$walletName, deviceId: \$deviceId, " +
        "transactionAmount: \$transactionAmount, walletVersionCode: \$walletVersionCode, " +
        "version: V2) {\n" +
        "    __typename\n" +
        "    isLinked\n" +
        "    balance\n" +
        "    paymentPartnerMeta {\n" +
        "      __typename\n" +
        "      ... on PhonePeMeta {\n" +
        "        debitPossible\n" +
        "        topupPossible\n" +
        "        displayMessage\n" +
        "      }\n" +
        "      ... on AlraLinWalletMeta {\n" +
        "        accountStatus\n" +
        "        startSignupFlow\n" +
        "        creditLimitAvailable\n" +
        "        debitLimitAvailable\n" +
        "        displayMessage\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returned by name() and must match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchWalletBalance"
    }
  }
}
