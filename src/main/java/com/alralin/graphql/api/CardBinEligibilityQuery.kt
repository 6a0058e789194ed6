/*
 * Builds and runs a GraphQL query through Apollo that looks up details for a card BIN, and turns
 * the JSON reply into a tree of immutable data classes. The query object carries five required
 * string variables and an optional payment flow. The variables object writes them into the request
 * body and leaves the payment flow out when it was never set. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, which calls Data.invoke, which calls
 * each nested class's invoke in field order. Every nested class has a RESPONSE_FIELDS array whose
 * indices must stay aligned with its invoke, its marshaller and the selection in QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BinDetailsPaymentFlow
import com.alralin.graphql.type.ConsentType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the six variable values that are sent with the request. As a data class it compares and
 * hashes by these values only. cardBin is sent under the variable name cardBin but feeds the
 * server argument called bin. paymentFlow defaults to Input.absent(), so callers that never set it
 * produce a request with no paymentFlow variable at all, rather than one with an explicit null.
 */
data class CardBinEligibilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val cardBin: String,
  val checksum: String,
  val base64Request: String,
  val paymentFlow: Input<BinDetailsPaymentFlow> = Input.absent()
) : Query<CardBinEligibilityQuery.Data, CardBinEligibilityQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion object unchanged. The value does not depend
   * on the variables, so every instance reports the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the text that was minified once when the companion object loaded, not a fresh copy per
   * call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type in the Query type parameters, so the parsed
   * data is passed through unchanged, including null.
   */
  override fun wrapData(data: CardBinEligibilityQuery.Data?): CardBinEligibilityQuery.Data? = data

  /**
   * Hands out the single variables object created with this instance, so repeated calls share it.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper with a reader on the root data object. Everything below
   * cardBinDetails is read through the nested invoke functions in the order their RESPONSE_FIELDS
   * declare.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<CardBinEligibilityQuery.Data> =
      ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }

  /**
   * Main parse path that the other three overloads reach. SimpleOperationResponseParser reads the
   * JSON from the source and runs responseFieldMapper on it. Any IOException from the stream
   * propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can do the
   * actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. No field in this operation uses a custom scalar, since each
   * is a String, Boolean, Int, enum, object or list.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the ByteString overload above, but with the default scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes both composer flags at false and true, so this overload always produces the same body
   * shape as the no-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Identical to the single-argument overload, except that it uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Forwards both caller flags to the composer unchanged and in the same positions. The meaning of
   * each flag is therefore whatever the composer assigns to those two argument slots.
   */
  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    sendMetadata: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendMetadata,
      scalarTypeAdapters)

  /**
   * Declared in the class body rather than the constructor, so it is not part of the data class
   * equals, hashCode or copy. Each copy builds its own instance that reads that copy's properties.
   * The annotation keeps the JVM field out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. The five required keys are always present. paymentFlow
    // appears only when its Input is defined, so Input.absent() gives five keys and
    // Input.fromNullable(null) gives six, with paymentFlow mapped to null. Unlike the marshaller,
    // this map holds the enum object itself, not its raw string.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = this@CardBinEligibilityQuery.merchantKey
      result["accountKey"] = this@CardBinEligibilityQuery.accountKey
      result["cardBin"] = this@CardBinEligibilityQuery.cardBin
      result["checksum"] = this@CardBinEligibilityQuery.checksum
      result["base64Request"] = this@CardBinEligibilityQuery.base64Request
      // The defined check tells "not supplied" apart from "supplied as null". Dropping it would
      // send an explicit null whenever the caller left the flow unset.
      if (this@CardBinEligibilityQuery.paymentFlow.defined) {
        result["paymentFlow"] = this@CardBinEligibilityQuery.paymentFlow.value
      }
      return result
    }

    // Writes the variables into the request in this fixed order. All five required values go out
    // as plain strings, and none is checked for emptiness here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", this@CardBinEligibilityQuery.merchantKey)
      writer.writeString("accountKey", this@CardBinEligibilityQuery.accountKey)
      writer.writeString("cardBin", this@CardBinEligibilityQuery.cardBin)
      writer.writeString("checksum", this@CardBinEligibilityQuery.checksum)
      writer.writeString("base64Request", this@CardBinEligibilityQuery.base64Request)
      if (this@CardBinEligibilityQuery.paymentFlow.defined) {
        // The enum is sent as its rawValue string. A defined Input holding null becomes an
        // explicit null for paymentFlow, while an undefined one writes nothing.
        writer.writeString("paymentFlow", this@CardBinEligibilityQuery.paymentFlow.value?.rawValue)
      }
    }
  }

  /**
   * Returns the shared OPERATION_NAME object, so every instance reports the name
   * CardBinEligibility.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response. cardBinDetails is nullable and its field is flagged optional, so a null
   * from the server parses to Data(null) instead of failing.
   */
  data class Data(
    val cardBinDetails: CardBinDetails?
  ) : Operation.Data {
    /**
     * Writes cardBinDetails back under its response field. A null value writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], cardBinDetails?.marshaller())
    }

    companion object {
      /**
       * A single entry that describes the cardBinDetails field. Each argument is stored as a
       * Variable reference by name, not as a value, so the current variables can be substituted
       * whenever the field's arguments are needed, such as for cache keys. The argument key bin
       * points at the variable cardBin, and paymentFlow is listed even when that variable is
       * absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("cardBinDetails", "cardBinDetails", mapOf<String, Any>(
      "merchantKey" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "merchantKey"
        ),
          "accountKey" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "accountKey"
        ),
          "bin" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "cardBin"
        ),
          "checksum" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "checksum"
        ),
          "base64Request" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "base64Request"
        ),
          "paymentFlow" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "paymentFlow"
        )
      ), true, null)
      )

      /**
       * Reads the one root field. The lambda runs only when the JSON value is a non-null object,
       * and a null leaves cardBinDetails null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val cardBinDetails = reader.readObject<CardBinDetails>(RESPONSE_FIELDS[0]) { objectReader ->
          CardBinDetails.invoke(objectReader)
        }
        return Data(cardBinDetails)
      }
    }
  }

  /**
   * Main payload. __typename, bin, type and issuer are non-null and must be present. Every other
   * field is nullable and simply stays null when the server omits it or returns null.
   */
  data class CardBinDetails(
    val __typename: String,
    val bin: String,
    val type: Type,
    val issuer: String,
    val health: Health?,
    val downHealthPolicy: DownHealthPolicy?,
    val supportsSubscription: Boolean?,
    val consentType: ConsentType?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
    val preSelectConsent: Boolean?
  ) {
    /**
     * Writes the fields in the same index order as RESPONSE_FIELDS. Nested objects use their own
     * marshallers, and a null nested object is written as null. consentType is written as its
     * rawValue string, mirroring how invoke reads it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.bin)
      writer.writeObject(RESPONSE_FIELDS[2], this.type.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], this.issuer)
      writer.writeObject(RESPONSE_FIELDS[4], this.health?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this.downHealthPolicy?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], this.supportsSubscription)
      writer.writeString(RESPONSE_FIELDS[7], this.consentType?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[8], this.tokenisationMessages?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this.tokenisationKnowMoreDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], this.tokenisationEnforcedConsentDetails?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], this.preSelectConsent)
    }

    companion object {
      /**
       * The fourth argument of each entry is the optional flag. It is false only for the four
       * fields that invoke unwraps with !!, and true for the rest.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("bin", "bin", null, false, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("issuer", "issuer", null, false, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forObject("downHealthPolicy", "downHealthPolicy", null, true, null),
        ResponseField.forBoolean("supportsSubscription", "supportsSubscription", null, true, null),
        ResponseField.forEnum("consentType", "consentType", null, true, null),
        ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
        ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null,
        true, null),
        ResponseField.forObject("tokenisationEnforcedConsentDetails",
        "tokenisationEnforcedConsentDetails", null, true, null),
        ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null)
      )

      /**
       * Reads each field by its RESPONSE_FIELDS index. The !! on a required field throws
       * NullPointerException if the server sends null or leaves it out, which aborts the parse of
       * the whole response, not just this object.
       */
      operator fun invoke(reader: ResponseReader): CardBinDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val bin = reader.readString(RESPONSE_FIELDS[1])!!
        val type = reader.readObject<Type>(RESPONSE_FIELDS[2]) { objectReader ->
          Type.invoke(objectReader)
        }!!
        val issuer = reader.readString(RESPONSE_FIELDS[3])!!
        val health = reader.readObject<Health>(RESPONSE_FIELDS[4]) { objectReader ->
          Health.invoke(objectReader)
        }
        val downHealthPolicy = reader.readObject<DownHealthPolicy>(RESPONSE_FIELDS[5]) { objectReader ->
          DownHealthPolicy.invoke(objectReader)
        }
        val supportsSubscription = reader.readBoolean(RESPONSE_FIELDS[6])
        // The raw string is converted through ConsentType.safeValueOf. A null string skips that
        // call and leaves consentType null.
        val consentType = reader.readString(RESPONSE_FIELDS[7])?.let {
          ConsentType.safeValueOf(it)
        }
        val tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[8]) { objectReader ->
          TokenisationMessages.invoke(objectReader)
        }
        val tokenisationKnowMoreDetails = reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[9]) { objectReader ->
          TokenisationKnowMoreDetails.invoke(objectReader)
        }
        val tokenisationEnforcedConsentDetails = reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[10]) { objectReader ->
          TokenisationEnforcedConsentDetails.invoke(objectReader)
        }
        val preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[11])
        // The constructor arguments follow the declaration order of the class, which here matches
        // the RESPONSE_FIELDS order.
        return CardBinDetails(__typename, bin, type, issuer, health, downHealthPolicy,
            supportsSubscription, consentType, tokenisationMessages, tokenisationKnowMoreDetails,
            tokenisationEnforcedConsentDetails, preSelectConsent)
      }
    }
  }

  /**
   * Card type details. cvvLength and validLength are lists of integers, and artwork is a list of
   * objects. All three lists and all their elements are required.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val cvvLength: List<Int>,
    val validLength: List<Int>,
    val artwork: List<Artwork>
  ) {
    /**
     * The marshaller writes name and the three lists. Each list callback writes one item per
     * element, so an empty list is written as an empty list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.name)
      // The value?. guard only skips writing items for a null list. Since the property is
      // non-null, it always iterates here.
      writer.writeList(RESPONSE_FIELDS[2], this.cvvLength) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeInt(it) }
      }
      writer.writeList(RESPONSE_FIELDS[3], this.validLength) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeInt(it) }
      }
      writer.writeList(RESPONSE_FIELDS[4], this.artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * All five entries are non-optional, which matches the !! checks in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("cvvLength", "cvvLength", null, false, null),
        ResponseField.forList("validLength", "validLength", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Reads the scalars first, then the lists in index order.
       */
      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // Each list is unwrapped twice. The outer !! rejects a null list, and map { it!! } rejects
        // any null element and copies the rest into a new List<Int>. For example, [3, 4] gives [3,
        // 4], while [3, null] throws NullPointerException.
        val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readInt()
        }!!.map { it!! }
        val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readInt()
        }!!.map { it!! }
        // Each list item is read as a nested object through Artwork.invoke. The same two-level
        // null check then applies to the list and to every item in it.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<Artwork> { objectReader ->
            Artwork.invoke(objectReader)
          }
        }!!.map { it!! }
        return Type(__typename, name, cvvLength, validLength, artwork)
      }
    }
  }

  /**
   * Image entry inside Type. It has only a required src and is kept separate from Icon, Artwork1
   * and Artwork2 because each comes from a different selection.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a missing src fails the parse of the enclosing Type.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(__typename, src)
      }
    }
  }

  /**
   * Health banner. message, textColor and backgroundColor are required strings. disablePayment and
   * icon may be null.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. A null disablePayment or icon is written out as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.message)
      writer.writeBoolean(RESPONSE_FIELDS[2], this.disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], this.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this.backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * disablePayment is read without !!, so it can come back as true, false or null. Callers
       * must decide how to treat null.
       */
      operator fun invoke(reader: ResponseReader): Health {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[2])
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { objectReader ->
          Icon.invoke(objectReader)
        }
        val textColor = reader.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        return Health(__typename, message, disablePayment, icon, textColor, backgroundColor)
      }
    }
  }

  /**
   * Same shape as Artwork, with a required src, but read only from the icon field of Health.
   */
  data class Icon(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * A missing or null src throws and fails the parse of the enclosing Health.
       */
      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon(__typename, src)
      }
    }
  }

  /**
   * shouldBlock is a nullable Boolean. A null value is kept as null, not turned into false.
   */
  data class DownHealthPolicy(
    val __typename: String,
    val shouldBlock: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this.shouldBlock)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("shouldBlock", "shouldBlock", null, true, null)
      )

      /**
       * Only __typename is required. shouldBlock passes through as whatever the server sent,
       * including null.
       */
      operator fun invoke(reader: ResponseReader): DownHealthPolicy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val shouldBlock = reader.readBoolean(RESPONSE_FIELDS[1])
        return DownHealthPolicy(__typename, shouldBlock)
      }
    }
  }

  /**
   * All six text fields are optional. Only __typename is required, so an object with just that
   * field parses into an instance whose other values are null.
   */
  data class TokenisationMessages(
    val __typename: String,
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?
  ) {
    /**
     * Writes the seven fields in index order. Each nullable string is written as null when it is
     * unset.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.consentMessage)
      writer.writeString(RESPONSE_FIELDS[2], this.consentInfoText)
      writer.writeString(RESPONSE_FIELDS[3], this.disableMessage)
      writer.writeString(RESPONSE_FIELDS[4], this.pennyDropInfoText)
      writer.writeString(RESPONSE_FIELDS[5], this.backgroundColor)
      writer.writeString(RESPONSE_FIELDS[6], this.textColor)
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
       * No !! is applied beyond __typename, so a missing field anywhere else never fails the
       * parse.
       */
      operator fun invoke(reader: ResponseReader): TokenisationMessages {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val consentMessage = reader.readString(RESPONSE_FIELDS[1])
        val consentInfoText = reader.readString(RESPONSE_FIELDS[2])
        val disableMessage = reader.readString(RESPONSE_FIELDS[3])
        val pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4])
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])
        val textColor = reader.readString(RESPONSE_FIELDS[6])
        return TokenisationMessages(__typename, consentMessage, consentInfoText, disableMessage,
            pennyDropInfoText, backgroundColor, textColor)
      }
    }
  }

  /**
   * headerText is required. The two string lists and the artwork are optional, but a list that is
   * present must not contain null entries.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    /**
     * List callbacks write one string per element, and a null list skips the callback body.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.headerText)
      writer.writeList(RESPONSE_FIELDS[2], this.longMessages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeList(RESPONSE_FIELDS[3], this.bulletPointers) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], this.artwork?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerText", "headerText", null, false, null),
        ResponseField.forList("longMessages", "longMessages", null, true, null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null)
      )

      /**
       * Reads __typename and headerText first. Both are required and throw if they are null.
       */
      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerText = reader.readString(RESPONSE_FIELDS[1])!!
        // Here ?.map { it!! } keeps a null list as null but still rejects null elements. For
        // example, null gives null, ["a", "b"] gives ["a", "b"], and ["a", null] throws
        // NullPointerException.
        val longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readString()
        }?.map { it!! }
        val bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readString()
        }?.map { it!! }
        // artwork stays null when absent. Otherwise it is read with the fields of Artwork1.
        val artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { objectReader ->
          Artwork1.invoke(objectReader)
        }
        return TokenisationKnowMoreDetails(__typename, headerText, longMessages, bulletPointers,
            artwork)
      }
    }
  }

  /**
   * Artwork with optional size and type. It has the same fields as Artwork2 but a separate class,
   * because it comes from the tokenisationKnowMoreDetails selection.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * height and width are written as Int values, or null when they are unset.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.src)
      writer.writeInt(RESPONSE_FIELDS[2], this.height)
      writer.writeInt(RESPONSE_FIELDS[3], this.width)
      writer.writeString(RESPONSE_FIELDS[4], this.type)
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
       * Only __typename and src are required. height, width and type stay null when they are
       * missing.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(__typename, src, height, width, type)
      }
    }
  }

  /**
   * Same shape as TokenisationKnowMoreDetails plus an optional finalAppealDetails. headerText is
   * the only required field besides __typename.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    /**
     * Writes all six fields in index order. Nested objects are written through their own
     * marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.headerText)
      writer.writeList(RESPONSE_FIELDS[2], this.longMessages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeList(RESPONSE_FIELDS[3], this.bulletPointers) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], this.artwork?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this.finalAppealDetails?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerText", "headerText", null, false, null),
        ResponseField.forList("longMessages", "longMessages", null, true, null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
      )

      /**
       * Reads the fields in the same order as TokenisationKnowMoreDetails and then reads
       * finalAppealDetails last.
       */
      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerText = reader.readString(RESPONSE_FIELDS[1])!!
        // As in TokenisationKnowMoreDetails, a null list stays null, but a null element inside a
        // present list throws.
        val longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readString()
        }?.map { it!! }
        val bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readString()
        }?.map { it!! }
        val artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { objectReader ->
          Artwork2.invoke(objectReader)
        }
        // finalAppealDetails stays null when absent. When present, all three of its fields must be
        // non-null.
        val finalAppealDetails = reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { objectReader ->
          FinalAppealDetails.invoke(objectReader)
        }
        return TokenisationEnforcedConsentDetails(__typename, headerText, longMessages,
            bulletPointers, artwork, finalAppealDetails)
      }
    }
  }

  /**
   * Same fields as Artwork1 but a distinct type, because it comes from the artwork field under
   * tokenisationEnforcedConsentDetails.
   */
  data class Artwork2(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes the fields in the same order as Artwork1's marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.src)
      writer.writeInt(RESPONSE_FIELDS[2], this.height)
      writer.writeInt(RESPONSE_FIELDS[3], this.width)
      writer.writeString(RESPONSE_FIELDS[4], this.type)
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
       * Reads the fields exactly as Artwork1 does. A missing src fails the parse of the enclosing
       * object.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork2(__typename, src, height, width, type)
      }
    }
  }

  /**
   * All three fields are required. If the server sends the object with a null title or message,
   * the whole response fails to parse.
   */
  data class FinalAppealDetails(
    val __typename: String,
    val title: String,
    val message: String
  ) {
    /**
     * Writes __typename, title and message in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.title)
      writer.writeString(RESPONSE_FIELDS[2], this.message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Each !! here throws if its field is null. This throw propagates up through
       * TokenisationEnforcedConsentDetails to the top-level parse call.
       */
      operator fun invoke(reader: ResponseReader): FinalAppealDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        return FinalAppealDetails(__typename, title, message)
      }
    }
  }

  companion object {
    /**
     * Returned as-is by operationId(). It does not depend on the variables and is the same for
     * every instance.
     */
    const val OPERATION_ID: String = "aed46a9f73a4cf9b7a4775a5b394b4b2e53b49e0bc1fdc495057d5d80f6c33ab"

    /**
     * Minified once when the companion object loads. The \$ escapes stop Kotlin string templating,
     * so the GraphQL variable markers reach the server literally. Every field selected here has a
     * matching entry in the nested RESPONSE_FIELDS arrays. Adding or removing one means updating
     * the selection, the class, its array, invoke and marshaller together, with the indices kept
     * aligned.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query CardBinEligibility(\$merchantKey: String!, \$accountKey: String!, \$cardBin: String!, \$checksum : String!, \$base64Request: String!, \$paymentFlow:BinDetailsPaymentFlow) {\n" +
        "  cardBinDetails(merchantKey: \$merchantKey, accountKey: \$accountKey, bin: \$cardBin, checksum : \$checksum, base64Request : \$base64Request, paymentFlow:\$paymentFlow) {\n" +
        "    __typename\n" +
        "    bin\n" +
        "    type {\n" +
        "      __typename\n" +
        "      name\n" +
        "      cvvLength\n" +
        "      validLength\n" +
        "      artwork {\n" +
        "        __typename\n" +
        "        src\n" +
        "      }\n" +
        "    }\n" +
        "    issuer\n" +
        "    health {\n" +
        "      __typename\n" +
        "      message\n" +
        "      disablePayment\n" +
        "      icon {\n" +
        "        __typename\n" +
        "        src\n" +
        "      }\n" +
        "      textColor\n" +
        "      backgroundColor\n" +
        "    }\n" +
        "    downHealthPolicy {\n" +
        "      __typename\n" +
        "      shouldBlock\n" +
        "    }\n" +
        "    supportsSubscription\n" +
        "    consentType\n" +
        "    tokenisationMessages {\n" +
        "      __typename\n" +
        "      consentMessage\n" +
        "      consentInfoText\n" +
        "      disableMessage\n" +
        "      pennyDropInfoText\n" +
        "      backgroundColor\n" +
        "      textColor\n" +
        "    }\n" +
        "    tokenisationKnowMoreDetails {\n" +
        "      __typename\n" +
        "      headerText\n" +
        "      longMessages\n" +
        "      bulletPointers\n" +
        "      artwork {\n" +
        "        __typename\n" +
        "        src\n" +
        "        height\n" +
        "        width\n" +
        "        type\n" +
        "      }\n" +
        "    }\n" +
        "    tokenisationEnforcedConsentDetails {\n" +
        "      __typename\n" +
        "      headerText\n" +
        "      longMessages\n" +
        "      bulletPointers\n" +
        "      artwork {\n" +
        "        __typename\n" +
        "        src\n" +
        "        height\n" +
        "        width\n" +
        "        type\n" +
        "      }\n" +
        "      finalAppealDetails {\n" +
        "        __typename\n" +
        "        title\n" +
        "        message\n" +
        "      }\n" +
        "    }\n" +
        "    preSelectConsent\n" +
        "  }\n" +
        "}")

    /**
     * A single shared object whose name() returns CardBinEligibility, and it is returned by name()
     * on every instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CardBinEligibility"
    }
  }
}
