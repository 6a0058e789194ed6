/*
 * Defines a GraphQL query that fetches one leaderboard band for a chat channel, given the channel
 * URL, and maps the response into nested immutable data classes. The constructor's channelUrl
 * reaches the request through variables(), and composeRequestBody packs this operation, its
 * document and those variables into a request body. The parse overloads all end in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Each nested class
 * pairs a RESPONSE_FIELDS array with invoke(reader) for reading and marshaller() for writing, and
 * both index that array in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The query result and its wrapped form are the same Data type, so no unwrapping step exists. Two
 * instances with the same channelUrl are equal, because only constructor values take part in the
 * data class equals.
 */
data class ChannelCardDataQuery(
    val channelUrl: String
) : Query<
        ChannelCardDataQuery.Data,
        ChannelCardDataQuery.Data,
        Operation.Variables
> {

    // Marked JVM-transient, so Java serialization skips this field. It is not a constructor value,
    // so it plays no part in equals or hashCode either.
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // Builds a fresh map on every call with the single key "channelUrl", the same name as
            // the $channelUrl variable in QUERY_DOCUMENT and the variableName in Data's argument
            // map.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                result["channelUrl"] = this@ChannelCardDataQuery.channelUrl
                return result
            }

            override fun marshaller(): InputFieldMarshaller =
                ChannelCardDataQueryVariablesMarshallerInlinedInvokeClosure1x1(this@ChannelCardDataQuery)
        }

    // The id, the document and the name are all companion constants, so every instance shares them
    // and only the variables differ per query.
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    // Returns a new mapper on each call. The parser uses it to turn the response's data section
    // into Data.
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ChannelCardDataQueryResponseFieldMapperInlinedInvokeClosure()

    // The other three parse overloads all end here, so a change to parsing only needs to happen in
    // this one place.
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    // Wraps the bytes in a new okio Buffer, which gives them the BufferedSource form that the main
    // overload reads.
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no custom adapters.
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    // Fixes the flags to false and true: auto-persisted queries are off and the full query
    // document goes into the body.
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )

    // Same body as the one-argument overload, but with the default scalar adapters.
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )

    // Lets the caller choose both flags. For example, true and false would send the operation id
    // without the document text.
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    // Returns its input unchanged, including null, because the operation's data and wrapped types
    // are both Data.
    override fun wrapData(data: Data?): Data? = data

    // Root of the response. glBandForChannel is declared optional, so a null from the server gives
    // Data(null) rather than an error.
    data class Data(
        val glBandForChannel: GlBandForChannel?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], glBandForChannel?.marshaller())
            }

        companion object {
            /**
             * The argument map binds the field's channelUrl argument to the query variable of the
             * same name, so its value comes from valueMap() and not from a literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "glBandForChannel",
                    "glBandForChannel",
                    mapOf(
                        "channelUrl" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "channelUrl"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    glBandForChannel = reader.readObject(
                        RESPONSE_FIELDS[0],
                        ChannelCardDataQueryDataCompanionInvokeGlBandForChannelClosure1x1
                    )
                )

            fun Mapper(): ResponseFieldMapper<Data> = ChannelCardDataQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

    // The __typename default applies only when code builds this class directly; invoke always
    // passes the value read from the response.
    data class GlBandForChannel(
        val __typename: String = "GroupLeaderBoard",
        val rank: Int?,
        val rankChange: RankChange?,
        val tourName: String?,
        val tourId: Int?,
        val rsId: Int?,
        val incentivisationEnabled: Boolean?,
        val rsStatus: GlRsStatus?,
        val glPotAmountInfo: GlPotAmountInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], rank)
                // Enums are written as their rawValue string, and a null enum writes null.
                writer.writeString(RESPONSE_FIELDS[2], rankChange?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], tourName)
                writer.writeInt(RESPONSE_FIELDS[4], tourId)
                writer.writeInt(RESPONSE_FIELDS[5], rsId)
                writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
                writer.writeString(RESPONSE_FIELDS[7], rsStatus?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[8], glPotAmountInfo?.marshaller())
            }

        companion object {
            /**
             * The index order here must match both marshaller() and invoke(). Only __typename is
             * non-optional; the other eight fields may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("rank", "rank", null, true, null),
                ResponseField.forEnum("rankChange", "rankChange", null, true, null),
                ResponseField.forString("tourName", "tourName", null, true, null),
                ResponseField.forInt("tourId", "tourId", null, true, null),
                ResponseField.forInt("rsId", "rsId", null, true, null),
                ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, true, null),
                ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
                ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
            )

            /**
             * The !! on __typename throws if the response lacks it. The two enum strings go
             * through safeValueOf only when they are present, and absent ones stay null.
             */
            operator fun invoke(reader: ResponseReader): GlBandForChannel =
                GlBandForChannel(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    rank = reader.readInt(RESPONSE_FIELDS[1]),
                    rankChange = reader.readString(RESPONSE_FIELDS[2])?.let { RankChange.safeValueOf(it) },
                    tourName = reader.readString(RESPONSE_FIELDS[3]),
                    tourId = reader.readInt(RESPONSE_FIELDS[4]),
                    rsId = reader.readInt(RESPONSE_FIELDS[5]),
                    incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6]),
                    rsStatus = reader.readString(RESPONSE_FIELDS[7])?.let { GlRsStatus.safeValueOf(it) },
                    glPotAmountInfo = reader.readObject(
                        RESPONSE_FIELDS[8],
                        ChannelCardDataQueryGlBandForChannelCompanionInvokeGlPotAmountInfoClosure1x1
                    )
                )

            fun Mapper(): ResponseFieldMapper<GlBandForChannel> =
                ChannelCardDataQueryGlBandForChannelCompanionMapperInlinedInvokeClosure()
        }
    }

    // Holds the two currency blocks. Either one can be null on its own.
    data class GlPotAmountInfo(
        val __typename: String = "GlAmountInfo",
        val currentPot: CurrentPot?,
        val amountWon: AmountWon?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
            }

        companion object {
            /**
             * Index 0 is __typename, index 1 is currentPot and index 2 is amountWon; marshaller()
             * and invoke() both rely on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("currentPot", "currentPot", null, true, null),
                ResponseField.forObject("amountWon", "amountWon", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GlPotAmountInfo =
                GlPotAmountInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    currentPot = reader.readObject(
                        RESPONSE_FIELDS[1],
                        ChannelCardDataQueryGlPotAmountInfoCompanionInvokeCurrentPotClosure1x1
                    ),
                    amountWon = reader.readObject(
                        RESPONSE_FIELDS[2],
                        ChannelCardDataQueryGlPotAmountInfoCompanionInvokeAmountWonClosure1x1
                    )
                )

            fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> =
                ChannelCardDataQueryGlPotAmountInfoCompanionMapperInlinedInvokeClosure()
        }
    }

    // Unlike its parents, amount and symbol here are non-optional, in both the field list and the
    // Kotlin types.
    data class CurrentPot(
        val __typename: String = "Currency",
        val amount: Double,
        val symbol: String
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * readDouble and both readString results are forced with !!, so a missing amount,
             * symbol or __typename throws while this object is being read.
             */
            operator fun invoke(reader: ResponseReader): CurrentPot =
                CurrentPot(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                    symbol = reader.readString(RESPONSE_FIELDS[2])!!
                )

            fun Mapper(): ResponseFieldMapper<CurrentPot> =
                ChannelCardDataQueryCurrentPotCompanionMapperInlinedInvokeClosure()
        }
    }

    // Same shape and rules as CurrentPot. It is a separate class because each selection in the
    // query gets its own type.
    data class AmountWon(
        val __typename: String = "Currency",
        val amount: Double,
        val symbol: String
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * As with CurrentPot, any missing field throws through !! rather than producing a
             * partial object.
             */
            operator fun invoke(reader: ResponseReader): AmountWon =
                AmountWon(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                    symbol = reader.readString(RESPONSE_FIELDS[2])!!
                )

            fun Mapper(): ResponseFieldMapper<AmountWon> =
                ChannelCardDataQueryAmountWonCompanionMapperInlinedInvokeClosure()
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId(), the same for every instance.
         */
        const val OPERATION_ID: String =
            "23d0467a9e76d08ee9ad8ca6f67127830e1f4b4f2600f0b993233ab05ef44ab8"

        /**
         * Minified once, when the companion is first initialized. The selection order in it
         * matches the RESPONSE_FIELDS arrays of the nested classes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query ChannelCardDataQuery(${'$'}channelUrl: String!) {\n  glBandForChannel(channelUrl: ${'$'}channelUrl) {\n    __typename\n    rank\n    rankChange\n    tourName\n    tourId\n    rsId\n    incentivisationEnabled\n    rsStatus\n    glPotAmountInfo {\n      __typename\n      currentPot {\n        __typename\n        amount\n        symbol\n      }\n      amountWon {\n        __typename\n        amount\n        symbol\n      }\n    }\n  }\n}"
        )

        /**
         * Returned by name(). It repeats the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ChannelCardDataQuery"
        }
    }
}
