/*
 * Adapts the ReportAbuseReason companion invoke to ResponseFieldMapper, so a reader positioned on
 * one reason object yields one parsed GetReportAbuseReasonsQuery.ReportAbuseReason.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetReportAbuseReasonsQueryReportAbuseReasonCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GetReportAbuseReasonsQuery.ReportAbuseReason> {
  override fun map(responseReader: ResponseReader): GetReportAbuseReasonsQuery.ReportAbuseReason =
      GetReportAbuseReasonsQuery.ReportAbuseReason.invoke(responseReader)
}
