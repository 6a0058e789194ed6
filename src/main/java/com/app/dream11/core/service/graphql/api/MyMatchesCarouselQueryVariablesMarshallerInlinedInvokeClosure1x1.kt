/*
 * Serializes a MyMatchesCarouselQuery's variables into an InputFieldWriter, reading the query held
 * at construction each time marshal runs.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MyMatchesCarouselQueryVariablesMarshallerInlinedInvokeClosure1x1(
        private val query: MyMatchesCarouselQuery) : InputFieldMarshaller {
    public override fun marshal(writer: InputFieldWriter) {
        // slug is written on every call, with no defined check.
        writer.writeString("slug", query.slug)
        // Optional inputs are only written when they were explicitly defined
        if (query.startTime.defined) {
            val startTime_value = query.startTime.value
            // A defined but null startTime is still written, as a null object, because ?. yields
            // null instead of skipping the field.
            writer.writeObject("startTime", startTime_value?.marshaller())
        }
        if (query.showJoinCount.defined) {
            writer.writeBoolean("showJoinCount", query.showJoinCount.value)
        }
    }
}
