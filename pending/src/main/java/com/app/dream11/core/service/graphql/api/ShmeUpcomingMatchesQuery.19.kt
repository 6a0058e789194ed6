package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
        Operation.Variables> {

    private val slug: String

    companion object {
        fun getQUERY_DOCUMENT(): String {
            return QUERY_DOCUMENT
        }

        fun getOPERATION_NAME(): OperationName {
            return OPERATION_NAME
        }
    }

    /**
     * Default __typename "Currency" applies only when constructed directly; values read from a
     * response take the server's typename.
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
                // amount is written as a Double, so a whole value such as 500 is emitted as 500.0.
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], code)
                writer.writeString(RESPONSE_FIELDS[3], symbol)
            }
        }

        companion object {

            /**
             * Positions 0..3 must stay aligned with the index use in marshaller and invoke; amount
             * is the only Double, so swapping it with a String entry would read the wrong type.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * All four Currency fields are required, and `!!` turns any null into an exception so
             * amount, code and symbol are never null on a built PrizeAmount.
             */
            operator fun invoke(reader: ResponseReader): PrizeAmount {
                return PrizeAmount(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!,
                    symbol = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            /**
             * Returns a new mapper on each call, so callers that hold the result avoid re-creating
             * it per parse.
             */
            fun Mapper(): ResponseFieldMapper<PrizeAmount> {
                return ShmeUpcomingMatchesQueryPrizeAmountCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * filter, customMatches and suggestedTours are nullable because each depends on a boolean
     * condition variable and may be omitted from the response.
     */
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
            return ResponseFieldMarshaller() { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename);
                writer.writeString(RESPONSE_FIELDS[1], slug);
                writer.writeString(RESPONSE_FIELDS[2], name);
                // A null filter is written as absent, which is consistent with the field being
                // nullable and skipped when filterFetch is false.
                writer.writeList(RESPONSE_FIELDS[3], filter, ShmeUpcomingMatchesQuerySiteMarshallerClosure1x1)
                // matches is non-null here since its field is declared non-optional with no
                // condition, so marshalling it directly cannot hit a null.
                writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
                // customMatches and suggestedTours may be null because their fields are
                // conditional on showCustomMatches and shouldShowSuggestedTours; the safe call
                // writes null instead of throwing.
                writer.writeObject(RESPONSE_FIELDS[5], customMatches?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], suggestedTours?.marshaller())
            }
        }

        companion object {

            /**
             * Indices 0..6 are shared by invoke and marshaller; inserting or reordering an entry
             * here shifts every positional lookup in both, so append new fields at the end or
             * update all three places together.
             */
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
             * Field order must match RESPONSE_FIELDS indices; each `!!` throws when a required
             * field comes back null, so a response missing slug, name or matches fails the whole
             * parse rather than yielding a partial Site.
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
             * Mapper for the Site shape; parsing fails as invoke does when a required field is
             * absent.
             */
            fun Mapper(): ResponseFieldMapper<Site> {
                return ShmeUpcomingMatchesQuerySiteCompanionMapperInlinedInvokeClosure()
            }
        }
    }
}
