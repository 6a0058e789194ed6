/*
 * Stateless function object that builds a Health from a ResponseReader by delegating to the Health
 * companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchWalletListQueryWalletListCompanionInvokeHealthClosure1x1: (ResponseReader) -> FetchWalletListQuery.Health {
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.Health = FetchWalletListQuery.Health.invoke(reader)
}
