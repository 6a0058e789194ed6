/*
 * Response mapper that builds a single ContestItem.MyTeam by passing the reader unchanged to the
 * MyTeam companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyTeamCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.MyTeam> {
  override fun map(responseReader: ResponseReader): ContestItem.MyTeam =
      ContestItem.MyTeam.invoke(responseReader)
}
