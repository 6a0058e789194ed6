/*
 * Adapts the companion invoke of GetReportAbuseReasonsQuery.Data to ResponseFieldMapper, turning a
 * response reader into the query's top-level Data result.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetReportAbuseReasonsQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetReportAbuseReasonsQuery.Data> {
  public override fun map(responseReader: ResponseReader): GetReportAbuseReasonsQuery.Data =
      GetReportAbuseReasonsQuery.Data.invoke(responseReader)
}
