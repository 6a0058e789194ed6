/*
 * Describes one GraphQL query operation for the Apollo runtime: it carries the request variables,
 * the query text, an operation id and a name, and turns the JSON reply into a tree of immutable
 * data classes (Data holds a Site, which holds PromotionFeedBanner items, each holding Artwork
 * items). A caller builds the query with a required slug and any optional inputs, and the Apollo
 * request composer reads variables(), queryDocument() and operationId() to build the request body.
 * Each parse overload ends in SimpleOperationResponseParser, which uses this operation's field
 * mapper. Every nested type keeps a RESPONSE_FIELDS array whose index positions are shared by its
 * marshaller and its invoke reader, so the two must stay in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Only slug is required. Each optional argument defaults to Input.absent(), which keeps it out of
 * the variables map entirely, so the server applies its own default for that argument.
 */
data class MyPromotionsQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val type: Input<List<FeedBannerType>> = Input.absent(),
    val startDate: Input<Date> = Input.absent(),
    val endDate: Input<Date> = Input.absent(),
    val tourId: Input<Int> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent()
) :
    Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, Operation.Variables> {
    /**
     * As a body property, this is left out of the data class's equals, hashCode and copy. A copy()
     * builds a new query with its own variables object, and that object reads the copied property
     * values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only sent when they were explicitly defined.
        override fun valueMap(): Map<String, Any?> {
            // mutableMapOf keeps insertion order, so slug always comes first. For example, a query
            // with slug "x" and only tourId defined as 5 yields {slug=x, tourId=5}.
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            // The value is copied whenever defined is true, so an input that is defined but holds
            // null still adds the key with a null value.
            if (bannerSize.defined) {
                result["bannerSize"] = bannerSize.value
            }
            // The key is "type" to match the $type variable in QUERY_DOCUMENT, even though Site's
            // field arguments pass it to the server argument named "types".
            if (type.defined) {
                result["type"] = type.value
            }
            if (startDate.defined) {
                result["startDate"] = startDate.value
            }
            if (endDate.defined) {
                result["endDate"] = endDate.value
            }
            if (tourId.defined) {
                result["tourId"] = tourId.value
            }
            if (utmParams.defined) {
                result["utmParams"] = utmParams.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The marshaller receives the enclosing query, so it works from the same property
            // values that valueMap reads.
            return MyPromotionsQueryVariablesMarshallerInlinedInvokeClosure1x1(this@MyPromotionsQuery)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A new mapper instance is returned on each call. SimpleOperationResponseParser uses it to
     * build Data from the response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        MyPromotionsQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * Data is both the raw and the wrapped type in Query<Data, Data, Variables>, so wrapping is
     * the identity.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Every other parse overload ends here. The scalar adapters control how custom scalars are
        // converted while the response is read.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Writing the bytes into an Okio Buffer gives a BufferedSource, so this overload can reuse
        // the source-based parse.
        val buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default adapters, which know no custom scalar mappings beyond Apollo's built-in
        // ones.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false and true sends the full query document and does not request automatic
        // persisted queries.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // This is the only overload that lets the caller choose persisted-query mode and whether
        // the document text goes into the body.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Root of the response. site is non-null, so a reply whose site is null fails while it is
     * being read instead of giving a Data.
     */
    data class Data(val site: Site) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], this.site.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map ties the field's slug argument to the $slug variable by name, not
             * by value. The variable's value comes from valueMap when the request is sent.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "site",
                    "site",
                    mapOf(
                        "slug" to mapOf("kind" to "Variable", "variableName" to "slug")
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws NullPointerException if the reader returns null for site, which
                // enforces the non-optional flag (false) declared in RESPONSE_FIELDS.
                val site = reader.readObject(
                    RESPONSE_FIELDS[0],
                    MyPromotionsQueryDataCompanionInvokeSiteClosure1x1
                )!!
                return Data(site)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return MyPromotionsQueryDataCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class Site(
        val __typename: String = "Site",
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this.__typename)
                it.writeList(
                    RESPONSE_FIELDS[1],
                    this.promotionFeedBanners,
                    MyPromotionsQuerySiteMarshallerClosure1x1
                )
            }
        }

        companion object {
            /**
             * Server argument names map to variable names, and some of them differ: types takes
             * $type, startTime takes $startDate and endTime takes $endDate. Renaming a variable
             * means changing this map, valueMap and QUERY_DOCUMENT together.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "promotionFeedBanners",
                    "promotionFeedBanners",
                    mapOf(
                        "bannerSize" to mapOf("kind" to "Variable", "variableName" to "bannerSize"),
                        "types" to mapOf("kind" to "Variable", "variableName" to "type"),
                        "startTime" to mapOf("kind" to "Variable", "variableName" to "startDate"),
                        "endTime" to mapOf("kind" to "Variable", "variableName" to "endDate"),
                        "tourId" to mapOf("kind" to "Variable", "variableName" to "tourId"),
                        "utmParams" to mapOf("kind" to "Variable", "variableName" to "utmParams")
                    ), false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Site {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The !! on the list and the !! on each element both throw if either is null, so
                // an empty list is accepted but a null entry is not.
                val promotionFeedBanners = reader.readList(
                    RESPONSE_FIELDS[1],
                    MyPromotionsQuerySiteCompanionInvokePromotionFeedBannersClosure1x1
                )!!.map { it!! }
                return Site(__typename, promotionFeedBanners)
            }

            fun Mapper(): ResponseFieldMapper<Site> {
                return MyPromotionsQuerySiteCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * title and redirectUrl are the only nullable properties, which matches the true optional flag
     * on their RESPONSE_FIELDS entries.
     */
    data class PromotionFeedBanner(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val title: String?,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val redirectUrl: String?,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this.__typename)
                it.writeInt(RESPONSE_FIELDS[1], this.id)
                it.writeString(RESPONSE_FIELDS[2], this.title)
                it.writeBoolean(RESPONSE_FIELDS[3], this.isExternal)
                // The enum is written as its rawValue string, the same form that invoke reads back
                // through safeValueOf.
                it.writeString(RESPONSE_FIELDS[4], this.redirectionType.rawValue)
                it.writeString(RESPONSE_FIELDS[5], this.redirectUrl)
                it.writeList(
                    RESPONSE_FIELDS[6],
                    this.artwork,
                    MyPromotionsQueryPromotionFeedBannerMarshallerClosure1x1
                )
            }
        }

        companion object {
            /**
             * Indexes 0 to 6 are fixed positions used by both marshaller and invoke. Inserting a
             * field in the middle shifts every later index in both places.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PromotionFeedBanner {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                // No !! is applied here, so a missing or null title stays null. redirectUrl below
                // follows the same rule.
                val title = reader.readString(RESPONSE_FIELDS[2])
                val isExternal = reader.readBoolean(RESPONSE_FIELDS[3])!!
                // The raw string must be non-null before it is converted. The result depends on
                // how RedirectionTypes.safeValueOf handles the string it receives.
                val redirectionType = RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
                val redirectUrl = reader.readString(RESPONSE_FIELDS[5])
                val artwork = reader.readList(
                    RESPONSE_FIELDS[6],
                    MyPromotionsQueryPromotionFeedBannerCompanionInvokeArtworkClosure1x1
                )!!.map { it!! }
                return PromotionFeedBanner(
                    __typename,
                    id,
                    title,
                    isExternal,
                    redirectionType,
                    redirectUrl,
                    artwork
                )
            }

            fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> {
                return MyPromotionsQueryPromotionFeedBannerCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Both properties are non-null. A reply that omits src fails in invoke rather than producing
     * an Artwork.
     */
    data class Artwork(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this.__typename)
                it.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // A null src throws here, and that abandons the whole parse of the enclosing
                // banner list.
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Artwork> {
                return MyPromotionsQueryArtworkCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    companion object {
        /**
         * operationId() returns this constant. It is used only as an identifier string and is
         * never parsed.
         */
        const val OPERATION_ID: String =
            "20e9d930478d07596c03ef9a900d5b6f823b037c2016f91f63b8f4c573112243"
        /**
         * ${"$"} puts a literal dollar sign into the Kotlin string so that GraphQL variable names
         * such as $slug survive templating. minify collapses the layout whitespace once, when the
         * companion is initialised. The declared variables must match the valueMap keys and the
         * variableName entries in the RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = minify(
            "query MyPromotionsQuery(${"$"}slug: String!, ${"$"}bannerSize: Size, ${"$"}type: [FeedBannerType!], ${"$"}startDate: Date, ${"$"}endDate: Date, ${"$"}tourId: Int, ${"$"}utmParams: BannerUtmParams) {\n" +
                    "  site(slug: ${"$"}slug) {\n" +
                    "    __typename\n" +
                    "    promotionFeedBanners(bannerSize: ${"$"}bannerSize, types: ${"$"}type, startTime: ${"$"}startDate, endTime: ${"$"}endDate, tourId: ${"$"}tourId, utmParams: ${"$"}utmParams) {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      title\n" +
                    "      isExternal\n" +
                    "      redirectionType\n" +
                    "      redirectUrl\n" +
                    "      artwork {\n" +
                    "        __typename\n" +
                    "        src\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * name() returns the same name that appears after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MyPromotionsQuery"
            }
        }
    }
}
