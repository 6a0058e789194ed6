/*
 * Apollo response mapper that builds a whole ContestItem from a ResponseReader by delegating all
 * field reading to the ContestItem companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestItem> {
  override fun map(responseReader: ResponseReader): ContestItem = ContestItem.invoke(responseReader)
}
