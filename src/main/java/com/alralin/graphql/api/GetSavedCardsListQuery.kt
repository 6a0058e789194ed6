/*
 * Defines one GraphQL query that fetches saved payment cards for a merchant, account and customer,
 * and turns the JSON reply into nested Kotlin values. The six constructor values become the
 * request variables, while QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME say what is sent;
 * composeRequestBody passes this object to OperationRequestBodyComposer. On the way back, parse
 * hands the body to SimpleOperationResponseParser together with this query, and Data is built from
 * a ResponseReader, each nested type reading its own fields in its invoke. In every nested type,
 * marshaller and invoke index the same RESPONSE_FIELDS array, so the three must list fields in one
 * order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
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
 * The constructor values are the only inputs; amount is a Double because the query declares it as
 * Float!, and the other five are non-null String! variables.
 */
data class GetSavedCardsListQuery(
        val merchantKey: String,
        val accountKey: String,
        val customerId: String,
        val amount: Double,
        val base64Request: String,
        val checksum: String
) : Query<GetSavedCardsListQuery.Data, GetSavedCardsListQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID, so every instance reports the same id whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type here, so the parsed value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object built when this instance is constructed, not a fresh copy
   * per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Each call creates a new mapper object; it is the entry point through which the parser builds
   * Data from the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetSavedCardsListQueryResponseFieldMapperInlinedInvokeClosure()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * All four parse overloads end here: a ByteString is first written into an okio Buffer, and a
   * missing adapter argument becomes ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer so they can be read as a BufferedSource by the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both shorter overloads pass false then true, which by the three-argument overload's order
   * means autoPersistQueries = false and withQueryDocument = true, so the full query text goes
   * into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose, for example, autoPersistQueries = true with withQueryDocument = false to
   * send no query text.
   */
  override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Top-level result holding the savedCards field; the list is non-null and so are all of its
   * elements.
   */
  data class Data(
          val savedCards: List<SavedCard>
  ) : Operation.Data {
    // Writes the list back under RESPONSE_FIELDS[0], handing each element to
    // GetSavedCardsListQueryDataMarshallerClosure1x1.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], savedCards, GetSavedCardsListQueryDataMarshallerClosure1x1)
    }

    companion object {
      /**
       * The one field's arguments map each query parameter to a variable of the same name, plus
       * two fixed values, paymentFlow "normal" and version "V2", which match the literals in
       * QUERY_DOCUMENT; a change to one must be made in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forList("savedCards", "savedCards", mapOf<String, Any>(
                      "merchantKey" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "merchantKey"
                      ), 
                      "accountKey" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "accountKey"
                      ), 
                      "customerId" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "customerId"
                      ), 
                      "amount" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "amount"
                      ), 
                      "base64Request" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "base64Request"
                      ), 
                      "checksum" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "checksum"
                      ), 
                      "paymentFlow" to "normal",
                      "version" to "V2"
              ), false, null)
      )

      /**
       * The !! on the list and on each element means a null list, or any null card in it, throws
       * NullPointerException instead of returning Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
              savedCards = reader.readList(RESPONSE_FIELDS[0],
                      GetSavedCardsListQueryDataCompanionInvokeSavedCardsClosure1x1)!!.map { it!! }
      )
    }
  }

  /**
   * One saved card. Fields that take ? here are the ones declared optional (true) in
   * RESPONSE_FIELDS; every other field must be present.
   */
  data class SavedCard(
          val __typename: String,
          val cardNumber: String,
          val category: CardCategory,
          val token: String,
          val expiry: Expiry,
          val issuer: String?,
          val type: Type,
          val nickname: String?,
          val nameOnCard: String?,
          val isAvailable: Boolean?,
          val errorMessage: String?,
          val promotionText: String?,
          val health: Health?
  ) {
    /**
     * Each write uses the array slot that invoke reads, for example cardNumber at index 1 in both.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], cardNumber)
      // The enum is written back as its rawValue string, mirroring invoke, which reads a string
      // and maps it through CardCategory.safeValueOf.
      it.writeString(RESPONSE_FIELDS[2], category.rawValue)
      it.writeString(RESPONSE_FIELDS[3], token)
      it.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      it.writeString(RESPONSE_FIELDS[5], issuer)
      it.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      it.writeString(RESPONSE_FIELDS[7], nickname)
      it.writeString(RESPONSE_FIELDS[8], nameOnCard)
      it.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      it.writeString(RESPONSE_FIELDS[10], errorMessage)
      it.writeString(RESPONSE_FIELDS[11], promotionText)
      // health is nullable, so the safe call passes null to writeObject when no health object is
      // present.
      it.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    companion object {
      /**
       * Thirteen entries; forEnum marks category, forObject marks expiry, type and health, and the
       * fourth argument flags the optional ones.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("cardNumber", "cardNumber", null, false, null),
              ResponseField.forEnum("category", "category", null, false, null),
              ResponseField.forString("token", "token", null, false, null),
              ResponseField.forObject("expiry", "expiry", null, false, null),
              ResponseField.forString("issuer", "issuer", null, true, null),
              ResponseField.forObject("type", "type", null, false, null),
              ResponseField.forString("nickname", "nickname", null, true, null),
              ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
              ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
              ResponseField.forString("errorMessage", "errorMessage", null, true, null),
              ResponseField.forString("promotionText", "promotionText", null, true, null),
              ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Required strings, expiry and type are forced with !!, so a null value for any of them
       * throws NullPointerException; issuer, nickname, nameOnCard, isAvailable, errorMessage,
       * promotionText and health may be null.
       */
      operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
              category = CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
              token = reader.readString(RESPONSE_FIELDS[3])!!,
              expiry = reader.readObject(RESPONSE_FIELDS[4],
                      GetSavedCardsListQuerySavedCardCompanionInvokeExpiryClosure1x1)!!,
              issuer = reader.readString(RESPONSE_FIELDS[5]),
              type = reader.readObject(RESPONSE_FIELDS[6],
                      GetSavedCardsListQuerySavedCardCompanionInvokeTypeClosure1x1)!!,
              nickname = reader.readString(RESPONSE_FIELDS[7]),
              nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
              isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
              errorMessage = reader.readString(RESPONSE_FIELDS[10]),
              promotionText = reader.readString(RESPONSE_FIELDS[11]),
              health = reader.readObject(RESPONSE_FIELDS[12],
                      GetSavedCardsListQuerySavedCardCompanionInvokeHealthClosure1x1)
      )
    }
  }

  /**
   * Expiry date of a card; year and month stay strings exactly as received, and isExpired is
   * required.
   */
  data class Expiry(
          val __typename: String,
          val year: String,
          val month: String,
          val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], year)
      it.writeString(RESPONSE_FIELDS[2], month)
      it.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("year", "year", null, false, null),
              ResponseField.forString("month", "month", null, false, null),
              ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * All four values are forced with !!, so a missing year, month or isExpired fails the whole
       * card.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              year = reader.readString(RESPONSE_FIELDS[1])!!,
              month = reader.readString(RESPONSE_FIELDS[2])!!,
              isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }

  /**
   * Icon inside Health; only __typename and src are required, and type here is a plain string
   * field, not the Type class below.
   */
  data class Icon(
          val __typename: String,
          val src: String,
          val height: Int?,
          val width: Int?,
          val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
      it.writeInt(RESPONSE_FIELDS[2], height)
      it.writeInt(RESPONSE_FIELDS[3], width)
      it.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null),
              ResponseField.forInt("height", "height", null, true, null),
              ResponseField.forInt("width", "width", null, true, null),
              ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Icon = Icon(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              src = reader.readString(RESPONSE_FIELDS[1])!!,
              height = reader.readInt(RESPONSE_FIELDS[2]),
              width = reader.readInt(RESPONSE_FIELDS[3]),
              type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Health status of a card: message, textColor and backgroundColor are required, while
   * disablePayment and icon may be null.
   */
  data class Health(
          val __typename: String,
          val message: String,
          val disablePayment: Boolean?,
          val icon: Icon?,
          val textColor: String,
          val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
      it.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      // A null icon writes a null object, through the safe call.
      it.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      it.writeString(RESPONSE_FIELDS[4], textColor)
      it.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      /**
       * The order mixes required and optional entries: icon at index 3 sits between disablePayment
       * and textColor, so indexes here do not follow nullability.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("message", "message", null, false, null),
              ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
              ResponseField.forObject("icon", "icon", null, true, null),
              ResponseField.forString("textColor", "textColor", null, false, null),
              ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * textColor and backgroundColor are forced with !! even though icon before them may be null.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              message = reader.readString(RESPONSE_FIELDS[1])!!,
              disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
              icon = reader.readObject(RESPONSE_FIELDS[3],
                      GetSavedCardsListQueryHealthCompanionInvokeIconClosure1x1),
              textColor = reader.readString(RESPONSE_FIELDS[4])!!,
              backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * Card type with its name and a required list of Artwork entries.
   */
  data class Type(
          val __typename: String,
          val name: String,
          val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeList(RESPONSE_FIELDS[2], artwork, GetSavedCardsListQueryTypeMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("name", "name", null, false, null),
              ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * As with savedCards, a null artwork list or a null element inside it throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              name = reader.readString(RESPONSE_FIELDS[1])!!,
              artwork = reader.readList(RESPONSE_FIELDS[2],
                      GetSavedCardsListQueryTypeCompanionInvokeArtworkClosure1x1)!!.map { it!! }
      )
    }
  }

  /**
   * One artwork image, made of a type name and a required src.
   */
  data class Artwork(
          val __typename: String,
          val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }
  /**
   * Shared by all instances: operation id, minified query text and name.
   */
  companion object {
    const val OPERATION_ID: String =
        "3dba5fb917da94f3b490798765310d6aeb6ce50b866c65306dd734297b87604f"

    /**
     * The ${'$'} templates put a literal $ into the string, and trimMargin drops everything up to
     * each | before QueryDocumentMinifier shortens the text; the selection set must match the
     * RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetSavedCardsList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  savedCards(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, amount: ${'$'}amount, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, paymentFlow: normal, version: V2) {
        |    __typename
        |    cardNumber
        |    category
        |    token
        |    expiry {
        |      __typename
        |      year
        |      month
        |      isExpired
        |    }
        |    issuer
        |    type {
        |      __typename
        |      name
        |      artwork {
        |        __typename
        |        src
        |      }
        |    }
        |    nickname
        |    nameOnCard
        |    isAvailable
        |    errorMessage
        |    promotionText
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
     * Anonymous OperationName returning "GetSavedCardsList", the same name written in
     * QUERY_DOCUMENT.
     */
    internal val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardsList"
    }
  }

  @Transient
  private val variables = object : Operation.Variables() {
    // Each call builds a new map from the current property values; the keys must equal the
    // variable names used in QUERY_DOCUMENT and in the RESPONSE_FIELDS arguments of Data.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
            "merchantKey" to merchantKey,
            "accountKey" to accountKey,
            "customerId" to customerId,
            "amount" to amount,
            "base64Request" to base64Request,
            "checksum" to checksum
    )

    // Hands the enclosing query to
    // GetSavedCardsListQueryVariablesMarshallerInlinedInvokeClosure1x1, which writes the variables
    // into the request.
    override fun marshaller(): InputFieldMarshaller =
        GetSavedCardsListQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetSavedCardsListQuery)
  }
}
