/*
 * Describes the FetchWalletList GraphQL query for the Apollo client: its five string variables,
 * the query text, and how the JSON reply is read into Data and its nested WalletList, Artwork,
 * Health and Icon objects. Apollo calls variables() to compose the request body, then parse(),
 * which leads through responseFieldMapper to Data.invoke. Data.invoke reads each list entry
 * through WalletList.invoke and, below it, through Artwork, Health and Icon. Each nested type
 * pairs an invoke that reads fields with a marshaller that writes them back, and both index one
 * RESPONSE_FIELDS array, so that array's order is shared between them.
 */
package com.alralin.graphql.api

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The wallets offered to a customer, each with its link state, balance, artwork and health.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * As a data class, two queries with the same five values are equal and share a hashCode; the
 * variables object is left out of that comparison because it is not a constructor property.
 */
data class FetchWalletListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: String,
  val checksum: String
) : Query<FetchWalletListQuery.Data, FetchWalletListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Names here must match the $-variables in QUERY_DOCUMENT; the map is built fresh on every
    // call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = this@FetchWalletListQuery.merchantKey
      this["accountKey"] = this@FetchWalletListQuery.accountKey
      this["customerId"] = this@FetchWalletListQuery.customerId
      this["base64Request"] = this@FetchWalletListQuery.base64Request
      this["checksum"] = this@FetchWalletListQuery.checksum
    }

    // Writes the same five variables as valueMap, in the same order, into the request's variables
    // object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", this@FetchWalletListQuery.merchantKey)
      writer.writeString("accountKey", this@FetchWalletListQuery.accountKey)
      writer.writeString("customerId", this@FetchWalletListQuery.customerId)
      writer.writeString("base64Request", this@FetchWalletListQuery.base64Request)
      writer.writeString("checksum", this@FetchWalletListQuery.checksum)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used as-is as the operation's result type, so nothing is wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) resolves to the Data companion's invoke operator, which reads the root of the reply.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every other parse overload ends here; Apollo's SimpleOperationResponseParser reads the reply
   * for this operation.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when no custom scalar adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries false and withQueryDocument true, so the full query text goes into the
   * request body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The one overload that lets the caller choose persisted-query mode and whether the query text
   * is sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * One wallet the customer can pay with, linked or not.
   */
  data class WalletList(
    val __typename: String = "Wallet",
    val name: String,
    val code: String,
    val isLinked: Boolean?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val balance: Double?,
    val artwork: Artwork?,
    val health: Health?
  ) {
    // Writes each property under the field at the same index that invoke reads it from, so
    // reordering RESPONSE_FIELDS changes both sides.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WalletList.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@WalletList.name)
      writer.writeString(RESPONSE_FIELDS[2], this@WalletList.code)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@WalletList.isLinked)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@WalletList.isLinkable)
      writer.writeBoolean(RESPONSE_FIELDS[5], this@WalletList.isRechargeable)
      writer.writeDouble(RESPONSE_FIELDS[6], this@WalletList.balance)
      // A null artwork or health passes a null marshaller, written as a null object.
      writer.writeObject(RESPONSE_FIELDS[7], this@WalletList.artwork?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@WalletList.health?.marshaller())
    }

    companion object {
      /**
       * The fourth argument marks a field optional: __typename, name and code are required, and
       * the rest may be null or absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
        ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
        ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
        ResponseField.forDouble("balance", "balance", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
          )

      /**
       * Required fields are forced with !!, so a reply missing name, code or __typename throws a
       * NullPointerException here instead of producing a WalletList.
       */
      operator fun invoke(reader: ResponseReader): WalletList = WalletList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        code = reader.readString(RESPONSE_FIELDS[2])!!,
        isLinked = reader.readBoolean(RESPONSE_FIELDS[3]),
        isLinkable = reader.readBoolean(RESPONSE_FIELDS[4]),
        isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5]),
        balance = reader.readDouble(RESPONSE_FIELDS[6]),
        artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[7]) { reader ->
          Artwork(reader)
        },
        health = reader.readObject<Health>(RESPONSE_FIELDS[8]) { reader ->
          Health(reader)
        }
      )

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need one.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<WalletList> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Image of a wallet; src is its only field besides __typename, and it is required.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * src is forced with !!, so a null src fails the whole read.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Health of the wallet: a message, whether paying with it is disabled, and how to show it.
   */
  data class Health(
    val __typename: String = "PaymentHealth",
    val message: String?,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String?,
    val backgroundColor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Health.message)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Health.disablePayment)
      // A null icon is written as a null object, the same way WalletList writes its nested
      // objects.
      writer.writeObject(RESPONSE_FIELDS[3], this@Health.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health.backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, true, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, true, null)
          )

      /**
       * Only __typename is required here; a missing message, flag, icon or colour comes back as
       * null.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1]),
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
          Icon(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4]),
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Health> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The __typename defaults to "Artwork", the same value as Artwork's, though Icon also carries
   * height, width and type.
   */
  data class Icon(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon.src)
      writer.writeInt(RESPONSE_FIELDS[2], this@Icon.height)
      writer.writeInt(RESPONSE_FIELDS[3], this@Icon.width)
      writer.writeString(RESPONSE_FIELDS[4], this@Icon.type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
          )

      /**
       * height, width and type may be null; src and __typename are forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!,
        height = reader.readInt(RESPONSE_FIELDS[2]),
        width = reader.readInt(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The root of the reply; walletList is null when the server sends none.
   */
  data class Data(
    val walletList: List<WalletList>?
  ) : Operation.Data {
    /**
     * Writes the list item by item through each WalletList's marshaller; a null list skips the
     * loop.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.walletList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * The arguments refer to the five variables by name and add the literal version V2,
       * mirroring the walletList call in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("walletList", "walletList", mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customerId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerId"),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "version" to "V2"), true, null)
          )

      /**
       * map { it!! } turns the reader's nullable items into non-null ones, so a null entry in the
       * list throws.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        walletList = reader.readList<WalletList>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<WalletList> { reader ->
            WalletList(reader)
          }
        }?.map { it!! }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "194d6c50d42a197f85be8d0bbdd59d3182ad14669a1b488ccd6ec21f56120d5b"

    /**
     * trimMargin drops each line's leading |, and ${'$'} puts a literal $ into the string; minify
     * then squeezes the whitespace, once, when the companion loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query FetchWalletList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  walletList(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    name
        |    code
        |    isLinked
        |    isLinkable
        |    isRechargeable
        |    balance
        |    artwork {
        |      __typename
        |      src
        |    }
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      icon {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      textColor
        |      backgroundColor
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchWalletList"
    }
  }
}
