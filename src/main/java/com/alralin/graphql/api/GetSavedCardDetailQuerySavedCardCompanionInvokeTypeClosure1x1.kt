/*
 * Builds a GetSavedCardDetailQuery.Type from a ResponseReader by delegating the whole read to
 * Type.invoke and returning its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQuerySavedCardCompanionInvokeTypeClosure1x1 : Function1<ResponseReader, GetSavedCardDetailQuery.Type> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Type = GetSavedCardDetailQuery.Type.invoke(reader)
}
