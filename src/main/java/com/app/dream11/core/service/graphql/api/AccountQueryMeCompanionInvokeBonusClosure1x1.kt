/*
 * Stateless singleton function that builds an AccountQuery.Bonus from a ResponseReader by
 * delegating to AccountQuery.Bonus.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryMeCompanionInvokeBonusClosure1x1 : Function1<ResponseReader, AccountQuery.Bonus> {
    override fun invoke(reader: ResponseReader): AccountQuery.Bonus = AccountQuery.Bonus.invoke(reader)
}
