/*
 * Defines a GraphQL query that fetches one match by site and match id, together with its status,
 * start time, tour name, squad short names and, optionally, a shared team's points for a given
 * snapshot. Callers build an instance with the variables and hand it to the Apollo runtime. The
 * runtime then uses the operation id, document and name from the companion, and the variables from
 * the private Variables object, to compose the request body. On the way back, the parse overloads
 * feed the JSON through SimpleOperationResponseParser. Each nested type's companion invoke reads
 * its fields from a ResponseReader by position in its RESPONSE_FIELDS array, and each marshaller
 * writes them back in that same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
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
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * site and matchId are always sent. snapshotId defaults to Input.absent(), which keeps it out of
 * the request entirely rather than sending it as null.
 */
data class DynamicTeamShareChatCardQuery(
    val site: String,
    val matchId: Int,
    val snapshotId: Input<String> = Input.absent()
) : Query<DynamicTeamShareChatCardQuery.Data, DynamicTeamShareChatCardQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh mutable map on each call, with site and matchId always present. For
        // example, DynamicTeamShareChatCardQuery("x", 5) yields only those two keys, while
        // snapshotId = Input.fromNullable(null) adds a third key whose value is null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
                "site" to site,
                "matchId" to matchId

        ).also {
            // Checking defined rather than value is what separates an omitted snapshotId from one
            // explicitly set to null.
            if (snapshotId.defined) {
                it["snapshotId"] = snapshotId.value
            }

        }

        // The marshaller writes the same variables as valueMap
        override fun marshaller(): InputFieldMarshaller =
                DynamicTeamShareChatCardQueryVariablesMarshallerInlinedInvokeClosure1x1(this@DynamicTeamShareChatCardQuery)

    }

    /**
     * Returns the fixed id from the companion. When automatic persisted queries are requested, the
     * composer can send this id instead of the full document.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            DynamicTeamShareChatCardQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * All the other parse overloads end up here, with the runtime's parser driving the mapper from
     * responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is written into a new okio Buffer so it can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean no persisted-query hash mode and the query document included
     * in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags, for example true and false to send only the operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * match is nullable because the server may find no match for the given site and id.
     */
    data class Data(val match: Match?) : Operation.Data {
        companion object {
            /**
             * The match field's arguments map the schema argument site to the site variable and id
             * to the matchId variable. The true flag marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("match", "match", mapOf("site" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "site"),
                "id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "matchId")), true, null
                    )
            )

            /**
             * readObject yields null when the response carries null for match, so Data(null) is a
             * valid result.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val match = reader.readObject<Match>(RESPONSE_FIELDS[0],
                        DynamicTeamShareChatCardQueryDataCompanionInvokeMatchClosure1x1)
                return Data(match)
            }

            fun Mapper(): ResponseFieldMapper<Data> = DynamicTeamShareChatCardQueryDataCompanionMapperInlinedInvokeClosure()

        }

        // A null match is written as a null object, which mirrors how it was read.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], match?.marshaller())
        }

    }

    /**
     * Every field except sharedTeam is non-null here, matching the non-null flags in
     * RESPONSE_FIELDS.
     */
    data class Match(
        val __typename: String = "Match",
        val status: MatchStatus,
        val startTime: Date,
        val sharedTeam: SharedTeam?,
        val tour: Tour,
        val squads: List<Squad>
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                    ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                    ResponseField.forObject("sharedTeam", "sharedTeam", mapOf("snapshotId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "snapshotId")), true, null),
                    ResponseField.forObject("tour", "tour", null, false, null),
                    ResponseField.forList("squads", "squads", null, false, null)
            )

            /**
             * Reads follow the array's indices. Each !! throws a NullPointerException if the
             * server omits a required value. The map over squads also throws if any list element
             * is null.
             */
            operator fun invoke(reader: ResponseReader): Match {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                // The cast holds because index 2 was built with forCustomType. The Date is
                // produced by whatever adapter is registered for CustomType.DATE in the
                // ScalarTypeAdapters passed to parse.
                val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val sharedTeam = reader.readObject<SharedTeam>(RESPONSE_FIELDS[3],
                        DynamicTeamShareChatCardQueryMatchCompanionInvokeSharedTeamClosure1x1)
                val tour = reader.readObject<Tour>(RESPONSE_FIELDS[4],
                        DynamicTeamShareChatCardQueryMatchCompanionInvokeTourClosure1x1)!!
                val squads = reader.readList<Squad>(RESPONSE_FIELDS[5],
                        DynamicTeamShareChatCardQueryMatchCompanionInvokeSquadsClosure1x1)!!.map { it!! }
                return Match(__typename, status, startTime, sharedTeam, tour, squads)
            }

            fun Mapper(): ResponseFieldMapper<Match> = DynamicTeamShareChatCardQueryMatchCompanionMapperInlinedInvokeClosure()
        }

        /**
         * Writes in the same index order as invoke reads. status goes back out as its rawValue
         * string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], status.rawValue)
            it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
            it.writeObject(RESPONSE_FIELDS[3], sharedTeam?.marshaller())
            it.writeObject(RESPONSE_FIELDS[4], tour.marshaller())
            it.writeList(RESPONSE_FIELDS[5], squads, DynamicTeamShareChatCardQueryMatchMarshallerClosure1x1)
        }
    }

    /**
     * points is nullable, so readDouble's null passes straight through to the constructor.
     */
    data class SharedTeam(
        val __typename: String = "UserTeam",
        val points: Double?
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("points", "points", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SharedTeam {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val points = reader.readDouble(RESPONSE_FIELDS[1])
                return SharedTeam(__typename, points)
            }

            fun Mapper(): ResponseFieldMapper<SharedTeam> = DynamicTeamShareChatCardQuerySharedTeamCompanionMapperInlinedInvokeClosure()
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeDouble(RESPONSE_FIELDS[1], points)

        }
    }

    /**
     * Tour only carries the tour's name, and both of its fields are required.
     */
    data class Tour(
        val __typename: String = "Tour",
        val name: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Tour {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                return Tour(__typename, name)
            }

            fun Mapper(): ResponseFieldMapper<Tour> = DynamicTeamShareChatCardQueryTourCompanionMapperInlinedInvokeClosure()
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], name)

        }
    }

    /**
     * Squad only carries the squad's short name. A match's squads list holds one of these per
     * element.
     */
    data class Squad(
        val __typename: String = "Squad",
        val shortName: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("shortName", "shortName", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Squad {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val shortName = reader.readString(RESPONSE_FIELDS[1])!!
                return Squad(__typename, shortName)
            }

            fun Mapper(): ResponseFieldMapper<Squad> = DynamicTeamShareChatCardQuerySquadCompanionMapperInlinedInvokeClosure()
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], shortName)

        }
    }
    companion object {
        /**
         * Must stay consistent with QUERY_DOCUMENT, because the server identifies the operation by
         * this value when the document is not sent.
         */
        const val OPERATION_ID: String = "5c07d51596735739e3175f264487c7721daa24fcc6178139b0cab691dce84366"

        /**
         * ${'$'} puts a literal dollar sign into the raw string. trimMargin strips each line up to
         * its | margin, and the minifier then compacts the text. snapshotId is the only nullable
         * variable, which matches its optional Input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query DynamicTeamShareChatCard(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}snapshotId: String) {
          |  match(site: ${'$'}site, id: ${'$'}matchId) {
          |    __typename
          |    status
          |    startTime
          |    sharedTeam(snapshotId: ${'$'}snapshotId) {
          |      __typename
          |      points
          |    }
          |    tour {
          |      __typename
          |      name
          |    }
          |    squads {
          |      __typename
          |      shortName
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * The name returned here matches the operation name declared inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DynamicTeamShareChatCard"
        }
    }
}
