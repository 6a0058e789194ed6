/*
 * Writes every string of the query's pspList as one list item, for use as the item writer of the
 * pspList variable.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.InputFieldWriter

internal class PspListWriter(
    internal val query: GetUpiPluginHealthDetailsQuery
) : Lambda<Unit>(1), (InputFieldWriter.ListItemWriter) -> Unit {

    override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
        for (str in query.pspList) {
            listItemWriter.writeString(str)
        }
    }
}
