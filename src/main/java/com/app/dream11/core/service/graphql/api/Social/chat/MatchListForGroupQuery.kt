/*
 * Describes one GraphQL query that fetches a page of matches for a group channel, identified by
 * channelUrl, limit and page, with contest invite edges and round details under each match. A
 * caller builds the query, and variables() turns its constructor values into a map. The
 * composeRequestBody overloads pack that map with the minified QUERY_DOCUMENT into a request body.
 * The parse overloads hand response bytes to Apollo's SimpleOperationResponseParser, and each
 * nested data class reads its fields in the index order of its own RESPONSE_FIELDS array. The
 * marshaller() methods write the same fields back in that same order, so reading and writing share
 * each array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Immutable query value; because it is a data class, two instances with equal constructor
 * properties are equal. The four Input<Boolean> flags default to absent, and an absent flag is
 * left out of the variables map. The server then applies the default declared in QUERY_DOCUMENT:
 * isJoined and isLoggedIn become true, and the two other flags become false.
 */
data class MatchListForGroupQuery(
  val channelUrl: String,
  val limit: Int,
  val page: Int,
  val isJoined: Input<Boolean> = Input.absent(),
  val isLoggedIn: Input<Boolean> = Input.absent(),
  val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<MatchListForGroupQuery.Data, MatchListForGroupQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a fresh mutable map on each call. For example, MatchListForGroupQuery("u", 10,
        // 2, isJoined = Input.fromNullable(false)) yields {channelUrl=u, limit=10, page=2,
        // isJoined=false}, and the other three flags are absent.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["channelUrl"] = channelUrl
            result["limit"] = limit
            result["page"] = page
            // Only `defined` decides inclusion, so a defined Input whose value is null still adds
            // the key, with a null value. An absent Input adds no key at all.
            if (isJoined.defined) {
                result["isJoined"] = isJoined.value
            }
            if (isLoggedIn.defined) {
                result["isLoggedIn"] = isLoggedIn.value
            }
            if (isNetworkInContestNeeded.defined) {
                result["isNetworkInContestNeeded"] = isNetworkInContestNeeded.value
            }
            if (isInvitationInfoNeeded.defined) {
                result["isInvitationInfoNeeded"] = isInvitationInfoNeeded.value
            }
            return result
        }

        // Hands marshalling to MatchListForGroupQueryVariablesMarshallerInlinedInvokeClosure1x1
        // and passes it the enclosing query instance, not the map built by valueMap.
        override fun marshaller(): InputFieldMarshaller =
                MatchListForGroupQueryVariablesMarshallerInlinedInvokeClosure1x1(this@MatchListForGroupQuery)
    }

    /**
     * Returns the document that was minified once when the companion was initialized, so calls do
     * no string work.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same Variables object on every call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns a new instance of MatchListForGroupQueryResponseFieldMapperInlinedInvokeClosure on
     * each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = MatchListForGroupQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * Data is both the operation's data type and the wrapped type, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Core parse path, to which the other three overloads delegate. It reads the whole response
     * from the source, with this query supplying the response field mapper. Read failures surface
     * as IOException.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Okio Buffer, so the buffered-source overload can consume them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. Enough for this query, whose shown fields are only strings,
     * ints, lists and objects.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query document and never uses automatic persisted queries. Only the
     * scalar adapters can vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the overload above, with ScalarTypeAdapters.DEFAULT filled in.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Passes the caller's persisted-query and document flags straight to the composer, without
     * checking them.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Returns the fixed OPERATION_ID constant, which is never computed from QUERY_DOCUMENT.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Root of the response. getMatchListForGroup is declared optional in RESPONSE_FIELDS, so a
     * null field gives Data(null) instead of an exception.
     */
    data class Data(
        val getMatchListForGroup: GetMatchListForGroup?
    ) : Operation.Data {
        /**
         * The safe call passes null to writeObject when the field is missing, so a Data holding
         * null can still be marshalled.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getMatchListForGroup?.marshaller())
        }

        companion object {
            /**
             * The argument map marks channelUrl, limit and page as Variable references, so the
             * field's arguments are taken from variables() at run time. The four Boolean flags are
             * not arguments of this field; they only gate parts of the fragment.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getMatchListForGroup", "getMatchListForGroup", mapOf(
                        "channelUrl" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "channelUrl"
                        ),
                        "limit" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "limit"
                        ),
                        "page" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "page"
                        )
                ), true, null)
            )

            /**
             * Reads the single root field through
             * MatchListForGroupQueryDataCompanionInvokeGetMatchListForGroupClosure1x1, with no
             * null check.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val getMatchListForGroup = readObject<GetMatchListForGroup>(RESPONSE_FIELDS[0],
                        MatchListForGroupQueryDataCompanionInvokeGetMatchListForGroupClosure1x1)
                Data(
                    getMatchListForGroup = getMatchListForGroup
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = MatchListForGroupQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * One page of the group's match list. roundCount and overAllContestCount may be null, but
     * matchList and pageInfo (the outer PageInfo1) are required.
     */
    data class GetMatchListForGroup(
        val __typename: String = "GroupMatchListResponse",
        val roundCount: Int?,
        val overAllContestCount: Int?,
        val matchList: List<MatchList>,
        val pageInfo: PageInfo1
    ) {
        /**
         * Writes fields in the same index order that invoke reads them, from __typename at 0 to
         * pageInfo at 4.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], roundCount)
                writer.writeInt(RESPONSE_FIELDS[2], overAllContestCount)
                writer.writeList(RESPONSE_FIELDS[3], matchList, MatchListForGroupQueryGetMatchListForGroupMarshallerClosure1x1)
                writer.writeObject(RESPONSE_FIELDS[4], pageInfo.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument marks a field as optional. Only the two counts are true here,
             * which matches the nullable properties and the absence of !! on them in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("roundCount", "roundCount", null, true, null),
                ResponseField.forInt("overAllContestCount", "overAllContestCount", null, true, null),
                ResponseField.forList("matchList", "matchList", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            /**
             * A missing __typename, matchList or pageInfo throws NullPointerException at its !!.
             * After the list is read, map { it!! } checks every element and returns a new list.
             * For example, a response list [m1, null] throws at the second element, and an empty
             * list yields an empty list.
             */
            operator fun invoke(reader: ResponseReader): GetMatchListForGroup = reader.run {
                GetMatchListForGroup(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    roundCount = readInt(RESPONSE_FIELDS[1]),
                    overAllContestCount = readInt(RESPONSE_FIELDS[2]),
                    matchList = readList<MatchList>(RESPONSE_FIELDS[3],
                            MatchListForGroupQueryGetMatchListForGroupCompanionInvokeMatchListClosure1x1)!!.map { it!! },
                    pageInfo = readObject<PageInfo1>(RESPONSE_FIELDS[4],
                            MatchListForGroupQueryGetMatchListForGroupCompanionInvokePageInfoClosure1x1)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMatchListForGroup> =
                    MatchListForGroupQueryGetMatchListForGroupCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * One match in the page, with its invite edges. contestCount and pageInfo may be null; edges
     * and roundDetails may not.
     */
    data class MatchList(
        val __typename: String = "MatchInviteData",
        val contestCount: Int?,
        val edges: List<Edge?>,
        val roundDetails: RoundDetails,
        val pageInfo: PageInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], contestCount)
                // edges is a List<Edge?>, so null elements are written as they are, unlike the
                // matchList elements, which are checked non-null.
                writer.writeList(RESPONSE_FIELDS[2], edges, MatchListForGroupQueryMatchListMarshallerClosure1x1)
                writer.writeObject(RESPONSE_FIELDS[3], roundDetails.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], pageInfo?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("contestCount", "contestCount", null, true, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            /**
             * The edges list itself must be present, but unlike matchList its elements are not
             * checked, so nulls are kept. pageInfo has no !!, so a missing object becomes null.
             */
            operator fun invoke(reader: ResponseReader): MatchList = reader.run {
                MatchList(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    contestCount = readInt(RESPONSE_FIELDS[1]),
                    edges = readList<Edge>(RESPONSE_FIELDS[2], MatchListForGroupQueryMatchListCompanionInvokeEdgesClosure1x1)!!,
                    roundDetails = readObject<RoundDetails>(RESPONSE_FIELDS[3],
                            MatchListForGroupQueryMatchListCompanionInvokeRoundDetailsClosure1x1)!!,
                    pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[4],
                            MatchListForGroupQueryMatchListCompanionInvokePageInfoClosure1x1)
                )
            }

            fun Mapper(): ResponseFieldMapper<MatchList> = MatchListForGroupQueryMatchListCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * One contest invite, with who sent it and the contest data. All four fields are required.
     */
    data class Edge(
        val __typename: String = "ContestInviteDetail",
        val contestId: String,
        val inviterInfo: InviterInfo,
        val contest: Contest
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // contestId is written as a String, because the field is declared with forString.
                writer.writeString(RESPONSE_FIELDS[1], contestId)
                writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contestId", "contestId", null, false, null),
                ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
                ResponseField.forObject("contest", "contest", null, false, null)
            )

            /**
             * Any of the four fields being null makes its !! throw NullPointerException, which
             * aborts parsing of the enclosing Edge.
             */
            operator fun invoke(reader: ResponseReader): Edge = reader.run {
                Edge(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    contestId = readString(RESPONSE_FIELDS[1])!!,
                    inviterInfo = readObject<InviterInfo>(RESPONSE_FIELDS[2],
                            MatchListForGroupQueryEdgeCompanionInvokeInviterInfoClosure1x1)!!,
                    contest = readObject<Contest>(RESPONSE_FIELDS[3],
                            MatchListForGroupQueryEdgeCompanionInvokeContestClosure1x1)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> = MatchListForGroupQueryEdgeCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Inviter shown on an invite. All fields are required, and inviterId is an Int while the other
     * fields are strings.
     */
    data class InviterInfo(
        val __typename: String = "InviterInfo",
        val inviterId: Int,
        val teamName: String,
        val profilePicUrl: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], inviterId)
                writer.writeString(RESPONSE_FIELDS[2], teamName)
                writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("inviterId", "inviterId", null, false, null),
                ResponseField.forString("teamName", "teamName", null, false, null),
                ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
            )

            /**
             * readInt returns a nullable Int, so the !! on inviterId throws when the server sends
             * null. The same holds for the three string fields.
             */
            operator fun invoke(reader: ResponseReader): InviterInfo = reader.run {
                InviterInfo(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    inviterId = readInt(RESPONSE_FIELDS[1])!!,
                    teamName = readString(RESPONSE_FIELDS[2])!!,
                    profilePicUrl = readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<InviterInfo> = MatchListForGroupQueryInviterInfoCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * The contest's own fields are not properties here; they all live in the ContestItem fragment
     * inside fragments. Only __typename is read directly.
     */
    data class Contest(
        val __typename: String = "Contest",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment marshaller writes into the same writer, so ContestItem's fields
                // land at the same level as __typename, not in a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the parsed ContestItem fragment for one Contest.
         */
        data class Fragments(
            val contestItem: ContestItem
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(contestItem.marshaller())
                }
            }

            companion object {
                /**
                 * One fragment entry, keyed on __typename, with no type conditions attached.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads ContestItem through
                 * MatchListForGroupQueryContestFragmentsCompanionInvokeContestItemClosure1x1. A
                 * null result from readFragment throws NullPointerException at !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        contestItem = readFragment<ContestItem>(RESPONSE_FIELDS[0],
                                MatchListForGroupQueryContestFragmentsCompanionInvokeContestItemClosure1x1)!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                        MatchListForGroupQueryContestFragmentsCompanionMapperInlinedInvokeClosure()
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then builds Fragments from the same reader. This is why the
             * ContestItem fields are read from the Contest object itself and not from a child
             * object.
             */
            operator fun invoke(reader: ResponseReader): Contest = reader.run {
                Contest(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Contest> = MatchListForGroupQueryContestCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Details of the match's round, where every field except __typename may be null.
     * roundStartTime is kept as the raw string the server sends, and nothing here parses it as a
     * time.
     */
    data class RoundDetails(
        val __typename: String = "RoundDetails",
        val roundId: Int?,
        val roundName: String?,
        val roundStartTime: String?,
        val sport: String?,
        val squadFirst: SquadFirst?,
        val squadSecond: SquadSecond?
    ) {
        /**
         * Writes the squads through safe calls, so a round without squads marshals nulls.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], roundId)
                writer.writeString(RESPONSE_FIELDS[2], roundName)
                writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
                writer.writeString(RESPONSE_FIELDS[4], sport)
                writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("roundId", "roundId", null, true, null),
                ResponseField.forString("roundName", "roundName", null, true, null),
                ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
                ResponseField.forString("sport", "sport", null, true, null),
                ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
                ResponseField.forObject("squadSecond", "squadSecond", null, true, null)
            )

            /**
             * Only __typename is forced with !!. A null for any other field, including a whole
             * squad object, is kept as null.
             */
            operator fun invoke(reader: ResponseReader): RoundDetails = reader.run {
                RoundDetails(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    roundId = readInt(RESPONSE_FIELDS[1]),
                    roundName = readString(RESPONSE_FIELDS[2]),
                    roundStartTime = readString(RESPONSE_FIELDS[3]),
                    sport = readString(RESPONSE_FIELDS[4]),
                    squadFirst = readObject<SquadFirst>(RESPONSE_FIELDS[5],
                            MatchListForGroupQueryRoundDetailsCompanionInvokeSquadFirstClosure1x1),
                    squadSecond = readObject<SquadSecond>(RESPONSE_FIELDS[6],
                            MatchListForGroupQueryRoundDetailsCompanionInvokeSquadSecondClosure1x1)
                )
            }

            fun Mapper(): ResponseFieldMapper<RoundDetails> = MatchListForGroupQueryRoundDetailsCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * First team of the round. It has the same shape as SquadSecond but is a separate type, so
     * converting between them means copying each field.
     */
    data class SquadFirst(
        val __typename: String = "GroupLeaderboardSquad",
        val squadFlagUrl: String?,
        val squadName: String?,
        val squadShortName: String?,
        val squadColorPalette: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
                writer.writeString(RESPONSE_FIELDS[2], squadName)
                writer.writeString(RESPONSE_FIELDS[3], squadShortName)
                writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
                ResponseField.forString("squadName", "squadName", null, true, null),
                ResponseField.forString("squadShortName", "squadShortName", null, true, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
            )

            /**
             * Only __typename is required, and the four display strings may each be null
             * independently.
             */
            operator fun invoke(reader: ResponseReader): SquadFirst = reader.run {
                SquadFirst(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    squadFlagUrl = readString(RESPONSE_FIELDS[1]),
                    squadName = readString(RESPONSE_FIELDS[2]),
                    squadShortName = readString(RESPONSE_FIELDS[3]),
                    squadColorPalette = readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<SquadFirst> = MatchListForGroupQuerySquadFirstCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Second team of the round. It mirrors SquadFirst field for field, and the two are read from
     * different parent fields (index 5 and index 6 of RoundDetails).
     */
    data class SquadSecond(
        val __typename: String = "GroupLeaderboardSquad",
        val squadFlagUrl: String?,
        val squadName: String?,
        val squadShortName: String?,
        val squadColorPalette: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
                writer.writeString(RESPONSE_FIELDS[2], squadName)
                writer.writeString(RESPONSE_FIELDS[3], squadShortName)
                writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
                ResponseField.forString("squadName", "squadName", null, true, null),
                ResponseField.forString("squadShortName", "squadShortName", null, true, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
            )

            /**
             * Reads the same five fields as SquadFirst in the same order, with only __typename
             * required.
             */
            operator fun invoke(reader: ResponseReader): SquadSecond = reader.run {
                SquadSecond(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    squadFlagUrl = readString(RESPONSE_FIELDS[1]),
                    squadName = readString(RESPONSE_FIELDS[2]),
                    squadShortName = readString(RESPONSE_FIELDS[3]),
                    squadColorPalette = readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<SquadSecond> = MatchListForGroupQuerySquadSecondCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Paging of the edges inside one MatchList, read from MatchList's optional pageInfo. Either
     * page number may be null.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val nextPage: Int?,
        val previousPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
                writer.writeInt(RESPONSE_FIELDS[2], previousPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("nextPage", "nextPage", null, true, null),
                ResponseField.forInt("previousPage", "previousPage", null, true, null)
            )

            /**
             * Copies nextPage and previousPage as received. Nothing here computes them from page
             * or limit.
             */
            operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
                PageInfo(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    nextPage = readInt(RESPONSE_FIELDS[1]),
                    previousPage = readInt(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = MatchListForGroupQueryPageInfoCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * Paging of the whole match list, read from GetMatchListForGroup's required pageInfo. It has
     * the same fields as PageInfo but is a distinct type, so the two values cannot be swapped.
     */
    data class PageInfo1(
        val __typename: String = "PageInfo",
        val nextPage: Int?,
        val previousPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
                writer.writeInt(RESPONSE_FIELDS[2], previousPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("nextPage", "nextPage", null, true, null),
                ResponseField.forInt("previousPage", "previousPage", null, true, null)
            )

            /**
             * The outer object itself is required (!! in GetMatchListForGroup.invoke), but its two
             * page numbers may still be null.
             */
            operator fun invoke(reader: ResponseReader): PageInfo1 = reader.run {
                PageInfo1(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    nextPage = readInt(RESPONSE_FIELDS[1]),
                    previousPage = readInt(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo1> = MatchListForGroupQueryPageInfo1CompanionMapperInlinedInvokeClosure()
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a literal, so editing QUERY_DOCUMENT
         * leaves it unchanged.
         */
        const val OPERATION_ID: String =
                "ec78ad571f1a8e8dceed68beac553d88ab0a567ed2eaf8541db2c3a0f0b21885"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |query MatchListForGroupQuery(${'$'}channelUrl: String!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = true, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
        |  getMatchListForGroup(channelUrl: ${'$'}channelUrl, limit: ${'$'}limit, page: ${'$'}page) {
        |    __typename
        |    roundCount
        |    overAllContestCount
        |    matchList {
        |      __typename
        |      contestCount
        |      edges {
        |        __typename
        |        contestId
        |        inviterInfo {
        |          __typename
        |          inviterId
        |          teamName
        |          profilePicUrl
        |        }
        |        contest {
        |          __typename
        |          ...ContestItem
        |        }
        |      }
        |      roundDetails {
        |        __typename
        |        roundId
        |        roundName
        |        roundStartTime
        |        sport
        |        squadFirst {
        |          __typename
        |          squadFlagUrl
        |          squadName
        |          squadShortName
        |          squadColorPalette
        |        }
        |        squadSecond {
        |          __typename
        |          squadFlagUrl
        |          squadName
        |          squadShortName
        |          squadColorPalette
        |        }
        |      }
        |      pageInfo {
        |        __typename
        |        nextPage
        |        previousPage
        |      }
        |    }
        |    pageInfo {
        |      __typename
        |      nextPage
        |      previousPage
        |    }
        |  }
        |}
        |fragment ContestItem on Contest {
        |  __typename
        |  contestName
        |  contestCategory
        |  contestType
        |  contestSize
        |  currentSize
        |  explanation
        |  currentPrizeAmount {
        |    __typename
        |    amount
        |    code
        |    symbol
        |  }
        |  currentPrizeDisplayText
        |  actualContestSize
        |  entryFee {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  id
        |  inviteCode
        |  isInfiniteEntry
        |  isPartnerContest
        |  isGuaranteed
        |  isMultipleEntry
        |  prizeDisplayText
        |  numberOfWinners
        |  winnerPercent
        |  isMultipleEntry
        |  behaviour
        |  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
        |    __typename
        |    channelName
        |    channelUrl
        |    invitationsCount
        |    coverUrl
        |    customType
        |  }
        |  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
        |    __typename
        |    ...NetworkInfoFragment
        |  }
        |  maxAllowedTeams
        |  winnerBreakup(limit: 1) {
        |    __typename
        |    prizeDisplayText
        |  }
        |  prizeAmount {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  isFreeEntry
        |  ... on Contest @include(if: ${'$'}isLoggedIn) {
        |    effectiveEntryFee {
        |      __typename
        |      amount
        |    }
        |  }
        |  match {
        |    __typename
        |    id
        |    status
        |  }
        |  tour {
        |    __typename
        |    id
        |    name
        |  }
        |  site
        |  ... on Contest @include(if: ${'$'}isJoined) {
        |    joinedTeamsCount
        |    hasJoined @include(if: ${'$'}isJoined)
        |  }
        |  myTeams @include(if: ${'$'}isJoined) {
        |    __typename
        |    id
        |  }
        |}
        |fragment NetworkInfoFragment on MyNetworkInfo {
        |  __typename
        |  networkMemberTeams {
        |    __typename
        |    ...NetworkMemberTeam
        |  }
        |  totalCount
        |}
        |fragment NetworkMemberTeam on TeamsInNetwork {
        |  __typename
        |  name
        |  profilePic {
        |    __typename
        |    src
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Name returned by name(). It is an anonymous object, so it compares by identity, not by
         * its string.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MatchListForGroupQuery"
        }
    }
}
