/*
 * Models the UserReaction GraphQL fragment on Reactions and converts it to and from Apollo's
 * reader and writer interfaces. The companion invoke reads fields by RESPONSE_FIELDS index into a
 * data object, and marshaller writes them back with the same indices, so that array's order ties
 * both directions together. Nested Artwork objects follow the same pattern with their own field
 * array, and the artwork list delegates each element to Artwork's invoke or marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

public data class UserReaction(
    public val __typename: String = "Reactions",
    public val id: Int,
    public val displayName: String,
    public val artwork: List<Artwork>
) {
    /**
     * Indices 0 to 3 must follow RESPONSE_FIELDS order; reordering the array without changing
     * these indices would pair values with the wrong field names.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], displayName)
        // The lambda receives the list as nullable even though the property is non-null, and each
        // element is written through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[3], artwork) { it, listItemWriter ->
            it?.forEach {
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }

    public companion object {
        /**
         * The fourth argument false marks every field as required, which matches the !! checks in
         * invoke.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forList("artwork", "artwork", null, false, null)
                )

        /**
         * trimMargin removes everything up to and including each leading '|', so the stored lines
         * start at their two-space indentation.
         */
        public val FRAGMENT_DEFINITION: String = """fragment UserReaction on Reactions {
  |  __typename
  |  id
  |  displayName
  |  artwork {
  |    __typename
  |    src
  |  }
  |}""".trimMargin()

        public operator fun invoke(reader: ResponseReader): UserReaction {
            // Each !! throws if the response omits the field or sends it as null, so a partial
            // response fails the whole parse; the "Reactions" default is never used here because
            // the read value is always passed.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            val displayName = reader.readString(RESPONSE_FIELDS[2])!!
            // Each element is read as an object through Artwork's invoke, then map { it!! }
            // rejects null elements, so a list like [a, null] throws instead of being dropped.
            val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[3]) {
                it.readObject<Artwork> { Artwork(it) }
            }!!.map { it!! }
            return UserReaction(
                    __typename = __typename,
                    id = id,
                    displayName = displayName,
                    artwork = artwork
                )
        }

        /**
         * Wraps invoke for callers that need a ResponseFieldMapper, so both paths parse the same
         * way.
         */
        public fun Mapper(): ResponseFieldMapper<UserReaction> =
                ResponseFieldMapper.invoke { it ->
            UserReaction(it)
        }
    }

    public data class Artwork(
        public val __typename: String = "Artwork",
        public val src: String
    ) {
        /**
         * Writes __typename then src with the indices of Artwork's own RESPONSE_FIELDS, not the
         * parent's array.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
                    )

            /**
             * Both fields are required; a missing or null src throws at its !!.
             */
            public operator fun invoke(reader: ResponseReader): Artwork {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork(
                        __typename = __typename,
                        src = src
                    )
            }

            public fun Mapper(): ResponseFieldMapper<Artwork> =
                    ResponseFieldMapper.invoke { it ->
                Artwork(it)
            }
        }
    }
}
