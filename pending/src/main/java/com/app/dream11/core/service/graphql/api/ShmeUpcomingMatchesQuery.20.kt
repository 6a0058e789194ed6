/*
 * Converts one squad object of a GraphQL response to and from a Kotlin value. Squad's companion
 * reads each field from a ResponseReader into a Squad, and marshaller writes the same fields back
 * through a ResponseFieldMarshaller. Both directions index one shared RESPONSE_FIELDS array, so
 * its order and nullability must match every read and write. Mapper gives callers a
 * ResponseFieldMapper for Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Data serves as both the raw and the wrapped result type, and the variables are plain
 * Operation.Variables.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // squadColorPalette and fullName are the only fields declared optional, so a null
                // here is written as is.
                writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], shortName)
                // Each list is written element by element through the list writer passed beside
                // it.
                writer.writeList(RESPONSE_FIELDS[5], flag, ShmeUpcomingMatchesQuerySquadMarshallerClosure1x1)
                writer.writeList(RESPONSE_FIELDS[6], flagWithName, ShmeUpcomingMatchesQuerySquadMarshallerClosure1x2)
                writer.writeString(RESPONSE_FIELDS[7], fullName)
            }
        }

        companion object {
            /**
             * Index order is the contract: RESPONSE_FIELDS[i] means the same field in marshaller
             * and invoke, so adding a field means renumbering both. The fourth argument marks
             * optional fields, true only at indexes 1 and 7.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Squad {
                // Fields declared non-optional are forced with !!, so a missing value throws
                // NullPointerException instead of yielding a partial Squad.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
                val id = reader.readInt(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val shortName = reader.readString(RESPONSE_FIELDS[4])!!
                // A null list, or any null element inside it, throws here; the map gives the list
                // a non-null element type.
                val flag = reader.readList(RESPONSE_FIELDS[5],
                    ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagClosure1x1)!!.map { it!! }
                val flagWithName = reader.readList(RESPONSE_FIELDS[6],
                    ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagWithNameClosure1x1)!!.map { it!! }
                val fullName = reader.readString(RESPONSE_FIELDS[7])
                return Squad(
                    __typename = __typename,
                    squadColorPalette = squadColorPalette,
                    id = id,
                    name = name,
                    shortName = shortName,
                    flag = flag,
                    flagWithName = flagWithName,
                    fullName = fullName
                )
            }

            /**
             * Each call builds a new mapper object.
             */
            fun Mapper(): ResponseFieldMapper<Squad> = ShmeUpcomingMatchesQuerySquadCompanionMapperInlinedInvokeClosure()
        }
    }
}
