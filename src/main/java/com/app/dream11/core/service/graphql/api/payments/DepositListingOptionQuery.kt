/*
 * Defines one GraphQL query that fetches a deposit listing page and turns its JSON reply into
 * nested immutable Kotlin objects. A caller builds the query with an optional page type, a
 * required version string and an optional amount. The variables object exposes only the defined
 * inputs, and the composeRequestBody overloads serialize the operation together with those
 * variables. Replies go through parse to the library parser, which uses responseFieldMapper to
 * build Data, then DepositListingPage and its Listing1 items; section items carry an
 * AsDepositSection whose Listing entries hold DepositOption or DepositSubSection fragments. Each
 * class reads and writes fields by index into its own RESPONSE_FIELDS array, so marshaller, invoke
 * and that array must stay in the same order.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.DepositOption
import com.app.dream11.core.service.graphql.api.fragment.DepositSubSection
import com.app.dream11.core.service.graphql.api.type.DepositListingType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
 * Holds the three query inputs, and data class equality and hashing cover only these constructor
 * values. Input.absent() leaves a variable out of the request entirely, which is not the same as a
 * defined Input holding null.
 */
data class DepositListingOptionQuery(
  val page: Input<DepositListingType> = Input.absent(),
  val version: String,
  val amount: Input<Double> = Input.absent()
) : Query<DepositListingOptionQuery.Data, DepositListingOptionQuery.Data, Operation.Variables> {
  /**
   * Marked transient so that Java serialization skips this anonymous object. On each call it reads
   * the enclosing properties rather than keeping its own copies.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map sent with the request. For example, page absent, version "x" and
    // amount defined as 250.0 give {version=x, amount=250.0}. The key names must match $page,
    // $version and $amount in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A defined Input whose value is null still adds the key, so the server receives an explicit
      // null rather than no value.
      if (page.defined) {
        result["page"] = page.value
      }
      // Added unconditionally because version is a plain non-null String, matching String! in the
      // query signature.
      result["version"] = version
      if (amount.defined) {
        result["amount"] = amount.value
      }
      return result
    }

    // Writes the same variables in typed form for the request body, so its field names must stay
    // in step with valueMap.
    override fun marshaller(): InputFieldMarshaller =
        DepositListingOptionQueryVariablesMarshallerInlinedInvokeClosure1x1(this@DepositListingOptionQuery)
  }

  /**
   * Identifies the query text, which composeRequestBody can send in place of the full document
   * when autoPersistQueries is true. It has to correspond to QUERY_DOCUMENT for the server to
   * recognise it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point the parser uses to turn the top-level response object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      DepositListingOptionQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   * Reads the whole JSON reply from the source and returns the mapped Data together with any
   * GraphQL errors in the Response. The IOException comes from reading the stream.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses with ScalarTypeAdapters.DEFAULT, so no caller-supplied adapters take part.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes skipUnknownFields as false and autoPersistQueries as true, in the same positions the
   * three-argument overload fills from its parameters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example turning autoPersistQueries off to send the full
   * document text.
   */
  override fun composeRequestBody(
    skipUnknownFields: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, skipUnknownFields, autoPersistQueries, scalarTypeAdapters)


  /**
   * Data is already the type callers receive, so the parsed value passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * The page object. isSearchable and listings are required in the reply, while pageAlertText may
   * be null. The __typename default applies only when the class is built by hand, since invoke
   * always passes the value read from the reply.
   */
  @Suppress("FunctionName")
  data class DepositListingPage(
    val __typename: String = "DepositListings",
    val isSearchable: Boolean,
    val pageAlertText: String?,
    val listings: List<Listing1>
  ) {
    /**
     * Writes the fields back in the index order of RESPONSE_FIELDS, with each Listing1 written
     * through the list closure.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isSearchable)
      writer.writeString(RESPONSE_FIELDS[2], pageAlertText)
      writer.writeList(RESPONSE_FIELDS[3], listings,
          DepositListingOptionQueryDepositListingPageMarshallerClosure1x1)
    }

    companion object {
      /**
       * The fourth argument of each ResponseField marks whether the field may be null, and that
       * flag matches whether invoke applies !! to it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isSearchable", "isSearchable", null, false, null),
          ResponseField.forString("pageAlertText", "pageAlertText", null, true, null),
          ResponseField.forList("listings", "listings", null, false, null)
          )

      /**
       * Reads the fields in their declared order. A missing __typename, isSearchable or listings
       * throws NullPointerException through !!.
       */
      operator fun invoke(reader: ResponseReader): DepositListingPage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isSearchable = readBoolean(RESPONSE_FIELDS[1])!!
        val pageAlertText = readString(RESPONSE_FIELDS[2])
        // Both the list and every element must be present. A reply such as listings: [null] fails
        // at it!! instead of producing a shorter list.
        val listings = readList<Listing1>(RESPONSE_FIELDS[3],
            DepositListingOptionQueryDepositListingPageCompanionInvokeListingsClosure1x1)!!.map { it!! }
        DepositListingPage(
          __typename = __typename,
          isSearchable = isSearchable,
          pageAlertText = pageAlertText,
          listings = listings
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<DepositListingPage> =
          DepositListingOptionQueryDepositListingPageCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Fields of a page item whose __typename is DepositSection. It implements
   * ListingDepositPageItem, so its marshaller is also reachable through that interface.
   */
  @Suppress("FunctionName")
  data class AsDepositSection(
    val __typename: String = "DepositSection",
    val displayName: String,
    val iconURL: String?,
    val listings: List<Listing>?
  ) : ListingDepositPageItem {
    /**
     * Mirrors the field order of invoke, so that index 3 is always the nested listings list.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeString(RESPONSE_FIELDS[2], iconURL)
      writer.writeList(RESPONSE_FIELDS[3], listings,
          DepositListingOptionQueryAsDepositSectionMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forString("iconURL", "iconURL", null, true, null),
          ResponseField.forList("listings", "listings", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AsDepositSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val displayName = readString(RESPONSE_FIELDS[1])!!
        val iconURL = readString(RESPONSE_FIELDS[2])
        // Unlike the page-level list, a null listings field stays null here, but a null element
        // inside a present list still throws.
        val listings = readList<Listing>(RESPONSE_FIELDS[3],
            DepositListingOptionQueryAsDepositSectionCompanionInvokeListingsClosure1x1)?.map { it!! }
        AsDepositSection(
          __typename = __typename,
          displayName = displayName,
          iconURL = iconURL,
          listings = listings
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsDepositSection> =
          DepositListingOptionQueryAsDepositSectionCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An entry inside a section. Which kind of item it is shows only in which of its two fragments
   * is non-null.
   */
  @Suppress("FunctionName")
  data class Listing(
    val __typename: String = "DepositSectionItems",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment fields are written into this same object after __typename, not as a nested
      // field, which matches how Fragments(reader) reads them.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Listing = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments shares this reader, so the fragment fields are taken from the listing object
        // itself.
        val fragments = Fragments(reader)
        Listing(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Listing> =
          DepositListingOptionQueryListingCompanionMapperInlinedInvokeClosure()
    }

    /**
     * Holds only the fragments whose type condition matched the item's __typename. For example,
     * for an item typed DepositSubSection, depositOption is null and depositSubSection is set.
     */
    data class Fragments(
      val depositOption: DepositOption?,
      val depositSubSection: DepositSubSection?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(depositOption?.marshaller())
        writer.writeFragment(depositSubSection?.marshaller())
      }

      companion object {
        /**
         * Each entry carries a type condition. readFragment yields a value only when the object's
         * __typename is one of the listed names.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("DepositOption"))
            )),
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("DepositSubSection"))
            ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val depositOption = readFragment<DepositOption>(RESPONSE_FIELDS[0],
              DepositListingOptionQueryListingFragmentsCompanionInvokeDepositOptionClosure1x1)
          val depositSubSection = readFragment<DepositSubSection>(RESPONSE_FIELDS[1],
              DepositListingOptionQueryListingFragmentsCompanionInvokeDepositSubSectionClosure1x1)
          Fragments(
            depositOption = depositOption,
            depositSubSection = depositSubSection
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> =
            DepositListingOptionQueryListingFragmentsCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * Common shape for page items that can write themselves; AsDepositSection implements it.
   */
  @Suppress("FunctionName")
  interface ListingDepositPageItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * An item on the page itself, holding either a DepositOption in fragments or a DepositSection in
   * asDepositSection. Whichever type condition the __typename does not match stays null.
   */
  @Suppress("FunctionName")
  data class Listing1(
    val __typename: String = "DepositPageItems",
    val fragments: Fragments,
    val asDepositSection: AsDepositSection?
  ) {
    /**
     * Writes __typename, then the option fragment, then the section fields, all into the same
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
      writer.writeFragment(asDepositSection?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("DepositSection"))
          ))
          )

      /**
       * Reads __typename, then the fragments, then the section, matching the marshaller order. The
       * section is filled only when the reply's __typename is DepositSection.
       */
      operator fun invoke(reader: ResponseReader): Listing1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        val asDepositSection = readFragment<AsDepositSection>(RESPONSE_FIELDS[2],
            DepositListingOptionQueryListing1CompanionInvokeAsDepositSectionClosure1x1)
        Listing1(
          __typename = __typename,
          fragments = fragments,
          asDepositSection = asDepositSection
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Listing1> =
          DepositListingOptionQueryListing1CompanionMapperInlinedInvokeClosure()
    }

    /**
     * At page level only DepositOption is spread directly. Sub-sections appear only inside a
     * section, through Listing.Fragments.
     */
    data class Fragments(
      val depositOption: DepositOption?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(depositOption?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("DepositOption"))
            ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val depositOption = readFragment<DepositOption>(RESPONSE_FIELDS[0],
              DepositListingOptionQueryListing1FragmentsCompanionInvokeDepositOptionClosure1x1)
          Fragments(
            depositOption = depositOption
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> =
            DepositListingOptionQueryListing1FragmentsCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * Root of the reply. depositListingPage is nullable, so a reply whose field is null still parses
   * into Data with a null page.
   */
  @Suppress("FunctionName")
  data class Data(
    val depositListingPage: DepositListingPage?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], depositListingPage?.marshaller())
    }

    companion object {
      /**
       * Records the field's arguments as references to variables. The Kotlin page input is sent as
       * the section argument and version as apiVersion, while amount keeps its name. These entries
       * must match the argument list of depositListingPage in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("depositListingPage", "depositListingPage", mapOf<String, Any>(
            "section" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "page"),
            "apiVersion" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "version"),
            "amount" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "amount")), true, null)
          )

      /**
       * Reads the single root field and hands the nested object to DepositListingPage through the
       * closure.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val depositListingPage = readObject<DepositListingPage>(RESPONSE_FIELDS[0],
            DepositListingOptionQueryDataCompanionInvokeDepositListingPageClosure1x1)
        Data(
          depositListingPage = depositListingPage
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> =
          DepositListingOptionQueryDataCompanionMapperInlinedInvokeClosure()
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9389816c1d118b87cf0d5c0dc186c7b0e70ba5b0df48e89ce6a2fb06d38dc037"

    /**
     * Kotlin raw strings have no backslash escapes, so ${'$'} puts in a literal dollar sign and
     * trimMargin strips the leading bars; minify then compacts the text. The selections must match
     * the RESPONSE_FIELDS arrays and the DepositOption and DepositSubSection fragment classes, or
     * parsing will look for fields the server never returned.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query DepositListingOptionQuery(${'$'}page : DepositListingType, ${'$'}version: String!, ${'$'}amount: Float) {
        |  depositListingPage(section: ${'$'}page, apiVersion: ${'$'}version, amount: ${'$'}amount) {
        |    __typename
        |    isSearchable
        |    pageAlertText
        |    listings {
        |      __typename
        |      ... on DepositSection {
        |        displayName
        |        iconURL
        |        listings {
        |          __typename
        |          ...DepositOption
        |          ...DepositSubSection
        |        }
        |      }
        |      ...DepositOption
        |    }
        |  }
        |}
        |fragment DepositOption on DepositOption {
        |  __typename
        |  itemType
        |  iconURL
        |  displayName
        |  id
        |  status
        |  statusText
        |  minAmountAlertText
        |  minDepositAmount
        |  successRate
        |  paymentOffer {
        |    __typename
        |    offerTag
        |    offerText
        |    offerId
        |  }
        |  aggregator {
        |    __typename
        |    id
        |    type
        |    meta {
        |      __typename
        |      base64Request
        |      checksum
        |    }
        |  }
        |  optionType
        |  channel
        |  isLinkable
        |  bankCode
        |  meta {
        |    __typename
        |    cardToken
        |  }
        |}
        |fragment DepositSubSection on DepositSubSection {
        |  __typename
        |  itemType
        |  displayName
        |  iconURL
        |  type
        |}
      """.trimMargin()
    )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DepositListingOptionQuery"
    }
  }
}
