/*
 * Defines the response model for a GraphQL query run through the Apollo client, as nested data
 * classes that each read themselves from a ResponseReader and write themselves back through a
 * ResponseFieldMarshaller. Parsing starts at Data, which reads the root site object; Site then
 * reads leadGenMatches, the leadGenBannersNew list and customMatches, and CustomMatches in turn
 * reads its edges and its PageInfo1. Each nested object or list is read by a closure or mapper
 * handed to readObject or readList. In each class, the companion's private RESPONSE_FIELDS array
 * is used by both invoke and marshaller through the same indexes, so reordering that array changes
 * which field each read or write touches.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both operationId and queryDocument return QUERY_DOCUMENT, so the identifier reported for this
 * operation is the full document text rather than a separate hash.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    override fun operationId(): String = QUERY_DOCUMENT

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Contest summary with a required tag and amount text; only isGuaranteedPlus may be absent or
     * null in the response.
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
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], tag)
                writer.writeString(RESPONSE_FIELDS[2], amountInWords)
                // isGuaranteedPlus may be null here, which matches the optional flag true on
                // RESPONSE_FIELDS[3].
                writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary2 {
                // The `!!` on the three string reads makes parsing throw a NullPointerException if
                // the server sends null for them, while isGuaranteedPlus is read without `!!` so a
                // null passes into the nullable property.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                val isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
                return ContestSummary2(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords,
                    isGuaranteedPlus = isGuaranteedPlus
                )
            }

            /**
             * Each forString or forBoolean call takes the response name, field name, argument map,
             * optional flag and conditions; only the last entry is marked optional.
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
         * Writes all four fields in the same index order used when reading them in invoke.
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
                // Every field of this currency is required; any null from the reader fails here
                // instead of yielding a partly filled object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The `!!` rejects a missing amount; a response value such as 49.5 is kept as the
                // Double 49.5.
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
     * Paged match list: a list of Edge1 plus a PageInfo1 that holds the page number and the offset
     * id for the next request.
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
                // writeList hands each Edge1 in edges to the given closure, which writes that
                // element; an empty list is written as an empty list.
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
                // A null edges field throws on `!!`, but an empty list passes and yields
                // CustomMatches with no edges.
                val edges = reader.readList(RESPONSE_FIELDS[1], ShmeUpcomingMatchesQueryCustomMatchesCompanionInvokeEdgesClosure1x1)!!
                // pageInfo is parsed as a nested object by the given closure and is required, so a
                // null object fails here.
                val pageInfo = reader.readObject(RESPONSE_FIELDS[2], ShmeUpcomingMatchesQueryCustomMatchesCompanionInvokePageInfoClosure1x1)!!
                return CustomMatches(
                    __typename = __typename,
                    edges = edges,
                    pageInfo = pageInfo
                )
            }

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
         * Marshals the whole response by writing the root site object through Site.marshaller.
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
                // The site object is read by a closure passed to readObject; `!!` makes a null
                // site fail the parse of the whole response.
                val site = reader.readObject(RESPONSE_FIELDS[0], ShmeUpcomingMatchesQueryDataCompanionInvokeSiteClosure1x1)!!
                return Data(
                    site = site
                )
            }

            /**
             * The argument map marks slug as a Variable reference named slug, so its value comes
             * from the operation's variables and not from a literal in the document.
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
     * Contest card data: it reuses PrizeAmount for the top prize, a list of WinnerBreakup rows and
     * CurrentPrizeAmount for the live pool; unlike the other classes, its __typename has no
     * default value.
     */
    data class DisplayContest(
        val __typename: String,
        val _id: String,
        val isInfiniteEntry: Boolean,
        val currentPrizeDisplayText: String,
        val isBulkJoinEnabled: Boolean?,
        val contestType: String,
        val contestName: String,
        val numberOfWinners: Int,
        val prizeAmount: PrizeAmount,
        val winnerBreakup: List<WinnerBreakup>,
        val currentPrizeAmount: CurrentPrizeAmount,
        val hasJoined: Boolean,
        val contestSize: Int
    ) {
        companion object {
            private lateinit var RESPONSE_FIELDS: Array<ResponseField>
        }
    }

    /**
     * Pagination state: page is required and offSetId is nullable.
     */
    data class PageInfo1(
        /**
         * __typename field for the type.
         */
        val __typename: String = "PageInfo",
        /**
         * Current page number
         */
        val page: Int,
        /**
         * Skip param
         */
        val offSetId: String?
    ) {
        /**
         * Writes page as an Int and offSetId as a possibly null String, matching the optional
         * flags in RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], page)
                writer.writeString(RESPONSE_FIELDS[2], offSetId)
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): PageInfo1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // page is required, so a missing page number fails the parse of the whole
                // CustomMatches object.
                val page = reader.readInt(RESPONSE_FIELDS[1])!!
                // offSetId is read without `!!`, so a null value is kept.
                val offSetId = reader.readString(RESPONSE_FIELDS[2])
                return PageInfo1(
                    __typename = __typename,
                    page = page,
                    offSetId = offSetId
                )
            }

            /**
             * Only offSetId is marked optional, which agrees with its nullable property type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("page", "page", null, false, null),
                ResponseField.forString("offSetId", "offSetId", null, true, null)
            )

            /**
             * Mapper function to map response to [PageInfo1].
             */
            fun Mapper(): ResponseFieldMapper<PageInfo1> = pageInfo1Mapper()
        }
    }

    /**
     * Top prize
     */
    data class PrizeAmount(
        /**
         * __typename field for the type.
         */
        val __typename: String = "Currency",
        /**
         * Prize in digits
         */
        val amount: Double,
        /**
         * Currency symbol
         */
        val symbol: String
    ) {
        /**
         * Writes only the amount and the symbol, since this currency shape has no code field,
         * unlike CurrentPrizeAmount.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): PrizeAmount {
                // The same Currency type is read here with three fields and in CurrentPrizeAmount
                // with four, so the two classes must stay separate even though they share a
                // __typename.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                val symbol = reader.readString(RESPONSE_FIELDS[2])!!
                return PrizeAmount(
                    __typename = __typename,
                    amount = amount,
                    symbol = symbol
                )
            }

            /**
             * Index 1 is a Double and index 2 a String; invoke and marshaller depend on this
             * order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * Mapper function to map response to [PrizeAmount].
             */
            fun Mapper(): ResponseFieldMapper<PrizeAmount> = prizeAmountMapper()
        }
    }

    /**
     * Querying the site specific info
     */
    data class Site(
        /**
         * __typename field for the type.
         */
        val __typename: String = "Site",
        /**
         * Custom type representing LeadGenos
         */
        val leadGenMatches: LeadGenMatches,
        /**
         * LeadGen Contest will be a type.
         */
        val leadGenBannersNew: List<LeadGenBannersNew>,
        /**
         * On Loading of screen to get the matches and lead gens.
         */
        val customMatches: CustomMatches
    ) {
        /**
         * Writes the four Site fields in the same order as RESPONSE_FIELDS, from __typename
         * through customMatches.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // leadGenMatches is read with readObject in invoke and written here with
                // writeObject from its marshaller, so writing and reading of this field are
                // symmetric.
                writer.writeObject(RESPONSE_FIELDS[1], leadGenMatches.marshaller())
                // The banner list is written element by element through
                // leadGenBannersNewListWriter.
                writer.writeList(RESPONSE_FIELDS[2], leadGenBannersNew, leadGenBannersNewListWriter)
                // customMatches is written through its own marshaller, which in turn writes its
                // edges and its pageInfo.
                writer.writeObject(RESPONSE_FIELDS[3], customMatches.marshaller())
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): Site {
                // Reads follow the index order 0 to 3, and every field uses `!!`, so any null
                // nested part fails the parse of the whole Site.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // leadGenMatchesReader builds the nested leadGenMatches object from its own
                // sub-reader.
                val leadGenMatches = reader.readObject(RESPONSE_FIELDS[1], leadGenMatchesReader)!!
                // An empty banner list is accepted; only a null list throws.
                val leadGenBannersNew = reader.readList(RESPONSE_FIELDS[2], leadGenBannersNewListReader)!!
                // customMatchesReader produces the CustomMatches object, which reads its edges and
                // its page info.
                val customMatches = reader.readObject(RESPONSE_FIELDS[3], customMatchesReader)!!
                return Site(
                    __typename = __typename,
                    leadGenMatches = leadGenMatches,
                    leadGenBannersNew = leadGenBannersNew,
                    customMatches = customMatches
                )
            }

            /**
             * For customMatches, the argument map binds filter to the operation variable named
             * filter, so the page that is returned depends on the filter passed with the query.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("leadGenMatches", "leadGenMatches", null, false, null),
                ResponseField.forObject("leadGenBannersNew", "leadGenBannersNew", null, false, mapOf("kind" to "Variable") + mapOf("variableName" to "leadGenBannersNewInput")),
                ResponseField.forObject("customMatches", "customMatches", mapOf("filter" to (mapOf("kind" to "Variable") + mapOf("variableName" to "filter"))), false, null)
            )

            /**
             * Mapper function to map response to [Site].
             */
            fun Mapper(): ResponseFieldMapper<Site> = siteMapper()
        }
    }

    /**
     * Winner breakup
     */
    data class WinnerBreakup(
        /**
         * __typename field for the type.
         */
        val __typename: String = "WinnerBreakup",
        /**
         * Winner breakup prize
         */
        val rangeText: String,
        /**
         * Winner breakup prize
         */
        val prizeText: String
    ) {
        /**
         * Prize row with a rank range text and its prize text, both required.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // rangeText and prizeText are written at indexes 1 and 2 after __typename,
                // matching the read order.
                writer.writeString(RESPONSE_FIELDS[1], rangeText)
                writer.writeString(RESPONSE_FIELDS[2], prizeText)
            }
        }

        companion object {
            /**
             * Mapper function for this type to deserialise the response.
             */
            operator fun invoke(reader: ResponseReader): WinnerBreakup {
                // All three strings use `!!`, so a single null text fails the parse of the whole
                // WinnerBreakup.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val rangeText = reader.readString(RESPONSE_FIELDS[1])!!
                val prizeText = reader.readString(RESPONSE_FIELDS[2])!!
                return WinnerBreakup(
                    __typename = __typename,
                    rangeText = rangeText,
                    prizeText = prizeText
                )
            }

            /**
             * No field here is optional, which agrees with the non-null property types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("rangeText", "rangeText", null, false, null),
                ResponseField.forString("prizeText", "prizeText", null, false, null)
            )

            /**
             * Mapper function to map response to [WinnerBreakup].
             */
            fun Mapper(): ResponseFieldMapper<WinnerBreakup> = winnerBreakupMapper()
        }
    }
}
