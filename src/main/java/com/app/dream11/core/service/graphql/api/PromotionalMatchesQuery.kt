/*
 * Defines one GraphQL query operation. For a site slug, it fetches an optional tour with its
 * campaign slots, plus the list of not-started and upcoming matches with their squads, contest
 * summary, broadcast artwork and notification settings. The outer class holds the variables and
 * serves the fixed document, id and name. It hands request-body composition to
 * OperationRequestBodyComposer and response parsing to SimpleOperationResponseParser. Parsing
 * walks down the tree: Data reads site, Site reads Tour and TourMatch, and so on, each passing a
 * closure object to readObject or readList for its children. Each nested type's marshaller writes
 * its fields back in the index order of its own RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MediaType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy

import java.io.IOException
import java.util.Date

import com.apollographql.apollo.api.Input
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
 * The constructor properties are the operation's variables. slug and tourId are required. The
 * three Input properties default to Input.absent(), which keeps them out of the variable map
 * instead of sending null. Because this is a data class, equals and hashCode cover only these
 * constructor properties, not the variables field below.
 */
data class PromotionalMatchesQuery(
    val slug: String,
    val tourIds: Input<List<Int?>> = Input.absent(),
    val isDreamSaleEnabled: Input<Boolean> = Input.absent(),
    val slotType: Input<List<SlotTypeFantasy>> = Input.absent(),
    val tourId: Int
) : Query<PromotionalMatchesQuery.Data, PromotionalMatchesQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call from the immutable properties. Example:
        // PromotionalMatchesQuery(slug = "s", tourId = 5) yields exactly {slug=s, tourId=5},
        // because the three absent inputs add no keys.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // slug is non-null and always sent. The document declares it String!, so it must be
            // present.
            put("slug", slug)
            // Checks defined, not nullness. An Input that is defined but holds null still adds the
            // key, with a null value, which differs from leaving the key out.
            if (tourIds.defined) {
                // value is read only after the defined check, so an absent Input never touches the
                // map.
                put("tourIds", tourIds.value)
            }
            // When this key is left out, the document's declared default of true applies, so both
            // conditional sections are returned. Only an explicit false drops the site tour and
            // every match's campaignSlot.
            if (isDreamSaleEnabled.defined) {
                put("isDreamSaleEnabled", isDreamSaleEnabled.value)
            }
            // slotType feeds the campaignSlot argument at both the tour level and the match level,
            // so one value filters both lists.
            if (slotType.defined) {
                put("slotType", slotType.value)
            }
            // tourId is a plain Int and always sent. It binds the id argument of the site tour
            // field, which the document declares Int!, even when isDreamSaleEnabled is false and
            // that field is skipped.
            put("tourId", tourId)
        }

        // The marshaller is a separate closure object built from the enclosing query rather than
        // from valueMap(), so the two are produced independently of each other.
        override fun marshaller(): InputFieldMarshaller =
            PromotionalMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(this@PromotionalMatchesQuery)
    }

    /**
     * Returns the fixed companion constant, which does not depend on the variables.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified document text built once in the companion.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query's result type equals its data type, so the data is returned as given, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the same variables object on every call rather than building a new one.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Returns the single shared OperationName object from the companion.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns a new mapper object on each call. SimpleOperationResponseParser receives this query
     * in parse below and reads the data section through this mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        PromotionalMatchesQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * The main parse path, where the other three overloads all end. It is declared to throw
     * IOException from reading the source. A null in a required field throws from the !! in the
     * companion invoke methods.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource, then defers to
     * the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. A caller that needs its own adapter for the DATE custom
     * type used by startTime must call the two-argument overload instead.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
        ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the same default adapters, reached through the ByteString overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for automatic persisted queries and true for including the query document,
     * following the parameter order of the three-argument overload below. The body therefore
     * carries the full document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
        ByteString = OperationRequestBodyComposer.compose(this,
        false, true, scalarTypeAdapters)

    /**
     * Uses the same two flags as above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
        false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The only overload that lets the caller choose both flags. The other two fix them to false
     * and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this,
        autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response. site is non-nullable, so a response whose site is null fails during
     * parsing.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        // Writes site through its own marshaller. No __typename is written at this level.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.site.marshaller())
        }

        companion object {
            /**
             * The single field is site, with its slug argument bound to the slug variable and
             * declared non-nullable (false).
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site", mapOf<String, Any>("slug" to
                    mapOf<String, Any>("kind" to
                    "Variable", "variableName" to "slug")), false, null)
            )

            /**
             * Reads site with the Site reader closure. The !! throws a NullPointerException if the
             * server returns null for site.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    site = readObject<Site>(RESPONSE_FIELDS[0],
                        PromotionalMatchesQueryDataCompanionInvokeSiteClosure1x1)!!
                )
            }
            /**
             * Returns a new closure-based mapper each time, kept alongside invoke for callers that
             * need a ResponseFieldMapper for this type.
             */
            fun Mapper(): ResponseFieldMapper<Data> =
                PromotionalMatchesQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * __typename defaults to "Site", but invoke always fills it from the response. tour is also
     * null when isDreamSaleEnabled is false, because the field is then left out of the response.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val tour: Tour?,
        val tourMatches: List<TourMatch>?
    ) {
        /**
         * Writes in RESPONSE_FIELDS index order: 0 __typename, 1 slug, 2 tour, 3 tourMatches.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], slug)
            // A null tour writes a null object, which matches its nullable declaration.
            writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
            // A null tourMatches list is written as null. Elements are written through a closure
            // object.
            writer.writeList(RESPONSE_FIELDS[3], tourMatches,
                PromotionalMatchesQuerySiteMarshallerClosure1x1)
        }

        /**
         * The statuses argument of tourMatches is the fixed list NOT_STARTED and UP_COMING in both
         * this array and the document. It cannot be changed through variables; only tourIds
         * varies.
         */
        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forObject("tour", "tour", mapOf<String, Any>("id" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "tourId")), true,
                    listOf(ResponseField.Condition.booleanCondition("isDreamSaleEnabled", false,
                    ))),
                ResponseField.forList("tourMatches", "tourMatches", mapOf<String,
                    Any>("statuses" to listOf("NOT_STARTED", "UP_COMING"), "tourIds" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "tourIds")), true,
                    null)
            )

            /**
             * Required fields use !!, so a null __typename or slug throws. For tourMatches, a null
             * list stays null, but ?.map { it!! } throws on any null element. Examples: [a, null]
             * throws, null gives null, and [] gives [].
             */
            operator fun invoke(reader: ResponseReader): Site = reader.run {
                Site(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    slug = readString(RESPONSE_FIELDS[1])!!,
                    tour = readObject<Tour>(RESPONSE_FIELDS[2],
                        PromotionalMatchesQuerySiteCompanionInvokeTourClosure1x1),
                    tourMatches = readList<TourMatch>(RESPONSE_FIELDS[3],
                        PromotionalMatchesQuerySiteCompanionInvokeTourMatchesClosure1x1)?.map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<Site> =
                PromotionalMatchesQuerySiteCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * The tour requested under site with the tourId argument, holding campaign slots. It is a
     * different type from Tour1, the per-match tour with name and slug.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val campaignSlot: List<CampaignSlot>?
    ) {
        /**
         * Writes in index order: 0 __typename, 1 id, 2 campaignSlot.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeList(RESPONSE_FIELDS[2], campaignSlot,
                PromotionalMatchesQueryTourMarshallerClosure1x1)
        }

        companion object {
            /**
             * campaignSlot takes its slotType argument from the slotType variable and is nullable.
             * When slotType is left out of the variable map, the argument has no value.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forList("campaignSlot", "campaignSlot", mapOf<String,
                    Any>("slotType" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                    "slotType")), true, null)
            )

            /**
             * id is required and read with !!, so a tour without an id fails. campaignSlot follows
             * the same rule as tourMatches: a null list is kept, a null element throws.
             */
            operator fun invoke(reader: ResponseReader): Tour = reader.run {
                Tour(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1])!!,
                    campaignSlot = readList<CampaignSlot>(RESPONSE_FIELDS[2],
                        PromotionalMatchesQueryTourCompanionInvokeCampaignSlotClosure1x1)?.map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<Tour> =
                PromotionalMatchesQueryTourCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Campaign media for the site tour. mediaType and mediaUrl are required; the redirection
     * fields and fallbackImage may be null.
     */
    data class CampaignSlot(
        val __typename: String = "CampaignSlotFantasy",
        val mediaType: MediaType,
        val mediaUrl: String,
        val redirectionType: RedirectionTypes?,
        val redirectionUrl: String?,
        val fallbackImage: String?
    ) {
        /**
         * Enums are written back as their rawValue strings, the reverse of the safeValueOf
         * conversion in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], mediaType.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], mediaUrl)
            // redirectionType?.rawValue writes null when there is no redirection type.
            writer.writeString(RESPONSE_FIELDS[3], redirectionType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], redirectionUrl)
            writer.writeString(RESPONSE_FIELDS[5], fallbackImage)
        }

        companion object {
            /**
             * mediaType and redirectionType are declared as enum fields but read as plain strings
             * in invoke and converted there.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("mediaType", "mediaType", null, false, null),
                ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
                ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
                ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
            )

            /**
             * mediaType's string must be non-null before safeValueOf is called, so a null
             * mediaType throws. redirectionType calls safeValueOf only on a non-null string and
             * otherwise stays null.
             */
            operator fun invoke(reader: ResponseReader): CampaignSlot = reader.run {
                CampaignSlot(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    mediaType = MediaType.safeValueOf(readString(RESPONSE_FIELDS[1])!!),
                    mediaUrl = readString(RESPONSE_FIELDS[2])!!,
                    redirectionType = readString(RESPONSE_FIELDS[3])?.let {
                        RedirectionTypes.safeValueOf(it) },
                    redirectionUrl = readString(RESPONSE_FIELDS[4]),
                    fallbackImage = readString(RESPONSE_FIELDS[5])
                )
            }
            fun Mapper(): ResponseFieldMapper<CampaignSlot> =
                PromotionalMatchesQueryCampaignSlotCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * One group of matches within tourMatches. matches is a required list.
     */
    data class TourMatch(
        val __typename: String = "MatchesInTour",
        val matches: List<Match>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], matches,
                PromotionalMatchesQueryTourMatchMarshallerClosure1x1)
        }

        companion object {
            /**
             * The document aliases matches to itself (matches: matches), so the response name and
             * the field name are both matches.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("matches", "matches", null, false, null)
            )

            /**
             * !! applies to both the list and each element, so a null list or a null element
             * throws, unlike the optional tourMatches list on Site.
             */
            operator fun invoke(reader: ResponseReader): TourMatch = reader.run {
                TourMatch(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    matches = readList<Match>(RESPONSE_FIELDS[1],
                        PromotionalMatchesQueryTourMatchCompanionInvokeMatchesClosure1x1)!!.map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<TourMatch> =
                PromotionalMatchesQueryTourMatchCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * One match row. id, name, startTime, status, squads and tour are required; every other field
     * may be null.
     */
    data class Match(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val status: MatchStatus,
        val matchStage: MatchStage?,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val campaignSlot: List<CampaignSlot1>?,
        val contestSummary: ContestSummary?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour1,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {
        /**
         * Writes all 17 fields in index order 0 to 16. Each index must match the RESPONSE_FIELDS
         * entry below.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // startTime goes through writeCustom, so the scalar adapters given to the writer
            // decide how the Date is written.
            writer.writeCustom(RESPONSE_FIELDS[3] as
                ResponseField.CustomTypeField, startTime)
            writer.writeString(RESPONSE_FIELDS[4], matchDetail)
            // status is required, so rawValue is read without a null check. matchStage and
            // lineupStatus use ?. and write null when absent.
            writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], matchStage?.rawValue)
            writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
            writer.writeList(RESPONSE_FIELDS[9], campaignSlot,
                PromotionalMatchesQueryMatchMarshallerClosure1x1)
            writer.writeObject(RESPONSE_FIELDS[10], contestSummary?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
            // squads and tour are required and written without null checks.
            writer.writeList(RESPONSE_FIELDS[12], squads,
                PromotionalMatchesQueryMatchMarshallerClosure1x2)
            writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], liveBroadcast?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[15], isNotificationSubscribed)
            writer.writeList(RESPONSE_FIELDS[16], notificationSubscriptions,
                PromotionalMatchesQueryMatchMarshallerClosure1x3)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false,
                    CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("matchStage", "matchStage", null, true, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable",
                    "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forList("campaignSlot", "campaignSlot", mapOf<String,
                    Any>("slotType" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                    "slotType")), true, listOf(ResponseField.Condition.booleanCondition
                    ("isDreamSaleEnabled", false, ))),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed",
                    null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions",
                    null, true, null)
            )

            /**
             * The cast of field 3 to CustomTypeField holds because forCustomType built it.
             * Required scalars use !!, so a null status throws before MatchStatus.safeValueOf
             * runs. A null matchStage skips conversion and stays null. campaignSlot reads as null
             * when isDreamSaleEnabled is false, since the field is then left out.
             */
            operator fun invoke(reader: ResponseReader): Match = reader.run {
                // squads and tour use !! on the result, so a match with null squads or tour fails
                // the whole parse; squads also rejects null elements. The optional lists
                // campaignSlot and notificationSubscriptions keep a null list as null.
                Match(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1])!!,
                    name = readString(RESPONSE_FIELDS[2])!!,
                    startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as
                        ResponseField.CustomTypeField)!!,
                    matchDetail = readString(RESPONSE_FIELDS[4]),
                    status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[5])!!),
                    matchStage = readString(RESPONSE_FIELDS[6])?.let { MatchStage.safeValueOf(it) },
                    lineupStatus = readString(RESPONSE_FIELDS[7])?.let {
                        RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[8]),
                    campaignSlot = readList<CampaignSlot1>(RESPONSE_FIELDS[9],
                        PromotionalMatchesQueryMatchCompanionInvokeCampaignSlotClosure1x1)?.map { it!! },
                    contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[10],
                        PromotionalMatchesQueryMatchCompanionInvokeContestSummaryClosure1x1),
                    matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[11],
                        PromotionalMatchesQueryMatchCompanionInvokeMatchHighlightClosure1x1),
                    squads = readList<Squad>(RESPONSE_FIELDS[12],
                        PromotionalMatchesQueryMatchCompanionInvokeSquadsClosure1x1)!!.map { it!! },
                    tour = readObject<Tour1>(RESPONSE_FIELDS[13],
                        PromotionalMatchesQueryMatchCompanionInvokeTourClosure1x1)!!,
                    liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[14],
                        PromotionalMatchesQueryMatchCompanionInvokeLiveBroadcastClosure1x1),
                    isNotificationSubscribed = readBoolean(RESPONSE_FIELDS[15]),
                    notificationSubscriptions = readList<NotificationSubscription>(RESPONSE_FIELDS[16],
                        PromotionalMatchesQueryMatchCompanionInvokeNotificationSubscriptionsClosure1x1)
                        ?.map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<Match> =
                PromotionalMatchesQueryMatchCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Has the same shape and field rules as CampaignSlot, but is a separate type for the per-match
     * campaignSlot selection. Editing one does not change the other.
     */
    data class CampaignSlot1(
        val __typename: String = "CampaignSlotFantasy",
        val mediaType: MediaType,
        val mediaUrl: String,
        val redirectionType: RedirectionTypes?,
        val redirectionUrl: String?,
        val fallbackImage: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], mediaType.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], mediaUrl)
            writer.writeString(RESPONSE_FIELDS[3], redirectionType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], redirectionUrl)
            writer.writeString(RESPONSE_FIELDS[5], fallbackImage)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("mediaType", "mediaType", null, false, null),
                ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
                ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
                ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
            )

            /**
             * Uses the same conversion as CampaignSlot.invoke: a null mediaType or mediaUrl
             * throws, and a null redirectionType stays null without calling safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): CampaignSlot1 = reader.run {
                CampaignSlot1(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    mediaType = MediaType.safeValueOf(readString(RESPONSE_FIELDS[1])!!),
                    mediaUrl = readString(RESPONSE_FIELDS[2])!!,
                    redirectionType = readString(RESPONSE_FIELDS[3])?.let {
                        RedirectionTypes.safeValueOf(it) },
                    redirectionUrl = readString(RESPONSE_FIELDS[4]),
                    fallbackImage = readString(RESPONSE_FIELDS[5])
                )
            }
            fun Mapper(): ResponseFieldMapper<CampaignSlot1> =
                PromotionalMatchesQueryCampaignSlot1CompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * tag and amountInWords are required strings. isGuaranteedPlus is a nullable Boolean, so it
     * has three states: true, false or absent.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String,
        val isGuaranteedPlus: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
            // writeBoolean takes the nullable value and writes null when isGuaranteedPlus is
            // absent.
            writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("amountInWords", "amountInWords", null, false, null
                ),
                ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true,
                    null)
            )

            /**
             * Only isGuaranteedPlus is read without !!. A missing tag or amountInWords throws.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
                ContestSummary(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    tag = readString(RESPONSE_FIELDS[1])!!,
                    amountInWords = readString(RESPONSE_FIELDS[2])!!,
                    isGuaranteedPlus = readBoolean(RESPONSE_FIELDS[3])
                )
            }
            fun Mapper(): ResponseFieldMapper<ContestSummary> =
                PromotionalMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * All three fields are required. color is kept as the server's string, with no parsing.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], text)
            writer.writeString(RESPONSE_FIELDS[2], color)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null)
            )

            /**
             * Each read uses !!, so any null field throws.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
                MatchHighlight(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    text = readString(RESPONSE_FIELDS[1])!!,
                    color = readString(RESPONSE_FIELDS[2])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<MatchHighlight> =
                PromotionalMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * A squad within a match. flag and flagWithName are required lists of entries sharing the same
     * __typename and src shape; squadColorPalette and fullName may be null.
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
        /**
         * Writes 8 fields in index order, with the two lists written through separate closure
         * objects.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], shortName)
            writer.writeList(RESPONSE_FIELDS[5], flag,
                PromotionalMatchesQuerySquadMarshallerClosure1x1)
            writer.writeList(RESPONSE_FIELDS[6], flagWithName,
                PromotionalMatchesQuerySquadMarshallerClosure1x2)
            writer.writeString(RESPONSE_FIELDS[7], fullName)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true,
                    null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            /**
             * flag and flagWithName use !! on both the list and each element. An empty list is
             * accepted; a null list or a null element throws.
             */
            operator fun invoke(reader: ResponseReader): Squad = reader.run {
                Squad(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    squadColorPalette = readString(RESPONSE_FIELDS[1]),
                    id = readInt(RESPONSE_FIELDS[2])!!,
                    name = readString(RESPONSE_FIELDS[3])!!,
                    shortName = readString(RESPONSE_FIELDS[4])!!,
                    flag = readList<Flag>(RESPONSE_FIELDS[5],
                        PromotionalMatchesQuerySquadCompanionInvokeFlagClosure1x1)!!.map { it!! },
                    flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[6],
                        PromotionalMatchesQuerySquadCompanionInvokeFlagWithNameClosure1x1)!!.map { it!! },
                    fullName = readString(RESPONSE_FIELDS[7])
                )
            }
            fun Mapper(): ResponseFieldMapper<Squad> =
                PromotionalMatchesQuerySquadCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * A flag entry for a squad, with a required src.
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
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Flag = reader.run {
                Flag(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    src = readString(RESPONSE_FIELDS[1])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<Flag> =
                PromotionalMatchesQueryFlagCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Has the same fields as Flag, but is its own type because it comes from the flagWithName
     * selection.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
                FlagWithName(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    src = readString(RESPONSE_FIELDS[1])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<FlagWithName> =
                PromotionalMatchesQueryFlagWithNameCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * liveBroadcast is optional on Match, but when present its artwork must be a list with no null
     * elements.
     */
    data class LiveBroadcast(
        val __typename: String = "BroadcastChannel",
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], artwork,
                PromotionalMatchesQueryLiveBroadcastMarshallerClosure1x1)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * artwork uses !! on the list rather than ?.map, so a null artwork list throws even
             * though liveBroadcast itself is nullable.
             */
            operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
                LiveBroadcast(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    artwork = readList<Artwork>(RESPONSE_FIELDS[1],
                        PromotionalMatchesQueryLiveBroadcastCompanionInvokeArtworkClosure1x1)!!.map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<LiveBroadcast> =
                PromotionalMatchesQueryLiveBroadcastCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * An artwork entry under liveBroadcast, with the same two fields as Flag and FlagWithName.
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
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork = reader.run {
                Artwork(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    src = readString(RESPONSE_FIELDS[1])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<Artwork> =
                PromotionalMatchesQueryArtworkCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * The per-match tour, with id, name and slug all required. Unlike Tour, it takes no arguments
     * and has no include condition, so it is present whatever the value of isDreamSaleEnabled.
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
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )

            /**
             * All four reads use !!, so a null in any of them throws.
             */
            operator fun invoke(reader: ResponseReader): Tour1 = reader.run {
                Tour1(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1])!!,
                    name = readString(RESPONSE_FIELDS[2])!!,
                    slug = readString(RESPONSE_FIELDS[3])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<Tour1> =
                PromotionalMatchesQueryTour1CompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * notificationSubscriptions is optional on Match, but each subscription, when present, needs a
     * name and a non-null option list.
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        val name: String,
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions,
                PromotionalMatchesQueryNotificationSubscriptionMarshallerClosure1x1)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("notificationSubscriptionOptions",
                    "notificationSubscriptionOptions", null, false, null)
            )

            /**
             * The option list uses !! on the list and on each element, so a subscription with no
             * options must arrive as an empty list rather than null.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription = reader.run {
                NotificationSubscription(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    name = readString(RESPONSE_FIELDS[1])!!,
                    notificationSubscriptionOptions = readList<NotificationSubscriptionOption>
                        (RESPONSE_FIELDS[2],
                        PromotionalMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1)!!
                        .map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<NotificationSubscription> =
                PromotionalMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Every field is required, including isSelected, which has no null state here, unlike the
     * nullable Booleans on Match.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], type)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("isSelected", "isSelected", null, false, null
                )
            )

            /**
             * isSelected is read with !!, so a null selection flag fails the parse.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
                reader.run {
                NotificationSubscriptionOption(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1])!!,
                    type = readString(RESPONSE_FIELDS[2])!!,
                    name = readString(RESPONSE_FIELDS[3])!!,
                    isSelected = readBoolean(RESPONSE_FIELDS[4])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> =
                PromotionalMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure()
        }
    }

    companion object {
        /**
         * The fixed identifier returned by operationId(), stored as a compile-time constant.
         */
        const val OPERATION_ID: String =
                "ac4d1cad482caf763e5752508e2c84cc4315e4b59874df120f2598384fee923c"
        /**
         * Built once when the companion is initialized. ${'$'} puts a literal dollar sign into the
         * raw string, since a bare $ would start a Kotlin template. trimMargin strips each line up
         * to its leading |, and minify then compacts the text. Aliases, arguments and conditions
         * here must match the RESPONSE_FIELDS arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query PromotionalMatchesQuery(${'$'}slug: String!, ${'$'}tourIds: [Int!], ${'$'}isDreamSaleEnabled: Boolean = true, ${'$'}slotType: [SlotTypeFantasy!], ${'$'}tourId: Int!) {
            |  site(slug: ${'$'}slug) {
            |    __typename
            |    slug
            |    tour(id:${'$'}tourId) @include(if: ${'$'}isDreamSaleEnabled) {
            |      __typename
            |      id
            |      campaignSlot(slotType: ${'$'}slotType) {
            |        __typename
            |        mediaType
            |        mediaUrl
            |        redirectionType
            |        redirectionUrl
            |        fallbackImage
            |      }
            |    }
            |    tourMatches(statuses: [NOT_STARTED, UP_COMING], tourIds: ${'$'}tourIds) {
            |      __typename
            |      matches: matches {
            |        __typename
            |        id
            |        name
            |        startTime
            |        matchDetail
            |        status
            |        matchStage
            |        lineupStatus
            |        isFantasyLiveMatchAvailable
            |        campaignSlot(slotType: ${'$'}slotType) @include(if: ${'$'}isDreamSaleEnabled) {
            |          __typename
            |          mediaType
            |          mediaUrl
            |          redirectionType
            |          redirectionUrl
            |          fallbackImage
            |        }
            |        contestSummary {
            |          __typename
            |          tag
            |          amountInWords
            |          isGuaranteedPlus
            |        }
            |        matchHighlight {
            |          __typename
            |          text
            |          color
            |        }
            |        squads {
            |          __typename
            |          squadColorPalette
            |          id
            |          name
            |          shortName
            |          flag {
            |            __typename
            |            src
            |          }
            |          flagWithName {
            |            __typename
            |            src
            |          }
            |          fullName
            |        }
            |        tour {
            |          __typename
            |          id
            |          name
            |          slug
            |        }
            |        liveBroadcast {
            |          __typename
            |          artwork {
            |            __typename
            |            src
            |          }
            |        }
            |        isNotificationSubscribed
            |        notificationSubscriptions {
            |          __typename
            |          name
            |          notificationSubscriptionOptions {
            |            __typename
            |            id
            |            type
            |            name
            |            isSelected
            |          }
            |        }
            |      }
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * A single anonymous OperationName whose name() equals the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PromotionalMatchesQuery"
        }
    }
}
