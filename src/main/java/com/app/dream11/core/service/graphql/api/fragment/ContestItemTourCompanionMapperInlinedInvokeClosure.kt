/*
 * Response mapper that produces a ContestItem.Tour by passing the reader unchanged to the Tour
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestItem.Tour> {
  override fun map(responseReader: ResponseReader): ContestItem.Tour =
      ContestItem.Tour.invoke(responseReader)
}
