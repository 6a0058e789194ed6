/*
 * Writes one mutation's variables to an InputFieldWriter: mobile and otp always, then site,
 * utmParams and appInfo only when defined.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException

class LoginVerifyOTPMutationVariablesMarshallerInlinedInvokeClosure1x1 constructor(
 private val mutation: LoginVerifyOTPMutation 
) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
        writer.writeString("mobile", mutation.mobile)
        writer.writeString("otp", mutation.otp)
        // A defined Input holding null is still written as null, while an undefined one leaves the
        // key out.
        if (mutation.site.defined) {
            writer.writeString("site", mutation.site.value as kotlin.String?)
        }
        if (mutation.utmParams.defined) {
            // Nested request objects go through their own marshaller, and a null value hands null
            // to writeObject.
            writer.writeObject("utmParams", (mutation.utmParams.value as com.app.dream11.core.service.graphql.api.type.UTMParamsRequest?)?.marshaller())
        }
        if (mutation.appInfo.defined) {
            writer.writeObject("appInfo", (mutation.appInfo.value as com.app.dream11.core.service.graphql.api.type.AppInfoRequest?)?.marshaller())
        }
    }
}
