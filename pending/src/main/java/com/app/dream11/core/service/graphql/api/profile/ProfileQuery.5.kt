/*
 * Converts a GraphQL profile response between Apollo's ResponseReader/ResponseWriter and immutable
 * Kotlin data classes. Each nested class keeps a companion RESPONSE_FIELDS array, builds itself
 * from a reader in invoke, and writes itself back through marshaller() using the same field
 * indexes, so reading and writing stay symmetric. Data is the root: it reads the user object,
 * whose id argument is bound to the userId variable. Edge reads its typename and then hands the
 * same reader to Fragments, which reads the GRecentCommonMatch fragment. Mapper() exposes each
 * parser as a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.Operation

/**
 * The constructor values are the operation's variables, and Data is used both as the raw response
 * type and as the wrapped result type.
 */
data class ProfileQuery(
    val userId: Int,
    val sites: List<String>,
    val first: Int,
    val after: String,
    val contestRevampCategoriesEnabled: Boolean,
    val isFollowingEnabled: Boolean
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
    data class CountOfFollowing(
        val __typename: String = "Count",
        val count: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes by index into RESPONSE_FIELDS, so the array order and these writes
                    // must change together.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeDouble(RESPONSE_FIELDS[1], count)
                }
            }
        }

        companion object {
            /**
             * The false flag marks both fields as non-null, and neither field takes arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("count", "count", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CountOfFollowing {
                // The !! throws a NullPointerException if the response omits the field, which
                // matches its non-null declaration.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val count = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                return CountOfFollowing(__typename, count)
            }

            fun Mapper(): ResponseFieldMapper<CountOfFollowing> {
                // Returns a mapper object so callers can parse this type without calling invoke
                // directly.
                return ProfileQueryCountOfFollowingCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class CoverPic(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CoverPic {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // As with __typename, a missing src throws instead of producing an empty string.
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return CoverPic(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<CoverPic> {
                return ProfileQueryCoverPicCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class Data(
        val user: User
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The nested user is written through its own marshaller, so its fields land
                    // under the user key.
                    writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map marks id as a Variable named userId, so the operation's userId
             * value is sent instead of a literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("user", "user",
                        mapOf(
                                "id" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "userId"
                                )
                        ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The user object is parsed by a nested reader closure, and a null user throws
                // here because the field is non-null.
                val user = reader.readObject(RESPONSE_FIELDS[0], ProfileQueryDataCompanionInvokeUserClosure1x1)!!
                return Data(user)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ProfileQueryDataCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    data class Edge(
        val __typename: String = "RecentCommonMatch",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The fragment writes into the same writer rather than a nested object, so its
                    // fields sit beside the edge's __typename.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * The array holds two identical __typename entries, and invoke reads only index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The fragment fields are read from the same reader as the edge itself
                val fragments = Fragments.invoke(reader)
                return Edge(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ProfileQueryEdgeCompanionMapperInlinedInvokeClosure()
            }
        }

        data class Fragments(
            val gRecentCommonMatch: GRecentCommonMatch
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // Hands the fragment's own marshaller to the writer, so GRecentCommonMatch
                        // controls which fields it emits.
                        writer.writeObject(gRecentCommonMatch.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // readFragment parses GRecentCommonMatch through the closure, and !! throws if
                    // the reader returns null for it.
                    val gRecentCommonMatch = reader.readFragment(RESPONSE_FIELDS[0],
                            ProfileQueryEdgeFragmentsCompanionInvokeGRecentCommonMatchClosure1x1)!!
                    return Fragments(
                        gRecentCommonMatch = gRecentCommonMatch
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ProfileQueryEdgeFragmentsCompanionMapperInlinedInvokeClosure()
                }
            }
        }
    }
}
