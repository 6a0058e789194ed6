/*
 * Builds one GraphQL mutation that validates a wallet OTP, and decodes the server's answer into
 * typed objects. WalletOtpValidateMutation holds the inputs, and its variables object turns them
 * into a name-to-value map and a marshaller. composeRequestBody passes the operation, with
 * QUERY_DOCUMENT and OPERATION_ID, to OperationRequestBodyComposer. On the way back, parse feeds
 * the bytes to SimpleOperationResponseParser, which builds Data, then WalletOtpValidate, then
 * PaymentPartnerMeta with whichever type-specific fragment matches the returned __typename. Each
 * nested class reads and writes through its own RESPONSE_FIELDS array, so the indexes used in
 * invoke and marshaller must follow that array's order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Nine inputs are required and two are wrapped in Input so they can be left out. The explicit
 * equals and hashCode below cover exactly these eleven properties, so the variables object never
 * takes part in comparison.
 */
data class WalletOtpValidateMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. Example: with both optional inputs left at Input.absent()
    // the map holds the nine required keys; a defined transactionAmount adds a tenth, and a
    // defined walletVersionCode as well gives eleven.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["merchantKey"] = merchantKey
      map["accountKey"] = accountKey
      // customer and walletName go into the map as their typed objects, not as strings; no
      // conversion to wire form happens in this map.
      map["customer"] = customer
      map["otp"] = otp
      map["validateToken"] = validateToken
      map["base64Request"] = base64Request
      map["checksum"] = checksum
      map["deviceId"] = deviceId
      map["walletName"] = walletName
      // Optional inputs are only sent when they were set
      if (transactionAmount.defined) {
        // Only the defined flag is checked, not the value, so a defined Input holding null still
        // puts an explicit null entry in the map, while an absent one leaves the key out.
        map["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        map["walletVersionCode"] = walletVersionCode.value
      }
      return map
    }

    // The marshaller is built from the outer mutation instance rather than from the map above, so
    // a change to the inputs has to be reflected in both places.
    override fun marshaller(): InputFieldMarshaller =
        WalletOtpValidateMutationVariablesMarshallerInlinedInvokeClosure1x1(this@WalletOtpValidateMutation)
  }

  /**
   * Returns the fixed OPERATION_ID from the companion, the same value for every instance whatever
   * the inputs.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The document is minified once in the companion, so each call returns the same shared string
   * without repeating that work.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single object held in the field above rather than building a new one; only its map
   * is rebuilt, on each valueMap call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call creates a new mapper, which produces the top-level Data from the response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      WalletOtpValidateMutationResponseFieldMapperInlinedInvokeClosure()

  /**
   * The operation's data type and its exposed value type are both Data, so wrapping is the
   * identity and a null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other three parse overloads all end here. SimpleOperationResponseParser reads the source
   * using this operation and the given adapters, and read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the BufferedSource overload above can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters apply only through the overloads
   * that take them as an argument.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, the same flags as the
   * no-argument form, so the body carries the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Only this overload lets a caller choose the two flags; for example, withQueryDocument false
   * asks the composer for a body without the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Compares all eleven constructor properties, the two Input wrappers through their own equals,
   * in the order they are declared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WalletOtpValidateMutation) return false
    if (merchantKey != other.merchantKey) return false
    if (accountKey != other.accountKey) return false
    if (customer != other.customer) return false
    if (otp != other.otp) return false
    if (validateToken != other.validateToken) return false
    if (base64Request != other.base64Request) return false
    if (checksum != other.checksum) return false
    if (deviceId != other.deviceId) return false
    if (walletName != other.walletName) return false
    if (transactionAmount != other.transactionAmount) return false
    if (walletVersionCode != other.walletVersionCode) return false
    return true
  }

  /**
   * Folds the eleven hashes with multiplier 31 in the same order as equals, so objects equal under
   * equals hash alike. Int overflow simply wraps, which does not matter for a hash.
   */
  override fun hashCode(): Int {
    var result = merchantKey.hashCode()
    result = 31 * result + accountKey.hashCode()
    result = 31 * result + customer.hashCode()
    result = 31 * result + otp.hashCode()
    result = 31 * result + validateToken.hashCode()
    result = 31 * result + base64Request.hashCode()
    result = 31 * result + checksum.hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + walletName.hashCode()
    result = 31 * result + transactionAmount.hashCode()
    result = 31 * result + walletVersionCode.hashCode()
    return result
  }

  /**
   * Root of the response: the single walletOtpValidate object, which must not be null.
   */
  class Data(
    val walletOtpValidate: WalletOtpValidateMutation.WalletOtpValidate
  ) : Operation.Data {
    /**
     * Writes the wrapped object under RESPONSE_FIELDS[0] by delegating to WalletOtpValidate's own
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
    }

    /**
     * Equality rests entirely on WalletOtpValidate.equals, which compares field by field.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (walletOtpValidate != other.walletOtpValidate) return false
      return true
    }

    override fun hashCode(): Int {
      return walletOtpValidate.hashCode()
    }

    override fun toString(): String = "Data(walletOtpValidate=$walletOtpValidate)"

    companion object {
      /**
       * The argument map mirrors the arguments written in QUERY_DOCUMENT: each variable is
       * referenced by name, and version is the literal V2. Changing the document's argument list
       * means changing this map too. The false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletOtpValidate", "walletOtpValidate",
            mapOf<String, Any>(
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
            "otp" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "otp"
            ),
            "validateToken" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "validateToken"
            ),
            "deviceId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "deviceId"
            ),
            "checksum" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "base64Request"
            ),
            "walletName" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "walletName"
            ),
            "transactionAmount" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "transactionAmount"
            ),
            "walletVersionCode" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "walletVersionCode"
            ),
            "version" to "V2"
          ), false, null)
      )

      /**
       * readObject hands the nested reader to the closure that builds WalletOtpValidate. The !!
       * makes parsing throw NullPointerException whenever readObject returns null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        walletOtpValidate = reader.readObject<WalletOtpValidateMutation.WalletOtpValidate>(RESPONSE_FIELDS[0],
            WalletOtpValidateMutationDataCompanionInvokeWalletOtpValidateClosure1x1)!!)
    }
  }

  /**
   * __typename is required, while isLinked, balance and paymentPartnerMeta may each be null,
   * matching the optional flags in RESPONSE_FIELDS below.
   */
  class WalletOtpValidate(
    private val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * __typename is private, so this getter is how marshaller and outside callers read it.
     */
    fun get__typename(): String = __typename

    /**
     * Writes in RESPONSE_FIELDS order. A null paymentPartnerMeta passes a null marshaller through
     * the safe call instead of failing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@WalletOtpValidate.get__typename())
          writer.writeBoolean(RESPONSE_FIELDS[1], this@WalletOtpValidate.isLinked)
          writer.writeDouble(RESPONSE_FIELDS[2], this@WalletOtpValidate.balance)
          writer.writeObject(RESPONSE_FIELDS[3], this@WalletOtpValidate.paymentPartnerMeta?.marshaller())
    }

    /**
     * __typename is compared too, so two objects with equal payloads but different type names are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WalletOtpValidate) return false
      if (__typename != other.__typename) return false
      if (isLinked != other.isLinked) return false
      if (balance != other.balance) return false
      if (paymentPartnerMeta != other.paymentPartnerMeta) return false
      return true
    }

    /**
     * Null fields contribute 0. Example: with isLinked, balance and paymentPartnerMeta all null,
     * the result is __typename.hashCode() times 29791, which is 31 cubed.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (isLinked?.hashCode() ?: 0)
      result = 31 * result + (balance?.hashCode() ?: 0)
      result = 31 * result + (paymentPartnerMeta?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "WalletOtpValidate(__typename=$__typename, isLinked=$isLinked, balance=$balance, paymentPartnerMeta=$paymentPartnerMeta)"

    companion object {
      /**
       * This index order is the contract shared by marshaller and invoke: 0 __typename, 1
       * isLinked, 2 balance, 3 paymentPartnerMeta. Only __typename is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
        ResponseField.forDouble("balance", "balance", null, true, null),
        ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
          )

      /**
       * Reads in index order. Only __typename is forced non-null with !!, so a missing type name
       * throws while the other three simply stay null.
       */
      operator fun invoke(reader: ResponseReader): WalletOtpValidate {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[1])
        val balance = reader.readDouble(RESPONSE_FIELDS[2])
        // The nested object is built by a separate closure that receives the sub-reader; a null
        // result is kept as null.
        val paymentPartnerMeta =
            reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[3],
                WalletOtpValidateMutationWalletOtpValidateCompanionInvokePaymentPartnerMetaClosure1x1)
        return WalletOtpValidate(
          __typename = __typename,
          isLinked = isLinked,
          balance = balance,
          paymentPartnerMeta = paymentPartnerMeta
        )
      }
    }
  }

  /**
   * Holds the shared __typename plus two type-specific views; which view is filled depends on the
   * returned __typename.
   */
  class PaymentPartnerMeta(
    private val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    fun get__typename(): String = __typename

    /**
     * writeFragment is called for both views; the safe calls pass null for a view that was not
     * read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@PaymentPartnerMeta.get__typename())
          writer.writeFragment(asPhonePeMeta?.marshaller())
          writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentPartnerMeta) return false
      if (__typename != other.__typename) return false
      if (asPhonePeMeta != other.asPhonePeMeta) return false
      if (asAlraLinWalletMeta != other.asAlraLinWalletMeta) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asPhonePeMeta?.hashCode() ?: 0)
      result = 31 * result + (asAlraLinWalletMeta?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "PaymentPartnerMeta(__typename=$__typename, asPhonePeMeta=$asPhonePeMeta, asAlraLinWalletMeta=$asAlraLinWalletMeta)"

    companion object {
      /**
       * Entries 1 and 2 are fragment fields keyed on __typename. Each has a type condition naming
       * one concrete type, PhonePeMeta or AlraLinWalletMeta, and since the conditions differ, one
       * __typename satisfies at most one of them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))
            ),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta")))
            )
          )

      /**
       * Both fragments are tried in turn on the same reader. The one whose type condition does not
       * match __typename comes back null, so for a PhonePeMeta answer asAlraLinWalletMeta is null,
       * and for any other type name both are null.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asPhonePeMeta =
            reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1],
                WalletOtpValidateMutationPaymentPartnerMetaCompanionInvokeAsPhonePeMetaClosure1x1)
        val asAlraLinWalletMeta =
            reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2],
                WalletOtpValidateMutationPaymentPartnerMetaCompanionInvokeAsAlraLinWalletMetaClosure1x1)
        return PaymentPartnerMeta(
          __typename = __typename,
          asPhonePeMeta = asPhonePeMeta,
          asAlraLinWalletMeta = asAlraLinWalletMeta
        )
      }
    }
  }

  /**
   * Fields of the PhonePeMeta branch. All three payload fields are nullable, so a response
   * carrying none of them still builds.
   */
  class AsPhonePeMeta(
    private val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun get__typename(): String = __typename

    /**
     * Unlike the outer classes, the payload values are read without this@, which is equivalent
     * inside this lambda.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@AsPhonePeMeta.get__typename())
          writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
          writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
          writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsPhonePeMeta) return false
      if (__typename != other.__typename) return false
      if (debitPossible != other.debitPossible) return false
      if (topupPossible != other.topupPossible) return false
      if (displayMessage != other.displayMessage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (debitPossible?.hashCode() ?: 0)
      result = 31 * result + (topupPossible?.hashCode() ?: 0)
      result = 31 * result + (displayMessage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsPhonePeMeta(__typename=$__typename, debitPossible=$debitPossible, topupPossible=$topupPossible, displayMessage=$displayMessage)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
        ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
          )

      /**
       * Only __typename uses !!; a null debitPossible, topupPossible or displayMessage passes
       * through unchanged.
       */
      operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val debitPossible = reader.readBoolean(RESPONSE_FIELDS[1])
        val topupPossible = reader.readBoolean(RESPONSE_FIELDS[2])
        val displayMessage = reader.readString(RESPONSE_FIELDS[3])
        return AsPhonePeMeta(
          __typename = __typename,
          debitPossible = debitPossible,
          topupPossible = topupPossible,
          displayMessage = displayMessage
        )
      }
    }
  }

  /**
   * Fields of the AlraLinWalletMeta branch. accountStatus and startSignupFlow are non-null, while
   * both limits and displayMessage may be null.
   */
  class AsAlraLinWalletMeta(
    private val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    fun get__typename(): String = __typename

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@AsAlraLinWalletMeta.get__typename())
          // The enum is written as its rawValue string, the same form invoke reads back before
          // converting it.
          writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
          writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
          writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
          writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
          writer.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsAlraLinWalletMeta) return false
      if (__typename != other.__typename) return false
      if (accountStatus != other.accountStatus) return false
      if (startSignupFlow != other.startSignupFlow) return false
      if (creditLimitAvailable != other.creditLimitAvailable) return false
      if (debitLimitAvailable != other.debitLimitAvailable) return false
      if (displayMessage != other.displayMessage) return false
      return true
    }

    /**
     * startSignupFlow contributes 1 for true and 0 for false. Example: two objects that differ
     * only in that flag differ in hash by 31 cubed, 29791, because three more multiplications by
     * 31 follow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountStatus.hashCode()
      result = 31 * result + (if (startSignupFlow) 1 else 0)
      result = 31 * result + (creditLimitAvailable?.hashCode() ?: 0)
      result = 31 * result + (debitLimitAvailable?.hashCode() ?: 0)
      result = 31 * result + (displayMessage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsAlraLinWalletMeta(__typename=$__typename, accountStatus=$accountStatus, startSignupFlow=$startSignupFlow, creditLimitAvailable=$creditLimitAvailable, debitLimitAvailable=$debitLimitAvailable, displayMessage=$displayMessage)"

    companion object {
      /**
       * Entries 1 and 2 are marked non-optional, matching the non-null constructor properties they
       * feed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
        ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
        ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
        ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
          )

      /**
       * Reads all six fields before building anything. Besides __typename, the !! on accountStatus
       * and startSignupFlow throws NullPointerException if either is null, and the status string
       * goes through AlraLinAccountStatus.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // accountStatus is read as a plain string and converted to AlraLinAccountStatus only when
        // the object is built below.
        val accountStatus = reader.readString(RESPONSE_FIELDS[1])
        val startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])
        val creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3])
        val debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4])
        val displayMessage = reader.readString(RESPONSE_FIELDS[5])
        return AsAlraLinWalletMeta(
          __typename = __typename,
          accountStatus = AlraLinAccountStatus.safeValueOf(accountStatus!!),
          startSignupFlow = startSignupFlow!!,
          creditLimitAvailable = creditLimitAvailable,
          debitLimitAvailable = debitLimitAvailable,
          displayMessage = displayMessage
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it does not depend on any input value.
     */
    const val OPERATION_ID: String =
        "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"

    /**
     * The \$ escapes keep the dollar signs literal as GraphQL variables instead of Kotlin
     * templates, and the text is minified once when the companion initialises. The selections must
     * stay in step with the RESPONSE_FIELDS arrays: a field added here without a matching entry
     * and reader step is never read.
     */
    internal val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation WalletOtpValidateMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$otp: String!, \$validateToken: String!, \$base64Request: String!, \$checksum: String!, \$deviceId: String!, \$walletName: Wallet!, \$transactionAmount: Float, \$walletVersionCode: Int) {\n  walletOtpValidate(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, otp: \$otp, validateToken: \$validateToken, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, transactionAmount: \$transactionAmount, walletVersionCode: \$walletVersionCode, version: V2) {\n    __typename\n    isLinked\n    balance\n    paymentPartnerMeta {\n      __typename\n      ... on PhonePeMeta {\n        debitPossible\n        topupPossible\n        displayMessage\n      }\n      ... on AlraLinWalletMeta {\n        accountStatus\n        startSignupFlow\n        creditLimitAvailable\n        debitLimitAvailable\n        displayMessage\n      }\n    }\n  }\n}"
        )

    /**
     * Matches the operation name written in QUERY_DOCUMENT and is returned by name().
     */
    internal val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletOtpValidateMutation"
    }
  }
}
