/*
 * Reads a single long message of the enforced consent details as a string via
 * ListItemReader.readString.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQueryTokenisationEnforcedConsentDetailsCompanionInvokeLongMessagesClosure1x1 : Function1<ResponseReader.ListItemReader, String> {
    override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
