/*
 * Defines a GraphQL query for the Apollo client that fetches one contest, picked by site, match,
 * tour and contest id, along with its entry fee, prize, tour banners and match squads. The four
 * constructor values become the query variables. composeRequestBody sends them with the minified
 * query document. The parse overloads pass the response to SimpleOperationResponseParser, which
 * builds Data using the mapper from responseFieldMapper. Each nested data class pairs a
 * RESPONSE_FIELDS array with two members, an invoke that reads its fields from a ResponseReader
 * and a marshaller that writes them back in the same index order. Data leads to Contest, and
 * Contest leads down through Tour and Match to Squad and its flag lists.
 */
package com.app.dream11.core.service.graphql.api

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Equality, hashCode and copy use only the four constructor values. The variables object below is
 * a body property, so it is left out of them and is built anew for each instance from these
 * values. The $ signs in QUERY_DOCUMENT are escaped so Kotlin does not treat them as string
 * templates.
 */
data class ContestShareQuery(val site: String, val matchId: Int, val tourId: Int, val contestId: String) : Query<ContestShareQuery.Data, ContestShareQuery.Data, Operation.Variables> {
    // Variables sent with the query, keyed by their names in the query document
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on every call, so a caller that changes the returned map does
        // not affect later calls. The keys must match the $-names in QUERY_DOCUMENT. For example,
        // the contestId entry is the value that the contest field's id argument refers to.
        override fun valueMap(): Map<String, Any?> {
            val map: MutableMap<String, Any?> = mutableMapOf()
            map["site"] = site
            map["matchId"] = matchId
            map["tourId"] = tourId
            map["contestId"] = contestId
            return map
        }

        // The marshaller gets the enclosing query instance (this@ContestShareQuery), not this
        // Variables object it is created in.
        override fun marshaller(): InputFieldMarshaller {
            return ContestShareQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ContestShareQuery)
        }
    }

    /**
     * Returns a string minified once, when the companion object is initialised, so every call
     * returns the same instance.
     */
    override fun queryDocument() = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns a new mapper object on each call. The parse overloads pass this query to
     * SimpleOperationResponseParser, which gets its mapper from here.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ContestShareQueryResponseFieldMapperInlinedInvokeClosure()

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // All four parse overloads end up here, and this is the only one that parses by itself. It
        // passes the given adapters on, and they handle the custom scalars this query uses, ID and
        // DATE.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer. A Buffer is a BufferedSource, so the source-based
        // overload can read it without any other conversion.
        val buffer: Buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses ScalarTypeAdapters.DEFAULT. A caller with its own adapter for the DATE custom type
        // must call the overload that takes adapters, or that adapter is not used.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        // Goes from ByteString to Buffer to the source overload, with the default adapters.
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The two flags are autoPersistQueries = false and withQueryDocument = true. The
        // three-argument overload below passes its parameters in the same positions, which
        // confirms this order. So the body carries the full query text and does not use automatic
        // persisted queries.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Same flags as the overload above, with ScalarTypeAdapters.DEFAULT in place of
        // caller-supplied adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The only overload where the caller picks the flags. For example, autoPersistQueries =
        // true with withQueryDocument = false asks for a body without the query text.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the OPERATION_ID literal from the companion. It is not computed from QUERY_DOCUMENT
     * at run time, so editing the document does not change it.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the data type and the wrapped type in the Query type arguments, so nothing is
     * wrapped and a null passes straight through.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. It holds the single contest object, which RESPONSE_FIELDS marks as
     * required.
     */
    data class Data(val contest: Contest) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes the contest under the same ResponseField used to read it, so the argument
                // references recorded there go with it.
                writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
            }
        }

        companion object {
            /**
             * The argument map stores each contest argument as a Variable reference, not as a
             * value. The id argument points at the contestId variable, matching contest(..., id:
             * $contestId) in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("contest", "contest", mapOf(
                    "site" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "site"
                    ),
                    "matchId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "matchId"
                    ),
                    "tourId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "tourId"
                    ),
                    "id" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "contestId"
                    )
                ), false, null)
            )

            /**
             * Reads the contest object with the Contest reader object. The !! makes a null or
             * missing contest throw a NullPointerException instead of producing a Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<Contest>(RESPONSE_FIELDS[0], ContestShareQueryDataCompanionInvokeContestClosure1x1)!!)
            }

            /**
             * Returns a new mapper object on each call, for code that needs a
             * ResponseFieldMapper<Data> instead of calling invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ContestShareQueryDataCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Five properties are nullable: id, isPartnerContest, contestName, prizeDisplayText and
     * behaviour. These are exactly the entries marked optional in RESPONSE_FIELDS, and every other
     * field must be present. The __typename default of "Contest" only applies when an instance is
     * built by hand, because invoke always passes the value it read.
     */
    data class Contest(val __typename: String = "Contest", val inviteCode: String, val contestType: String, val id: String?, val contestCategory: ContestCategory, val entryFee: EntryFee, val isPartnerContest: Boolean?, val isMultipleEntry: Boolean, val isGuaranteed: Boolean, val prizeAmount: PrizeAmount, val contestSize: Int, val contestName: String?, val prizeDisplayText: String?, val tour: Tour, val behaviour: Behaviour?, val match: Match) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes fields in the same index order as RESPONSE_FIELDS. Each index must name
                // the field whose value is written beside it, so reordering the array means
                // changing both this method and invoke.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], inviteCode)
                writer.writeString(RESPONSE_FIELDS[2], contestType)
                // The cast is needed because writeCustom takes a CustomTypeField. It only succeeds
                // while index 3 is built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
                // Enums are written as their rawValue string, the same form invoke reads them
                // from.
                writer.writeString(RESPONSE_FIELDS[4], contestCategory.rawValue)
                writer.writeObject(RESPONSE_FIELDS[5], entryFee.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[6], isPartnerContest)
                writer.writeBoolean(RESPONSE_FIELDS[7], isMultipleEntry)
                writer.writeBoolean(RESPONSE_FIELDS[8], isGuaranteed)
                writer.writeObject(RESPONSE_FIELDS[9], prizeAmount.marshaller())
                writer.writeInt(RESPONSE_FIELDS[10], contestSize)
                writer.writeString(RESPONSE_FIELDS[11], contestName)
                writer.writeString(RESPONSE_FIELDS[12], prizeDisplayText)
                writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
                // A null behaviour writes null, which the optional behaviour field allows.
                writer.writeString(RESPONSE_FIELDS[14], behaviour?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[15], match.marshaller())
            }
        }

        companion object {
            /**
             * Each entry gives the response name, field name, arguments (none here), optional flag
             * and conditions. The optional flag is true for exactly the five nullable properties
             * of Contest.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("inviteCode", "inviteCode", null, false, null),
                ResponseField.forString("contestType", "contestType", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
                ResponseField.forObject("entryFee", "entryFee", null, false, null),
                ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
                ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
                ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
                ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
                ResponseField.forInt("contestSize", "contestSize", null, false, null),
                ResponseField.forString("contestName", "contestName", null, true, null),
                ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forEnum("behaviour", "behaviour", null, true, null),
                ResponseField.forObject("match", "match", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Contest {
                // Required fields are unwrapped with !!, so a missing one such as inviteCode
                // throws a NullPointerException and no Contest is built. Optional fields pass null
                // through. behaviour is only converted by safeValueOf when a string was read,
                // while contestCategory is always converted, so its string must be present. The id
                // is read as a String through the ID custom type.
                return Contest(__typename = reader.readString(RESPONSE_FIELDS[0])!!, inviteCode = reader.readString(RESPONSE_FIELDS[1])!!, contestType = reader.readString(RESPONSE_FIELDS[2])!!, id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), contestCategory = ContestCategory.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!), entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[5], ContestShareQueryContestCompanionInvokeEntryFeeClosure1x1)!!, isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[6]), isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[7])!!, isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[8])!!, prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[9], ContestShareQueryContestCompanionInvokePrizeAmountClosure1x1)!!, contestSize = reader.readInt(RESPONSE_FIELDS[10])!!, contestName = reader.readString(RESPONSE_FIELDS[11]), prizeDisplayText = reader.readString(RESPONSE_FIELDS[12]), tour = reader.readObject<Tour>(RESPONSE_FIELDS[13], ContestShareQueryContestCompanionInvokeTourClosure1x1)!!, behaviour = reader.readString(RESPONSE_FIELDS[14])?.let { Behaviour.Companion.safeValueOf(it) }, match = reader.readObject<Match>(RESPONSE_FIELDS[15], ContestShareQueryContestCompanionInvokeMatchClosure1x1)!!)
            }

            /**
             * Returns a new mapper object on each call, for code that needs a
             * ResponseFieldMapper<Contest>.
             */
            fun Mapper(): ResponseFieldMapper<Contest> {
                return ContestShareQueryContestCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Same shape as PrizeAmount but a separate type, so each holds only its own field of Contest.
     * amount is a Double and must be present.
     */
    data class EntryFee(val __typename: String = "Currency", val amount: Double) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): EntryFee {
                // Both fields are required, so a null __typename or amount throws a
                // NullPointerException.
                return EntryFee(__typename = reader.readString(RESPONSE_FIELDS[0])!!, amount = reader.readDouble(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<EntryFee> {
                return ContestShareQueryEntryFeeCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class PrizeAmount(val __typename: String = "Currency", val amount: Double) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PrizeAmount {
                // Reads the prize in the same way EntryFee reads the fee. A missing amount throws
                // instead of defaulting to zero.
                return PrizeAmount(__typename = reader.readString(RESPONSE_FIELDS[0])!!, amount = reader.readDouble(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<PrizeAmount> {
                return ContestShareQueryPrizeAmountCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * sharedBanner is a required list whose items are all non-null. An empty list is allowed and
     * gives an empty List.
     */
    data class Tour(val __typename: String = "TourReqNodesForContest", val id: Int, val sharedBanner: List<SharedBanner>, val name: String) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // writeList takes the banner list together with a writer object for its items,
                // named for this marshaller.
                writer.writeList(RESPONSE_FIELDS[2], sharedBanner, ContestShareQueryTourMarshallerClosure1x1)
                writer.writeString(RESPONSE_FIELDS[3], name)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forList("sharedBanner", "sharedBanner", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Tour {
                // readList!! throws if the list is absent, and map { it!! } throws if any item is
                // null. For example, a list of [banner, null] fails on the second item instead of
                // dropping it. map also puts the items into a new List.
                return Tour(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readInt(RESPONSE_FIELDS[1])!!, sharedBanner = reader.readList<SharedBanner>(RESPONSE_FIELDS[2], ContestShareQueryTourCompanionInvokeSharedBannerClosure1x1)!!.map { it!! }, name = reader.readString(RESPONSE_FIELDS[3])!!)
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return ContestShareQueryTourCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Holds one image source string, and both of its fields are required.
     */
    data class SharedBanner(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SharedBanner {
                return SharedBanner(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src = reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<SharedBanner> {
                return ContestShareQuerySharedBannerCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * startTime is a java.util.Date taken from the DATE custom scalar, so how it is converted
     * depends on the ScalarTypeAdapters used for parsing.
     */
    data class Match(val __typename: String = "MatchReqNodesForContest", val id: Int, val startTime: Date, val status: MatchStatus, val name: String, val squads: List<Squad>) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // The cast only holds while index 2 stays a forCustomType entry.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
                // status is written as its rawValue string, the form that invoke passes to
                // safeValueOf.
                writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], name)
                writer.writeList(RESPONSE_FIELDS[5], squads, ContestShareQueryMatchMarshallerClosure1x1)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("squads", "squads", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Match {
                // startTime, status and name are required. A missing status string throws at !!
                // before safeValueOf is reached. squads fails as a whole if the list or any single
                // squad is null.
                return Match(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readInt(RESPONSE_FIELDS[1])!!, startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!, status = MatchStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!), name = reader.readString(RESPONSE_FIELDS[4])!!, squads = reader.readList<Squad>(RESPONSE_FIELDS[5], ContestShareQueryMatchCompanionInvokeSquadsClosure1x1)!!.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Match> {
                return ContestShareQueryMatchCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Carries two image lists, flagWithName and flag. Each has its own item type and its own
     * writer and reader objects, so they stay separate even though their items have the same
     * fields.
     */
    data class Squad(val __typename: String = "Squad", val id: Int, val shortName: String, val flagWithName: List<FlagWithName>, val flag: List<Flag>) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], shortName)
                writer.writeList(RESPONSE_FIELDS[3], flagWithName, ContestShareQuerySquadMarshallerClosure1x1)
                // Each list is written with its own writer object, the first for flagWithName and
                // the second for flag.
                writer.writeList(RESPONSE_FIELDS[4], flag, ContestShareQuerySquadMarshallerClosure1x2)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Squad {
                // Both lists are unwrapped like Tour.sharedBanner: a missing list or a null item
                // throws a NullPointerException. An empty list is accepted.
                return Squad(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readInt(RESPONSE_FIELDS[1])!!, shortName = reader.readString(RESPONSE_FIELDS[2])!!, flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[3], ContestShareQuerySquadCompanionInvokeFlagWithNameClosure1x1)!!.map { it!! }, flag = reader.readList<Flag>(RESPONSE_FIELDS[4], ContestShareQuerySquadCompanionInvokeFlagClosure1x1)!!.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return ContestShareQuerySquadCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Has the same fields as FlagWithName and SharedBanner. It is its own type because each list
     * in the response has its own class here.
     */
    data class Flag(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Flag {
                // Both fields are required, so a null src or __typename throws.
                return Flag(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src = reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<Flag> {
                return ContestShareQueryFlagCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Holds the image for the flagWithName list, separate from Flag even though its fields are the
     * same.
     */
    data class FlagWithName(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FlagWithName {
                // Both fields are required, so a null src or __typename throws.
                return FlagWithName(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src = reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName> {
                return ContestShareQueryFlagWithNameCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a literal, so it does not change when
         * QUERY_DOCUMENT is edited.
         */
        const val OPERATION_ID: String = "7bb4f907c87916229e81e3e53daba0aef08f597d5a517e6ca3af0ef15d8381f0"

        /**
         * The selection set must list the same fields that the RESPONSE_FIELDS arrays read. If a
         * required field stays in an array but is dropped here, it comes back null and the
         * matching !! throws.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContestShare(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n" +
                "  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n" +
                "    __typename\n" +
                "    inviteCode\n" +
                "    contestType\n" +
                "    id\n" +
                "    contestCategory\n" +
                "    entryFee {\n" +
                "      __typename\n" +
                "      amount\n" +
                "    }\n" +
                "    isPartnerContest\n" +
                "    isMultipleEntry\n" +
                "    isGuaranteed\n" +
                "    prizeAmount {\n" +
                "      __typename\n" +
                "      amount\n" +
                "    }\n" +
                "    contestSize\n" +
                "    contestName\n" +
                "    prizeDisplayText\n" +
                "    tour {\n" +
                "      __typename\n" +
                "      id\n" +
                "      sharedBanner {\n" +
                "        __typename\n" +
                "        src\n" +
                "      }\n" +
                "      name\n" +
                "    }\n" +
                "    behaviour\n" +
                "    match {\n" +
                "      __typename\n" +
                "      id\n" +
                "      startTime\n" +
                "      status\n" +
                "      name\n" +
                "      squads {\n" +
                "        __typename\n" +
                "        id\n" +
                "        shortName\n" +
                "        flagWithName {\n" +
                "          __typename\n" +
                "          src\n" +
                "        }\n" +
                "        flag {\n" +
                "          __typename\n" +
                "          src\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * The name returned matches the operation name in QUERY_DOCUMENT, query ContestShare.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "ContestShare"
        }
    }
}
