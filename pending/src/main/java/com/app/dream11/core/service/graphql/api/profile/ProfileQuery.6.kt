/*
 * Models the response of a GraphQL profile query for Apollo's Android runtime. Each nested data
 * class pairs a companion `invoke`, which reads its fields from a `ResponseReader`, with a
 * `marshaller` that writes them back. Both sides index the same private `RESPONSE_FIELDS` array,
 * so reordering that array changes reading and writing together. `QUERY_DOCUMENT` holds the query
 * text these classes mirror, and `OPERATION_NAME` labels it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
    /**
     * Holds the `image` selection of the profile, which is just a type name and a `src` string; it
     * has the same shape as `OfficialTick` and `ProfilePic`.
     */
    data class Image(
        val __typename: String
= "Artwork",public
        val src: String
    ) {
        /**
         * Writes `__typename` at index 0 and `src` at index 1, the same indices `invoke` reads, so
         * a written object parses back unchanged.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            /**
             * The fourth argument `false` marks both fields non-nullable, which is why `invoke`
             * unwraps them with `!!`.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Image {
                // If the response carries null for either field, `!!` throws a
                // NullPointerException and parsing of the whole object fails.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Image(__typename, src)
            }

            /**
             * Returns the mapper that nested readers use to build an `Image`.
             */
            fun Mapper(): ResponseFieldMapper<Image> = ProfileQueryImageCompanionMapperInlinedInvokeClosure()

        }
    }

    /**
     * Holds the `officialTick` selection; it is parsed exactly like `Image`, field for field.
     */
    data class OfficialTick(
        val __typename: String
= "Artwork",public
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Like `Image.invoke`, this throws if either string is null.
             */
            operator fun invoke(reader: ResponseReader): OfficialTick {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return OfficialTick(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<OfficialTick> = ProfileQueryOfficialTickCompanionMapperInlinedInvokeClosure()

        }
    }

    /**
     * Holds the `profilePic` selection, with the same two non-null string fields as `Image`.
     */
    data class ProfilePic(
        val __typename: String
= "Artwork",public
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads index 0 then index 1 and unwraps both, so a missing `src` aborts the read.
             */
            operator fun invoke(reader: ResponseReader): ProfilePic {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return ProfilePic(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<ProfilePic> = ProfileQueryProfilePicCompanionMapperInlinedInvokeClosure()

        }
    }

    /**
     * Groups the statistics and the paged list of matches shared with the profile user; either
     * part may be absent.
     */
    data class RecentCommonMatches(
        val __typename: String
= "RecentCommonMatches",public
        val commonMatchesStats: CommonMatchesStats?,
        val commonMatches: CommonMatches?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // When a child is null, the safe call passes null to `writeObject` instead of calling
            // its marshaller.
            writer.writeObject(RESPONSE_FIELDS[1], commonMatchesStats?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], commonMatches?.marshaller())
        }

        companion object {
            /**
             * Index order is `__typename`, `commonMatchesStats`, `commonMatches`, and both
             * `invoke` and `marshaller` rely on it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null,
                    true, null),
                ResponseField.forObject("commonMatches", "commonMatches", 
                    mapOf(
                        "limit" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "limit"
                        ),
                        "after" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "after"
                        )
                    ), true, null)
            )

            operator fun invoke(reader: ResponseReader): RecentCommonMatches {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // There is no `!!` here because the field is declared optional (`true`), so a null
                // or missing object becomes a null property.
                val commonMatchesStats = reader.readObject<CommonMatchesStats>(RESPONSE_FIELDS[1],
                        ProfileQueryRecentCommonMatchesCompanionInvokeCommonMatchesStatsClosure1x1)
                val commonMatches = reader.readObject<CommonMatches>(RESPONSE_FIELDS[2],
                        ProfileQueryRecentCommonMatchesCompanionInvokeCommonMatchesClosure1x1)
                return RecentCommonMatches(__typename, commonMatchesStats, commonMatches)
            }

            fun Mapper(): ResponseFieldMapper<RecentCommonMatches> =
                ProfileQueryRecentCommonMatchesCompanionMapperInlinedInvokeClosure()

        }
    }

    companion object {
        /**
         * Requires a non-null `$proposerProfileId`. `$limit` and `$after` may be omitted, and
         * together with the returned `cursor` they page through `commonMatches`. Each selected
         * `__typename`/`src` pair matches the two-field classes above.
         */
        val QUERY_DOCUMENT: String =
            "query profile(\$proposerProfileId: String!, \$limit: Int, \$after: String) {\n  profile(id: \$proposerProfileId) {\n    __typename\n    alias\n    level\n    followers\n    following\n    isFollowed\n    isFollowing\n    isProfileUser\n    isVerified\n    recentCommonMatches {\n      __typename\n      commonMatchesStats {\n        __typename\n        matchesTogether\n        teamsTogether\n        teamsAgainst\n      }\n      commonMatches(limit: \$limit, after: \$after) {\n        __typename\n        count\n        cursor\n        items {\n          __typename\n          matchName\n          dateTime\n          teamsTogether {\n            __typename\n            teamName\n            pointsEarned\n            actionText\n            score\n            winStatus\n          }\n          teamsAgainst {\n            __typename\n            teamName\n            pointsEarned\n            actionText\n            score\n            winStatus\n          }\n        }\n      }\n    }\n    profilePic {\n      __typename\n      src\n    }\n    image {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n  }\n}"

        val OPERATION_NAME: OperationName = object : OperationName {
        // Returns "profile", the same name declared at the start of `QUERY_DOCUMENT`.
        override fun name(): String = "profile"
    }

    }
}
