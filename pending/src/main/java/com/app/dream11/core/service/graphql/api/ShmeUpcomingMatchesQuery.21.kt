package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
        val QUERY_DOCUMENT: String

        val OPERATION_NAME: OperationName
    }

    data class Squad1(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag1>,
        val flagWithName: List<FlagWithName1>,
        val fullName: String?
    ) {
        /**
         * Writes fields in the same order and with the same types they are read in invoke(), so a
         * marshalled Squad1 reads back to an equal object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Squad1.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Squad1.squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], this@Squad1.id)
            writer.writeString(RESPONSE_FIELDS[3], this@Squad1.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Squad1.shortName)
            writer.writeList(RESPONSE_FIELDS[5], this@Squad1.flag, ShmeUpcomingMatchesQuerySquad1MarshallerClosure1x1)
            writer.writeList(RESPONSE_FIELDS[6], this@Squad1.flagWithName, ShmeUpcomingMatchesQuerySquad1MarshallerClosure1x2)
            writer.writeString(RESPONSE_FIELDS[7], this@Squad1.fullName)
        }

        companion object {
            /**
             * Field order is positional: marshaller() and invoke() address entries by index, so
             * inserting or reordering an entry shifts every index and pairs values with the wrong
             * field.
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

            operator fun invoke(reader: ResponseReader): Squad1 {
                // Fields declared non-null in RESPONSE_FIELDS are unwrapped with !!, so a response
                // missing one throws instead of building a partial Squad1.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
                val id = reader.readInt(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val shortName = reader.readString(RESPONSE_FIELDS[4])!!
                // Both the list and each element must be present; a null list or a null entry
                // throws NullPointerException.
                val flag = reader.readList(RESPONSE_FIELDS[5], ShmeUpcomingMatchesQuerySquad1CompanionInvokeFlagClosure1x1)!!
                    .map { it!! }
                val flagWithName = reader.readList(RESPONSE_FIELDS[6], ShmeUpcomingMatchesQuerySquad1CompanionInvokeFlagWithNameClosure1x1)!!
                    .map { it!! }
                // fullName and squadColorPalette are declared nullable, so a missing value stays
                // null rather than failing.
                val fullName = reader.readString(RESPONSE_FIELDS[7])
                return Squad1(__typename, squadColorPalette, id, name, shortName, flag, flagWithName, fullName)
            }

            /**
             * Adapts invoke(reader) to the ResponseFieldMapper interface expected by readObject
             * and readList callers.
             */
            fun Mapper(): ResponseFieldMapper<Squad1> = ShmeUpcomingMatchesQuerySquad1CompanionMapperInlinedInvokeClosure()
        }
    }
}
