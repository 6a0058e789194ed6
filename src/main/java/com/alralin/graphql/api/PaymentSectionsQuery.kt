/*
 * Builds and decodes the PaymentSections GraphQL query for the Apollo client and models its deeply
 * nested answer. The five constructor strings become required variables; composeRequestBody writes
 * them with QUERY_DOCUMENT, and parse sends the response through responseFieldMapper into
 * Data.invoke. From there each class's invoke reads its own fields and calls the next level down:
 * PaymentSection, then PaymentType, then Option, which picks among the card, net banking, wallet
 * and UPI parts by __typename. Every class keeps a private RESPONSE_FIELDS array that its invoke
 * and its marshaller index the same way. The numbered look-alike classes, such as Health to
 * Health3 and Icon to Icon5, each belong to one position in the query text.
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
 * The checkout page's payment sections for a customer: each section lists payment types, and each type its
 * instruments (saved cards, banks, wallets, UPI apps) with their health.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * All five constructor values are plain non-null Strings, matching the five String! variables in
 * QUERY_DOCUMENT, so none of them can be left out of a request.
 */
data class PaymentSectionsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Always holds five entries. The map is typed with nullable values, but every value put into
    // it is a non-null String.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = this@PaymentSectionsQuery.merchantKey
      this["accountKey"] = this@PaymentSectionsQuery.accountKey
      this["customerId"] = this@PaymentSectionsQuery.customerId
      this["checksum"] = this@PaymentSectionsQuery.checksum
      this["base64Request"] = this@PaymentSectionsQuery.base64Request
    }

    // Writes the same five variables in the same order as valueMap, each one as a string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", this@PaymentSectionsQuery.merchantKey)
      writer.writeString("accountKey", this@PaymentSectionsQuery.accountKey)
      writer.writeString("customerId", this@PaymentSectionsQuery.customerId)
      writer.writeString("checksum", this@PaymentSectionsQuery.checksum)
      writer.writeString("base64Request", this@PaymentSectionsQuery.base64Request)
    }
  }

  /**
   * Identifier paired with this document in the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the text minified once in the companion, shared by all instances.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Result type and data type are both Data, so no wrapping happens.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single Variables object held by this instance; the request body composer reads the
   * values from it.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing entry point: the reader is positioned on the response's data object. Data(it) resolves
   * to the companion's invoke operator, not the constructor, because the argument is a
   * ResponseReader and not a List.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other parse overloads all funnel into this one.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer for the stream overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters when the caller gives none.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default scalar adapters on the byte overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are false and true: the body includes the full query text and uses no
   * persisted-query form.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Leaves both flags to the caller; the shorter overloads fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * A titled group of payment types on the checkout page.
   */
  data class PaymentSection(
    val __typename: String = "PaymentSection",
    val title: String,
    val paymentTypes: List<PaymentType>?
  ) {
    // Writes __typename, title and the list. When paymentTypes is null, the item loop never runs,
    // because it only runs on a non-null value, and the list is written as null.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PaymentSection.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PaymentSection.title)
      writer.writeList(RESPONSE_FIELDS[2], this@PaymentSection.paymentTypes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * title is non-optional and paymentTypes is optional, matching the non-null String and the
       * nullable List in the properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
          )

      /**
       * __typename and title are asserted non-null. paymentTypes may be null as a whole, but when
       * present every item must be an object, because map { it!! } throws on a null element. For
       * example, a missing list yields null, while a list of one object followed by a null fails
       * the parse.
       */
      operator fun invoke(reader: ResponseReader): PaymentSection = PaymentSection(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        title = reader.readString(RESPONSE_FIELDS[1])!!,
        paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<PaymentType> { reader ->
            PaymentType(reader)
          }
        }?.map { it!! }
      )

      /**
       * Reads a PaymentSection on its own from a reader positioned on one section object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PaymentSection> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A way to pay (cards, net banking, wallets, UPI ...) with its instruments.
   */
  data class PaymentType(
    val __typename: String = "PaymentType",
    val type: String,
    val viewType: String,
    val displayName: String?,
    val description: String?,
    val icon: Icon,
    val errorMessage: String?,
    val promotionText: String?,
    val isAvailable: Boolean?,
    val health: Health3?,
    val options: List<Option>?,
    val actions: List<Action>?
  ) {
    /**
     * Writes all twelve fields in descriptor order. icon is required, so its marshaller is called
     * directly; health, options and actions may be null, and a null list writes no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PaymentType.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PaymentType.type)
      writer.writeString(RESPONSE_FIELDS[2], this@PaymentType.viewType)
      writer.writeString(RESPONSE_FIELDS[3], this@PaymentType.displayName)
      writer.writeString(RESPONSE_FIELDS[4], this@PaymentType.description)
      writer.writeObject(RESPONSE_FIELDS[5], this@PaymentType.icon.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], this@PaymentType.errorMessage)
      writer.writeString(RESPONSE_FIELDS[7], this@PaymentType.promotionText)
      writer.writeBoolean(RESPONSE_FIELDS[8], this@PaymentType.isAvailable)
      writer.writeObject(RESPONSE_FIELDS[9], this@PaymentType.health?.marshaller())
      writer.writeList(RESPONSE_FIELDS[10], this@PaymentType.options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeList(RESPONSE_FIELDS[11], this@PaymentType.actions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * Indices 0 to 11 are shared with invoke and marshaller. __typename, type, viewType and icon
       * are non-optional; the other eight are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("viewType", "viewType", null, false, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forObject("icon", "icon", null, false, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forList("options", "options", null, true, null),
        ResponseField.forList("actions", "actions", null, true, null)
          )

      /**
       * The required strings and icon carry !!, so a response missing any of them fails the whole
       * parse. options and actions follow the same rule as paymentTypes: a null list is allowed,
       * but a null item is rejected.
       */
      operator fun invoke(reader: ResponseReader): PaymentType = PaymentType(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        type = reader.readString(RESPONSE_FIELDS[1])!!,
        viewType = reader.readString(RESPONSE_FIELDS[2])!!,
        displayName = reader.readString(RESPONSE_FIELDS[3]),
        description = reader.readString(RESPONSE_FIELDS[4]),
        icon = reader.readObject<Icon>(RESPONSE_FIELDS[5]) { reader ->
          Icon(reader)
        }!!,
        errorMessage = reader.readString(RESPONSE_FIELDS[6]),
        promotionText = reader.readString(RESPONSE_FIELDS[7]),
        isAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
        health = reader.readObject<Health3>(RESPONSE_FIELDS[9]) { reader ->
          Health3(reader)
        },
        options = reader.readList<Option>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Option> { reader ->
            Option(reader)
          }
        }?.map { it!! },
        actions = reader.readList<Action>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject<Action> { reader ->
            Action(reader)
          }
        }?.map { it!! }
      )

      /**
       * Reads a PaymentType on its own from a reader positioned on one payment type object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PaymentType> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Icon of a PaymentType. Both of its fields are required, so src is non-null once parsed.
   */
  data class Icon(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both reads carry !!, so an icon object without src aborts the parse.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Icon on its own from a reader positioned on one icon object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Health of a payment option: a message, whether paying is disabled, and how to show it.
   */
  data class Health3(
    val __typename: String = "PaymentHealth",
    val message: String?,
    val disablePayment: Boolean?,
    val icon: Icon5?,
    val textColor: String?,
    val backgroundColor: String?
  ) {
    /**
     * Used only as PaymentType.health, the health at payment-type level; its icon is an Icon5. A
     * null icon is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Health3.message)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Health3.disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], this@Health3.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health3.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health3.backgroundColor)
    }

    companion object {
      /**
       * Only __typename is non-optional here; the five other descriptors are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, true, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, true, null)
          )

      /**
       * Everything except __typename may be absent. disablePayment stays a nullable Boolean, so
       * readers of this class get null, not false, when the server leaves it out.
       */
      operator fun invoke(reader: ResponseReader): Health3 = Health3(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1]),
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader ->
          Icon5(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4]),
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])
      )

      /**
       * Reads a Health3 on its own from a reader positioned on one health object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Health3> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Icon inside Health3. It has the same shape as Icon, with a required src.
   */
  data class Icon5(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename and src back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon5.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon5.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Icon5 = Icon5(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Icon5 on its own from a reader positioned on one icon object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Icon5> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One instrument under a payment type; exactly one of the as* parts is set, by the instrument's type.
   */
  data class Option(
    val __typename: String = "PaymentInstrument",
    val asCardDetails: AsCardDetails?,
    val asNetbankingBanks: AsNetbankingBanks?,
    val asWalletDetails: AsWalletDetails?,
    val asUPIDetails: AsUPIDetails?
  ) {
    /**
     * Writes __typename first. Each present part then adds its own fields to the same object,
     * mirroring the inline fragments in the document; the parts do not become nested objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
      writer.writeFragment(this@Option.asCardDetails?.marshaller())
      writer.writeFragment(this@Option.asNetbankingBanks?.marshaller())
      writer.writeFragment(this@Option.asWalletDetails?.marshaller())
      writer.writeFragment(this@Option.asUPIDetails?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the plain __typename field. Indices 1 to 4 are fragment descriptors whose type
       * conditions are CardDetails, NetbankingBanks, WalletDetails and UPIDetails; all four are
       * named __typename because they read from the same object and not from a sub-field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("CardDetails")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("WalletDetails")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))))
          )

      /**
       * Each readFragment call checks the object's __typename against that fragment's condition
       * and runs its lambda only on a match. For an object with __typename WalletDetails,
       * asWalletDetails is filled and the other three are null. A type that matches none of the
       * four leaves all of them null.
       */
      operator fun invoke(reader: ResponseReader): Option = Option(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        asCardDetails = reader.readFragment<AsCardDetails>(RESPONSE_FIELDS[1]) { reader ->
          AsCardDetails(reader)
        },
        asNetbankingBanks = reader.readFragment<AsNetbankingBanks>(RESPONSE_FIELDS[2]) { reader ->
          AsNetbankingBanks(reader)
        },
        asWalletDetails = reader.readFragment<AsWalletDetails>(RESPONSE_FIELDS[3]) { reader ->
          AsWalletDetails(reader)
        },
        asUPIDetails = reader.readFragment<AsUPIDetails>(RESPONSE_FIELDS[4]) { reader ->
          AsUPIDetails(reader)
        }
      )

      /**
       * Reads an Option on its own from a reader positioned on one instrument object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A saved card offered as a payment option.
   */
  data class AsCardDetails(
    val __typename: String = "CardDetails",
    val cardNumber: String,
    val category: String,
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
     * Writes all thirteen fields. expiry and type are required and their marshallers are called
     * directly; issuer, nickname, nameOnCard and health may be null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCardDetails.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCardDetails.cardNumber)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCardDetails.category)
      writer.writeString(RESPONSE_FIELDS[3], this@AsCardDetails.token)
      writer.writeObject(RESPONSE_FIELDS[4], this@AsCardDetails.expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], this@AsCardDetails.issuer)
      writer.writeObject(RESPONSE_FIELDS[6], this@AsCardDetails.type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], this@AsCardDetails.nickname)
      writer.writeString(RESPONSE_FIELDS[8], this@AsCardDetails.nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], this@AsCardDetails.isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], this@AsCardDetails.errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], this@AsCardDetails.promotionText)
      writer.writeObject(RESPONSE_FIELDS[12], this@AsCardDetails.health?.marshaller())
    }

    companion object {
      /**
       * Besides __typename, five descriptors are non-optional: cardNumber, category, token, expiry
       * and type.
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
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
          )

      /**
       * The !! on cardNumber, category, token, expiry and type means that if any one of them is
       * missing, the parse of the whole response fails, not only this card.
       */
      operator fun invoke(reader: ResponseReader): AsCardDetails = AsCardDetails(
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
        isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
        errorMessage = reader.readString(RESPONSE_FIELDS[10]),
        promotionText = reader.readString(RESPONSE_FIELDS[11]),
        health = reader.readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
          Health(reader)
        }
      )

      /**
       * Reads the card fields on their own from a reader positioned on one card object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCardDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Card expiry. year and month are kept as strings exactly as the server sent them, and every
   * field is required, isExpired included.
   */
  data class Expiry(
    val __typename: String = "CardExpiry",
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    /**
     * isExpired goes through writeBoolean, matching its Boolean descriptor.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Expiry.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Expiry.year)
      writer.writeString(RESPONSE_FIELDS[2], this@Expiry.month)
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
       * All four reads are asserted. isExpired needs !! on readBoolean because the property is a
       * non-null Boolean and the reader returns a nullable one.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readString(RESPONSE_FIELDS[1])!!,
        month = reader.readString(RESPONSE_FIELDS[2])!!,
        isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )

      /**
       * Reads an Expiry on its own from a reader positioned on one expiry object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Expiry> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Card network data. cvvLength and validLength are lists of Int whose elements may be null, and
   * artwork is a required list of Artwork objects.
   */
  data class Type(
    val __typename: String = "CardType",
    val name: String,
    val cvvLength: List<Int?>?,
    val validLength: List<Int?>?,
    val artwork: List<Artwork>
  ) {
    /**
     * The Int lists are written item by item with writeInt, null items included. The artwork list
     * writes each item through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Type.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Type.name)
      writer.writeList(RESPONSE_FIELDS[2], this@Type.cvvLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)}
      }
      writer.writeList(RESPONSE_FIELDS[3], this@Type.validLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)}
      }
      writer.writeList(RESPONSE_FIELDS[4], this@Type.artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * cvvLength and validLength are optional lists; artwork is not.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("cvvLength", "cvvLength", null, true, null),
        ResponseField.forList("validLength", "validLength", null, true, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
          )

      /**
       * The Int lists are read without item assertions, so a list of 3 and null stays exactly
       * that. artwork is asserted twice: each item by map { it!! } and the list itself by the
       * final !!. As a result, a null or missing artwork list fails the parse, while an empty list
       * gives an empty list.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        cvvLength = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader ->
          reader.readInt()
        },
        validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { reader ->
          reader.readInt()
        },
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork(reader)
          }
        }?.map { it!! }!!
      )

      /**
       * Reads a Type on its own from a reader positioned on one card type object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One image in a card Type's artwork list. Its src is required.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename and src back in descriptor order.
     */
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
       * Both reads are asserted, so an artwork item without src fails the parse of the surrounding
       * list.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Artwork on its own from a reader positioned on one artwork object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Health of a payment option: a message, whether paying is disabled, and how to show it.
   */
  data class Health(
    val __typename: String = "PaymentHealth",
    val message: String?,
    val disablePayment: Boolean?,
    val icon: Icon1?,
    val textColor: String?,
    val backgroundColor: String?
  ) {
    /**
     * Used only as AsCardDetails.health; its icon is an Icon1. Null fields are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Health.message)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Health.disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], this@Health.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health.backgroundColor)
    }

    companion object {
      /**
       * Same descriptor layout as Health3: only __typename is non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, true, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, true, null)
          )

      /**
       * Only __typename is asserted, so a card health object may carry nothing but its type name.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1]),
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon1>(RESPONSE_FIELDS[3]) { reader ->
          Icon1(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4]),
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])
      )

      /**
       * Reads a Health on its own from a reader positioned on one health object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Health> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Icon inside the card-level Health, with a required src.
   */
  data class Icon1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon1.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Icon1 = Icon1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Icon1 on its own from a reader positioned on one icon object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Icon1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A net banking bank offered as a payment option.
   */
  data class AsNetbankingBanks(
    val __typename: String = "NetbankingBanks",
    val name: String,
    val code: String,
    val artwork: Artwork1?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?
  ) {
    /**
     * Writes seven fields. This part has no health field, unlike the card, wallet and UPI parts.
     * Its optional artwork is an Artwork1 and is written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsNetbankingBanks.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsNetbankingBanks.name)
      writer.writeString(RESPONSE_FIELDS[2], this@AsNetbankingBanks.code)
      writer.writeObject(RESPONSE_FIELDS[3], this@AsNetbankingBanks.artwork?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], this@AsNetbankingBanks.isAvailable)
      writer.writeString(RESPONSE_FIELDS[5], this@AsNetbankingBanks.errorMessage)
      writer.writeString(RESPONSE_FIELDS[6], this@AsNetbankingBanks.promotionText)
    }

    companion object {
      /**
       * name and code are non-optional; artwork, availability and both texts are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
          )

      /**
       * name and code are asserted, so a bank that lacks either one fails the parse. Availability,
       * artwork and the texts may be null.
       */
      operator fun invoke(reader: ResponseReader): AsNetbankingBanks = AsNetbankingBanks(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        code = reader.readString(RESPONSE_FIELDS[2])!!,
        artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[3]) { reader ->
          Artwork1(reader)
        },
        isAvailable = reader.readBoolean(RESPONSE_FIELDS[4]),
        errorMessage = reader.readString(RESPONSE_FIELDS[5]),
        promotionText = reader.readString(RESPONSE_FIELDS[6])
      )

      /**
       * Reads the net banking fields on their own from a reader positioned on one bank object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsNetbankingBanks> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Artwork of a net banking bank, with a required src.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Artwork1 on its own from a reader positioned on one artwork object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A wallet offered as a payment option.
   */
  data class AsWalletDetails(
    val __typename: String = "WalletDetails",
    val name: String,
    val code: String,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val artwork: Artwork2?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health1?
  ) {
    /**
     * Writes ten fields. isLinkable and isRechargeable are nullable Booleans and are written as
     * given, null included.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsWalletDetails.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsWalletDetails.name)
      writer.writeString(RESPONSE_FIELDS[2], this@AsWalletDetails.code)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@AsWalletDetails.isLinkable)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@AsWalletDetails.isRechargeable)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsWalletDetails.artwork?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], this@AsWalletDetails.isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], this@AsWalletDetails.errorMessage)
      writer.writeString(RESPONSE_FIELDS[8], this@AsWalletDetails.promotionText)
      writer.writeObject(RESPONSE_FIELDS[9], this@AsWalletDetails.health?.marshaller())
    }

    companion object {
      /**
       * Besides __typename, only name and code are non-optional; the other seven descriptors are
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
        ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
          )

      /**
       * name and code are required. isLinkable, isRechargeable and isAvailable come back null
       * rather than false when missing, so code that reads them has to pick its own default.
       */
      operator fun invoke(reader: ResponseReader): AsWalletDetails = AsWalletDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        code = reader.readString(RESPONSE_FIELDS[2])!!,
        isLinkable = reader.readBoolean(RESPONSE_FIELDS[3]),
        isRechargeable = reader.readBoolean(RESPONSE_FIELDS[4]),
        artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[5]) { reader ->
          Artwork2(reader)
        },
        isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
        errorMessage = reader.readString(RESPONSE_FIELDS[7]),
        promotionText = reader.readString(RESPONSE_FIELDS[8]),
        health = reader.readObject<Health1>(RESPONSE_FIELDS[9]) { reader ->
          Health1(reader)
        }
      )

      /**
       * Reads the wallet fields on their own from a reader positioned on one wallet object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsWalletDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Artwork of a wallet, with a required src.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Artwork2 on its own from a reader positioned on one artwork object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Health of a payment option: a message, whether paying is disabled, and how to show it.
   */
  data class Health1(
    val __typename: String = "PaymentHealth",
    val message: String?,
    val disablePayment: Boolean?,
    val icon: Icon2?,
    val textColor: String?,
    val backgroundColor: String?
  ) {
    /**
     * Used only as AsWalletDetails.health; its icon is an Icon2.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Health1.message)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Health1.disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], this@Health1.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health1.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health1.backgroundColor)
    }

    companion object {
      /**
       * Same layout as the other health descriptors: only __typename is non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, true, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, true, null)
          )

      /**
       * Only __typename is asserted; the other five fields may be null.
       */
      operator fun invoke(reader: ResponseReader): Health1 = Health1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1]),
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon2>(RESPONSE_FIELDS[3]) { reader ->
          Icon2(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4]),
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])
      )

      /**
       * Reads a Health1 on its own from a reader positioned on one health object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Health1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Icon inside the wallet-level Health1, with a required src.
   */
  data class Icon2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Icon2 = Icon2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Icon2 on its own from a reader positioned on one icon object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Icon2> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A UPI app or VPA offered as a payment option.
   */
  data class AsUPIDetails(
    val __typename: String = "UPIDetails",
    val name: String,
    val code: String,
    val appName: String?,
    val vpa: String?,
    val artwork: Artwork3?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health2?
  ) {
    /**
     * Writes ten fields. appName and vpa are both optional strings, and either one may be written
     * as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsUPIDetails.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsUPIDetails.name)
      writer.writeString(RESPONSE_FIELDS[2], this@AsUPIDetails.code)
      writer.writeString(RESPONSE_FIELDS[3], this@AsUPIDetails.appName)
      writer.writeString(RESPONSE_FIELDS[4], this@AsUPIDetails.vpa)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsUPIDetails.artwork?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], this@AsUPIDetails.isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], this@AsUPIDetails.errorMessage)
      writer.writeString(RESPONSE_FIELDS[8], this@AsUPIDetails.promotionText)
      writer.writeObject(RESPONSE_FIELDS[9], this@AsUPIDetails.health?.marshaller())
    }

    companion object {
      /**
       * name and code are the only non-optional fields besides __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("appName", "appName", null, true, null),
        ResponseField.forString("vpa", "vpa", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
          )

      /**
       * name and code are asserted. appName, vpa, artwork, health and the texts may come back
       * null.
       */
      operator fun invoke(reader: ResponseReader): AsUPIDetails = AsUPIDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        code = reader.readString(RESPONSE_FIELDS[2])!!,
        appName = reader.readString(RESPONSE_FIELDS[3]),
        vpa = reader.readString(RESPONSE_FIELDS[4]),
        artwork = reader.readObject<Artwork3>(RESPONSE_FIELDS[5]) { reader ->
          Artwork3(reader)
        },
        isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
        errorMessage = reader.readString(RESPONSE_FIELDS[7]),
        promotionText = reader.readString(RESPONSE_FIELDS[8]),
        health = reader.readObject<Health2>(RESPONSE_FIELDS[9]) { reader ->
          Health2(reader)
        }
      )

      /**
       * Reads the UPI fields on their own from a reader positioned on one UPI object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsUPIDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Artwork of a UPI option, with a required src.
   */
  data class Artwork3(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork3.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Artwork3 = Artwork3(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Artwork3 on its own from a reader positioned on one artwork object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork3> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Health of a payment option: a message, whether paying is disabled, and how to show it.
   */
  data class Health2(
    val __typename: String = "PaymentHealth",
    val message: String?,
    val disablePayment: Boolean?,
    val icon: Icon3?,
    val textColor: String?,
    val backgroundColor: String?
  ) {
    /**
     * Used only as AsUPIDetails.health; its icon is an Icon3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Health2.message)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Health2.disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], this@Health2.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health2.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health2.backgroundColor)
    }

    companion object {
      /**
       * Same layout as the other health descriptors: only __typename is non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, true, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, true, null)
          )

      /**
       * Only __typename is asserted; the other five fields may be null.
       */
      operator fun invoke(reader: ResponseReader): Health2 = Health2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1]),
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader ->
          Icon3(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4]),
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])
      )

      /**
       * Reads a Health2 on its own from a reader positioned on one health object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Health2> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Icon inside the UPI-level Health2, with a required src.
   */
  data class Icon3(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon3.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Icon3 = Icon3(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Icon3 on its own from a reader positioned on one icon object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Icon3> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * An action offered on a payment type (e.g. add a new instrument).
   */
  data class Action(
    val __typename: String = "PaymentTypeAction",
    val name: String,
    val icon: Icon4?
  ) {
    /**
     * name is required and written directly; a null icon is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Action.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Action.name)
      writer.writeObject(RESPONSE_FIELDS[2], this@Action.icon?.marshaller())
    }

    companion object {
      /**
       * name is non-optional and icon is optional, matching the property types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null)
          )

      /**
       * A missing name fails the parse; a missing icon gives null.
       */
      operator fun invoke(reader: ResponseReader): Action = Action(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        icon = reader.readObject<Icon4>(RESPONSE_FIELDS[2]) { reader ->
          Icon4(reader)
        }
      )

      /**
       * Reads an Action on its own from a reader positioned on one action object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Action> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Icon of an Action, with a required src.
   */
  data class Icon4(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes both fields back in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon4.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon4.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields are asserted, so a missing src fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Icon4 = Icon4(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Reads an Icon4 on its own from a reader positioned on one icon object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Icon4> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Root of the result: a non-null list of non-null PaymentSection objects.
   */
  data class Data(
    val paymentSections: List<PaymentSection>
  ) : Operation.Data {
    /**
     * Writes the section list, with each section going through its own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.paymentSections) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * Five variable bindings plus the literal version V2, matching the paymentSections call in
       * QUERY_DOCUMENT. The field is non-optional, unlike the nested lists.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("paymentSections", "paymentSections", mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customerId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerId"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "version" to "V2"), false, null)
          )

      /**
       * Both assertions apply here: a null item throws in map { it!! }, and a null or missing list
       * throws at the final !!. An empty list parses to an empty paymentSections.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        paymentSections = reader.readList<PaymentSection>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<PaymentSection> { reader ->
            PaymentSection(reader)
          }
        }?.map { it!! }!!
      )

      /**
       * Reads a Data from a reader positioned on the response's data object, the same way
       * responseFieldMapper does.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Identifier kept alongside this QUERY_DOCUMENT; keep the two in step.
     */
    const val OPERATION_ID: String =
        "10ad08d95a0ea18729a159c926ca0b626efba59726928870f0e9f2bfc0de7503"

    /**
     * Written as a raw string, in which a backslash cannot escape a dollar sign, so each ${'$'}
     * template emits a literal $. trimMargin then drops everything up to and including each
     * leading |, and minify collapses the remaining whitespace once, when the companion is
     * initialised. Its selection tree mirrors the nested classes above field for field, so adding
     * a field here also needs a property, a descriptor, a read and a write.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query PaymentSections(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  paymentSections(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, version: V2) {
        |    __typename
        |    title
        |    paymentTypes {
        |      __typename
        |      type
        |      viewType
        |      displayName
        |      description
        |      icon {
        |        __typename
        |        src
        |      }
        |      errorMessage
        |      promotionText
        |      isAvailable
        |      health {
        |        __typename
        |        message
        |        disablePayment
        |        icon {
        |          __typename
        |          src
        |        }
        |        textColor
        |        backgroundColor
        |      }
        |      options {
        |        __typename
        |        ... on CardDetails {
        |          cardNumber
        |          category
        |          token
        |          expiry {
        |            __typename
        |            year
        |            month
        |            isExpired
        |          }
        |          issuer
        |          type {
        |            __typename
        |            name
        |            cvvLength
        |            validLength
        |            artwork {
        |              __typename
        |              src
        |            }
        |          }
        |          nickname
        |          nameOnCard
        |          isAvailable
        |          errorMessage
        |          promotionText
        |          health {
        |            __typename
        |            message
        |            disablePayment
        |            icon {
        |              __typename
        |              src
        |            }
        |            textColor
        |            backgroundColor
        |          }
        |        }
        |        ... on NetbankingBanks {
        |          name
        |          code
        |          artwork {
        |            __typename
        |            src
        |          }
        |          isAvailable
        |          errorMessage
        |          promotionText
        |        }
        |        ... on WalletDetails {
        |          name
        |          code
        |          isLinkable
        |          isRechargeable
        |          artwork {
        |            __typename
        |            src
        |          }
        |          isAvailable
        |          errorMessage
        |          promotionText
        |          health {
        |            __typename
        |            message
        |            disablePayment
        |            icon {
        |              __typename
        |              src
        |            }
        |            textColor
        |            backgroundColor
        |          }
        |        }
        |        ... on UPIDetails {
        |          name
        |          code
        |          appName
        |          vpa
        |          artwork {
        |            __typename
        |            src
        |          }
        |          isAvailable
        |          errorMessage
        |          promotionText
        |          health {
        |            __typename
        |            message
        |            disablePayment
        |            icon {
        |              __typename
        |              src
        |            }
        |            textColor
        |            backgroundColor
        |          }
        |        }
        |      }
        |      actions {
        |        __typename
        |        name
        |        icon {
        |          __typename
        |          src
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaymentSections"
    }
  }
}
