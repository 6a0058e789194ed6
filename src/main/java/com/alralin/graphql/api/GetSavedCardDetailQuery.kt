/*
 * Builds the GraphQL request that fetches one saved card from six string arguments, and turns the
 * JSON reply back into typed Kotlin objects through the Apollo Android runtime. On the way out,
 * the constructor arguments feed the variables object, and composeRequestBody writes them with the
 * minified QUERY_DOCUMENT into a request body. On the way back, parse hands the reply to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data then builds
 * SavedCard and each nested type top-down, each through its companion invoke, which reads fields
 * by index from that type's own RESPONSE_FIELDS array. Each marshaller writes the same fields in
 * the same order, so every array, reader and writer must stay aligned with one another and with
 * the query text.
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
 * Details of one saved card, looked up by its token, with the texts about card tokenisation and consent.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * All six arguments are non-null Strings, matching the String! declarations in QUERY_DOCUMENT. As
 * a data class, two queries built from equal arguments compare equal and hash alike.
 */
data class GetSavedCardDetailQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization of the query. It holds no copies of the arguments: both of its
   * methods read the outer properties each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Each key must match a variable name in QUERY_DOCUMENT and a
    // "variableName" entry in Data.RESPONSE_FIELDS, or the value will not reach the savedCard
    // field.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = this@GetSavedCardDetailQuery.merchantKey
      this["accountKey"] = this@GetSavedCardDetailQuery.accountKey
      this["customerId"] = this@GetSavedCardDetailQuery.customerId
      this["token"] = this@GetSavedCardDetailQuery.token
      this["base64Request"] = this@GetSavedCardDetailQuery.base64Request
      this["checksum"] = this@GetSavedCardDetailQuery.checksum
    }

    // Writes the same six values as strings, in the same order as valueMap. This is how the
    // variables are serialized when the variables are written into a request body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", this@GetSavedCardDetailQuery.merchantKey)
      writer.writeString("accountKey", this@GetSavedCardDetailQuery.accountKey)
      writer.writeString("customerId", this@GetSavedCardDetailQuery.customerId)
      writer.writeString("token", this@GetSavedCardDetailQuery.token)
      writer.writeString("base64Request", this@GetSavedCardDetailQuery.base64Request)
      writer.writeString("checksum", this@GetSavedCardDetailQuery.checksum)
    }
  }

  /**
   * Returns the same constant for every instance, whatever the variables are.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified text is computed once, when the companion is initialised, and is then shared by
   * all instances.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Query is declared with Data as both the raw and the wrapped type, so no conversion is needed
   * and the value passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single object created at construction, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for turning the root of a reply into Data. The parser calls it with a reader
   * positioned on the "data" object, and from there each nested type's invoke reads its own part.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Reads the whole JSON reply from the source, including any errors it carries. An IOException
   * from reading or from malformed JSON propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer, so byte input follows exactly the same path as the
   * source overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Default adapters are enough here, because every field in this query is a String, Int, Boolean,
   * object or list, with no custom scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags are autoPersistQueries = false and withQueryDocument = true, as named in
   * the three-argument overload. The body therefore carries the full query text rather than only a
   * persisted-query reference.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, with default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the caller's flags through unchanged. For example, (true, false, adapters) asks the
   * composer for a body that has persisted-query data and no query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * One saved (tokenised) card with its tokenisation texts.
   */
  data class SavedCard(
    val __typename: String = "SavedCard",
    val cardNumber: String,
    val category: String,
    val token: String,
    val expiry: Expiry,
    val issuer: String?,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val consentType: String?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?
  ) {
    // Writes the fields in RESPONSE_FIELDS order. The required expiry and type are marshalled
    // directly, while each optional object goes through ?. so that a missing value is written as
    // null. Each nested marshaller writes that object's own fields.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SavedCard.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SavedCard.cardNumber)
      writer.writeString(RESPONSE_FIELDS[2], this@SavedCard.category)
      writer.writeString(RESPONSE_FIELDS[3], this@SavedCard.token)
      writer.writeObject(RESPONSE_FIELDS[4], this@SavedCard.expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], this@SavedCard.issuer)
      writer.writeObject(RESPONSE_FIELDS[6], this@SavedCard.type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], this@SavedCard.nickname)
      writer.writeString(RESPONSE_FIELDS[8], this@SavedCard.nameOnCard)
      writer.writeString(RESPONSE_FIELDS[9], this@SavedCard.consentType)
      writer.writeObject(RESPONSE_FIELDS[10], this@SavedCard.tokenisationMessages?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@SavedCard.tokenisationKnowMoreDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], this@SavedCard.tokenisationEnforcedConsentDetails?.marshaller())
    }

    // Holds the field list and the read path. Both are shared by every SavedCard and referenced
    // only by index.
    companion object {
      /**
       * The fourth argument of each entry marks the field optional: false for __typename,
       * cardNumber, category, token, expiry and type; true for the rest. invoke and marshaller use
       * the indices 0 to 12 by number, so adding or moving an entry means renumbering both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forString("category", "category", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forString("consentType", "consentType", null, true, null),
        ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
        ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true, null),
        ResponseField.forObject("tokenisationEnforcedConsentDetails", "tokenisationEnforcedConsentDetails", null, true, null)
          )

      /**
       * Required fields are read with !!, so a null or absent cardNumber, token, expiry or type in
       * the reply throws NullPointerException while parsing instead of building a partial card.
       * Optional fields keep whatever null the reader returns.
       */
      operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
        category = reader.readString(RESPONSE_FIELDS[2])!!,
        token = reader.readString(RESPONSE_FIELDS[3])!!,
        expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
          Expiry(reader)
        }!!,
        issuer = reader.readString(RESPONSE_FIELDS[5]),
        type = reader.readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
          Type(reader)
        }!!,
        nickname = reader.readString(RESPONSE_FIELDS[7]),
        nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
        consentType = reader.readString(RESPONSE_FIELDS[9]),
        tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[10]) { reader ->
          TokenisationMessages(reader)
        },
        tokenisationKnowMoreDetails = reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[11]) { reader ->
          TokenisationKnowMoreDetails(reader)
        },
        tokenisationEnforcedConsentDetails = reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[12]) { reader ->
          TokenisationEnforcedConsentDetails(reader)
        }
      )

      /**
       * Exposes invoke as a ResponseFieldMapper for code that takes the mapper interface. The
       * capitalised function name is why the FunctionName warning is suppressed.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SavedCard> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Year and month stay as the strings the server sends, with no parsing. isExpired is read from
   * the reply, not worked out from year and month.
   */
  data class Expiry(
    val __typename: String = "CardExpiry",
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Expiry.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Expiry.year)
      writer.writeString(RESPONSE_FIELDS[2], this@Expiry.month)
      // Written as a JSON boolean, matching forBoolean at index 3.
      writer.writeBoolean(RESPONSE_FIELDS[3], this@Expiry.isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("year", "year", null, false, null),
        ResponseField.forString("month", "month", null, false, null),
        ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
          )

      /**
       * Every field here is required, so any null among the four makes construction throw; for
       * example, a reply with isExpired null fails at readBoolean(...)!!.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readString(RESPONSE_FIELDS[1])!!,
        month = reader.readString(RESPONSE_FIELDS[2])!!,
        isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Expiry> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The artwork list is required and may not contain null entries. An empty list is accepted.
   */
  data class Type(
    val __typename: String = "CardType",
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Type.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Type.name)
      // Each list item is written as a nested object through Artwork.marshaller. The value?. guard
      // only skips the loop when the list is null, which the non-null property type rules out
      // here.
      writer.writeList(RESPONSE_FIELDS[2], this@Type.artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
          )

      /**
       * artwork is read in two layers: readList walks the items, and each item is read as an
       * Artwork object. For the list [{src:"a"}, null], map { it!! } throws at the second item; a
       * missing list throws at the final !!.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork(reader)
          }
        }?.map { it!! }!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds only src besides __typename, because the query selects only src under type.artwork. The
   * other artwork positions select more fields and use Artwork1 and Artwork2.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      // src is required both when read and when written.
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are required, so an Artwork with a null src cannot be built from a reply.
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
   * Texts shown with the consent to keep a tokenised card.
   */
  data class TokenisationMessages(
    val __typename: String = "TokenisationMessages",
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?
  ) {
    /**
     * Every text field here is optional and is written as given, null included. The colour fields
     * are plain strings, with no parsing or checking of their format.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@TokenisationMessages.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@TokenisationMessages.consentMessage)
      writer.writeString(RESPONSE_FIELDS[2], this@TokenisationMessages.consentInfoText)
      writer.writeString(RESPONSE_FIELDS[3], this@TokenisationMessages.disableMessage)
      writer.writeString(RESPONSE_FIELDS[4], this@TokenisationMessages.pennyDropInfoText)
      writer.writeString(RESPONSE_FIELDS[5], this@TokenisationMessages.backgroundColor)
      writer.writeString(RESPONSE_FIELDS[6], this@TokenisationMessages.textColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("consentMessage", "consentMessage", null, true, null),
        ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
        ResponseField.forString("disableMessage", "disableMessage", null, true, null),
        ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
        ResponseField.forString("textColor", "textColor", null, true, null)
          )

      /**
       * Only __typename is required; an object whose six texts are all null still parses.
       */
      operator fun invoke(reader: ResponseReader): TokenisationMessages = TokenisationMessages(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        consentMessage = reader.readString(RESPONSE_FIELDS[1]),
        consentInfoText = reader.readString(RESPONSE_FIELDS[2]),
        disableMessage = reader.readString(RESPONSE_FIELDS[3]),
        pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4]),
        backgroundColor = reader.readString(RESPONSE_FIELDS[5]),
        textColor = reader.readString(RESPONSE_FIELDS[6])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<TokenisationMessages> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The "know more" page about card tokenisation.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String = "TokenisationKnowMoreDetails",
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    /**
     * The two string lists are written item by item; a null list is written as null through the
     * value?. guard. The optional artwork goes through Artwork1.marshaller when present.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@TokenisationKnowMoreDetails.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@TokenisationKnowMoreDetails.headerText)
      writer.writeList(RESPONSE_FIELDS[2], this@TokenisationKnowMoreDetails.longMessages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)}
      }
      writer.writeList(RESPONSE_FIELDS[3], this@TokenisationKnowMoreDetails.bulletPointers) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)}
      }
      writer.writeObject(RESPONSE_FIELDS[4], this@TokenisationKnowMoreDetails.artwork?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerText", "headerText", null, true, null),
        ResponseField.forList("longMessages", "longMessages", null, true, null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null)
          )

      /**
       * Each list may be absent as a whole, but not hold null items: ["a", null] throws in map {
       * it!! }, while a missing longMessages gives null. An empty list stays empty.
       */
      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails = TokenisationKnowMoreDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        headerText = reader.readString(RESPONSE_FIELDS[1]),
        longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        }?.map { it!! },
        bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        }?.map { it!! },
        artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
          Artwork1(reader)
        }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<TokenisationKnowMoreDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same fields as Artwork2 but a separate type, so an instance of one cannot be used where the
   * other is expected without copying the fields. Only src is required beyond __typename.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      // writeInt with a null height writes null, mirroring the optional forInt entry at index 2.
      writer.writeInt(RESPONSE_FIELDS[2], this@Artwork1.height)
      writer.writeInt(RESPONSE_FIELDS[3], this@Artwork1.width)
      writer.writeString(RESPONSE_FIELDS[4], this@Artwork1.type)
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
       * height and width come from readInt as Int?; the reply gives no unit for them, and none is
       * assumed here.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!,
        height = reader.readInt(RESPONSE_FIELDS[2]),
        width = reader.readInt(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The page shown when consent to tokenise is required, with a last appeal before the card is dropped.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String = "TokenisationEnforcedConsentDetails",
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    /**
     * Same layout as TokenisationKnowMoreDetails, plus finalAppealDetails, and its artwork uses
     * Artwork2 instead of Artwork1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@TokenisationEnforcedConsentDetails.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@TokenisationEnforcedConsentDetails.headerText)
      writer.writeList(RESPONSE_FIELDS[2], this@TokenisationEnforcedConsentDetails.longMessages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)}
      }
      writer.writeList(RESPONSE_FIELDS[3], this@TokenisationEnforcedConsentDetails.bulletPointers) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)}
      }
      writer.writeObject(RESPONSE_FIELDS[4], this@TokenisationEnforcedConsentDetails.artwork?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@TokenisationEnforcedConsentDetails.finalAppealDetails?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerText", "headerText", null, true, null),
        ResponseField.forList("longMessages", "longMessages", null, true, null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
          )

      /**
       * Follows the same list rule as TokenisationKnowMoreDetails: a list may be absent, but a
       * null item throws. artwork and finalAppealDetails each stay null when absent.
       */
      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails = TokenisationEnforcedConsentDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        headerText = reader.readString(RESPONSE_FIELDS[1]),
        longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        }?.map { it!! },
        bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        }?.map { it!! },
        artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { reader ->
          Artwork2(reader)
        },
        finalAppealDetails = reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { reader ->
          FinalAppealDetails(reader)
        }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<TokenisationEnforcedConsentDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Fields and rules are the same as Artwork1's: src is required, while height, width and type may
   * be null.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
      writer.writeInt(RESPONSE_FIELDS[2], this@Artwork2.height)
      writer.writeInt(RESPONSE_FIELDS[3], this@Artwork2.width)
      writer.writeString(RESPONSE_FIELDS[4], this@Artwork2.type)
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
       * A null src throws; the three optional fields keep the reader's null.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!,
        height = reader.readInt(RESPONSE_FIELDS[2]),
        width = reader.readInt(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Both title and message are optional, so a reply may give one, both or neither.
   */
  data class FinalAppealDetails(
    val __typename: String = "FinalAppealDetails",
    val title: String?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FinalAppealDetails.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FinalAppealDetails.title)
      writer.writeString(RESPONSE_FIELDS[2], this@FinalAppealDetails.message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
          )

      /**
       * Only __typename is required; title and message are read as given.
       */
      operator fun invoke(reader: ResponseReader): FinalAppealDetails = FinalAppealDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        title = reader.readString(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<FinalAppealDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Root of the parsed reply. savedCard is nullable, so a reply with savedCard: null yields
   * Data(null) rather than a parse error.
   */
  data class Data(
    val savedCard: SavedCard?
  ) : Operation.Data {
    /**
     * Writes only savedCard, delegating to SavedCard.marshaller when a card is present.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.savedCard?.marshaller())
    }

    companion object {
      /**
       * The arguments map describes savedCard's arguments as the query text spells them. Each of
       * the six points by name to a variable, and version is the fixed literal "V2", matching the
       * inline version: V2 in QUERY_DOCUMENT. The field is marked optional (true), in line with
       * the nullable savedCard.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("savedCard", "savedCard", mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customerId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerId"),
            "token" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "token"),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "version" to "V2"), true, null)
          )

      /**
       * Reads the single root field; when savedCard is absent or null, readObject skips
       * SavedCard(reader) and returns null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        savedCard = reader.readObject<SavedCard>(RESPONSE_FIELDS[0]) { reader ->
          SavedCard(reader)
        }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Shared constants: the fixed identifier, the query text and the operation name, returned by
   * operationId(), queryDocument() and name() respectively.
   */
  companion object {
    /**
     * A fixed identifier string, the same for every instance and every set of variables.
     */
    const val OPERATION_ID: String =
        "3fce20246c4ae0d01d0329272c86d553bbddf4bbe9a6ef861cdf2a57f7acdc94"

    /**
     * trimMargin removes each leading "|" and the indentation before it. ${'$'} puts a literal
     * dollar sign in place of a Kotlin template, so ${'$'}token becomes $token in the text. minify
     * then compacts the whitespace before the text is stored.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetSavedCardDetail(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  savedCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, token: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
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
        |    consentType
        |    tokenisationMessages {
        |      __typename
        |      consentMessage
        |      consentInfoText
        |      disableMessage
        |      pennyDropInfoText
        |      backgroundColor
        |      textColor
        |    }
        |    tokenisationKnowMoreDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    tokenisationEnforcedConsentDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      finalAppealDetails {
        |        __typename
        |        title
        |        message
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * An anonymous OperationName whose name is the same as the name after "query" in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardDetail"
    }
  }
}
