/*
 * Defines a typed Apollo GraphQL query that asks the server for one net-banking configuration,
 * keyed by five required string arguments, and turns the JSON reply into Kotlin objects. Requests
 * go out through composeRequestBody, which pairs the minified QUERY_DOCUMENT and OPERATION_ID with
 * the values exposed by the private variables object. Replies come back through the parse
 * overloads, which all funnel into SimpleOperationResponseParser; it builds Data, which builds
 * NetBankingConfig, which builds an optional list of NetBankingPaymentPage. Each nested class
 * reads and writes its fields by position in its own RESPONSE_FIELDS array, so the reader, the
 * marshaller and the array must stay in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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

/**
 * All five arguments are non-null Strings, matching the String! declarations in QUERY_DOCUMENT.
 * Data serves as both the raw and the wrapped result type because wrapData returns its input
 * unchanged. As a data class, equality and hashCode use only these five constructor values.
 */
data class GetNetBankingConfigQuery(
  val customerId: String,
  val checksum: String,
  val accountKey: String,
  val merchantKey: String,
  val base64Request: String
) : Query<GetNetBankingConfigQuery.Data, GetNetBankingConfigQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Gives Apollo the mapper it uses to turn a ResponseReader positioned on the response data
    // into a Data instance.
    return GetNetBankingConfigQueryResponseFieldMapperInlinedInvokeClosure()
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Every other parse overload ends here. For example, parse(byteString) calls parse(byteString,
    // DEFAULT), which copies the bytes into a Buffer and then calls this overload.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Buffer.write returns the same Buffer, and that Buffer also works as the BufferedSource, so
    // the bytes are parsed in memory without any stream.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The flags are passed as ignoreOptionalInputValues = false and autoPersistQueries = true, the
    // same defaults used by the no-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(ignoreOptionalInputValues: Boolean, autoPersistQueries: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, ignoreOptionalInputValues, autoPersistQueries,
        scalarTypeAdapters)
  }

  data class Data(
    val netBankingConfig: NetBankingConfig
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Index 0 is the single netBankingConfig entry in RESPONSE_FIELDS. The nested object
        // writes itself through its own marshaller.
        it.writeObject(RESPONSE_FIELDS[0], netBankingConfig.marshaller())
      }
    }

    companion object {
      /**
       * Each argument is bound to the query variable of the same name, except version, which is
       * the literal V2 just as it appears in the document. The false flag marks the field as
       * non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("netBankingConfig", "netBankingConfig", mapOf<String, Any>("customerId" to
                mapOf<String, Any>("kind" to "Variable", "variableName" to "customerId"),
            "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
            "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "base64Request"), "accountKey" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to
                "Variable", "variableName" to "merchantKey"), "version" to "V2"), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a null netBankingConfig in the response into a NullPointerException, so a
        // Data instance always holds a config.
        return Data(
          netBankingConfig = reader.readObject(RESPONSE_FIELDS[0],
              GetNetBankingConfigQueryDataCompanionInvokeNetBankingConfigClosure1x1)!!
        )
      }
    }
  }

  data class NetBankingConfig(
    val __typename: String,
    val loginAssist: Boolean,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val netBankingPaymentPages: List<NetBankingPaymentPage>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeBoolean(RESPONSE_FIELDS[1], loginAssist)
        it.writeBoolean(RESPONSE_FIELDS[2], autoReadOTP)
        it.writeBoolean(RESPONSE_FIELDS[3], autoSubmitOTP)
        it.writeInt(RESPONSE_FIELDS[4], otpSubmitTimeInSeconds)
        // A null netBankingPaymentPages is passed through as is, matching the nullable list
        // declared in RESPONSE_FIELDS[5].
        it.writeList(RESPONSE_FIELDS[5], netBankingPaymentPages,
            GetNetBankingConfigQueryNetBankingConfigMarshallerClosure1x1)
      }
    }

    companion object {
      /**
       * Positions 0 to 5 are the indexes used by both marshaller and invoke. A new field has to be
       * added to this array, to both of those methods and to QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("loginAssist", "loginAssist", null, false, null),
        ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
        ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
        ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false, null),
        ResponseField.forList("netBankingPaymentPages", "netBankingPaymentPages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): NetBankingConfig {
        // The first five fields are declared non-null, so !! fails parsing if the server omits any
        // of them or sends null. The list itself may be null, but ?.map { it!! } rejects null
        // elements: [page, null] throws, while a null list stays null.
        return NetBankingConfig(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          loginAssist = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[3])!!,
          otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[4])!!,
          netBankingPaymentPages = reader.readList(RESPONSE_FIELDS[5],
              GetNetBankingConfigQueryNetBankingConfigCompanionInvokeNetBankingPaymentPagesClosure1x1)
              ?.map { it!! }
        )
      }
    }
  }

  /**
   * Only __typename, showResendButton and disableURLScan are required. Every other value may be
   * null and is kept as null rather than given a default.
   */
  data class NetBankingPaymentPage(
    val __typename: String,
    val bankName: String?,
    val otpUrlRegex: String?,
    val otpInputField: String?,
    val otpSubmitButton: String?,
    val otpResendLink: String?,
    val otpSenderRegex: String?,
    val messageBodyRegex: String?,
    val otpRegex: String?,
    val showResendButton: Boolean,
    val timer: Int?,
    val disableURLScan: Boolean,
    val resendLimit: Int?,
    val loginButton: String?,
    val customerIdInputField: String?,
    val passwordInputField: String?,
    val loginPageUrlRegex: String?,
    val checkpointPageUrlRegex: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], bankName)
        it.writeString(RESPONSE_FIELDS[2], otpUrlRegex)
        it.writeString(RESPONSE_FIELDS[3], otpInputField)
        it.writeString(RESPONSE_FIELDS[4], otpSubmitButton)
        it.writeString(RESPONSE_FIELDS[5], otpResendLink)
        it.writeString(RESPONSE_FIELDS[6], otpSenderRegex)
        it.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
        it.writeString(RESPONSE_FIELDS[8], otpRegex)
        it.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
        it.writeInt(RESPONSE_FIELDS[10], timer)
        it.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
        it.writeInt(RESPONSE_FIELDS[12], resendLimit)
        it.writeString(RESPONSE_FIELDS[13], loginButton)
        it.writeString(RESPONSE_FIELDS[14], customerIdInputField)
        it.writeString(RESPONSE_FIELDS[15], passwordInputField)
        it.writeString(RESPONSE_FIELDS[16], loginPageUrlRegex)
        it.writeString(RESPONSE_FIELDS[17], checkpointPageUrlRegex)
      }
    }

    companion object {
      /**
       * The array has eighteen entries, indexed 0 to 17. The nullable flag here matches each
       * constructor parameter's Kotlin nullability.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("bankName", "bankName", null, true, null),
        ResponseField.forString("otpUrlRegex", "otpUrlRegex", null, true, null),
        ResponseField.forString("otpInputField", "otpInputField", null, true, null),
        ResponseField.forString("otpSubmitButton", "otpSubmitButton", null, true, null),
        ResponseField.forString("otpResendLink", "otpResendLink", null, true, null),
        ResponseField.forString("otpSenderRegex", "otpSenderRegex", null, true, null),
        ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, true, null),
        ResponseField.forString("otpRegex", "otpRegex", null, true, null),
        ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
        ResponseField.forInt("timer", "timer", null, true, null),
        ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
        ResponseField.forInt("resendLimit", "resendLimit", null, true, null),
        ResponseField.forString("loginButton", "loginButton", null, true, null),
        ResponseField.forString("customerIdInputField", "customerIdInputField", null, true, null),
        ResponseField.forString("passwordInputField", "passwordInputField", null, true, null),
        ResponseField.forString("loginPageUrlRegex", "loginPageUrlRegex", null, true, null),
        ResponseField.forString("checkpointPageUrlRegex", "checkpointPageUrlRegex", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): NetBankingPaymentPage {
        // Only indexes 0, 9 and 11 use !!, because only those fields are declared non-null. A
        // missing optional string or int simply becomes null.
        return NetBankingPaymentPage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          bankName = reader.readString(RESPONSE_FIELDS[1]),
          otpUrlRegex = reader.readString(RESPONSE_FIELDS[2]),
          otpInputField = reader.readString(RESPONSE_FIELDS[3]),
          otpSubmitButton = reader.readString(RESPONSE_FIELDS[4]),
          otpResendLink = reader.readString(RESPONSE_FIELDS[5]),
          otpSenderRegex = reader.readString(RESPONSE_FIELDS[6]),
          messageBodyRegex = reader.readString(RESPONSE_FIELDS[7]),
          otpRegex = reader.readString(RESPONSE_FIELDS[8]),
          showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!,
          timer = reader.readInt(RESPONSE_FIELDS[10]),
          disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!,
          resendLimit = reader.readInt(RESPONSE_FIELDS[12]),
          loginButton = reader.readString(RESPONSE_FIELDS[13]),
          customerIdInputField = reader.readString(RESPONSE_FIELDS[14]),
          passwordInputField = reader.readString(RESPONSE_FIELDS[15]),
          loginPageUrlRegex = reader.readString(RESPONSE_FIELDS[16]),
          checkpointPageUrlRegex = reader.readString(RESPONSE_FIELDS[17])
        )
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // Each call builds a new map from the current constructor values, so callers may change the
      // returned map without affecting later calls. Every value is non-null because all five
      // properties are non-null Strings.
      val result = mutableMapOf<String, Any>()
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["base64Request"] = base64Request
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // The marshaller is given the enclosing query instance so it can write the same five values
      // that valueMap exposes.
      return GetNetBankingConfigQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetNetBankingConfigQuery)
    }
  }

  companion object {
    /**
     * This is the value returned by operationId() and sent when composeRequestBody is asked for
     * automatic persisted queries.
     */
    const val OPERATION_ID: String =
        "83168be6fe0fd9be383ce1ffb6babbbfec4559ba5151d35790e73f7a6f0036ed"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin string template. trimMargin strips everything up to each leading pipe, and minify
     * then collapses the whitespace before the document is stored.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getNetBankingConfig(${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}base64Request: String!) {
      |  netBankingConfig(customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, version: V2) {
      |    __typename
      |    loginAssist
      |    autoReadOTP
      |    autoSubmitOTP
      |    otpSubmitTimeInSeconds
      |    netBankingPaymentPages {
      |      __typename
      |      bankName
      |      otpUrlRegex
      |      otpInputField
      |      otpSubmitButton
      |      otpResendLink
      |      otpSenderRegex
      |      messageBodyRegex
      |      otpRegex
      |      showResendButton
      |      timer
      |      disableURLScan
      |      resendLimit
      |      loginButton
      |      customerIdInputField
      |      passwordInputField
      |      loginPageUrlRegex
      |      checkpointPageUrlRegex
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name must match the operation name getNetBankingConfig written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getNetBankingConfig"
      }
    }
  }
}
