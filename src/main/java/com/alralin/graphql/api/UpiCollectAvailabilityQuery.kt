/*
 * Describes one GraphQL query for the Apollo client runtime, with five required inputs and a
 * nested result of availability, health and icon objects. The client takes queryDocument,
 * operationId and variables to build a request, and composeRequestBody serializes them. Response
 * bytes go through parse to SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data. Each nested companion invoke reads fields by index from its RESPONSE_FIELDS array, and
 * each marshaller writes them back by the same indexes. Those arrays, the read and write order and
 * the selection in QUERY_DOCUMENT must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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

/**
 * As a data class, its equals, hashCode and copy use only the five constructor properties, so two
 * queries with the same inputs compare equal; the variables object declared in the body takes no
 * part.
 */
@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION")
data class UpiCollectAvailabilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Query<UpiCollectAvailabilityQuery.Data, UpiCollectAvailabilityQuery.Data, Operation.Variables> {
  /**
   * Built once per query instance and excluded from Java serialization; its members read the
   * enclosing query's properties each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // A fresh map is built on every call, and its keys must match the dollar-prefixed variable
      // names in QUERY_DOCUMENT and the variableName entries in Data's field arguments, or the
      // server receives unbound variables.
      override fun valueMap() = mutableMapOf<String, Any?>().also { map ->
        map["merchantKey"] = merchantKey
        map["accountKey"] = accountKey
        map["customer"] = customer
        map["base64Request"] = base64Request
        map["checksum"] = checksum
      }

      // The qualified this@UpiCollectAvailabilityQuery is needed because a plain this inside the
      // anonymous object would be the Variables instance, not the query holding the inputs.
      override fun marshaller(): InputFieldMarshaller =
          UpiCollectAvailabilityQueryVariablesMarshallerInlinedInvokeClosure1x1(this@UpiCollectAvailabilityQuery)
    }

  /**
   * Returns the fixed identifier paired with QUERY_DOCUMENT, which the request composer can send
   * in place of the full text when auto-persist is requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      UpiCollectAvailabilityQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * The query's data type and view type are both Data, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * These overloads fall back to ScalarTypeAdapters.DEFAULT, so custom scalar adapters apply only
   * when a caller passes them explicitly.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Copies the bytes into a new okio Buffer and delegates to the source overload, so both input
   * forms share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  /**
   * The default body uses autoPersist false and withQueryDocument true, so the full query text is
   * always sent on this path.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets callers choose persisted-query behaviour, for example sending only the identifier or both
   * identifier and text.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the result; upiCollectAvailability is null whenever the server returns null for it,
   * because its field is declared nullable.
   */
  class Data(
    val upiCollectAvailability: UpiCollectAvailability?
  ) : Operation.Data {
    // When upiCollectAvailability is null, writeObject receives a null marshaller, so the field is
    // written as null rather than skipped.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], upiCollectAvailability?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      return other is Data &&
          this.upiCollectAvailability == other.upiCollectAvailability
    }

    // A null result hashes to 0, matching equals, where two null results are equal.
    override fun hashCode(): Int {
      return upiCollectAvailability?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(" +
          "upiCollectAvailability=${this.upiCollectAvailability}" +
          ")"
    }

    companion object {
      /**
       * The argument map binds each field argument to a Variable reference by name; the true flag
       * marks the field nullable, and the trailing null means no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("upiCollectAvailability", "upiCollectAvailability", mapOf(
          "merchantKey" to mapOf(
        "kind" to "Variable",
        "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
        "kind" to "Variable",
        "variableName" to "accountKey"
          ),
          "customer" to mapOf(
        "kind" to "Variable",
        "variableName" to "customer"
          ),
          "base64Request" to mapOf(
        "kind" to "Variable",
        "variableName" to "base64Request"
          ),
          "checksum" to mapOf(
        "kind" to "Variable",
        "variableName" to "checksum"
          )
        ), true, null)
      )

      /**
       * readObject hands the nested reader to a closure for the child object and yields null when
       * the field is null, leaving Data with a null result.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val upiCollectAvailability = reader.readObject<UpiCollectAvailability>(RESPONSE_FIELDS[0],
            UpiCollectAvailabilityQueryDataCompanionInvokeUpiCollectAvailabilityClosure1x1)

        return Data(
          upiCollectAvailability = upiCollectAvailability
        )
      }
    }
  }

  /**
   * Availability flag plus optional health details; __typename and isDisabled are required, health
   * may be absent.
   */
  class UpiCollectAvailability(
    val __typename: String,
    val isDisabled: Boolean,
    val health: Health?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isDisabled)
        writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      return other is UpiCollectAvailability &&
          this.__typename == other.__typename &&
          this.isDisabled == other.isDisabled &&
          this.health == other.health
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      // Booleans contribute 1 or 0; for example a typename hash t with isDisabled true and no
      // health gives (t*31+1)*31+0, with Int overflow wrapping silently.
      h = h * 31 + (if (isDisabled) 1 else 0)
      h = h * 31 + (health?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String {
      return "UpiCollectAvailability(" +
          "__typename=${this.__typename}" +
          ", isDisabled=${this.isDisabled}" +
          ", health=${this.health}" +
          ")"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isDisabled", "isDisabled", null, false, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpiCollectAvailability {
        // The !! throws NullPointerException if the server sends null for a field declared
        // non-null here (the false flag), so a bad response fails parsing instead of producing a
        // partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isDisabled = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val health = reader.readObject<Health>(RESPONSE_FIELDS[2],
            UpiCollectAvailabilityQueryUpiCollectAvailabilityCompanionInvokeHealthClosure1x1)

        return UpiCollectAvailability(
          __typename = __typename,
          isDisabled = isDisabled,
          health = health
        )
      }
    }
  }

  /**
   * Display details for the health state; disablePayment is the only nullable scalar, while
   * message and both colour strings are required.
   */
  class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val textColor: String,
    val backgroundColor: String,
    val icon: Icon?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeBoolean is given the nullable value as is, so an absent disablePayment is written
        // back as null.
        writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], textColor)
        writer.writeString(RESPONSE_FIELDS[4], backgroundColor)
        writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      return other is Health &&
          this.__typename == other.__typename &&
          this.disablePayment == other.disablePayment &&
          this.message == other.message &&
          this.textColor == other.textColor &&
          this.backgroundColor == other.backgroundColor &&
          this.icon == other.icon
    }

    /**
     * Combines fields in the same order equals compares them, with nulls contributing 0, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h = h * 31 + (disablePayment?.hashCode() ?: 0)
      h = h * 31 + message.hashCode()
      h = h * 31 + textColor.hashCode()
      h = h * 31 + backgroundColor.hashCode()
      h = h * 31 + (icon?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String {
      return "Health(" +
          "__typename=${this.__typename}" +
          ", disablePayment=${this.disablePayment}" +
          ", message=${this.message}" +
          ", textColor=${this.textColor}" +
          ", backgroundColor=${this.backgroundColor}" +
          ", icon=${this.icon}" +
          ")"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Health {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here because disablePayment is declared optional (true flag); a missing value
        // stays null.
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val textColor = reader.readString(RESPONSE_FIELDS[3])!!
        val backgroundColor = reader.readString(RESPONSE_FIELDS[4])!!
        // icon is read last, matching its index 5 and its position last in the selection.
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[5],
            UpiCollectAvailabilityQueryHealthCompanionInvokeIconClosure1x1)

        return Health(
          __typename = __typename,
          disablePayment = disablePayment,
          message = message,
          textColor = textColor,
          backgroundColor = backgroundColor,
          icon = icon
        )
      }
    }
  }

  /**
   * Leaf of the result tree; both strings are required and read in the order __typename then src.
   */
  class Icon(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      return other is Icon &&
          this.__typename == other.__typename &&
          this.src == other.src
    }

    override fun hashCode(): Int {
      // For typename hash a and src hash b the result is a*31+b; for example a=2, b=5 gives 67.
      return __typename.hashCode() * 31 + src.hashCode()
    }

    override fun toString(): String {
      return "Icon(" +
          "__typename=${this.__typename}" +
          ", src=${this.src}" +
          ")"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Throws NullPointerException if src arrives null, since the field is declared non-null.
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Icon(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  companion object {
    /**
     * A fixed string paired with QUERY_DOCUMENT; editing the document text without changing this
     * value leaves the two out of step for servers that look queries up by identifier.
     */
    const val OPERATION_ID: String =
        "f5b008a436e2aec7a1772290ea9f3bf5cd76c1b29fbcecfd74568a7cc869b5b1"

    /**
     * Minified once when the companion is initialized; trimMargin strips everything up to each
     * leading pipe, and ${'$'} yields a literal dollar sign because a bare one would start a
     * Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query upiCollectAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  upiCollectAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
      |    __typename
      |    isDisabled
      |    health {
      |      __typename
      |      disablePayment
      |      message
      |      textColor
      |      backgroundColor
      |      icon {
      |        __typename
      |        src
      |      }
      |    }
      |  }
      |}
    """.trimMargin()
        )

    /**
     * The returned name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "upiCollectAvailability"
    }
  }
}
