/*
 * Writes each report-abuse reason in a possibly null list as one object item through the list
 * writer, using each reason's own marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetReportAbuseReasonsQueryDataMarshallerClosure1x1 : (List<GetReportAbuseReasonsQuery.ReportAbuseReason>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<GetReportAbuseReasonsQuery.ReportAbuseReason>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
