/*
 * Describes one GraphQL query for the Apollo client: fourteen constructor variables, a companion
 * holding the minified query text, operation id and name, and nested data classes that mirror the
 * response tree from site through matches, customMatches and suggestedTours. composeRequestBody
 * passes the query to OperationRequestBodyComposer, which reads the document, the id and the
 * variables map built below. parse passes the JSON to SimpleOperationResponseParser, which starts
 * at the mapper from responseFieldMapper; each companion invoke then reads its own fields through
 * a ResponseReader and calls child mappers. Each marshaller writes the same fields back by index
 * into the same private RESPONSE_FIELDS array, so reader, writer, array and query text must change
 * together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import java.io.IOException
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Five variables are plain required values (slug, wlsId, pageCount, matchSection, page) and the
 * other nine are Input wrappers that default to Input.absent(). Because this is a data class,
 * equals and hashCode compare all fourteen constructor values, so two queries that differ only in
 * pageCount are unequal. The type arguments make the parsed data type and the wrapped data type
 * the same Data class.
 */
data class ShmeUpcomingMatchesQuery(
    val slug: String,
    val wlsId: Int,
    val pageCount: Int,
    val excludedTourIdsForPromotionalTourMatches: Input<List<Int>> = Input.absent(),
    val filterValues: Input<List<FilterValues>> = Input.absent(),
    val filterFetch: Input<Boolean> = Input.absent(),
    val personalizedVariant: Input<String> = Input.absent(),
    val matchSection: MatchSection,
    val page: Int,
    val showCustomMatches: Input<Boolean> = Input.absent(),
    val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
    val pageSize: Input<Int> = Input.absent(),
    val excludedTourIdsForSuggestedTourMatches: Input<List<Int>> = Input.absent(),
    val shouldShowSuggestedTours: Input<Boolean> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * Returns the fixed id from the companion; OperationRequestBodyComposer reads it when a body is
   * composed with autoPersistQueries set to true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns text that was minified once when the companion was initialized, so no minifying
   * happens per request.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the shared OperationName object, whose name() matches the name written after query in
   * the query text.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Composes with autoPersistQueries false and withQueryDocument true, so the body carries the
   * full query text and the variables but no persisted-query extension; the caller's scalar
   * adapters are used when the variables are written.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Builds the same body as the overload above but with ScalarTypeAdapters.DEFAULT, so only the
   * default scalar adapters take part in writing the variables.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags; for example autoPersistQueries true with withQueryDocument
   * false gives a body that identifies the operation by OPERATION_ID without the query text,
   * whereas the two shorter overloads fix the flags at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The only overload that does the parsing; the other three funnel into it.
   * SimpleOperationResponseParser reads the JSON, builds Data through the mapper from
   * responseFieldMapper and returns it inside a Response, and it can throw IOException when the
   * source cannot be read.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so an adapter the caller set up elsewhere for CustomType.DATE
   * or CustomType.ID is not consulted; pass adapters explicitly when startTime or the ID fields
   * need a registered adapter.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Takes the same default-adapter path, going through the ByteString overload and then the
   * BufferedSource one.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the data unchanged, because the operation's data type and its wrapped type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands out the single variables object created with this query instance, so repeated calls
   * share it.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns a new mapper on each call; the parser uses it to build the root Data, which starts the
   * chain of nested invoke calls down to the leaf classes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ShmeUpcomingMatchesQueryResponseFieldMapperInlinedInvokeClosure()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only put into the map when they are defined
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
        Any?>().apply {
      // The required variables are written on every call, matching the non-null declarations
      // $slug, $wlsId and $pageCount in the query text; for example slug "a", wlsId 7 and
      // pageCount 2 give exactly those three entries before any optional ones.
      this["slug"] = slug
      this["wlsId"] = wlsId
      this["pageCount"] = pageCount
      // Absent and null differ here: Input.absent() leaves the key out, so the server treats the
      // variable as not provided and uses any default declared in the query text, while a defined
      // Input holding null writes an explicit null, which GraphQL keeps as null even where a
      // default exists. This list feeds excludeTourIds on both matches and customMatches.
      if (excludedTourIdsForPromotionalTourMatches.defined) {
        this["excludedTourIdsForPromotionalTourMatches"] =
        	excludedTourIdsForPromotionalTourMatches.value
      }
      // filterValues feeds the filters argument of matches; its declared default in the query text
      // is null, so leaving it absent and sending an explicit null both reach the server as null.
      if (filterValues.defined) {
        this["filterValues"] = filterValues.value
      }
      // Worked case: with filterFetch absent the key is missing, the declared default of true
      // applies and site.filter is fetched; with Input.fromNullable(false) the @include on filter
      // drops it and Site.filter is read as null.
      if (filterFetch.defined) {
        this["filterFetch"] = filterFetch.value
      }
      // personalizedVariant is passed only to matches, and its declared default in the query text
      // is null.
      if (personalizedVariant.defined) {
        this["personalizedVariant"] = personalizedVariant.value
      }
      // matchSection and page are written on every call, even when showCustomMatches leaves
      // customMatches out, because the query text declares $matchSection: MatchSection! and $page:
      // Int! as required. page feeds only customMatches; matches takes its page argument from
      // pageCount instead.
      this["matchSection"] = matchSection
      this["page"] = page
      // With showCustomMatches absent, the declared default false applies, customMatches is
      // skipped and Site.customMatches is read as null.
      if (showCustomMatches.defined) {
        this["showCustomMatches"] = showCustomMatches.value
      }
      // Drives the @include on each matches edge's marqueePlayers; its declared default is false,
      // so Edge.marqueePlayers stays null unless this is defined as true.
      if (shouldShowMarqueePlayers.defined) {
        this["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
      }
      // pageSize is passed only to matches; its declared default is null.
      if (pageSize.defined) {
        this["pageSize"] = pageSize.value
      }
      // This list feeds only suggestedTours and is separate from the list used for matches and
      // customMatches; it has no declared default.
      if (excludedTourIdsForSuggestedTourMatches.defined) {
        this["excludedTourIdsForSuggestedTourMatches"] =
        	excludedTourIdsForSuggestedTourMatches.value
      }
      // Declared default false: unless this is defined as true, suggestedTours is skipped and
      // Site.suggestedTours is read as null.
      if (shouldShowSuggestedTours.defined) {
        this["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
      }
    }

    // Writing the variables as JSON is delegated to a closure that receives the enclosing query,
    // so it reads the same properties as valueMap above; a variable added to one of them needs
    // adding to the other as well.
    override fun marshaller(): InputFieldMarshaller =
        ShmeUpcomingMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ShmeUpcomingMatchesQuery)
  }

  /**
   * A Currency value nested under WinnerBreakup.amount inside the display contests of
   * customMatches edges. All four fields are declared non-null, so a missing one fails the read
   * instead of producing a partial Amount.
   */
  data class Amount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes fields by index 0 to 3 in RESPONSE_FIELDS order; pairing a value with the wrong index
     * would write it under another field's name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * The fourth argument of each factory is the nullable flag, false for all four entries here,
       * which is why invoke applies !! to every read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Returns a mapper closure for this type; parent readers hand such closures to readObject or
       * readList to build child values.
       */
      fun Mapper(): ResponseFieldMapper<Amount> = ShmeUpcomingMatchesQueryAmountCompanionMapperInlinedInvokeClosure()

      operator fun invoke(reader: ResponseReader): Amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return Amount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }
    }
  }

  /**
   * One image entry of LiveBroadcast.artwork on matches edges. The __typename default of "Artwork"
   * matters only when constructing by hand, since invoke passes the value read from the response.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Artwork> = ShmeUpcomingMatchesQueryArtworkCompanionMapperInlinedInvokeClosure()

      /**
       * Both fields are required, so a null src stops the whole read with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  /**
   * Same shape as Artwork but reached through LiveBroadcast1 on customMatches edges; it has its
   * own mapper and marshaller, so a change here affects only that path.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Artwork1> = ShmeUpcomingMatchesQueryArtwork1CompanionMapperInlinedInvokeClosure()

      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  /**
   * Same shape again, reached through LiveBroadcast2 on the matches of suggestedTours (Match1).
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * The this@Artwork2 labels name the artwork instance inside the lambda; they read the same
     * fields an unlabeled access would.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("src", "src", null, false, null)
        )

      /**
       * Named arguments are still evaluated left to right, so __typename is read before src.
       */
      fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
           __typename = reader.readString(RESPONSE_FIELDS[0])!!,
           src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork2> =
          ShmeUpcomingMatchesQueryArtwork2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Contest summary on a matches edge (Edge.contestSummary); isGuaranteedPlus is its only nullable
   * field.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
      // isGuaranteedPlus may be null and is handed to the writer as it is, without a default.
      writer.writeBoolean(RESPONSE_FIELDS[3], this@ContestSummary.isGuaranteedPlus)
    }

    companion object {
      /**
       * The nullable flag is true only for isGuaranteedPlus, which matches invoke reading that
       * field without !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("tag", "tag", null, false, null), 
          ResponseField.forString("amountInWords", "amountInWords", null, false, null), 
          ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
        )

      /**
       * tag and amountInWords must be present, while a null isGuaranteedPlus is kept as null.
       */
      fun invoke(reader: ResponseReader): ContestSummary = ContestSummary(
           __typename = reader.readString(RESPONSE_FIELDS[0])!!,
           tag = reader.readString(RESPONSE_FIELDS[1])!!,
           amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
           isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary> =
          ShmeUpcomingMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The customMatches counterpart of ContestSummary, used by Edge1.contestSummary; fields and null
   * rules are identical.
   */
  data class ContestSummary1(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary1.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary1.amountInWords)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@ContestSummary1.isGuaranteedPlus)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("tag", "tag", null, false, null), 
          ResponseField.forString("amountInWords", "amountInWords", null, false, null), 
          ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
        )

      fun invoke(reader: ResponseReader): ContestSummary1 = ContestSummary1(
           __typename = reader.readString(RESPONSE_FIELDS[0])!!,
           tag = reader.readString(RESPONSE_FIELDS[1])!!,
           amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
           isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary1> =
          ShmeUpcomingMatchesQueryContestSummary1CompanionMapperInlinedInvokeClosure()
    }
  }

    /**
     * The suggestedTours counterpart of ContestSummary, used by Match1.contestSummary.
     */
    data class ContestSummary2(
        /**
         * __typename field for the type.
         */
        val __typename: String = "ContestSummary",
        val tag: String,
        /**
         * Amount displayed in text.
         */
        val amountInWords: String,
        /**
         * Is this contest Guaranteed+ or not.
         */
        val isGuaranteedPlus: Boolean?
    ) {
        /**
         * Writes in index order 0 to 3, matching the RESPONSE_FIELDS array that is declared
         * further down in the companion.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], tag)
                writer.writeString(RESPONSE_FIELDS[2], amountInWords)
                writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                // The only read without !!, so a missing isGuaranteedPlus becomes null instead of
                // failing the read.
                val isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
                return ContestSummary2(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords,
                    isGuaranteedPlus = isGuaranteedPlus
                )
            }

            /**
             * Declared after invoke but initialized when the companion is set up, before any of
             * its functions can run, so invoke finds it ready.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("amountInWords", "amountInWords", null, false, null),
                ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
            )

            /**
             * Mapper function to map response to [ContestSummary2].
             */
            fun Mapper(): ResponseFieldMapper<ContestSummary2> =
                ShmeUpcomingMatchesQueryContestSummary2CompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Currency representation
     */
    data class CurrentPrizeAmount(
        /**
         * __typename field for the type.
         */
        val __typename: String = "Currency",
        /**
         * Amount
         */
        val amount: Double,
        /**
         * Currency Icon
         */
        val symbol: String,
        /**
         * Currency code
         */
        val code: String
    ) {
        /**
         * CurrentPrizeAmount orders its fields amount, symbol, code, while the other Currency
         * classes here use amount, code, symbol; the marshaller, invoke and RESPONSE_FIELDS all
         * follow this order, as does currentPrizeAmount in the query text.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
                writer.writeString(RESPONSE_FIELDS[3], code)
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): CurrentPrizeAmount {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                val symbol = reader.readString(RESPONSE_FIELDS[2])!!
                val code = reader.readString(RESPONSE_FIELDS[3])!!
                return CurrentPrizeAmount(
                    __typename = __typename,
                    amount = amount,
                    symbol = symbol,
                    code = code
                )
            }

            /**
             * Index 2 is symbol and index 3 is code here; both are Strings, so copying a line from
             * another Currency class would compile yet swap the two.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null),
                ResponseField.forString("code", "code", null, false, null)
            )

            /**
             * Mapper function to map response to [CurrentPrizeAmount].
             */
            fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> =
                ShmeUpcomingMatchesQueryCurrentPrizeAmountCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Paginated list behind Site.customMatches, with Edge1 values as edges and PageInfo1 as
     * pageInfo. The object is nullable on Site because that field is included only when
     * showCustomMatches is true.
     */
    data class CustomMatches(
        /**
         * __typename field for the type.
         */
        val __typename: String = "PaginatedMatches",
        /**
         * Match edges
         */
        val edges: List<Edge1>,
        /**
         * Pagination info
         */
        val pageInfo: PageInfo1
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each Edge1 is written by a list closure through its own marshaller; edges is
                // non-null, so the list is written every time.
                writer.writeList(RESPONSE_FIELDS[1], edges, ShmeUpcomingMatchesQueryCustomMatchesMarshallerClosure1x1)
                writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): CustomMatches {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Both the list and each element must be non-null: readList yields a nullable list
                // of nullable items, and the outer !! plus map { it!! } turn it into List<Edge1>,
                // throwing on the first null.
                val edges = reader.readList(RESPONSE_FIELDS[1], ShmeUpcomingMatchesQueryCustomMatchesCompanionInvokeEdgesClosure1x1)!!.map { it!! }
                // pageInfo is required; a null from the reader throws here.
                val pageInfo = reader.readObject(RESPONSE_FIELDS[2], ShmeUpcomingMatchesQueryCustomMatchesCompanionInvokePageInfoClosure1x1)!!
                return CustomMatches(
                    __typename = __typename,
                    edges = edges,
                    pageInfo = pageInfo
                )
            }

            /**
             * None of the three entries is nullable, matching the non-null types of the
             * constructor.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            /**
             * Mapper function to map response to [CustomMatches].
             */
            fun Mapper(): ResponseFieldMapper<CustomMatches> =
                ShmeUpcomingMatchesQueryCustomMatchesCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Graph Response Data.
     */
    data class Data(
        /**
         * Site Data
         */
        val site: Site
    ) : Operation.Data {
        /**
         * Root marshaller: writing site recurses through every nested marshaller down the response
         * tree.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): Data {
                // The one root field and a required one; its mapper closure builds Site, which in
                // turn reads matches and the optional sections.
                val site = reader.readObject(RESPONSE_FIELDS[0], ShmeUpcomingMatchesQueryDataCompanionInvokeSiteClosure1x1)!!
                return Data(
                    site = site
                )
            }

            /**
             * The argument map ties site's slug argument to the query variable named slug,
             * mirroring site(slug: $slug) in the query text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site", mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")), false, null)
            )

            /**
             * Mapper function to map response to [Data].
             */
            fun Mapper(): ResponseFieldMapper<Data> =
                ShmeUpcomingMatchesQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

  /**
   * One contest inside ForyouContests.displayContests on a customMatches edge. Its 32 fields make
   * it the widest class here; nested objects are PrizeAmount, WinnerBreakup, CurrentPrizeAmount,
   * EntryFee, EffectiveEntryFee and Match. _id and id are both nullable ID custom scalars held as
   * String.
   */
  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match
  ) {
    /**
     * Writes all 32 fields by index in constructor order; nested objects go through their own
     * marshallers, and nullable ones pass a null marshaller when absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // ID fields are custom scalars, so the field is cast to CustomTypeField and written with
          // writeCustom, letting the scalar adapters convert the String.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
          writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
          writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
          writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
          writer.writeString(RESPONSE_FIELDS[5], contestType)
          writer.writeString(RESPONSE_FIELDS[6], contestName)
          writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
          writer.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
          // winnerBreakup may be null as a whole; when present, the closure writes each
          // WinnerBreakup through its marshaller.
          writer.writeList(RESPONSE_FIELDS[9], winnerBreakup, ShmeUpcomingMatchesQueryDisplayContestMarshallerClosure1x1)
          writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
          writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
          writer.writeInt(RESPONSE_FIELDS[12], contestSize)
          writer.writeInt(RESPONSE_FIELDS[13], currentSize)
          writer.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
          writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
          writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
          writer.writeString(RESPONSE_FIELDS[17], site)
          // Enums are written as their rawValue; contestCategory is required so no null check is
          // needed, unlike behaviour, which uses ?. a few lines below.
          writer.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
          writer.writeString(RESPONSE_FIELDS[19], teamName)
          writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
          writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
          writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
          writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
          writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
          writer.writeString(RESPONSE_FIELDS[25], inviteCode)
          writer.writeString(RESPONSE_FIELDS[26], explanation)
          writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
          writer.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
          writer.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
          writer.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
          writer.writeObject(RESPONSE_FIELDS[31], match.marshaller())
        }
      }
    }

    companion object {
            // Arguments are read in RESPONSE_FIELDS order.
            fun invoke(reader: ResponseReader): DisplayContest {
                // The arguments are positional and bind to the constructor in declaration order;
                // inserting or moving a constructor parameter would shift every later value, and
                // neighbours of the same type, such as the Int counts contestSize and currentSize,
                // would swap without a compile error.
                return DisplayContest(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readBoolean(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readInt(RESPONSE_FIELDS[7])!!,
                    reader.readObject<PrizeAmount>(
                        RESPONSE_FIELDS[8],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokePrizeAmountClosure1x1
                    )!!,
                    reader.readList<WinnerBreakup>(
                        RESPONSE_FIELDS[9],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeWinnerBreakupClosure1x1
                    )?.map { it!! },
                    reader.readObject<CurrentPrizeAmount>(
                        RESPONSE_FIELDS[10],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeCurrentPrizeAmountClosure1x1
                    ),
                    reader.readBoolean(RESPONSE_FIELDS[11])!!,
                    reader.readInt(RESPONSE_FIELDS[12])!!,
                    reader.readInt(RESPONSE_FIELDS[13])!!,
                    reader.readObject<EntryFee>(
                        RESPONSE_FIELDS[14],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeEntryFeeClosure1x1
                    )!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
                    reader.readBoolean(RESPONSE_FIELDS[16])!!,
                    reader.readString(RESPONSE_FIELDS[17])!!,
                    ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!),
                    reader.readString(RESPONSE_FIELDS[19]),
                    reader.readString(RESPONSE_FIELDS[20]),
                    reader.readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) },
                    reader.readBoolean(RESPONSE_FIELDS[22]),
                    reader.readObject<EffectiveEntryFee>(
                        RESPONSE_FIELDS[23],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeEffectiveEntryFeeClosure1x1
                    ),
                    reader.readInt(RESPONSE_FIELDS[24])!!,
                    reader.readString(RESPONSE_FIELDS[25])!!,
                    reader.readString(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readBoolean(RESPONSE_FIELDS[29])!!,
                    reader.readBoolean(RESPONSE_FIELDS[30])!!,
                    reader.readObject<Match>(
                        RESPONSE_FIELDS[31],
                        ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeMatchClosure1x1
                    )!!
                )
            }

            /**
             * Returns the mapper closure used by ForyouContests when it reads displayContests.
             */
            fun Mapper(): ResponseFieldMapper<DisplayContest> {
                return ShmeUpcomingMatchesQueryDisplayContestCompanionMapperInlinedInvokeClosure()
            }

      // Field definitions, in the same order the marshaller writes them
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true, null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )
    }
  }

    /**
     * One match edge of Site.matches. marqueePlayers is nullable because it is included only when
     * shouldShowMarqueePlayers is true; status is a required enum, lineupStatus an optional one,
     * and startTime a DATE custom scalar held as java.util.Date.
     */
    data class Edge(
        val __typename: String = "Match",
        val marqueePlayers: MarqueePlayers?,
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {
        /**
         * Writes 16 fields by index; nullable objects go through ?.marshaller(), so an absent one
         * is passed as a null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
                    writer.writeInt(RESPONSE_FIELDS[2], id)
                    writer.writeString(RESPONSE_FIELDS[3], name)
                    // startTime is a custom scalar, so the field is cast to CustomTypeField and
                    // the scalar adapters turn the Date into its wire form.
                    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
                    writer.writeString(RESPONSE_FIELDS[5], matchDetail)
                    writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
                    // status is required, so its rawValue is read directly; lineupStatus on the
                    // next line uses ?. because it may be null.
                    writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
                    writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
                    writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
                    writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
                    writer.writeList(RESPONSE_FIELDS[11], squads, ShmeUpcomingMatchesQueryEdgeMarshallerClosure1x1)
                    writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
                    writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
                    // notificationSubscriptions may be null as a whole; when present, the closure
                    // writes each entry through its own marshaller.
                    writer.writeList(
                        RESPONSE_FIELDS[15],
                        notificationSubscriptions,
                        ShmeUpcomingMatchesQueryEdgeMarshallerClosure1x2
                    )
                }
            }
        }

        companion object {
            /**
             * Each field is read with the ResponseField at its matching index; required values use
             * !!, required lists use map { it!! } so no element may be null, and enums are
             * converted from their raw strings with safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeMarqueePlayersClosure1x1),
                    id = reader.readInt(RESPONSE_FIELDS[2])!!,
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    matchDetail = reader.readString(RESPONSE_FIELDS[5]),
                    contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeContestSummaryClosure1x1),
                    status = reader.readString(RESPONSE_FIELDS[7])!!.let { MatchStatus.safeValueOf(it) },
                    lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
                    matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeMatchHighlightClosure1x1),
                    squads = reader.readList<Squad>(RESPONSE_FIELDS[11],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeSquadsClosure1x1)!!.map { it!! },
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[12],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeTourClosure1x1)!!,
                    liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeLiveBroadcastClosure1x1),
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
                    notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15],
                        ShmeUpcomingMatchesQueryEdgeCompanionInvokeNotificationSubscriptionsClosure1x1)?.map { it!! }
                )
            }

            /**
             * Mapper closure used by Matches when it reads its edges.
             */
            fun Mapper(): ResponseFieldMapper<Edge> {
                return ShmeUpcomingMatchesQueryEdgeCompanionMapperInlinedInvokeClosure()
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "marqueePlayers", "marqueePlayers", null, true,
                    listOf(ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false))
                ),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean(
                    "isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null
                ),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )
        }
    }

    /**
     * One match edge of Site.customMatches. It has Edge's fields minus marqueePlayers plus
     * foryouContests, each with its own nested types. Unlike its siblings it is a plain class
     * rather than a data class, so equals and hashCode are by identity and there is no copy or
     * field-based toString.
     */
    class Edge1(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary1?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight1?,
        val squads: List<Squad1>,
        val tour: Tour1,
        val liveBroadcast: LiveBroadcast1?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription1>?,
        val foryouContests: ForyouContests?
    ) {
        // Writes every field in the order of RESPONSE_FIELDS; enums are written as their raw values.
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                    writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                    writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                    writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                    writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                    writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                    writer.writeList(RESPONSE_FIELDS[10], squads, ShmeUpcomingMatchesQueryEdge1MarshallerClosure1x1)
                    writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                    writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                    writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions,
                        ShmeUpcomingMatchesQueryEdge1MarshallerClosure1x2)
                    // foryouContests is the last field and may be null, so it goes through
                    // ?.marshaller().
                    writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
                }
            }
        }

        companion object {
      /**
       * Reads all 16 fields into locals first, then builds Edge1 positionally; a null in any
       * required field throws before construction starts.
       */
      operator fun invoke(reader: ResponseReader): Edge1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // toInt() on an Int returns the same value.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeContestSummaryClosure1x1)
        // status must be present; its raw string is converted with MatchStatus.safeValueOf.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeMatchHighlightClosure1x1)
        // squads is required and no entry may be null; the outer !! and map { it!! } enforce both
        // rules.
        val squads = reader.readList<Squad1>(RESPONSE_FIELDS[10],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeSquadsClosure1x1)!!.map { it!! }
        val tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeTourClosure1x1)!!
        val liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeLiveBroadcastClosure1x1)
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        val notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeNotificationSubscriptionsClosure1x1)?.map { it!! }
        // Nullable object: no !! is applied, so an absent foryouContests stays null.
        val foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15],
            ShmeUpcomingMatchesQueryEdge1CompanionInvokeForyouContestsClosure1x1)
        // Positional call: the order of the locals must match the constructor, where several
        // parameters share a type, such as isFantasyLiveMatchAvailable and
        // isNotificationSubscribed, both Boolean?.
        return Edge1(
          __typename,
          id,
          name,
          startTime,
          matchDetail,
          contestSummary,
          status,
          lineupStatus,
          isFantasyLiveMatchAvailable,
          matchHighlight,
          squads,
          tour,
          liveBroadcast,
          isNotificationSubscribed,
          notificationSubscriptions,
          foryouContests
        )
      }

      /**
       * Mapper closure used by CustomMatches when it reads edges.
       */
      fun Mapper(): ResponseFieldMapper<Edge1> {
        return ShmeUpcomingMatchesQueryEdge1CompanionMapperInlinedInvokeClosure()
      }

            /**
             * The element type is inferred as ResponseField, the same as the explicit
             * Array<ResponseField> declarations elsewhere; index 15 is foryouContests.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null),
                ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
            )


        }

    }

  /**
   * Currency value for DisplayContest.effectiveEntryFee, which is nullable on the contest; inside
   * it, all four fields are required.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * amount is read as a Double with !! and no conversion.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        // Positional arguments follow the constructor order __typename, amount, code, symbol; code
        // and symbol are both Strings, so swapping them would compile and mislabel the currency.
        return EffectiveEntryFee(
          __typename,
          amount,
          code,
          symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> {
        return ShmeUpcomingMatchesQueryEffectiveEntryFeeCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * Currency value for DisplayContest.entryFee, which is required on the contest.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Built in one expression, reading index 0 to 3 left to right into the positional
       * constructor arguments.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<EntryFee> = ShmeUpcomingMatchesQueryEntryFeeCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One filter of Site.filter, present only when filterFetch is true or left at its declared
   * default of true. hasOptions and the optional filterOptions list are read independently; the
   * code does not check that one agrees with the other.
   */
  data class Filter(
    val __typename: String = "MatchesFilter",
    val id: Int,
    val name: String,
    val hasOptions: Boolean,
    val filterOptions: List<FilterOption>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasOptions)
      // filterOptions may be null, in which case the writer receives null for the list.
      writer.writeList(RESPONSE_FIELDS[4], filterOptions, ShmeUpcomingMatchesQueryFilterMarshallerClosure1x1)
    }

    companion object {
      /**
       * filterOptions is the only nullable entry, flagged by its fourth argument true.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
        ResponseField.forList("filterOptions", "filterOptions", null, true, null)
      )

      /**
       * Positional build reading index 0 to 4; only the last read, filterOptions, may yield null.
       */
      operator fun invoke(reader: ResponseReader): Filter = Filter(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readBoolean(RESPONSE_FIELDS[3])!!,
        // The list itself is optional, but each of its elements must be present
        reader.readList(RESPONSE_FIELDS[4], ShmeUpcomingMatchesQueryFilterCompanionInvokeFilterOptionsClosure1x1)?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Filter> = ShmeUpcomingMatchesQueryFilterCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One option inside Filter.filterOptions; all three fields are required.
   */
  data class FilterOption(
    val __typename: String = "FilterOptionValues",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * id is read as an Int and toInt() keeps it unchanged.
       */
      operator fun invoke(reader: ResponseReader): FilterOption = FilterOption(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
        reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<FilterOption> = ShmeUpcomingMatchesQueryFilterOptionCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An entry of Squad.flag on matches edges; FlagWithName has the same shape but fills the
   * separate flagWithName list.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Positional: index 0 is __typename and index 1 is src, matching the constructor order.
       */
      operator fun invoke(reader: ResponseReader): Flag = Flag(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = ShmeUpcomingMatchesQueryFlagCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An entry of Squad1.flag, for customMatches edges.
   */
  data class Flag1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Flag1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Flag1.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag1(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag1> = ShmeUpcomingMatchesQueryFlag1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An entry of Squad2.flag, for the matches of suggestedTours.
   */
  data class Flag2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Flag2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Flag2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag2(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag2> = ShmeUpcomingMatchesQueryFlag2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An entry of Squad.flagWithName, for matches edges.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ShmeUpcomingMatchesQueryFlagWithNameCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An entry of Squad1.flagWithName, for customMatches edges.
   */
  data class FlagWithName1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName1.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName1(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName1> = ShmeUpcomingMatchesQueryFlagWithName1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * An entry of Squad2.flagWithName, for the matches of suggestedTours.
   */
  data class FlagWithName2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName2.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName2(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName2> = ShmeUpcomingMatchesQueryFlagWithName2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Contest section attached to an Edge1. totalContestCount, displayContestCount and the
   * displayContests list come straight from the response; the code does not compare the list's
   * size with either count.
   */
  data class ForyouContests(
    val __typename: String = "ContestSection",
    val id: Int,
    val name: String,
    val description: String,
    val totalContestCount: Int,
    val displayContestCount: Int,
    val displayContests: List<DisplayContest>
  ) {
    companion object {
      /**
       * Mapper closure used by Edge1 for its foryouContests field.
       */
      fun Mapper(): ResponseFieldMapper<ForyouContests> {
        return ShmeUpcomingMatchesQueryForyouContestsCompanionMapperInlinedInvokeClosure()
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forInt("totalContestCount", "totalContestCount", null, false, null),
        ResponseField.forInt("displayContestCount", "displayContestCount", null, false, null),
        ResponseField.forList("displayContests", "displayContests", null, false, null)
      )

      /**
       * All seven fields are required; displayContests must be a non-null list with no null
       * elements, each built by DisplayContest's mapper.
       */
      operator fun invoke(reader: ResponseReader): ForyouContests {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
        val name: String = reader.readString(RESPONSE_FIELDS[2])!!
        val description: String = reader.readString(RESPONSE_FIELDS[3])!!
        val totalContestCount: Int = reader.readInt(RESPONSE_FIELDS[4])!!
        val displayContestCount: Int = reader.readInt(RESPONSE_FIELDS[5])!!
        val displayContests: List<DisplayContest> = reader.readList<DisplayContest>(RESPONSE_FIELDS[6],
          ShmeUpcomingMatchesQueryForyouContestsCompanionInvokeDisplayContestsClosure1x1)!!.map { it!! }
        return ForyouContests(__typename = __typename, id = id, name = name, description = description, totalContestCount = totalContestCount, displayContestCount = displayContestCount, displayContests = displayContests)
      }
    }

    /**
     * Declared after the companion, yet it can use the companion's private RESPONSE_FIELDS, since
     * a class may reach private members of its own companion.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], description)
        writer.writeInt(RESPONSE_FIELDS[4], totalContestCount)
        writer.writeInt(RESPONSE_FIELDS[5], displayContestCount)
        writer.writeList(RESPONSE_FIELDS[6], displayContests, ShmeUpcomingMatchesQueryForyouContestsMarshallerClosure1x1)
      }
    }
  }

  /**
   * Broadcast channel on a matches edge; artwork is a required list of Artwork.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    companion object {
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> {
        return ShmeUpcomingMatchesQueryLiveBroadcastCompanionMapperInlinedInvokeClosure()
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Neither the list nor any of its elements may be null.
        val artwork: List<Artwork> = reader.readList<Artwork>(RESPONSE_FIELDS[1],
          ShmeUpcomingMatchesQueryLiveBroadcastCompanionInvokeArtworkClosure1x1)!!.map { it!! }
        return LiveBroadcast(__typename = __typename, artwork = artwork)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], artwork, ShmeUpcomingMatchesQueryLiveBroadcastMarshallerClosure1x1)
      }
    }
  }

  /**
   * Counterpart for Edge1 on customMatches, holding Artwork1 entries.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    companion object {
      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> {
        return ShmeUpcomingMatchesQueryLiveBroadcast1CompanionMapperInlinedInvokeClosure()
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork: List<Artwork1> = reader.readList<Artwork1>(RESPONSE_FIELDS[1],
          ShmeUpcomingMatchesQueryLiveBroadcast1CompanionInvokeArtworkClosure1x1)!!.map { it!! }
        return LiveBroadcast1(__typename = __typename, artwork = artwork)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], artwork, ShmeUpcomingMatchesQueryLiveBroadcast1MarshallerClosure1x1)
      }
    }
  }

  /**
   * Counterpart for Match1 under suggestedTours, holding Artwork2 entries.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast2.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@LiveBroadcast2.artwork,
          ShmeUpcomingMatchesQueryLiveBroadcast2MarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): LiveBroadcast2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1],
            ShmeUpcomingMatchesQueryLiveBroadcast2CompanionInvokeArtworkClosure1x1)!!.map { it!! }
        return LiveBroadcast2(
          __typename = __typename, 
          artwork = artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> =
          ShmeUpcomingMatchesQueryLiveBroadcast2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Marquee block on a matches edge; players and tooltipText are both optional, and the whole
   * object is read only when shouldShowMarqueePlayers is true.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MarqueePlayers.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@MarqueePlayers.players,
          ShmeUpcomingMatchesQueryMarqueePlayersMarshallerClosure1x1)
      writer.writeString(RESPONSE_FIELDS[2], this@MarqueePlayers.tooltipText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("players", "players", null, true, null),
          ResponseField.forString("tooltipText", "tooltipText", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): MarqueePlayers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // players may be null as a whole, but a present list may not hold null: ?.map { it!! }
        // keeps a null list null and throws on a null entry.
        val players = reader.readList<Player>(RESPONSE_FIELDS[1],
            ShmeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1)?.map { it!! }
        val tooltipText = reader.readString(RESPONSE_FIELDS[2])
        return MarqueePlayers(
          __typename = __typename, 
          players = players, 
          tooltipText = tooltipText)
      }

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> =
          ShmeUpcomingMatchesQueryMarqueePlayersCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Match summary embedded in a DisplayContest. Unlike the match edges, status comes before name
   * here, matching the order under match in the query text.
   */
  data class Match(
    val __typename: String = "MatchReqNodesForContest",
    val id: Int,
    val status: MatchStatus,
    val name: String,
    val startTime: Date,
    val isFantasyLiveMatchAvailable: Boolean?,
    val isFantasyCommentaryAvailable: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Match.status.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Match.name)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, 
      this@Match.startTime)
      writer.writeBoolean(RESPONSE_FIELDS[5], this@Match.isFantasyLiveMatchAvailable)
      writer.writeBoolean(RESPONSE_FIELDS[6], this@Match.isFantasyCommentaryAvailable)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true,
              null),
          ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true,
              null)
          )

      /**
       * Reads id, status and name as nullable values and applies !! only when building the result,
       * whereas startTime is checked as soon as it is read; either way a missing required field
       * ends in a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val status = reader.readString(RESPONSE_FIELDS[2])
        // A null status string stays null here and fails at status2!! below; a present one is
        // converted with MatchStatus.safeValueOf.
        val status2 = status?.let { MatchStatus.safeValueOf(it) }
        val name = reader.readString(RESPONSE_FIELDS[3])
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
        val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
        return Match(
          __typename = __typename, 
          id = id!!, 
          status = status2!!, 
          name = name!!, 
          startTime = startTime, 
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable, 
          isFantasyCommentaryAvailable = isFantasyCommentaryAvailable)
      }

      fun Mapper(): ResponseFieldMapper<Match> = ShmeUpcomingMatchesQueryMatchCompanionMapperInlinedInvokeClosure()
    }
  }

    /**
     * One match inside a Tour2 under suggestedTours. It has Edge1's fields minus foryouContests,
     * with ContestSummary2, MatchHighlight2, Squad2, Tour3, LiveBroadcast2 and
     * NotificationSubscription2 as its nested types.
     */
    data class Match1(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary2?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight2?,
        val squads: List<Squad2>,
        val tour: Tour3,
        val liveBroadcast: LiveBroadcast2?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription2>?
    ) {
        // Writes each field in the order of RESPONSE_FIELDS.
        fun marshaller(): ResponseFieldMarshaller {
            // Passes the lambda inside parentheses instead of trailing it; the result is the same
            // kind of marshaller.
            return ResponseFieldMarshaller({ writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                writer.writeList(RESPONSE_FIELDS[10], squads, ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x1)
                writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions, ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x2)
            })
        }

        companion object {
      /**
       * Reads the 15 fields into short locals and then builds Match1 positionally, so each local's
       * place in the final call must line up with the constructor.
       */
      fun invoke(reader: ResponseReader): Match1 {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readInt(RESPONSE_FIELDS[1])!!
        // f is already an Int; toInt() returns it unchanged, and that copy is what gets passed as
        // id.
        val int = f.toInt()
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        val f3 = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val f4 = reader.readString(RESPONSE_FIELDS[4])
        val f5 = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeContestSummaryClosure1x1)
        // status is required: !! throws on null before safeValueOf converts the raw string.
        val f6 = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        val f7 = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val f8 = reader.readBoolean(RESPONSE_FIELDS[8])
        val f9 = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeMatchHighlightClosure1x1)
        val f10 = reader.readList<Squad2>(RESPONSE_FIELDS[10],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeSquadsClosure1x1)!!.map { it!! }
        val f11 = reader.readObject<Tour3>(RESPONSE_FIELDS[11],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeTourClosure1x1)!!
        val f12 = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeLiveBroadcastClosure1x1)
        val f13 = reader.readBoolean(RESPONSE_FIELDS[13])
        val f14 = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14],
            ShmeUpcomingMatchesQueryMatch1CompanionInvokeNotificationSubscriptionsClosure1x1)?.map { it!! }
        // Binding: s is __typename, int is id, f2 name, f3 startTime and so on up to f14 as
        // notificationSubscriptions; f8 and f13 are both Boolean?, so swapping them would still
        // compile.
        return Match1(s, int, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14)
      }

      fun Mapper(): ResponseFieldMapper<Match1> =
          ShmeUpcomingMatchesQueryMatch1CompanionMapperInlinedInvokeClosure()

            /**
             * Fifteen entries, index 14 being notificationSubscriptions; unlike Edge, there is no
             * marqueePlayers entry and no include condition.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )
        }
    }

  /**
   * Highlight text and color on a matches edge; both fields are required.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], text)
          writer.writeString(RESPONSE_FIELDS[2], color)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
        )

      /**
       * Positional build: s is __typename, f is text, f2 is color; text and color are both
       * Strings, so swapping f and f2 would compile.
       */
      fun invoke(reader: ResponseReader): MatchHighlight {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readString(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(s, f, f2)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> =
          ShmeUpcomingMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The Edge1 counterpart, for customMatches.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], text)
          writer.writeString(RESPONSE_FIELDS[2], color)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
        )

      fun invoke(reader: ResponseReader): MatchHighlight1 {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readString(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight1(s, f, f2)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight1> =
          ShmeUpcomingMatchesQueryMatchHighlight1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * The Match1 counterpart, for suggestedTours.
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], text)
          writer.writeString(RESPONSE_FIELDS[2], color)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
        )

      fun invoke(reader: ResponseReader): MatchHighlight2 {
        val s = reader.readString(RESPONSE_FIELDS[0])!!
        val f = reader.readString(RESPONSE_FIELDS[1])!!
        val f2 = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight2(s, f, f2)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight2> =
          ShmeUpcomingMatchesQueryMatchHighlight2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Paginated result behind Site.matches, which is required on Site; edges are Edge values and
   * pageInfo is a PageInfo.
   */
  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * edges and pageInfo are both required; a null list, a null edge or a null pageInfo throws.
       */
      operator fun invoke(reader: ResponseReader): Matches {
        return Matches(
                      __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                      edges = reader.readList(RESPONSE_FIELDS[1],
                          ShmeUpcomingMatchesQueryMatchesCompanionInvokeEdgesClosure1x1)!!.map { it!! },

                      pageInfo = reader.readObject(RESPONSE_FIELDS[2],
                          ShmeUpcomingMatchesQueryMatchesCompanionInvokePageInfoClosure1x1)!!
                    )
      }

      fun Mapper(): ResponseFieldMapper<Matches> =
          ShmeUpcomingMatchesQueryMatchesCompanionMapperInlinedInvokeClosure()
    }

    /**
     * this.__typename is the Matches field, because a lambda does not change what this refers to.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeList(RESPONSE_FIELDS[1], edges, ShmeUpcomingMatchesQueryMatchesMarshallerClosure1x1)
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }
  }

  /**
   * Subscription group on a matches edge: a name plus a required list of options.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions",
            null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        return NotificationSubscription(
                      __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                      name = reader.readString(RESPONSE_FIELDS[1])!!,

                      notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2],
                          ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
                          .map { it!! }
                    )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> =
          ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions,
          ShmeUpcomingMatchesQueryNotificationSubscriptionMarshallerClosure1x1)
    }
  }

  /**
   * Counterpart for Edge1 on customMatches, with NotificationSubscriptionOption1 entries.
   */
  data class NotificationSubscription1(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions",
            null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
        return NotificationSubscription1(
                      __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                      name = reader.readString(RESPONSE_FIELDS[1])!!,

                      notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2],
                          ShmeUpcomingMatchesQueryNotificationSubscription1CompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
                          .map { it!! }
                    )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription1> =
          ShmeUpcomingMatchesQueryNotificationSubscription1CompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions,
          ShmeUpcomingMatchesQueryNotificationSubscription1MarshallerClosure1x1)
    }
  }

  /**
   * Counterpart for Match1 under suggestedTours, with NotificationSubscriptionOption2 entries.
   */
  data class NotificationSubscription2(
    val __typename: String = "NotificationSubscription",
    /**
     * Notification Name
     */
    val name: String,
    /**
     * Notification Subscription Options
     */
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null)
      )

      /**
       * reader.run makes the reader the receiver, so readString and readList are called on it
       * without a prefix, and the block's last expression is the returned value.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2],
            ShmeUpcomingMatchesQueryNotificationSubscription2CompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
            .map { it!! }
        NotificationSubscription2(__typename, name, notificationSubscriptionOptions)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription2> =
          ShmeUpcomingMatchesQueryNotificationSubscription2CompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
      writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions,
          ShmeUpcomingMatchesQueryNotificationSubscription2MarshallerClosure1x1)
    }
  }

  /**
   * One option inside NotificationSubscription.notificationSubscriptionOptions for matches edges;
   * all five fields are required.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * Notification Subscription option's id
     */
    val id: Int,
    val type: String,
    val name: String,
    /**
     * Notification Subscription option selected
     */
    val isSelected: Boolean
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * Positional build after reading into locals; type and name are both Strings, so their order
       * in the final call matters.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption(__typename, id, type, name, isSelected)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> =
          ShmeUpcomingMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption.type)
      writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption.name)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption.isSelected)
    }
  }

  /**
   * Option type for NotificationSubscription1 on customMatches edges.
   */
  data class NotificationSubscriptionOption1(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * Notification Subscription option's id
     */
    val id: Int,
    val type: String,
    val name: String,
    /**
     * Notification Subscription option selected
     */
    val isSelected: Boolean
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption1(__typename, id, type, name, isSelected)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> =
          ShmeUpcomingMatchesQueryNotificationSubscriptionOption1CompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption1.type)
      writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption1.name)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption1.isSelected)
    }
  }

  /**
   * Option type for NotificationSubscription2 under suggestedTours.
   */
  data class NotificationSubscriptionOption2(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption2(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> =
        ShmeUpcomingMatchesQueryNotificationSubscriptionOption2CompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }
  }

  /**
   * Pagination info for matches; nextPage is nullable and read without !!, so a null from the
   * server is kept.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo(
          __typename = __typename,
          nextPage = nextPage
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> =
        ShmeUpcomingMatchesQueryPageInfoCompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
    }
  }

  /**
   * Pagination info for customMatches, under the same rules as PageInfo.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo1(
          __typename = __typename,
          nextPage = nextPage
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo1> =
        ShmeUpcomingMatchesQueryPageInfo1CompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
    }
  }

  /**
   * One marquee player; name and nameInitial are required, image is optional.
   */
  data class Player(
    val __typename: String = "PlayerMarquee",
    val name: String,
    val nameInitial: String,
    val image: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
        val image = reader.readString(RESPONSE_FIELDS[3])
        return Player(
          __typename = __typename,
          name = name,
          nameInitial = nameInitial,
          image = image
        )
      }

      fun Mapper(): ResponseFieldMapper<Player> =
        ShmeUpcomingMatchesQueryPlayerCompanionMapperInlinedInvokeClosure()
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], nameInitial)
      writer.writeString(RESPONSE_FIELDS[3], image)
    }
  }

    /**
     * Currency value for DisplayContest.prizeAmount, which is required on the contest.
     */
    data class PrizeAmount(
        val __typename: String = "Currency",
        val amount: Double,
        val code: String,
        val symbol: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], code)
                writer.writeString(RESPONSE_FIELDS[3], symbol)
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * Named arguments read index 0 to 3 in order; each !! turns a missing value into a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): PrizeAmount {
                return PrizeAmount(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!,
                    symbol = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<PrizeAmount> {
                return ShmeUpcomingMatchesQueryPrizeAmountCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val name: String,
        val filter: List<Filter>?,
        val matches: Matches,
        val customMatches: CustomMatches?,
        val suggestedTours: SuggestedTours?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            // Writes the seven fields in RESPONSE_FIELDS order; the three optional sections go
            // through ?.marshaller(), and filter, which may be null, through a list closure.
            return ResponseFieldMarshaller() { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename);
                writer.writeString(RESPONSE_FIELDS[1], slug);
                writer.writeString(RESPONSE_FIELDS[2], name);
                writer.writeList(RESPONSE_FIELDS[3], filter, ShmeUpcomingMatchesQuerySiteMarshallerClosure1x1)
                writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], customMatches?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], suggestedTours?.marshaller())
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList(
                    "filter",
                    "filter",
                    mapOf(
                        "wlsId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "wlsId"
                        )
                    ),
                    true,
                    listOf(ResponseField.Condition.booleanCondition("filterFetch", false))
                ),
                ResponseField.forObject(
                    "matches",
                    "matches",
                    mapOf(
                        "excludeTourIds" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "excludedTourIdsForPromotionalTourMatches"
                        ),
                        "page" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageCount"
                        ),
                        "statuses" to listOf("NOT_STARTED", "UP_COMING"),
                        "filters" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "filterValues"
                        ),
                        "personalizedVariant" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "personalizedVariant"
                        ),
                        "pageSize" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageSize"
                        )
                    ),
                    false,
                    null
                ),
                ResponseField.forObject(
                    "customMatches",
                    "customMatches",
                    mapOf(
                        "excludeTourIds" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "excludedTourIdsForPromotionalTourMatches"
                        ),
                        "matchSection" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchSection"
                        ),
                        "page" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "page"
                        )
                    ),
                    true,
                    listOf(ResponseField.Condition.booleanCondition("showCustomMatches", false))
                ),
                ResponseField.forObject(
                    "suggestedTours",
                    "suggestedTours",
                    mapOf(
                        "excludedTourIdsForSuggestedTourMatches" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "excludedTourIdsForSuggestedTourMatches"
                        ),
                        "statuses" to listOf("NOT_STARTED", "UP_COMING"),
                        "wlsId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "wlsId"

                        )
                    ),
                    true,
                    listOf(ResponseField.Condition.booleanCondition("shouldShowSuggestedTours", false))
                )
            )

            /**
             * Reads the seven fields in array order; matches must be present, while filter,
             * customMatches and suggestedTours may be null, as they are when their conditions
             * exclude them.
             */
            operator fun invoke(reader: ResponseReader): Site {
                return Site(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    slug = reader.readString(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    // every filter entry that is read must be non-null
                    filter = reader.readList(RESPONSE_FIELDS[3], ShmeUpcomingMatchesQuerySiteCompanionInvokeFilterClosure1x1)
                        ?.map { it!! },
                    matches = reader.readObject(RESPONSE_FIELDS[4], ShmeUpcomingMatchesQuerySiteCompanionInvokeMatchesClosure1x1)!!,
                    customMatches = reader.readObject(RESPONSE_FIELDS[5],
                        ShmeUpcomingMatchesQuerySiteCompanionInvokeCustomMatchesClosure1x1),
                    suggestedTours = reader.readObject(RESPONSE_FIELDS[6],
                        ShmeUpcomingMatchesQuerySiteCompanionInvokeSuggestedToursClosure1x1)
                )
            }

            /**
             * Mapper closure used by Data for the site field.
             */
            fun Mapper(): ResponseFieldMapper<Site> {
                return ShmeUpcomingMatchesQuerySiteCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * One squad on a matches edge: two required image lists, flag and flagWithName, plus optional
     * squadColorPalette and fullName.
     */
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], shortName)
                writer.writeList(RESPONSE_FIELDS[5], flag, ShmeUpcomingMatchesQuerySquadMarshallerClosure1x1)
                writer.writeList(RESPONSE_FIELDS[6], flagWithName, ShmeUpcomingMatchesQuerySquadMarshallerClosure1x2)
                writer.writeString(RESPONSE_FIELDS[7], fullName)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            /**
             * flag and flagWithName must be non-null lists with non-null entries, while
             * squadColorPalette and fullName keep nulls.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
                val id = reader.readInt(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val shortName = reader.readString(RESPONSE_FIELDS[4])!!
                val flag = reader.readList(RESPONSE_FIELDS[5],
                    ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagClosure1x1)!!.map { it!! }
                val flagWithName = reader.readList(RESPONSE_FIELDS[6],
                    ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagWithNameClosure1x1)!!.map { it!! }
                val fullName = reader.readString(RESPONSE_FIELDS[7])
                return Squad(
                    __typename = __typename,
                    squadColorPalette = squadColorPalette,
                    id = id,
                    name = name,
                    shortName = shortName,
                    flag = flag,
                    flagWithName = flagWithName,
                    fullName = fullName
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> = ShmeUpcomingMatchesQuerySquadCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Counterpart for Edge1 on customMatches, with Flag1 and FlagWithName1 lists.
     */
    data class Squad1(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag1>,
        val flagWithName: List<FlagWithName1>,
        val fullName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Squad1.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Squad1.squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], this@Squad1.id)
            writer.writeString(RESPONSE_FIELDS[3], this@Squad1.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Squad1.shortName)
            writer.writeList(RESPONSE_FIELDS[5], this@Squad1.flag, ShmeUpcomingMatchesQuerySquad1MarshallerClosure1x1)
            writer.writeList(RESPONSE_FIELDS[6], this@Squad1.flagWithName, ShmeUpcomingMatchesQuerySquad1MarshallerClosure1x2)
            writer.writeString(RESPONSE_FIELDS[7], this@Squad1.fullName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Squad1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
                val id = reader.readInt(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val shortName = reader.readString(RESPONSE_FIELDS[4])!!
                val flag = reader.readList(RESPONSE_FIELDS[5], ShmeUpcomingMatchesQuerySquad1CompanionInvokeFlagClosure1x1)!!
                    .map { it!! }
                val flagWithName = reader.readList(RESPONSE_FIELDS[6], ShmeUpcomingMatchesQuerySquad1CompanionInvokeFlagWithNameClosure1x1)!!
                    .map { it!! }
                val fullName = reader.readString(RESPONSE_FIELDS[7])
                // Positional build: name and shortName are both Strings, and squadColorPalette and
                // fullName both String?, so swapping either pair would compile.
                return Squad1(__typename, squadColorPalette, id, name, shortName, flag, flagWithName, fullName)
            }

            fun Mapper(): ResponseFieldMapper<Squad1> = ShmeUpcomingMatchesQuerySquad1CompanionMapperInlinedInvokeClosure()
        }
    }

  /**
   * Counterpart for Match1 under suggestedTours, with Flag2 and FlagWithName2 lists; Kotlin allows
   * the trailing comma after fullName, and it changes nothing.
   */
  public data class Squad2(
    public val __typename: String = "Squad",
    public val squadColorPalette: String?,
    public val id: Int,
    public val name: String,
    public val shortName: String,
    public val flag: List<Flag2>,
    public val flagWithName: List<FlagWithName2>,
    public val fullName: String?,
  ) {
    /**
     * Anonymous object form; this@Squad2 names the squad, since a bare this inside the object
     * would mean the marshaller itself.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Squad2.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad2.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad2.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad2.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad2.shortName)
        writer.writeList(RESPONSE_FIELDS[5], this@Squad2.flag,
            ShmeUpcomingMatchesQuerySquad2MarshallerClosure1x1)
        writer.writeList(RESPONSE_FIELDS[6], this@Squad2.flagWithName,
            ShmeUpcomingMatchesQuerySquad2MarshallerClosure1x2)
        writer.writeString(RESPONSE_FIELDS[7], this@Squad2.fullName)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, false, null),
          ResponseField.forString("fullName", "fullName", null, true, null)
          )

      public operator fun invoke(reader: ResponseReader): Squad2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        val flag = reader.readList(RESPONSE_FIELDS[5],
            ShmeUpcomingMatchesQuerySquad2CompanionInvokeFlagClosure1x1)!!.map { it!! }
        val flagWithName = reader.readList(RESPONSE_FIELDS[6],
            ShmeUpcomingMatchesQuerySquad2CompanionInvokeFlagWithNameClosure1x1)!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad2(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      /**
       * Returns a mapper that reads a Squad2 from a ResponseReader.
       */
      public fun Mapper(): ResponseFieldMapper<Squad2> =
          ShmeUpcomingMatchesQuerySquad2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Wrapper for Site.suggestedTours. tours is nullable and, unlike the other lists here, may also
   * hold null elements: its type is List<Tour2?>? and invoke applies no it!! mapping.
   */
  public data class SuggestedTours(
    public val __typename: String = "SuggestedTours",
    public val tours: List<Tour2?>?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@SuggestedTours.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@SuggestedTours.tours,
            ShmeUpcomingMatchesQuerySuggestedToursMarshallerClosure1x1)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("tours", "tours", null, true, null)
          )

      public operator fun invoke(reader: ResponseReader): SuggestedTours {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! and no map, so a null list and null entries are both kept as read.
        val tours = reader.readList(RESPONSE_FIELDS[1],
            ShmeUpcomingMatchesQuerySuggestedToursCompanionInvokeToursClosure1x1)
        return SuggestedTours(
          __typename = __typename,
          tours = tours
        )
      }

      public fun Mapper(): ResponseFieldMapper<SuggestedTours> =
          ShmeUpcomingMatchesQuerySuggestedToursCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Tour of a matches edge; all four fields are required.
   */
  public data class Tour(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
        writer.writeString(RESPONSE_FIELDS[3], this@Tour.slug)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour> =
          ShmeUpcomingMatchesQueryTourCompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Tour of a customMatches edge (Edge1), same shape and rules as Tour.
   */
  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour1(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour1> = ShmeUpcomingMatchesQueryTour1CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * One entry of SuggestedTours.tours; tourInfo and the matches list are both optional, though a
   * present matches list may not hold null entries.
   */
  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
      // matches may be null; when present, each Match1 is written through its own marshaller by
      // the closure.
      writer.writeList(RESPONSE_FIELDS[2], matches, ShmeUpcomingMatchesQueryTour2MarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
        ResponseField.forList("matches", "matches", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tourInfo = reader.readObject<TourInfo>(RESPONSE_FIELDS[1],
          ShmeUpcomingMatchesQueryTour2CompanionInvokeTourInfoClosure1x1)
        // ?.map { it!! } keeps a null list null but throws if any listed match is null.
        val matches = reader.readList<Match1>(RESPONSE_FIELDS[2],
          ShmeUpcomingMatchesQueryTour2CompanionInvokeMatchesClosure1x1)?.map { it!! }
        return Tour2(
          __typename = __typename,
          tourInfo = tourInfo,
          matches = matches
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour2> = ShmeUpcomingMatchesQueryTour2CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Tour of a Match1 under suggestedTours; same shape as Tour and Tour1.
   */
  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour3(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour3> = ShmeUpcomingMatchesQueryTour3CompanionMapperInlinedInvokeClosure()
    }
  }

  /**
   * Tour details for a Tour2; the optional tourTag holds a tag and an icon.
   */
  data class TourInfo(
    val __typename: String = "TourInfo",
    val id: Int,
    val name: String,
    val slug: String,
    val tourTag: TourTag?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@TourInfo.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@TourInfo.id)
          writer.writeString(RESPONSE_FIELDS[2], this@TourInfo.name)
          writer.writeString(RESPONSE_FIELDS[3], this@TourInfo.slug)
          writer.writeObject(RESPONSE_FIELDS[4], this@TourInfo.tourTag?.marshaller())
        }
      }

    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forObject("tourTag", "tourTag", null, true, null)
          )

      /**
       * The tourTag child is read by an inline lambda that calls TourTag's invoke rather than by a
       * named closure, and no !! is applied, so an absent tourTag stays null.
       */
      operator fun invoke(reader: ResponseReader): TourInfo = TourInfo(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readInt(RESPONSE_FIELDS[1])!!, name =
          reader.readString(RESPONSE_FIELDS[2])!!, slug = reader.readString(RESPONSE_FIELDS[3])!!,
          tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) {  reader ->
        TourTag(reader)
      })

      /**
       * Builds the mapper from a lambda that calls this companion's invoke.
       */
      fun Mapper(): ResponseFieldMapper<TourInfo> {
        return ResponseFieldMapper {
            invoke(it) }
      }
    }
  }

  /**
   * Tag on a TourInfo; tag and icon are both required.
   */
  data class TourTag(
    val __typename: String = "TourTag",
    val tag: String,
    val icon: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@TourTag.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@TourTag.tag)
          writer.writeString(RESPONSE_FIELDS[2], this@TourTag.icon)
        }
      }

    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("icon", "icon", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): TourTag = TourTag(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, tag = reader.readString(RESPONSE_FIELDS[1])!!,
          icon = reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<TourTag> {
        return ResponseFieldMapper {
            invoke(it) }
      }
    }
  }

  /**
   * One rank band of a DisplayContest's prize breakup, from startRank to endRank, with a required
   * Amount; prizeDisplayText and winnerPercent are optional. winnerPercent is a Double here, while
   * DisplayContest.winnerPercent is an Int.
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val amount: Amount,
    val endRank: Int,
    val prizeDisplayText: String?,
    val startRank: Int,
    val winnerPercent: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@WinnerBreakup.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], this@WinnerBreakup.amount.marshaller())
          writer.writeInt(RESPONSE_FIELDS[2], this@WinnerBreakup.endRank)
          writer.writeString(RESPONSE_FIELDS[3], this@WinnerBreakup.prizeDisplayText)
          writer.writeInt(RESPONSE_FIELDS[4], this@WinnerBreakup.startRank)
          writer.writeDouble(RESPONSE_FIELDS[5], this@WinnerBreakup.winnerPercent)
        }
      }

    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forInt("endRank", "endRank", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forInt("startRank", "startRank", null, false, null),
          ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null)
          )

      /**
       * Field order is __typename, amount, endRank, prizeDisplayText, startRank, winnerPercent, so
       * endRank is read before startRank; amount is read by an inline lambda calling Amount's
       * invoke and must be present.
       */
      operator fun invoke(reader: ResponseReader): WinnerBreakup = WinnerBreakup(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, amount = reader.readObject<Amount>(RESPONSE_FIELDS[1])
          {  reader ->
        Amount(reader)
      }!!, endRank = reader.readInt(RESPONSE_FIELDS[2])!!, prizeDisplayText =
          reader.readString(RESPONSE_FIELDS[3]), startRank = reader.readInt(RESPONSE_FIELDS[4])!!,
          winnerPercent = reader.readDouble(RESPONSE_FIELDS[5]))

      /**
       * Mapper that calls this companion's invoke for each entry.
       */
      fun Mapper(): ResponseFieldMapper<WinnerBreakup> {
        return ResponseFieldMapper {
            invoke(it) }
      }
    }
  }

  /**
   * Shared constants that every instance of the query reads through operationId, queryDocument and
   * name.
   */
  companion object {
    /**
     * Fixed id returned by operationId() and included when a body is composed with
     * autoPersistQueries; nothing here derives it from QUERY_DOCUMENT, so editing the text leaves
     * it unchanged.
     */
    const val OPERATION_ID: String =
        "8e6c1cddefb9e10b09fe0bb2a410dd9d74d813199a2c62e1a1e74f782b40f673"

    /**
     * The query text is minified once, when the companion is initialized. The defaults in its
     * header ($filterFetch true; $showCustomMatches, $shouldShowMarqueePlayers and
     * $shouldShowSuggestedTours false; several null) are what the server applies for any optional
     * Input left absent. Its selection order matches each RESPONSE_FIELDS array, and the matches
     * field is aliased to its own name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ShmeUpcomingMatches(\$slug: String!, \$wlsId: Int!, \$pageCount: Int!, \$excludedTourIdsForPromotionalTourMatches: [Int!], \$filterValues: [FilterValues!] = null, \$filterFetch: Boolean = true, \$personalizedVariant: String = null, \$matchSection: MatchSection!, \$page: Int!, \$showCustomMatches: Boolean = false, \$shouldShowMarqueePlayers: Boolean = false, \$pageSize: Int = null, \$excludedTourIdsForSuggestedTourMatches: [Int!], \$shouldShowSuggestedTours: Boolean = false) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    name\n    filter(wlsId: \$wlsId) @include(if: \$filterFetch) {\n      __typename\n      id\n      name\n      hasOptions\n      filterOptions {\n        __typename\n        id\n        name\n      }\n    }\n    matches: matches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches, page: \$pageCount, statuses: [NOT_STARTED, UP_COMING], filters: \$filterValues, personalizedVariant: \$personalizedVariant, pageSize: \$pageSize) {\n      __typename\n      edges {\n        __typename\n        marqueePlayers @include(if: \$shouldShowMarqueePlayers) {\n          __typename\n          players {\n            __typename\n            name\n            nameInitial\n            image\n          }\n          tooltipText\n        }\n        id\n        name\n        startTime\n        matchDetail\n        contestSummary {\n          __typename\n          tag\n          amountInWords\n          isGuaranteedPlus\n        }\n        status\n        lineupStatus\n        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n        isNotificationSubscribed\n        notificationSubscriptions {\n          __typename\n          name\n          notificationSubscriptionOptions {\n            __typename\n            id\n            type\n            name\n            isSelected\n          }\n        }\n      }\n      pageInfo {\n        __typename\n        nextPage\n      }\n    }\n    customMatches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches, matchSection: \$matchSection, page: \$page) @include(if: \$showCustomMatches) {\n      __typename\n      edges {\n        __typename\n        id\n        name\n        startTime\n        matchDetail\n        contestSummary {\n          __typename\n          tag\n          amountInWords\n          isGuaranteedPlus\n        }\n        status\n        lineupStatus\n        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n        isNotificationSubscribed\n        notificationSubscriptions {\n          __typename\n          name\n          notificationSubscriptionOptions {\n            __typename\n            id\n            type\n            name\n            isSelected\n          }\n        }\n        foryouContests {\n          __typename\n          id\n          name\n          description\n          totalContestCount\n          displayContestCount\n          displayContests {\n            __typename\n            _id\n            isInfiniteEntry\n            currentPrizeDisplayText\n            isBulkJoinEnabled\n            contestType\n            contestName\n            numberOfWinners\n            prizeAmount {\n              __typename\n              amount\n              code\n              symbol\n            }\n            winnerBreakup {\n              __typename\n              amount {\n                __typename\n                amount\n                code\n                symbol\n              }\n              endRank\n              prizeDisplayText\n              startRank\n              winnerPercent\n            }\n            currentPrizeAmount {\n              __typename\n              amount\n              symbol\n              code\n            }\n            hasJoined\n            contestSize\n            currentSize\n            entryFee {\n              __typename\n              amount\n              code\n              symbol\n            }\n            id\n            isFreeEntry\n            site\n            contestCategory\n            teamName\n            prizeDisplayText\n            behaviour\n            isPartnerContest\n            effectiveEntryFee {\n              __typename\n              amount\n              code\n              symbol\n            }\n            winnerPercent\n            inviteCode\n            explanation\n            joinedTeamsCount\n            maxAllowedTeams\n            isMultipleEntry\n            isGuaranteed\n            match {\n              __typename\n              id\n              status\n              name\n              startTime\n              isFantasyLiveMatchAvailable\n              isFantasyCommentaryAvailable\n            }\n          }\n        }\n      }\n      pageInfo {\n        __typename\n        nextPage\n      }\n    }\n    suggestedTours(excludedTourIdsForSuggestedTourMatches: \$excludedTourIdsForSuggestedTourMatches, statuses: [NOT_STARTED, UP_COMING], wlsId: \$wlsId) @include(if: \$shouldShowSuggestedTours) {\n      __typename\n      tours {\n        __typename\n        tourInfo {\n          __typename\n          id\n          name\n          slug\n          tourTag {\n            __typename\n            tag\n            icon\n          }\n        }\n        matches {\n          __typename\n          id\n          name\n          startTime\n          matchDetail\n          contestSummary {\n            __typename\n            tag\n            amountInWords\n            isGuaranteedPlus\n          }\n          status\n          lineupStatus\n          isFantasyLiveMatchAvailable\n          matchHighlight {\n            __typename\n            text\n            color\n          }\n          squads {\n            __typename\n            squadColorPalette\n            id\n            name\n            shortName\n            flag {\n              __typename\n              src\n            }\n            flagWithName {\n              __typename\n              src\n            }\n            fullName\n          }\n          tour {\n            __typename\n            id\n            name\n            slug\n          }\n          liveBroadcast {\n            __typename\n            artwork {\n              __typename\n              src\n            }\n          }\n          isNotificationSubscribed\n          notificationSubscriptions {\n            __typename\n            name\n            notificationSubscriptionOptions {\n              __typename\n              id\n              type\n              name\n              isSelected\n            }\n          }\n        }\n      }\n    }\n  }\n}")

    /**
     * Anonymous OperationName whose name() returns the name written after query in the text above.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

}
