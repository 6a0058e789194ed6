/*
 * Describes one GraphQL query named Offers, which fetches a site's banners by slug, and maps its
 * JSON response into nested immutable Kotlin objects. The caller builds an OffersQuery with a slug
 * and optional banner filters. The query supplies its document, operation id and variable map so
 * Apollo can compose the request body. On the way back, the parse overloads feed the response
 * through Data, Site, Banner, Data1, MetaData and the artwork types, each reading its fields by
 * its own RESPONSE_FIELDS table. Each of these types also has a marshaller that writes the same
 * fields back in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only slug is required. The three Input parameters default to Input.absent(), which keeps them
 * out of the variable map, so the server sees them as unset rather than as null. Because this is a
 * data class, two queries with equal arguments are equal and have equal hash codes.
 */
data class OffersQuery(
        val slug: String,
        val bannerSize: Input<Size> = Input.absent(),
        val types: Input<List<FeedBannerType>> = Input.absent(),
        val utmParams: Input<BannerUtmParams> = Input.absent()
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    /**
     * Returns a fixed hex string that is the same for every instance, whatever the variable
     * values.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the single Variables object created when this query was built; it is not rebuilt on
     * each call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Creates a new mapper object on every call; the reading logic itself lives in the companion
     * invoke functions further down.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = OffersQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * Data is both the raw and the wrapped result type, so the value passes through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * All the parse overloads end here: the byte-string forms wrap their bytes in a Buffer, and
     * the one-argument forms add the default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh okio Buffer so that it can be read as a BufferedSource by
     * the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so only the built-in scalar mappings are applied when the
     * response is read.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes both flags through unchanged; the shorter overloads below fix autoPersistQueries to
     * false and withQueryDocument to true, so they always send the full query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Same as the three-argument form with autoPersistQueries false and withQueryDocument true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Hands the enclosing query, not this Variables object, to the marshaller, so it reads the
        // query's own slug and Input values.
        override fun marshaller(): InputFieldMarshaller = OffersQueryVariablesMarshallerInlinedInvokeClosure1x1(this@OffersQuery)

        // Builds a fresh map on each call. For example, OffersQuery("home") gives {slug=home}.
        // Adding bannerSize = Input.fromNullable(null) gives {slug=home, bannerSize=null}, because
        // that Input counts as defined even though its value is null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // slug is entered unconditionally because the document declares it as String!
            // (non-null).
            this["slug"] = slug
            // The defined check is what tells an explicit null, which is sent, apart from an
            // absent value, which is left out; removing it would send null for every unset filter.
            if (bannerSize.defined) {
                this["bannerSize"] = bannerSize.value
            }

            if (types.defined) {
                this["types"] = types.value
            }

            if (utmParams.defined) {
                this["utmParams"] = utmParams.value
            }
        }
    }

    /**
     * Root of the parsed response. It holds one non-null site, which is why the query succeeds
     * only when the server returns that object.
     */
    data class Data(
            val site: Site
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }

        companion object {
            /**
             * The slug argument is stored as a reference to the query variable named slug, not as
             * a literal value, so one field description serves every slug.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("site", "site", mapOf(
                            "slug" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "slug"
                            )
                    ), false, null))


            /**
             * Reads the single site field. The second argument to readObject decides how the
             * nested object is built.
             */
            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws a NullPointerException if the server sends site as null, since the
                // field is described as non-null (false) above.
                val site = reader.readObject<Site>(RESPONSE_FIELDS[0], OffersQueryDataCompanionInvokeSiteClosure1x1)!!

                return Data(site)
            }

            /**
             * Gives a new mapper object on each call, which can be used to read a Data on its own.
             */
            fun Mapper(): ResponseFieldMapper<Data> = OffersQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * One banner group: its FeedBannerType plus the list of banner entries of that type. The
     * __typename default is used only when code builds a Banner directly; parsing always passes
     * the value it read.
     */
    data class Banner(
        val __typename: String = "Banner",
        val type: FeedBannerType,
        val data: List<Data1>
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order, and invoke reads them in the same order;
         * the indexes must stay matched with the table.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the enum's rawValue, so a value read with safeValueOf is written back as a
            // string.
            writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
            writer.writeList(RESPONSE_FIELDS[2], data, OffersQueryBannerMarshallerClosure1x1)
        }

        companion object {
            /**
             * Index 0 is __typename, 1 is type and 2 is data; the marshaller and invoke both
             * depend on these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("type", "type", null, false, null),
                    ResponseField.forList("data", "data", null, false, null))


            operator fun invoke(reader: ResponseReader): Banner {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The enum arrives as a plain string and is turned into FeedBannerType by
                // safeValueOf; a null string throws before conversion.
                val type = reader.readString(RESPONSE_FIELDS[1])!!.let { FeedBannerType.safeValueOf(it) }

                // Throws if the list itself is null or if any element is null. The map also copies
                // the reader's list into a new, non-null-typed List.
                val data = reader.readList<Data1>(RESPONSE_FIELDS[2], OffersQueryBannerCompanionInvokeDataClosure1x1)!!.map { it!! }

                return Banner(__typename, type, data)
            }

            fun Mapper(): ResponseFieldMapper<Banner> = OffersQueryBannerCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * The site node: the slug the server echoes back, and its banner groups filtered by the
     * optional query variables.
     */
    data class Site(
            val __typename: String = "Site",
            val slug: String,
            val banners: List<Banner>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], slug)
            writer.writeList(RESPONSE_FIELDS[2], banners, OffersQuerySiteMarshallerClosure1x1)
        }

        companion object {
            /**
             * All three banners arguments point to query variables. A variable that is absent from
             * valueMap is not sent, which leaves that filter unset on the server.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("slug", "slug", null, false, null),
                    ResponseField.forList("banners", "banners", mapOf(
                            "bannerSize" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "bannerSize"
                            ),
                            "types" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "types"
                            ),
                            "utmParams" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "utmParams"
                            )
                    ), false, null))


            operator fun invoke(reader: ResponseReader): Site {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val slug = reader.readString(RESPONSE_FIELDS[1])!!
                // As with the other lists, a null list or a null banner inside it throws here
                // instead of reaching callers.
                val banners = reader.readList<Banner>(RESPONSE_FIELDS[2], OffersQuerySiteCompanionInvokeBannersClosure1x1)!!.map { it!! }

                return Site(__typename, slug, banners)
            }

            fun Mapper(): ResponseFieldMapper<Site> = OffersQuerySiteCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * A single banner entry. Its nullable Kotlin properties (redirectUrl, title, metaData,
     * companyName) match the entries marked true, meaning optional, in RESPONSE_FIELDS; every
     * other field must be present.
     */
    data class Data1(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val artwork: List<Artwork>,
        val redirectUrl: String?,
        val title: String?,
        val size: String,
        val type: FeedBannerType,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val metaData: MetaData?,
        val companyName: String?
    ) {
        /**
         * Writes eleven fields in table order. Nullable values are passed as they are, so they can
         * come out as nulls.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeList(RESPONSE_FIELDS[2], artwork, OffersQueryData1MarshallerClosure1x1)
            writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
            writer.writeString(RESPONSE_FIELDS[4], title)
            writer.writeString(RESPONSE_FIELDS[5], size)
            writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
            writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
            // When metaData is null, writeObject gets a null marshaller, so the field is written
            // as null instead of throwing.
            writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
            writer.writeString(RESPONSE_FIELDS[10], companyName)
        }

        companion object {
            /**
             * The fourth argument to each entry is its optional flag. Making a field optional here
             * without also changing its Kotlin type and its !! in invoke would leave the three out
             * of step.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null),
                    ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("size", "size", null, false, null),
                    ResponseField.forEnum("type", "type", null, false, null),
                    ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                    ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                    ResponseField.forObject("metaData", "metaData", null, true, null),
                    ResponseField.forString("companyName", "companyName", null, true, null))


            /**
             * Reads the entry field by field in table order. Required scalars are forced non-null
             * with !!, and the two enum strings are converted with safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): Data1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readInt returns a nullable Int, and !! makes a missing id fail the parse.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2], OffersQueryData1CompanionInvokeArtworkClosure1x1)!!.map { it!! }
                val redirectUrl = reader.readString(RESPONSE_FIELDS[3])
                val title = reader.readString(RESPONSE_FIELDS[4])
                val size = reader.readString(RESPONSE_FIELDS[5])!!
                val type = reader.readString(RESPONSE_FIELDS[6])!!.let { FeedBannerType.safeValueOf(it) }
                val isExternal = reader.readBoolean(RESPONSE_FIELDS[7])!!
                // redirectionType is stored as a RedirectionTypes value and written back through
                // its rawValue in the marshaller.
                val redirectionType = reader.readString(RESPONSE_FIELDS[8])!!.let { RedirectionTypes.safeValueOf(it) }
                // No !! here, because metaData may be null and callers get null straight through.
                val metaData = reader.readObject<MetaData>(RESPONSE_FIELDS[9], OffersQueryData1CompanionInvokeMetaDataClosure1x1)
                val companyName = reader.readString(RESPONSE_FIELDS[10])

                return Data1(__typename, id, artwork, redirectUrl, title, size, type, isExternal, redirectionType, metaData, companyName)
            }

            fun Mapper(): ResponseFieldMapper<Data1> = OffersQueryData1CompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Holds the shared __typename plus one slot for each inline fragment in the query. The two
     * fragments' type conditions name different types, and the reader checks each condition
     * against __typename, so at most one slot is non-null.
     */
    data class MetaData(
            val __typename: String = "BannerMetaDataDetails",
            val asBannerSideNav: AsBannerSideNav?,
            val asBannerDSAdsHome: AsBannerDSAdsHome?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each fragment writes its own fields through its own marshaller; a null slot passes
            // null to writeFragment.
            writer.writeFragment(asBannerSideNav?.marshaller())
            writer.writeFragment(asBannerDSAdsHome?.marshaller())
        }

        companion object {
            /**
             * Entries 1 and 2 both use the key __typename, but each carries its own type
             * condition, BannerSideNav or BannerDSAdsHome. Only the condition tells them apart.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(arrayOf("BannerSideNav")))
                    ),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(arrayOf("BannerDSAdsHome")))
                    ))


            operator fun invoke(reader: ResponseReader): MetaData {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Gives a nullable result with no !!, because a non-matching type is a normal
                // case, not an error.
                val asBannerSideNav = reader.readFragment<AsBannerSideNav>(RESPONSE_FIELDS[1], OffersQueryMetaDataCompanionInvokeAsBannerSideNavClosure1x1)
                val asBannerDSAdsHome = reader.readFragment<AsBannerDSAdsHome>(RESPONSE_FIELDS[2], OffersQueryMetaDataCompanionInvokeAsBannerDSAdsHomeClosure1x1)

                return MetaData(__typename, asBannerSideNav, asBannerDSAdsHome)
            }

            fun Mapper(): ResponseFieldMapper<MetaData> = OffersQueryMetaDataCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Common contract for the two fragment classes, so either can be handled by its marshaller
     * alone.
     */
    interface MetaDatumBannerMetaDataDetail {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Fields present only when metaData's type is BannerSideNav; both header and subHeader are
     * optional.
     */
    data class AsBannerSideNav(
            val __typename: String = "BannerSideNav",
            val header: String?,
            val subHeader: String?
    ) : MetaDatumBannerMetaDataDetail {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], header)
            writer.writeString(RESPONSE_FIELDS[2], subHeader)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("header", "header", null, true, null),
                    ResponseField.forString("subHeader", "subHeader", null, true, null))


            /**
             * Only __typename is forced non-null; a missing header or subHeader becomes null.
             */
            operator fun invoke(reader: ResponseReader): AsBannerSideNav {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val header = reader.readString(RESPONSE_FIELDS[1])
                val subHeader = reader.readString(RESPONSE_FIELDS[2])

                return AsBannerSideNav(__typename, header, subHeader)
            }

            fun Mapper(): ResponseFieldMapper<AsBannerSideNav> = OffersQueryAsBannerSideNavCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Fields present only when metaData's type is BannerDSAdsHome: two required artwork lists.
     */
    data class AsBannerDSAdsHome(
            val __typename: String = "BannerDSAdsHome",
            val artworkLarge: List<ArtworkLarge>,
            val artworkSmall: List<ArtworkSmall>
    ) : MetaDatumBannerMetaDataDetail {
        /**
         * Each list is written with its own element marshaller, so large and small items stay in
         * separate arrays.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], artworkLarge, OffersQueryAsBannerDSAdsHomeMarshallerClosure1x1)
            writer.writeList(RESPONSE_FIELDS[2], artworkSmall, OffersQueryAsBannerDSAdsHomeMarshallerClosure1x2)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("artworkLarge", "artworkLarge", null, false, null),
                    ResponseField.forList("artworkSmall", "artworkSmall", null, false, null))


            operator fun invoke(reader: ResponseReader): AsBannerDSAdsHome {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Throws if artworkLarge or any of its items is null. artworkSmall below follows
                // the same rule.
                val artworkLarge = reader.readList<ArtworkLarge>(RESPONSE_FIELDS[1], OffersQueryAsBannerDSAdsHomeCompanionInvokeArtworkLargeClosure1x1)!!.map { it!! }
                val artworkSmall = reader.readList<ArtworkSmall>(RESPONSE_FIELDS[2], OffersQueryAsBannerDSAdsHomeCompanionInvokeArtworkSmallClosure1x1)!!.map { it!! }

                return AsBannerDSAdsHome(__typename, artworkLarge, artworkSmall)
            }

            fun Mapper(): ResponseFieldMapper<AsBannerDSAdsHome> = OffersQueryAsBannerDSAdsHomeCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Element type of artworkLarge. Only src is required; height, width and type may be null,
     * matching their optional flags.
     */
    data class ArtworkLarge(
            val __typename: String = "Artwork",
            val src: String,
            val height: Int?,
            val width: Int?,
            val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null))


            /**
             * readInt and readString return null for a missing value, and only src and __typename
             * are checked with !!.
             */
            operator fun invoke(reader: ResponseReader): ArtworkLarge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                val height = reader.readInt(RESPONSE_FIELDS[2])
                val width = reader.readInt(RESPONSE_FIELDS[3])
                val type = reader.readString(RESPONSE_FIELDS[4])

                return ArtworkLarge(__typename, src, height, width, type)
            }

            fun Mapper(): ResponseFieldMapper<ArtworkLarge> = OffersQueryArtworkLargeCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Same shape and rules as ArtworkLarge, but used for the artworkSmall list, so the two can be
     * changed on their own.
     */
    data class ArtworkSmall(
            val __typename: String = "Artwork",
            val src: String,
            val height: Int?,
            val width: Int?,
            val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null))


            operator fun invoke(reader: ResponseReader): ArtworkSmall {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                val height = reader.readInt(RESPONSE_FIELDS[2])
                val width = reader.readInt(RESPONSE_FIELDS[3])
                val type = reader.readString(RESPONSE_FIELDS[4])

                return ArtworkSmall(__typename, src, height, width, type)
            }

            fun Mapper(): ResponseFieldMapper<ArtworkSmall> = OffersQueryArtworkSmallCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Element type of Data1.artwork. It has the same five fields as the metaData artwork types but
     * is a distinct class.
     */
    data class Artwork(
            val __typename: String = "Artwork",
            val src: String,
            val height: Int?,
            val width: Int?,
            val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null))


            /**
             * Reads the five fields in table order; only __typename and src are forced non-null.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                val height = reader.readInt(RESPONSE_FIELDS[2])
                val width = reader.readInt(RESPONSE_FIELDS[3])
                val type = reader.readString(RESPONSE_FIELDS[4])

                return Artwork(__typename, src, height, width, type)
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = OffersQueryArtworkCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Constants shared by all instances, returned through operationId, queryDocument and name.
     */
    companion object {
        /**
         * Sent as the operation's id and never derived from the document at runtime; it must
         * change whenever QUERY_DOCUMENT changes.
         */
        const val OPERATION_ID: String = "b3fd58eccbe8db605a593815bd487ccf677994c2bd630b1e15c376420102bd13"

        /**
         * Computed once when the companion loads. The raw string writes ${'$'} because a bare
         * $slug inside a Kotlin string would be read as string interpolation. trimIndent and
         * minify then compact the text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                query Offers(${'$'}slug: String!, ${'$'}bannerSize: Size, ${'$'}types: [FeedBannerType!], ${'$'}utmParams: BannerUtmParams) {
                  site(slug: ${'$'}slug) {
                    __typename
                    slug
                    banners(bannerSize: ${'$'}bannerSize, types: ${'$'}types, utmParams: ${'$'}utmParams) {
                      __typename
                      type
                      data {
                        __typename
                        id
                        artwork {
                          __typename
                          src
                          height
                          width
                          type
                        }
                        redirectUrl
                        title
                        size
                        type
                        isExternal
                        redirectionType
                        metaData {
                          __typename
                          ... on BannerSideNav {
                            header
                            subHeader
                          }
                          ... on BannerDSAdsHome {
                            artworkLarge {
                              __typename
                              src
                              height
                              width
                              type
                            }
                            artworkSmall {
                              __typename
                              src
                              height
                              width
                              type
                            }
                          }
                        }
                        companyName
                      }
                    }
                  }
                }
                """.trimIndent()
        )

        /**
         * The name returned here, Offers, matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Offers"
        }
    }
}
