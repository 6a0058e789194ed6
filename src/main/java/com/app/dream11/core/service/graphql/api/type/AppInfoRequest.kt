package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import kotlin.Boolean

/**
 * App information sent with login and OTP requests; isSignUp tells a sign-up from a login.
 */
data class AppInfoRequest(
  val isSignUp: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@AppInfoRequest.isSignUp.defined) {
      writer.writeBoolean("isSignUp", this@AppInfoRequest.isSignUp.value)
    }
  }
}
