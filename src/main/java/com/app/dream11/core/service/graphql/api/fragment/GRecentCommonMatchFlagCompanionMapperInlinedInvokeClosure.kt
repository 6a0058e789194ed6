/*
 * Adapts Flag.invoke to Apollo's ResponseFieldMapper interface, so code that needs a mapper object
 * can build a Flag from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Flag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Flag> {
  override fun map(responseReader: ResponseReader): Flag = Flag.invoke(responseReader)
}
