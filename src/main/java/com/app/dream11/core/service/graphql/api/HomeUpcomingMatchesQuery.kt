/*
 * Defines one GraphQL query operation for the Apollo client: it holds the request variables,
 * supplies the query text, id and name, composes the request body and parses the JSON reply into a
 * tree of immutable data classes. The reply flows Data → Site → HomeMatch → Edge, and each Edge
 * branches into MarqueePlayers → Player, ContestSummary, MatchHighlight, Squad → Flag, Tour and
 * NotificationSubscription → NotificationSubscriptionOption. Each nested type pairs a private
 * RESPONSE_FIELDS array with an invoke(reader) that reads fields by index and a marshaller() that
 * writes them back by the same indices. Those arrays, the invoke readers and QUERY_DOCUMENT
 * describe the same shape, so a field added or moved in one must be matched in all three.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forBoolean
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesCategory
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesQueryExperiments
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Required variables are plain values and are always sent. The three Input-typed variables default
 * to Input.absent(), which leaves them out of the variable map so the defaults declared in
 * QUERY_DOCUMENT apply on the server. Both type arguments are Data because wrapData hands the
 * parsed data back unchanged.
 */
data class HomeUpcomingMatchesQuery(
    val slug: String,
    val wlsId: Int,
    val pageCount: Int,
    val personalizedVariant: Input<String> = Input.absent(),
    val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
    val pageSize: Int,
    val experiments: HomeUpcomingMatchesQueryExperiments,
    val tourPillsPersonalizationVariant: Input<String> = Input.absent()
) : Query<HomeUpcomingMatchesQuery.Data, HomeUpcomingMatchesQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed hash constant from the companion; a persisted-query request carries this
     * id, so it is kept in step with QUERY_DOCUMENT.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the document minified once when the companion is initialised, not on each call.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the single variables object built when this query instance is constructed.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Identity mapping: the parsed Data is already the type callers receive, so no wrapping or
     * unwrapping happens here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Creates a new mapper object on every call; Apollo's response parsing uses this mapper to
     * build Data from the reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return HomeUpcomingMatchesQueryResponseFieldMapperInlinedInvokeClosure()
    }

    /**
     * All four parse overloads end here: a ByteString is first copied into a new okio Buffer, and
     * the overloads without adapters pass ScalarTypeAdapters.DEFAULT. Edge.startTime is read as
     * CustomType.DATE through whichever adapters arrive at this overload.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in a fresh Buffer so they can be read as a BufferedSource by the overload
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses the default scalar adapters; callers needing other handling of CustomType.DATE pass
     * their own adapters to the two-argument form.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Delegates to the ByteString overload with default adapters, which then reaches the
     * BufferedSource parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes autoPersistQueries to false and documentRequired to true, so this body always carries
     * the full query text rather than relying on a persisted id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same settings as the overload above, with ScalarTypeAdapters.DEFAULT filled in for the
     * caller.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // Builds a new map on each call. Required variables always get a key. Each optional
            // one gets a key only when its Input is defined, so a defined null is sent as an
            // explicit null, while absent leaves the key out. For example, if
            // shouldShowMarqueePlayers is absent, the document default of false applies and
            // Edge.marqueePlayers comes back null.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                result["slug"] = slug
                result["wlsId"] = wlsId
                result["pageCount"] = pageCount
                if (personalizedVariant.defined) {
                    result["personalizedVariant"] = personalizedVariant.value
                }
                if (shouldShowMarqueePlayers.defined) {
                    result["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
                }
                result["pageSize"] = pageSize
                // Stored as the input object itself; its wire form comes from the marshaller
                // below, not from this map.
                result["experiments"] = experiments
                if (tourPillsPersonalizationVariant.defined) {
                    result["tourPillsPersonalizationVariant"] = tourPillsPersonalizationVariant.value
                }
                return result
            }

            // The marshaller is given the outer query instance, so it works from the query's own
            // properties rather than from this map.
            override fun marshaller(): InputFieldMarshaller {
                return HomeUpcomingMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(this@HomeUpcomingMatchesQuery)
            }
        }

    /**
     * The only overload that lets the caller choose persisted-query behaviour and whether the
     * document text is included; the other two composeRequestBody overloads fix both flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        documentRequired: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            documentRequired,
            scalarTypeAdapters
        )
    }

    /**
     * Root of the reply. It holds exactly one non-null site, whose marshaller is nested inside
     * this one.
     */
    data class Data(val site: Site) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }
        }

        companion object {
            /**
             * The site field takes its slug argument from the query variable of the same name. Its
             * optional flag is false, so a null site is treated as an error by invoke.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forObject(
                        "site",
                        "site",
                        mapOf<String, Any?>("slug" to  mapOf<String, Any?>("kind" to "Variable", "variableName" to "slug")),
                        false,
                        null
                    )
                )

            /**
             * Returns a new mapper object on every call, mirroring the query-level
             * responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return HomeUpcomingMatchesQueryDataCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Reads the single site object through its reader closure. The !! makes a null site
             * fail with a NullPointerException instead of producing a Data without one.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val site = reader.readObject<Site>(
                    RESPONSE_FIELDS[0],
                    HomeUpcomingMatchesQueryDataCompanionInvokeSiteClosure1x1
                )!!
                return Data(site = site)
            }
        }
    }

    /**
     * Site header plus its list of match groups. The __typename default only matters when a Site
     * is built by hand, because invoke always takes __typename from the reply.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val name: String,
        val homeMatches: List<HomeMatch>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], slug)
                it.writeString(RESPONSE_FIELDS[2], name)
                // The list is written element by element through the shared closure, which in turn
                // is given each HomeMatch.
                it.writeList(RESPONSE_FIELDS[3], homeMatches, HomeUpcomingMatchesQuerySiteMarshallerClosure1x1)
            }
        }

        companion object {
            /**
             * The homeMatches arguments map field argument names to variable names. The field
             * argument "page" takes the variable pageCount, so the two names differ.
             * shouldShowMarqueePlayers is not an argument here; it is used only in the Edge
             * directive.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forString("slug", "slug", null, false, null),
                    forString("name", "name", null, false, null),
                    forList(
                        "homeMatches",
                        "homeMatches",
                        mapOf<String, Any?>(
                            "page" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "pageCount"),
                            "personalizedVariant" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "personalizedVariant"),
                            "pageSize" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "pageSize"),
                            "wlsId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "wlsId"),
                            "experiments" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "experiments"),
                            "tourPillsPersonalizationVariant" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "tourPillsPersonalizationVariant")
                        ),
                        false,
                        null
                    )
                )

            /**
             * Returns a fresh mapper instance for Site, like the other Mapper functions.
             */
            fun Mapper(): ResponseFieldMapper<Site> {
                return HomeUpcomingMatchesQuerySiteCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Every field is required. The list read uses !! on the list and on each element, so a
             * null list, or a single null group inside it, aborts parsing of the whole reply.
             */
            operator fun invoke(reader: ResponseReader): Site {
                return Site(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    slug = reader.readString(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    homeMatches =
                    reader.readList<HomeMatch>(
                        RESPONSE_FIELDS[3],
                        HomeUpcomingMatchesQuerySiteCompanionInvokeHomeMatchesClosure1x1
                    )!!.map { it!! }
                )
            }
        }
    }

    /**
     * One group of matches with its category. Unlike most lists here, edges keeps null elements,
     * so callers iterating edges must handle nulls.
     */
    data class HomeMatch(
        val __typename: String = "PaginateHomedMatches",
        val category: HomeUpcomingMatchesCategory,
        val edges: List<Edge?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The enum is written as its raw string, the same form that invoke reads back.
                it.writeString(RESPONSE_FIELDS[1], category.rawValue)
                it.writeList(RESPONSE_FIELDS[2], edges, HomeUpcomingMatchesQueryHomeMatchMarshallerClosure1x1)
            }
        }

        companion object {
            /**
             * Field order is __typename, category, edges, and the indices used in marshaller and
             * invoke follow this order.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forEnum("category", "category", null, false, null),
                    forList("edges", "edges", null, false, null)
                )

            /**
             * Returns a fresh mapper instance for HomeMatch.
             */
            fun Mapper(): ResponseFieldMapper<HomeMatch> {
                return HomeUpcomingMatchesQueryHomeMatchCompanionMapperInlinedInvokeClosure()
            }

            operator fun invoke(reader: ResponseReader): HomeMatch {
                // category is read as a string, with !! rejecting null, and then turned into the
                // enum by HomeUpcomingMatchesCategory.safeValueOf. The edges list itself must be
                // present, but it is not mapped with !!, so null entries pass through unchanged.
                return HomeMatch(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    category = HomeUpcomingMatchesCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                    edges =
                    reader.readList<Edge>(
                        RESPONSE_FIELDS[2],
                        HomeUpcomingMatchesQueryHomeMatchCompanionInvokeEdgesClosure1x1
                    )!!
                )
            }
        }
    }

    /**
     * One match. Eight of its properties are nullable: marqueePlayers, contestSummary,
     * lineupStatus, matchHighlight, isNotificationSubscribed, notificationSubscriptions and the
     * nested ones inside them. The rest must be present, or invoke fails. marqueePlayers is null
     * whenever the shouldShowMarqueePlayers directive excluded it.
     */
    data class Edge(
        val __typename: String = "Match",
        val marqueePlayers: MarqueePlayers?,
        val id: Int,
        val startTime: Date,
        val contestSummary: ContestSummary?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {
        /**
         * Writes every field in RESPONSE_FIELDS order. Nullable objects pass a null marshaller and
         * nullable scalars pass null directly, so absent values are written as nulls rather than
         * skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
                it.writeInt(RESPONSE_FIELDS[2], id)
                // The cast is needed because writeCustom takes a CustomTypeField. It holds only
                // while index 3 is built with forCustomType; any other entry there raises
                // ClassCastException here and in invoke.
                it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                it.writeObject(RESPONSE_FIELDS[4], contestSummary?.marshaller())
                it.writeString(RESPONSE_FIELDS[5], status.rawValue)
                // lineupStatus is nullable, so its raw value is null when the enum is absent.
                it.writeString(RESPONSE_FIELDS[6], lineupStatus?.rawValue)
                it.writeObject(RESPONSE_FIELDS[7], matchHighlight?.marshaller())
                it.writeList(RESPONSE_FIELDS[8], squads, HomeUpcomingMatchesQueryEdgeMarshallerClosure1x1)
                it.writeObject(RESPONSE_FIELDS[9], tour.marshaller())
                it.writeBoolean(RESPONSE_FIELDS[10], isNotificationSubscribed)
                it.writeList(RESPONSE_FIELDS[11], notificationSubscriptions, HomeUpcomingMatchesQueryEdgeMarshallerClosure1x2)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forObject(
                        "marqueePlayers",
                        "marqueePlayers",
                        null,
                        true,
                        listOf(
                            ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false)
                        )
                    ),
                    forInt("id", "id", null, false, null),
                    forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                    forObject("contestSummary", "contestSummary", null, true, null),
                    forEnum("status", "status", null, false, null),
                    forEnum("lineupStatus", "lineupStatus", null, true, null),
                    forObject("matchHighlight", "matchHighlight", null, true, null),
                    forList("squads", "squads", null, false, null),
                    forObject("tour", "tour", null, false, null),
                    forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                    forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
                )

            /**
             * Returns a fresh mapper instance for Edge.
             */
            fun Mapper(): ResponseFieldMapper<Edge> {
                return HomeUpcomingMatchesQueryEdgeCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Required fields use !!. Nullable objects are read without it. lineupStatus is
             * converted through safeValueOf only when the string is present. startTime goes
             * through the scalar adapters as a Date. notificationSubscriptions may be missing as a
             * whole, but when present every element must be non-null, or the element !! throws.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    marqueePlayers = reader.readObject<MarqueePlayers>(
                        RESPONSE_FIELDS[1],
                        HomeUpcomingMatchesQueryEdgeCompanionInvokeMarqueePlayersClosure1x1
                    ),
                    id = reader.readInt(RESPONSE_FIELDS[2])!!,
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    contestSummary = reader.readObject<ContestSummary>(
                        RESPONSE_FIELDS[4],
                        HomeUpcomingMatchesQueryEdgeCompanionInvokeContestSummaryClosure1x1
                    ),
                    status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
                    lineupStatus = reader.readString(RESPONSE_FIELDS[6])?.let { it -> RoundLineupStatus.safeValueOf(it) },
                    matchHighlight = reader.readObject<MatchHighlight>(
                        RESPONSE_FIELDS[7],
                        HomeUpcomingMatchesQueryEdgeCompanionInvokeMatchHighlightClosure1x1
                    ),
                    squads =
                    reader.readList<Squad>(
                        RESPONSE_FIELDS[8],
                        HomeUpcomingMatchesQueryEdgeCompanionInvokeSquadsClosure1x1
                    )!!.map { it!! },
                    tour = reader.readObject<Tour>(
                        RESPONSE_FIELDS[9],
                        HomeUpcomingMatchesQueryEdgeCompanionInvokeTourClosure1x1
                    )!!,
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[10]),
                    notificationSubscriptions =
                    reader.readList<NotificationSubscription>(
                        RESPONSE_FIELDS[11],
                        HomeUpcomingMatchesQueryEdgeCompanionInvokeNotificationSubscriptionsClosure1x1
                    )?.map { it!! }
                )
            }
        }
    }

    /**
     * Players shown for a match. Both the list and each player may be null, and invoke keeps them
     * as they arrive without filtering.
     */
    data class MarqueePlayers(
        val __typename: String = "MarqueePlayersData",
        val players: List<Player?>?,
        val tooltipText: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // A null players list is passed straight to writeList.
                it.writeList(RESPONSE_FIELDS[1], players, HomeUpcomingMatchesQueryMarqueePlayersMarshallerClosure1x1)
                it.writeString(RESPONSE_FIELDS[2], tooltipText)
            }
        }

        companion object {
            /**
             * Three entries. players and tooltipText are marked optional, matching the nullable
             * properties.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forList("players", "players", null, true, null),
                    forString("tooltipText", "tooltipText", null, true, null)
                )

            /**
             * Returns a fresh mapper instance for MarqueePlayers.
             */
            fun Mapper(): ResponseFieldMapper<MarqueePlayers> {
                return HomeUpcomingMatchesQueryMarqueePlayersCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Only __typename is required. players and tooltipText are read without !!, so a reply
             * missing them yields nulls.
             */
            operator fun invoke(reader: ResponseReader): MarqueePlayers {
                return MarqueePlayers(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    players =
                    reader.readList<Player>(
                        RESPONSE_FIELDS[1],
                        HomeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1
                    ),
                    tooltipText = reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    /**
     * A marquee player. name and nameInitial are required, and image may be null.
     */
    data class Player(
        val __typename: String = "PlayerMarquee",
        val name: String,
        val nameInitial: String,
        val image: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], name)
                it.writeString(RESPONSE_FIELDS[2], nameInitial)
                it.writeString(RESPONSE_FIELDS[3], image)
            }
        }

        companion object {
            /**
             * Four entries. Only image is marked optional, and invoke applies !! to the other
             * three.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forString("name", "name", null, false, null),
                    forString("nameInitial", "nameInitial", null, false, null),
                    forString("image", "image", null, true, null)
                )

            /**
             * Returns a fresh mapper instance for Player.
             */
            fun Mapper(): ResponseFieldMapper<Player> {
                return HomeUpcomingMatchesQueryPlayerCompanionMapperInlinedInvokeClosure()
            }

            /**
             * A null name or nameInitial fails with a NullPointerException, while a null image is
             * kept.
             */
            operator fun invoke(reader: ResponseReader): Player {
                return Player(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    nameInitial = reader.readString(RESPONSE_FIELDS[2])!!,
                    image = reader.readString(RESPONSE_FIELDS[3])
                )
            }
        }
    }

    /**
     * Contest summary for a match. tag and amountInWords are required strings, and
     * isGuaranteedPlus may be null, as distinct from false.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String,
        val isGuaranteedPlus: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], tag)
                it.writeString(RESPONSE_FIELDS[2], amountInWords)
                it.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
            }
        }

        companion object {
            /**
             * Only isGuaranteedPlus is marked optional, and indices follow this order in both
             * marshaller and invoke.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forString("tag", "tag", null, false, null),
                    forString("amountInWords", "amountInWords", null, false, null),
                    forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
                )

            /**
             * Returns a fresh mapper instance for ContestSummary.
             */
            fun Mapper(): ResponseFieldMapper<ContestSummary> {
                return HomeUpcomingMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure()
            }

            /**
             * readBoolean for isGuaranteedPlus is not forced with !!, so a missing value stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary {
                return ContestSummary(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    tag = reader.readString(RESPONSE_FIELDS[1])!!,
                    amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
                    isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
                )
            }
        }
    }

    /**
     * Highlight label for a match. color is carried as a plain string, with no parsing or
     * validation here.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], text)
                it.writeString(RESPONSE_FIELDS[2], color)
            }
        }

        companion object {
            /**
             * All three entries are non-optional, so every field is forced with !! in invoke.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forString("text", "text", null, false, null),
                    forString("color", "color", null, false, null)
                )

            /**
             * Returns a fresh mapper instance for MatchHighlight.
             */
            fun Mapper(): ResponseFieldMapper<MatchHighlight> {
                return HomeUpcomingMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Any missing field fails parsing of the enclosing Edge, because matchHighlight is
             * read through this invoke.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight {
                return MatchHighlight(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    text = reader.readString(RESPONSE_FIELDS[1])!!,
                    color = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    /**
     * A team in a match. The flag list and each of its entries are required, while fullName may be
     * null.
     */
    data class Squad(
        val __typename: String = "Squad",
        val id: Int,
        val shortName: String,
        val flag: List<Flag>,
        val fullName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], id)
                it.writeString(RESPONSE_FIELDS[2], shortName)
                // The flags are written through their own list closure, one Flag marshaller per
                // element.
                it.writeList(RESPONSE_FIELDS[3], flag, HomeUpcomingMatchesQuerySquadMarshallerClosure1x1)
                it.writeString(RESPONSE_FIELDS[4], fullName)
            }
        }

        companion object {
            /**
             * Five entries. Only fullName is marked optional.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forInt("id", "id", null, false, null),
                    forString("shortName", "shortName", null, false, null),
                    forList("flag", "flag", null, false, null),
                    forString("fullName", "fullName", null, true, null)
                )

            /**
             * Returns a fresh mapper instance for Squad.
             */
            fun Mapper(): ResponseFieldMapper<Squad> {
                return HomeUpcomingMatchesQuerySquadCompanionMapperInlinedInvokeClosure()
            }

            /**
             * The flag list uses !! on the list and on every element, so one null flag fails the
             * whole squad and, through it, the reply.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                return Squad(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    shortName = reader.readString(RESPONSE_FIELDS[2])!!,
                    flag =
                    reader.readList<Flag>(
                        RESPONSE_FIELDS[3],
                        HomeUpcomingMatchesQuerySquadCompanionInvokeFlagClosure1x1
                    )!!.map { it!! },
                    fullName = reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * Tour a match belongs to. id, name and slug are required, and format may be null.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String,
        val format: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], id)
                it.writeString(RESPONSE_FIELDS[2], name)
                it.writeString(RESPONSE_FIELDS[3], slug)
                it.writeString(RESPONSE_FIELDS[4], format)
            }
        }

        companion object {
            /**
             * Five entries. Only format is marked optional.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forInt("id", "id", null, false, null),
                    forString("name", "name", null, false, null),
                    forString("slug", "slug", null, false, null),
                    forString("format", "format", null, true, null)
                )

            /**
             * Returns a fresh mapper instance for Tour.
             */
            fun Mapper(): ResponseFieldMapper<Tour> {
                return HomeUpcomingMatchesQueryTourCompanionMapperInlinedInvokeClosure()
            }

            /**
             * The Edge reader also applies !! to the Tour object, so both a missing tour and a
             * tour missing a required field fail parsing.
             */
            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    slug = reader.readString(RESPONSE_FIELDS[3])!!,
                    format = reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * A named notification group with its options. The option list and its elements are required
     * whenever a subscription is present.
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        val name: String,
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], name)
                it.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions, HomeUpcomingMatchesQueryNotificationSubscriptionMarshallerClosure1x1)
            }
        }

        companion object {
            /**
             * Three entries, all non-optional.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forString("name", "name", null, false, null),
                    forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null)
                )

            /**
             * Returns a fresh mapper instance for NotificationSubscription.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
                return HomeUpcomingMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure()
            }

            /**
             * Options are read with !! on the list and on each element, so a null option aborts
             * parsing.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription {
                return NotificationSubscription(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    notificationSubscriptionOptions =
                    reader.readList<NotificationSubscriptionOption>(
                        RESPONSE_FIELDS[2],
                        HomeUpcomingMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1
                    )!!.map { it!! }
                )
            }
        }
    }

    /**
     * One selectable notification option. isSelected is a non-null Boolean here, unlike
     * Edge.isNotificationSubscribed, which may be null.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], id)
                it.writeString(RESPONSE_FIELDS[2], type)
                it.writeString(RESPONSE_FIELDS[3], name)
                it.writeBoolean(RESPONSE_FIELDS[4], isSelected)
            }
        }

        companion object {
            /**
             * All five entries are non-optional, so invoke forces each with !!.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forInt("id", "id", null, false, null),
                    forString("type", "type", null, false, null),
                    forString("name", "name", null, false, null),
                    forBoolean("isSelected", "isSelected", null, false, null)
                )

            /**
             * Returns a fresh mapper instance for NotificationSubscriptionOption.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> {
                return HomeUpcomingMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure()
            }

            /**
             * A missing isSelected fails here rather than defaulting to false.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
                return NotificationSubscriptionOption(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    type = reader.readString(RESPONSE_FIELDS[2])!!,
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
                )
            }
        }
    }

    /**
     * Flag image of a squad, holding only its src string, which is required.
     */
    data class Flag(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            /**
             * Two entries, both non-optional.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    forString("__typename", "__typename", null, false, null),
                    forString("src", "src", null, false, null)
                )

            /**
             * Returns a fresh mapper instance for Flag.
             */
            fun Mapper(): ResponseFieldMapper<Flag> {
                return HomeUpcomingMatchesQueryFlagCompanionMapperInlinedInvokeClosure()
            }

            /**
             * A null src fails with a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                return Flag(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Per-class constants shared by every query instance.
     */
    companion object {
        /**
         * Fixed identifier for this operation, returned by operationId().
         */
        const val OPERATION_ID: String = "c92a8c2114b44c350f7b7cbdbbfe5e5d4abe6f6b0a06413c1fef0fe40fb8df4c"
        /**
         * Minified once at class load. The field tree here must match the RESPONSE_FIELDS arrays.
         * The variable defaults (personalizedVariant = null, shouldShowMarqueePlayers = false,
         * tourPillsPersonalizationVariant = null) are what the server uses when the matching Input
         * is absent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(

            // language=GraphQL
            "query HomeUpcomingMatches(\$slug: String!, \$wlsId: Int!, \$pageCount: Int!, \$personalizedVariant: String = null, \$shouldShowMarqueePlayers: Boolean = false, \$pageSize: Int!, \$experiments: HomeUpcomingMatchesQueryExperiments!, \$tourPillsPersonalizationVariant: String = null) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    name\n    homeMatches(page: \$pageCount, personalizedVariant: \$personalizedVariant, pageSize: \$pageSize, wlsId: \$wlsId, experiments: \$experiments, tourPillsPersonalizationVariant: \$tourPillsPersonalizationVariant) {\n      __typename\n      category\n      edges {\n        __typename\n        marqueePlayers @include(if: \$shouldShowMarqueePlayers) {\n          __typename\n          players {\n            __typename\n            name\n            nameInitial\n            image\n          }\n          tooltipText\n        }\n        id\n        startTime\n        contestSummary {\n          __typename\n          tag\n          amountInWords\n          isGuaranteedPlus\n        }\n        status\n        lineupStatus\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          id\n          shortName\n          flag {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n          format\n        }\n        isNotificationSubscribed\n        notificationSubscriptions {\n          __typename\n          name\n          notificationSubscriptionOptions {\n            __typename\n            id\n            type\n            name\n            isSelected\n          }\n        }\n      }\n    }\n  }\n}"
        )
        /**
         * Operation name returned by name(); it matches the name declared at the start of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "HomeUpcomingMatches"
                }
            }
    }
}
