/*
 * Writes the GetRecommendedProfileQuery variables into an InputFieldWriter: limit as an int and
 * screen as the enum's raw string, each only when its input is marked defined on the query.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetRecommendedProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(
        private val query: GetRecommendedProfileQuery
) : InputFieldMarshaller {
    // Only variables that were explicitly defined are written.
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        if (query.limit.defined) {
            // A limit that is defined but holds null still reaches writeInt, as null, instead of
            // being skipped.
            writer.writeInt("limit", query.limit.value as Int?)
        }

        if (query.screen.defined) {
            // The safe call passes null when screen is defined as null; otherwise the enum's
            // rawValue string is written.
            writer.writeString("screen", (query.screen.value as ScreenEnum?)?.rawValue)
        }
    }
}
